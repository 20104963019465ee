/*
 * Reads files either as text, rebuilt line by line with a chosen line ending, or as raw bytes,
 * which can also be returned Base64-encoded. Text reading appends the separator after every line,
 * including the last, so a non-empty result always ends with it.
 */
package jaldedex.core.utils.file.generic.reader;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64;

public class SimpleFileReader implements ISimpleFileReader {

	@Override
	public String read(String filePath) throws IOException, FileNotFoundException {
		return readFile(filePath, System.getProperty("line.separator"));
	}

	@Override
	public String read(String filePath, String plateformCompatibility) throws IOException, FileNotFoundException {
		// Windows endings are the default; only the exact, case-sensitive names UNIX and MAC pick
		// "\n" or "\r".
		String lineSeparator = "\r\n";
		if ((plateformCompatibility != null) && plateformCompatibility.equals("UNIX")) {
			lineSeparator = "\n";
		} else if ((plateformCompatibility != null) && plateformCompatibility.equals("MAC")) {
			lineSeparator = "\r";
		}

		return readFile(filePath, lineSeparator);
	}

	private String readFile(String filePath, String lineSeparator) throws IOException, FileNotFoundException {
		File file = new File(filePath);

		FileReader reader = null;
		String contentFile = "";

		try {
			reader = new FileReader(file);

			StringBuilder sb = new StringBuilder();
			BufferedReader br = new BufferedReader(reader);

			// readLine strips any of \n, \r or \r\n, so "a\r\nb" read with UNIX comes back as
			// "a\nb\n".
			while ((contentFile = br.readLine()) != null) {
				sb.append(contentFile);
				sb.append(lineSeparator);
			}
			// For an empty file the builder is empty, so the result is an empty string rather than
			// the null left by the loop.
			contentFile = sb.toString();
		} catch (Throwable e) {
			// The reader is closed and the opening or reading error propagated
			if (reader != null) {
				reader.close();
			}
			throw e;
		}
		if (reader != null) {
			reader.close();
		}
		return contentFile;
	}

	@Override
	public String readAndEncodeInBase64(File file) throws IOException {
		byte[] bytes = loadFile(file);
		byte[] encoded = Base64.encodeBase64(bytes);
		return new String(encoded, "ASCII");
	}

	@Override
	public byte[] loadFile(File file) throws IOException {
		InputStream in = new FileInputStream(file);

		try {
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			copy(in, buffer);

			return buffer.toByteArray();
		} finally {
			in.close();
		}
	}

	private void copy(InputStream in, OutputStream out) throws IOException {
		byte[] barr = new byte[1024];

		while (true) {
			// Copies in 1 KB chunks and stops as soon as read returns zero or less, which is -1 at
			// end of stream.
			int r = in.read(barr);

			if (r <= 0)
				return;

			out.write(barr, 0, r);
		}
	}

}
