/*
 * Builds three solid-colour 16x16 frames, writes them at 25 frames per second with saveAsAVI, and
 * checks the bytes of the returned file for a "moov" atom, which marks QuickTime container output
 * even though the path ends in .avi.
 */
package jaldedex.core.utils.video;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VideoExportUtilsTest {

	@Test
	void framesAreSavedAsAQuickTimeMovie(@TempDir Path dir) throws IOException {
		List<BufferedImage> frames = new ArrayList<BufferedImage>();
		for (Color color : new Color[] { Color.RED, Color.GREEN, Color.BLUE }) {
			BufferedImage frame = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
			Graphics2D graphics = frame.createGraphics();
			graphics.setColor(color);
			graphics.fillRect(0, 0, 16, 16);
			graphics.dispose();
			frames.add(frame);
		}

		// The file that was written is taken from the return value rather than from the requested
		// path.
		File movie = VideoExportUtils.saveAsAVI(dir.resolve("movie.avi").toString(), frames, 25f);

		// ISO-8859-1 maps each byte to exactly one char, so a byte sequence can be searched for as
		// text.
		String content = new String(Files.readAllBytes(movie.toPath()), StandardCharsets.ISO_8859_1);
		assertTrue(content.contains("moov"));
	}
}
