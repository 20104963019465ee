/*
 * Checks ImageUtils contrast stretching, rescaling, sub-image extraction, icon conversion and
 * grey-level histograms, including the FunctionalException messages for bad input.
 */
package jaldedex.core.utils.images;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.exceptions.FunctionalException;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class ImageUtilsTest {

	@Test
	void contrastIsStretchedOverTheRange() throws FunctionalException {
		BufferedImage input = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
		// Red 125, green 40, blue 210.
		input.setRGB(0, 0, 125 << 16 | 40 << 8 | 210);
		BufferedImage output = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);

		ImageUtils.adjustContrast(input, output, 50, 200);
		// Stretching [50, 200] onto [0, 255] maps red to (125-50)*255/150 = 127.5, kept as 127.
		// Green at 40 is below the range and clamps to 0, and blue at 210 clamps to 255.
		assertEquals(127 << 16 | 0 << 8 | 255, output.getRGB(0, 0) & 0xffffff);

		assertEquals("The input image is null", assertThrows(FunctionalException.class, () -> ImageUtils.adjustContrast(null, output, 50, 200)).getMessage());
		assertEquals("The input and output images must have the same size",
				assertThrows(FunctionalException.class, () -> ImageUtils.adjustContrast(input, new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB), 50, 200)).getMessage());
		// The end must be strictly greater than the start.
		assertEquals("The end of the range must be superior to its start",
				assertThrows(FunctionalException.class, () -> ImageUtils.adjustContrast(input, output, 200, 200)).getMessage());
	}

	@Test
	void imagesAreRescaledAndCropped() throws FunctionalException {
		BufferedImage image = new BufferedImage(100, 60, BufferedImage.TYPE_INT_RGB);
		image.setRGB(8, 8, 0x123456);

		// Scale 2.0 from origin (0, 0), with a 40 by 30 target. The result takes the target size
		// exactly.
		BufferedImage rescaled = ImageUtils.getRescaledImagePart(image, 2.0, 0, 0, 40, 30);
		assertEquals(40, rescaled.getWidth());
		assertEquals(30, rescaled.getHeight());
		assertEquals("The target width must not be 0",
				assertThrows(FunctionalException.class, () -> ImageUtils.getRescaledImagePart(image, 2.0, 0, 0, 0, 30)).getMessage());

		// The 5 by 5 part starts at (8, 8), that is 10 minus 5/2 in integer division, so the given
		// point acts as the centre.
		BufferedImage part = ImageUtils.extractSubImage(image, 10, 10, 5, 5);
		assertEquals(5, part.getWidth());
		assertEquals(0x123456, part.getRGB(0, 0) & 0xffffff);
		// Centre x 1 would start the part at -1, outside the image, and null comes back instead of
		// an exception.
		assertNull(ImageUtils.extractSubImage(image, 1, 10, 5, 5));

		ImageIcon icon = new ImageIcon(image);
		// An icon built from a BufferedImage yields that same instance.
		assertSame(image, ImageUtils.iconToImage(icon));
	}

	@Test
	void theHistogramCountsEachGreyLevel() throws FunctionalException {
		BufferedImage image = new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB);
		image.setRGB(1, 0, 0x808080);
		image.setRGB(1, 1, 0xffffff);

		// The two untouched pixels are black, so bin 0 counts 2, while the grey 0x80 and white
		// pixels land in bins 128 and 255.
		Double[] histogram = ImageUtils.createHistogram(image);
		assertEquals(2.0, histogram[0]);
		assertEquals(1.0, histogram[128]);
		assertEquals(1.0, histogram[255]);
		assertEquals("The input image is null", assertThrows(FunctionalException.class, () -> ImageUtils.createHistogram(null)).getMessage());
	}
}
