package jaldedex.core.utils.images;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;
import jaldedex.core.utils.images.exceptions.ImageWriterException;

import java.awt.image.RenderedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * Utility class for image exports.
 */
public class ImageExportUtil {

    //*************************************************************************************************
    // CLASS ATTRIBUTES
    //*************************************************************************************************
    private static final IMessage coreMessageJaldedex = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

    //*************************************************************************************************
    // EXPORT METHODS
    //*************************************************************************************************
    /**
     * Save a bmp image.
     *
     * @param fileName the name of the file to write
     * @param image the image to be written
     * @return the file which has been written
     * @throws IOException if any problem occurs when writing to the file
     * @throws ImageWriterException if no writer is able to handle the file
     */
    public static File saveAsBMP(String fileName, RenderedImage image) throws IOException, ImageWriterException {
        // The File only wraps the path; ImageIO creates the file itself, and the same object is
        // returned so callers can find what was written.
        File result = new File(fileName);
        // ImageIO.write returns false, without throwing, when no registered writer accepts the
        // format name. The name comes from the enum's toString, here "BMP".
        boolean operationOK = ImageIO.write(image, ImageFormatEnum.BMP.toString(), result);
        // A false result is turned into an ImageWriterException; otherwise a missing writer would
        // go unreported.
        if (!operationOK) {
            String message = coreMessageJaldedex.get("ImageExportUtil.saveAsBMP.NoAppropriateWriterBMP");
            throw new ImageWriterException(message);
        }
        return result;
    }

    /**
     * Save a jpg image.
     *
     * @param fileName the name of the file to write
     * @param image the image to be written
     * @return the file which has been written
     * @throws IOException if any problem occurs when writing to the file
     * @throws ImageWriterException if no writer is able to handle the file
     */
    public static File saveAsJPG(String fileName, RenderedImage image) throws IOException, ImageWriterException {
        File result = new File(fileName);
        // Same contract as saveAsBMP: false means no writer accepted "JPG" for this image, and
        // nothing is thrown for it.
        boolean operationOK = ImageIO.write(image, ImageFormatEnum.JPG.toString(), result);
        if (!operationOK) {
            String message = coreMessageJaldedex.get("ImageExportUtil.saveAsJPG.NoAppropriateWriterJPG");
            throw new ImageWriterException(message);
        }
        return result;
    }
}
