/*
 * Declares an export writer's open and close lifecycle, its open-state check and its file name.
 */
package jaldedex.core.utils.file;

import java.io.IOException;

public interface IExportWriter {

	public boolean isOpen();
	public void open()  throws IOException;
	public void close() throws IOException;
	public String getFileName();
}
