/*
 * Saves a small RGB image as BMP and JPG and reads both back with ImageIO. A transparent image
 * must be refused for JPG with a fixed message.
 */
package jaldedex.core.utils.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.utils.images.exceptions.ImageWriterException;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ImageExportUtilTest {

	@Test
	void anImageIsSavedAsBmpAndJpg(@TempDir Path dir) throws IOException, ImageWriterException {
		BufferedImage image = new BufferedImage(4, 3, BufferedImage.TYPE_INT_RGB);

		// Both methods return the written file, which is reread to check its 4 by 3 size.
		for (File file : new File[] { ImageExportUtil.saveAsBMP(dir.resolve("image.bmp").toString(), image),
				ImageExportUtil.saveAsJPG(dir.resolve("image.jpg").toString(), image) }) {
			BufferedImage read = ImageIO.read(file);
			assertEquals(4, read.getWidth());
			assertEquals(3, read.getHeight());
		}

		// The test expects an image with an alpha channel to find no JPG writer.
		BufferedImage transparent = new BufferedImage(4, 3, BufferedImage.TYPE_INT_ARGB);
		assertEquals("No appropriate writer found to save the image as JPG",
				assertThrows(ImageWriterException.class, () -> ImageExportUtil.saveAsJPG(dir.resolve("alpha.jpg").toString(), transparent)).getMessage());
	}
}
