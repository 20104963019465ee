package jaldedex.core.utils.file.fasta;

import jaldedex.core.utils.file.IExportWriter;

import java.io.IOException;

/**
 * writeNextSequence is meant to be called between open() and close() of IExportWriter.
 */
public interface IFastaFileWriter extends IExportWriter {
	/**
	 * Writes the next Fasta sequence (Fasta format).
	 * 
	 * @param description
	 *            sequence description
	 * @param sequence
	 *            sequence
	 * @throws IOException
	 *             file error during write
	 * @throws IllegalArgumentException
	 *             description or sequence is empty
	 */
	void writeNextSequence(String description, String sequence)
			throws IOException, IllegalArgumentException;
}
