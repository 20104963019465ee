/*
 * Checked exception raised when no ImageIO writer accepts the requested format. Each of its four
 * constructors forwards its message and cause to Exception unchanged.
 */
package jaldedex.core.utils.images.exceptions;

public class ImageWriterException extends Exception {

    //*************************************************************************************************
    // CONSTRUCTORS
    //*************************************************************************************************
    public ImageWriterException() {
        super();
    }

    public ImageWriterException(String message) {
        super(message);
    }

    public ImageWriterException(String message, Throwable cause) {
        super(message, cause);
    }

    public ImageWriterException(Throwable cause) {
        super(cause);
    }

}
