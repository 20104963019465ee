package jaldedex.core.utils.images;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Utility class for image manipulations. It proposes static methods that :
 * </br>-extract a sub-image,
 * </br>-rescale an image,
 * </br>-adjust contrast on an image,
 * </br>-compute a histogram on a greyscale image,
 * </br>-convertion from icon to image
 */
public class ImageUtils {

    //*************************************************************************************************
    // CLASS ATTRIBUTES
    //*************************************************************************************************
    private static final IMessage message = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

    //*************************************************************************************************
    // RESCALING / CROP / CONTRAST / HISTOGRAM METHODS
    //*************************************************************************************************

    public static BufferedImage adjustContrast(BufferedImage bufferedImageInput, BufferedImage bufferedImageOutput, int rangeFrom, int rangeTo)
            throws FunctionalException {

        if (bufferedImageInput == null) {
            String errorMessage = message.get("ImageUtils.adjustContrast.nullBufferedImageInput");
            throw new FunctionalException(errorMessage);
        }

        if (bufferedImageOutput == null) {
            String errorMessage = message.get("ImageUtils.adjustContrast.nullBufferedImageOutput");
            throw new FunctionalException(errorMessage);
        }

        if ((bufferedImageInput.getWidth() != bufferedImageOutput.getWidth()) || (bufferedImageInput.getHeight() != bufferedImageOutput.getHeight())) {
            String errorMessage = message.get("ImageUtils.adjustContrast.bufferedImagesNotSameSize");
            throw new FunctionalException(errorMessage);
        }

        // Together these checks require 0 <= rangeFrom < rangeTo <= 255. This keeps the divisor
        // below at 1 or more.
        if (rangeFrom < 0) {
            String errorMessage = message.get("ImageUtils.adjustContrast.rangeFromTooLow");
            throw new FunctionalException(errorMessage);
        }

        if (rangeTo > 255) {
            String errorMessage = message.get("ImageUtils.adjustContrast.rangeToTooHigh");
            throw new FunctionalException(errorMessage);
        }

        if (rangeFrom >= rangeTo) {
            String errorMessage = message.get("ImageUtils.adjustContrast.rangeToSupRangeFor");
            throw new FunctionalException(errorMessage);
        }

        // Both images must be backed by a DataBufferInt (for example TYPE_INT_RGB or
        // TYPE_INT_ARGB); any other type fails this cast with a ClassCastException.
        int[] pixelsIn = ((DataBufferInt) bufferedImageInput.getRaster().getDataBuffer()).getData();
        int[] pixelsOut = ((DataBufferInt) bufferedImageOutput.getRaster().getDataBuffer()).getData();

        int diminishedRangeTo = rangeTo - rangeFrom;
        // Example: rangeFrom 50 and rangeTo 200 give a span of 150 and a factor of 1.7. A channel
        // value of 125 then becomes (int)(75 * 1.7) = 127.
        double factor = 255.0 / diminishedRangeTo;

        for (int i = 0; i < pixelsIn.length; i++) {
            int alphaRGB = pixelsIn[i];

            // The shift is arithmetic, so alpha may be negative. Shifting it back left by 24
            // discards the sign bits and restores the original top byte.
            int alpha = (alphaRGB >> 24);
            int r = (alphaRGB >> 16) & 0xff;
            int g = (alphaRGB >>  8) & 0xff;
            int b =  alphaRGB        & 0xff;

            // Values below rangeFrom become 0 and values above rangeTo become 255. Values in
            // between are stretched linearly and truncated.
            b = (b < rangeFrom ? 0 : (b > rangeTo ? 255 : (int) ((b - rangeFrom) * factor)));
            g = (g < rangeFrom ? 0 : (g > rangeTo ? 255 : (int) ((g - rangeFrom) * factor)));
            r = (r < rangeFrom ? 0 : (r > rangeTo ? 255 : (int) ((r - rangeFrom) * factor)));

            pixelsOut[i] = alpha << 24 | r << 16 | g << 8 | b;
        }

        return bufferedImageOutput;
    }

    /**
     * Rescale an image on the specified rectangle, with specified zoom factor.
     * </br>The image is first drawn on an intermediate image 'zoom' times smaller than the target size,
     * which is then resized step by step to the target size.
     *
     * @param image the image to rescale
     * @param zoom the zoom factor
     * @param x the x coordinate where the image is drawn on the intermediate image
     * @param y the y coordinate where the image is drawn on the intermediate image
     * @param targetWidth the width of the returned image
     * @param targetHeight the height of the returned image
     * @return the rescaled image
     * @throws FunctionalException if the image is null or targetWidth or targetHeight is 0
     */
    public static BufferedImage getRescaledImagePart(Image image, double zoom, int x, int y, int targetWidth, int targetHeight) throws FunctionalException {
        if (image == null) {
            String errorMessage = message.get("ImageUtils.rescale.nullImage");
            throw new FunctionalException(errorMessage);
        }
        if (targetWidth == 0) {
            String errorMessage = message.get("ImageUtils.rescale.zeroTargetWidth");
            throw new FunctionalException(errorMessage);
        }
        if (targetHeight == 0) {
            String errorMessage = message.get("ImageUtils.rescale.zeroTargetHeight");
            throw new FunctionalException(errorMessage);
        }

        // The image to rescale must be 'zoom' times smaller than the target image
        int smallWidth = (int) Math.ceil(targetWidth / zoom);
        int smallHeight = (int) Math.ceil(targetHeight / zoom);

        // TYPE_INT_RGB has no alpha, so transparent source pixels and any uncovered area end up
        // black.
        BufferedImage imageToZoom = new BufferedImage(smallWidth, smallHeight, BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = imageToZoom.createGraphics();
        // The source is drawn at its own size, offset by x and y. Whatever falls outside the small
        // canvas is clipped, so x and y choose which part is kept.
        g2d.drawImage(
                image,
                x, y,
                image.getWidth(null), image.getHeight(null),
                null);
        g2d.dispose();

        // Actual rescaling
        int currentWidth = imageToZoom.getWidth(null);
        int currentHeight = imageToZoom.getHeight(null);
        // The direction is fixed once from the intermediate size. A dimension being enlarged jumps
        // straight to the target in the first pass.
        boolean scaleWidthDown = currentWidth > targetWidth;
        boolean scaleHeightDown = currentHeight > targetHeight;
        BufferedImage tempBufferedImage = imageToZoom;
        // A do-while runs at least once, so even an intermediate that already has the target size
        // is redrawn into a new image.
        do {
            // When scaling down, each step shrinks the dimensions to 3/4 of those of the previous step,
            // never going below the target size.
            if (scaleWidthDown) {
                if (currentWidth > targetWidth) {
                    // Integer steps of 3/4 with a clamp, for example 1000 → 750 → 562 → 421 → 400
                    // for a target of 400. The loop ends because each step strictly shrinks while
                    // it is still above the target.
                    currentWidth = currentWidth * 3 / 4;
                }
                if (currentWidth < targetWidth) {
                    currentWidth = targetWidth;
                }
            } else {
                currentWidth = targetWidth;
            }
            if (scaleHeightDown) {
                if (currentHeight > targetHeight) {
                    currentHeight = currentHeight * 3 / 4;
                }
                if (currentHeight < targetHeight) {
                    currentHeight = targetHeight;
                }
            } else {
                currentHeight = targetHeight;
            }

            BufferedImage tmp = new BufferedImage(currentWidth, currentHeight, BufferedImage.TYPE_INT_RGB);
            Graphics2D g2 = tmp.createGraphics();
            g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g2.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            // Bilinear drawing samples few source pixels, so shrinking in small steps keeps more
            // detail than one large reduction.
            g2.drawImage(tempBufferedImage, 0, 0, currentWidth, currentHeight, null);
            g2.dispose();

            tempBufferedImage = tmp;
        } while ((currentWidth != targetWidth) || (currentHeight != targetHeight));
        return tempBufferedImage;
    }

    /**
     * Extract a sub image from the image passed.
     * </br>If any parameter is <b>not valid</b>, null is simply returned.
     *
     * @param bufferedImage the image to read
     * @param x the x position of the center of the sub image
     * @param y the y position of the center of the sub image
     * @param width the width of the images to extract
     * @param height the height of the images to extract
     * @return the sub image, or null
     */
    public static BufferedImage extractSubImage(BufferedImage bufferedImage, int x, int y, int width, int height) {
        if (x < 0) {
            return null;
        }
        if (y < 0) {
            return null;
        }
        if (width < 1) {
            return null;
        }
        if (height < 1) {
            return null;
        }
        // bufferedImage must not be null: unlike the other invalid inputs, it is dereferenced here
        // instead of yielding null.
        if (width > bufferedImage.getWidth()) {
            return null;
        }
        if (height > bufferedImage.getHeight()) {
            return null;
        }
        if (x >= bufferedImage.getWidth()) {
            return null;
        }
        if (y >= bufferedImage.getHeight()) {
            return null;
        }
        // (x, y) is the centre. Example: x 10 with width 5 gives columns 8 to 12. With an even
        // width of 4 the columns are 8 to 11.
        int topLeftCornerX = x - width / 2;
        int topLeftCornerY = y - height / 2;

        if (topLeftCornerX < 0) {
            return null;
        }
        if (topLeftCornerY < 0) {
            return null;
        }
        if (topLeftCornerX + width > bufferedImage.getWidth()) {
            return null;
        }
        if (topLeftCornerY + height > bufferedImage.getHeight()) {
            return null;
        }

        // getSubimage shares the parent's pixel data, so writing to the result also changes the
        // source image.
        return bufferedImage.getSubimage(topLeftCornerX, topLeftCornerY, width, height);
    }

    /**
     * Builds 256 bins counting max(r, g, b) per pixel. On greyscale input this is the grey level.
     * Counts are not normalised, they sum to width * height, and alpha is ignored.
     */
    public static Double[] createHistogram(BufferedImage bImage) throws FunctionalException {
        if (bImage == null) {
            String errorMessage = message.get("ImageUtils.createHistogram.nullBufferedImageInput");
            throw new FunctionalException(errorMessage);
        }
        Double[] values = new Double[256];

        // Elements of a new Double[] are null, so every bin must be set to 0 before it can be
        // incremented.
        for (int i = 0; i < values.length; i++) {
            values[i] = 0.;
        }

        for (int j = 0; j < bImage.getWidth(); j++) {
            for (int k = 0; k < bImage.getHeight(); k++) {
                // getRGB converts each pixel to default sRGB, so any image type works.
                int rgb = bImage.getRGB(j, k);
                Color c = new Color(rgb);
                int value = Math.max(Math.max(c.getRed(), c.getGreen()), c.getBlue());
                values[value] = values[value] + 1;
            }
        }

        return values;
    }

    /**
     * Convert an icon to image.
     *
     * @param icon the icon to convert
     * @return the image
     */
    public static Image iconToImage(Icon icon) {
        if (icon == null) {
            return null;
        } else if (icon instanceof ImageIcon) {
            // The icon's own Image is returned, not a copy.
            return ((ImageIcon)icon).getImage();
        } else {
            int w = icon.getIconWidth();
            int h = icon.getIconHeight();
            // getDefaultScreenDevice throws HeadlessException in a headless environment. A
            // compatible image from createCompatibleImage(w, h) is opaque, so the icon's
            // transparency is not kept.
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice gd = ge.getDefaultScreenDevice();
            GraphicsConfiguration gc = gd.getDefaultConfiguration();
            BufferedImage image = gc.createCompatibleImage(w, h);
            Graphics2D g = image.createGraphics();
            icon.paintIcon(null, g, 0, 0);
            g.dispose();

            return image;
        }
    }
}
