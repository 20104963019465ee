/*
 * Parses text lines of the form key, separator, value into maps, or scans a reader for one key's
 * value. Each line is split with String.split, which reads the separator as a regular expression,
 * and exactly two parts are required; otherwise a localized error naming the line is thrown. The
 * file-based read opens and closes its own reader, while the reader-based methods consume lines
 * from the caller's reader, so later calls continue from where the last one stopped.
 */
package jaldedex.core.utils.file.generic.reader;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;
import jaldedex.core.utils.file.generic.exception.KeyValueFileException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Default implementation of {@link IKeyValueFileReader}.
 * 
 */
public class KeyValueFileReader implements IKeyValueFileReader {
	private IMessage coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

	/**
	 * Because split treats this as a regular expression, a separator containing regex
	 * metacharacters has to be escaped by the caller.
	 */
	private String separator = " : ";

	@Override
	public String getSeparator() {
		return separator;
	}

	@Override
	public void setSeparator(String separator) {
		this.separator = separator;
	}

	@Override
	public Map<String, String> read(File file) throws IOException, FileNotFoundException, KeyValueFileException {
		Map<String, String> map = new HashMap<String, String>();

		LineNumberReader reader = null;
		String line = null;
		int lineNumber = -1;
		String[] values = null;

		try {
			reader = new LineNumberReader(new FileReader(file));

			while ((line = reader.readLine()) != null) {
				lineNumber = reader.getLineNumber();
				// With the default separator, "name : foo" gives ["name", "foo"], and "a : b : c"
				// gives three parts and fails; trailing empty parts are dropped, so "name : "
				// gives one part and fails.
				values = line.split(getSeparator());
				if (values.length != 2) {
					Object[] messageArguments = { file.getAbsolutePath(), lineNumber };
					throw new KeyValueFileException(
							coreMessage
									.get("KeyValueFileFileReader.read.incorrectFileFormatLine", messageArguments));
				}

				// A repeated key keeps the value from its last line.
				map.put(values[0], values[1]);
			}
		} finally {
			if (reader != null) {
				reader.close();
			}
		}

		return map;
	}

	@Override
	public Map<String, String> read(File file, List<String> keysToRead) throws IOException, FileNotFoundException,
			KeyValueFileException {
		// The whole file is read first and then cut down to the listed keys, and the TreeMap
		// returns them sorted by key.
		Map<String, String> map = new TreeMap<String, String>(read(file));
		map.keySet().retainAll(keysToRead);
		return map;
	}

	@Override
	public Map<String, String> read(LineNumberReader reader, Integer linesNumber, boolean close) throws IOException, FileNotFoundException,
			KeyValueFileException {
		Map<String, String> map = new HashMap<String, String>();

		String line = null;
		int lineNumber = -1;
		String[] values = null;

		try {
			// linesNumber is unboxed here, so a null count throws NullPointerException; running
			// out of lines before the count raises IllegalArgumentException rather than a format
			// error.
			for (int i = 0; i < linesNumber; i++) {
				line = reader.readLine();
				if (line == null) {
					throw new IllegalArgumentException("Impossible to read " + linesNumber + " lines");
				}

				lineNumber = reader.getLineNumber();
				values = line.split(getSeparator());
				if (values.length != 2) {
					Object[] messageArguments = { lineNumber };
					throw new KeyValueFileException(
							coreMessage.get("KeyValueFileFileReader.read.incorrectFormatLine", messageArguments));
				}

				map.put(values[0], values[1]);
			}

		} finally {
			// The caller's reader is closed only on request, including when parsing fails, so
			// otherwise it can keep being used.
			if (close) {
				reader.close();
			}
		}

		return map;
	}

	@Override
	public String getValue(LineNumberReader reader, String key, String endCondition, String separator,
			boolean caseInsensitive) throws IOException, FunctionalException {
		boolean keyFound = false;
		String line = null;
		String value = null;
		int lineNumber = -1;
		String[] values = null;
		String lowerCaseLine = null;

		// Stops at the first line starting with the key, at a line starting with endCondition, or
		// at end of input, whichever comes first.
		while (!keyFound && (line = reader.readLine()) != null) {

			if (caseInsensitive) {
				lowerCaseLine = line.toLowerCase();
				// The key itself is lowercased, so in this mode the exact-case test below also
				// compares against the lowercased key.
				key = key.toLowerCase();
			}

			if (line.startsWith(key) || ((lowerCaseLine != null) && lowerCaseLine.startsWith(key))) {
				keyFound = true;

				lineNumber = reader.getLineNumber();
				// The separator argument is used here, not the configured field; "Key : v" split
				// on " : " yields the value "v".
				values = line.split(separator);
				if (values.length != 2) {
					Object[] messageArguments = { lineNumber };
					throw new FunctionalException(coreMessage
							.get("KeyValueFileFileReader.getValue.incorrectFormatLine", messageArguments));
				}

				value = values[1];
			} else if ((endCondition != null) && line.startsWith(endCondition)) {
				return null;
			}
		}

		// A found key leaves the loop without reading again, so a null line here can only mean the
		// key was never found.
		if (line == null) {
			// The file contains no data anymore
			return null;
		}

		return value;
	}

}
