/*
 * Video formats, each holding the file extension that toString returns, e.g. AVI gives "avi".
 */
package jaldedex.core.utils.video;

public enum VideoFormatEnum {
	
	AVI("avi");
	
	private String extension = "";
	
    VideoFormatEnum(String format) {
        this.extension = format;
    }

    @Override
    public String toString() {
        return this.extension;
    }
    
    
}
