/*
 * Writes a list of images as a PNG-encoded QuickTime movie through the Monte Media writer and
 * returns the written file.
 */
package jaldedex.core.utils.video;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import org.monte.media.Format;
import org.monte.media.quicktime.QuickTimeWriter;

public class VideoExportUtils {

	private static final IMessage coreMessageJaldedex = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

	public static File saveAsAVI(String pFileName, List<BufferedImage> pBufferedImages, float pFrameRate) throws IOException {
		File movieFile = new File(pFileName);
		Format videoFormat = QuickTimeWriter.VIDEO_PNG;
		QuickTimeWriter quickTimeWriter = null;
		try {
			// Each frame lasts 100 time units at frameRate*100 units per second, so 25 fps gives a
			// time scale of 2500 and frames of 1/25 s.
			int sampleDuration = 100;
			int timeScale = (int) (pFrameRate * sampleDuration);
			quickTimeWriter = new QuickTimeWriter(movieFile);
			// Dimensions come from the first image; an empty list throws
			// IndexOutOfBoundsException.
			int imageWidth = pBufferedImages.get(0).getWidth(null);
			int imageHeight = pBufferedImages.get(0).getHeight(null);
			Integer videoTrack = quickTimeWriter.addVideoTrack(videoFormat, timeScale, imageWidth, imageHeight);
			quickTimeWriter.setSyncInterval(0, 30);
			for(BufferedImage bufferedImage: pBufferedImages){
				quickTimeWriter.write(videoTrack, bufferedImage, sampleDuration);
			}
		} finally {
			// Closing in finally releases the file even when a write fails.
			if (quickTimeWriter !=null) {
				quickTimeWriter.close();
			}
		}
		return movieFile;
	}

}
