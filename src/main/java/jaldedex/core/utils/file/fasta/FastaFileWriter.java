package jaldedex.core.utils.file.fasta;

import jaldedex.core.utils.format.FastaFormatter;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * FASTA file writer.
 * 
 */
public class FastaFileWriter implements IFastaFileWriter {
	protected File file;

	protected PrintWriter writer;

	private final Logger logger = LoggerFactory.getLogger(this.getClass());

	/**
	 * FASTA file writer constructor.
	 * 
	 * @param path
	 *            the file path
	 * @throws IOException
	 *             file error during creation
	 */
	public FastaFileWriter(String path) throws IOException {
		/*
		 * Create file
		 */
		file = new File(path);
		// The return value is ignored. An existing file is kept as is, and open() appends to it.
		file.createNewFile();
	}

	/*
	 * @see jaldedex.core.utils.file.IExportWriter#getFileName()
	 */
	@Override
	public String getFileName() {
		return file.getName();
	}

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
	public void writeNextSequence(String description, String sequence)
			throws IOException, IllegalArgumentException {
		String eol = System.getProperty("line.separator");

		// The open check comes first, so a closed writer throws IOException even when the
		// arguments are null.
		if (isOpen()) {
			// Only null is rejected here. Empty strings are passed through to the formatter.
			if ((description == null) || (sequence == null)) {
				throw new IllegalArgumentException(
						"Empty description or sequence");
			}

			// Each record ends with the platform line separator, taken from "line.separator".
			writer.write(FastaFormatter.format(description, sequence, eol));
		} else {
			if (logger.isWarnEnabled()) {
				logger.warn("WriteNextSequence invoked while the PrintWriter is not open");
			}

			throw new IOException("FASTA file writer not opened");
		}
	}

	/*
	 * @see jaldedex.core.utils.file.IExportWriter#open()
	 */
	@Override
	public void open() throws IOException {
		if (writer == null) {
			// Append mode, so records from earlier open/close cycles and any prior file content
			// are kept.
			writer = new PrintWriter(new FileWriter(file, true));

			logger.info("The FASTA file writer has been opened");
		} else {
			logger.warn("The FASTA file writer is already open");
		}
	}

	/*
	 * @see jaldedex.core.utils.file.IExportWriter#close()
	 */
	@Override
	public void close() throws IOException {
		if (writer != null) {
			writer.close();

			// Reset to null so isOpen() returns false and open() can create a new writer.
			writer = null;

			if (logger.isDebugEnabled()) {
				logger.debug("The FASTA file writer has been closed");
			}
		} else {
			logger.warn("The FASTA file writer is already closed");
		}
	}

	/*
	 * @see jaldedex.core.utils.file.IExportWriter#isOpen()
	 */
	@Override
	public boolean isOpen() {
		return writer != null;
	}

}
