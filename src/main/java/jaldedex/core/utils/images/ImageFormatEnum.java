/*
 * Names the two image formats that ImageExportUtil can write. Each constant carries its own format
 * string, and ImageExportUtil passes that string to ImageIO.write as the format name.
 */
package jaldedex.core.utils.images;

public enum ImageFormatEnum {
    //*************************************************************************************************
    // ENUMERATION
    //*************************************************************************************************
    JPG("JPG"),
    BMP("BMP");

    //*************************************************************************************************
    // ENUM ATTRIBUTES
    //*************************************************************************************************
    private String extension = "";

    //*************************************************************************************************
    // CONSTRUCTORS
    //*************************************************************************************************
    private ImageFormatEnum(String extension) {
        this.extension = extension;
    }

    /**
     * Returns the string given to the constructor rather than the constant's name; both are
     * currently the same for JPG and BMP.
     */
    @Override
    public String toString() {
        return extension;
    }

}
