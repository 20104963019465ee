/*
 * Checks KeyValueFileReader on lines split by " : ". It reads a whole file, a file restricted to
 * listed keys, or a fixed number of lines from a LineNumberReader. getValue searches for a single
 * key up to an end line.
 */
package jaldedex.core.utils.file.generic.reader;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.exceptions.FunctionalException;
import jaldedex.core.utils.file.generic.exception.KeyValueFileException;

import java.io.File;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeyValueFileReaderTest {

	@TempDir
	Path dir;

	private final KeyValueFileReader reader = new KeyValueFileReader();

	/**
	 * Each call overwrites the same values.txt in the temporary folder.
	 */
	private File write(String... lines) throws IOException {
		return Files.write(dir.resolve("values.txt"), Arrays.asList(lines)).toFile();
	}

	@Test
	void theFileOrItsListedKeysAreRead() throws IOException, KeyValueFileException {
		File file = write("a : 1", "b : 2", "c : 3");
		Map<String, String> all = new HashMap<String, String>();
		all.put("a", "1");
		all.put("b", "2");
		all.put("c", "3");

		// Listed keys that are absent from the file, such as d, are left out of the result rather
		// than mapped to null.
		assertEquals("{a=1, c=3}", reader.read(file, Arrays.asList("a", "c", "d")).toString());
		assertEquals(all, reader.read(file));

		LineNumberReader lines = new LineNumberReader(new StringReader("a : 1\nb : 2\nc : 3\n"));
		all.remove("c");
		// Reads exactly 2 lines and leaves the reader on the third, as the next readLine shows.
		assertEquals(all, reader.read(lines, 2, false));
		assertEquals("c : 3", lines.readLine());
	}

	@Test
	void aLineWithoutExactlyOneSeparatorIsRefused() throws IOException {
		// The second line holds the separator twice. It is still refused when only key a is asked
		// for, so every line is checked. Lines are numbered from 1.
		File file = write("a : 1", "b : 2 : 3");

		assertEquals("The line 2 of the file " + file.getAbsolutePath() + " is not in the key value format",
				assertThrows(KeyValueFileException.class, () -> reader.read(file, Arrays.asList("a"))).getMessage());
		// "a=1" lacks the " : " separator.
		assertThrows(KeyValueFileException.class, () -> reader.read(new LineNumberReader(new StringReader("a=1")), 1, true));
	}

	@Test
	void getValueFindsAKeyByPrefixUntilTheEndCondition() throws IOException, FunctionalException {
		LineNumberReader lines = new LineNumberReader(new StringReader("Header\nName : Aspirin\nEND\nother : x\n"));
		// With the last argument true, key "name" matches "Name". The "Header" line does not start
		// with the key and is passed over without a format error.
		assertEquals("Aspirin", reader.getValue(lines, "name", "END", " : ", true));
		// The reader continues past the first match, so it hits END before "other : x" and returns
		// null.
		assertNull(reader.getValue(lines, "other", "END", " : ", false));

		LineNumberReader caseSensitive = new LineNumberReader(new StringReader("Name : Aspirin\n"));
		// With matching case-sensitive and a null end condition, the search reaches the end of
		// input and returns null.
		assertNull(reader.getValue(caseSensitive, "name", null, " : ", false));

		LineNumberReader bad = new LineNumberReader(new StringReader("Header\nName = Aspirin\n"));
		// A line that starts with the key but lacks the separator is refused. The message gives
		// its line number but no file name.
		assertEquals("The line 2 is not in the key value format",
				assertThrows(FunctionalException.class, () -> reader.getValue(bad, "Name", null, " : ", false)).getMessage());
	}
}
