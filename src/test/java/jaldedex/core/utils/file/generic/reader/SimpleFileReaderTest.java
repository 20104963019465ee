/*
 * Checks SimpleFileReader reading a whole file as text with converted line endings, as raw bytes
 * and as Base64.
 */
package jaldedex.core.utils.file.generic.reader;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SimpleFileReaderTest {

	@Test
	void aWholeFileIsReadAsTextBytesOrBase64(@TempDir Path dir) throws IOException {
		// CRLF line endings, with no line break after the last line.
		byte[] content = "a\r\nb".getBytes("UTF-8");
		Path file = Files.write(dir.resolve("file.txt"), content);
		SimpleFileReader reader = new SimpleFileReader();

		// "UNIX" gives \n after every line, including the last one.
		assertEquals("a\nb\n", reader.read(file.toString(), "UNIX"));
		// With null, the test expects \r\n after every line.
		assertEquals("a\r\nb\r\n", reader.read(file.toString(), null));
		// loadFile returns the bytes unchanged.
		assertArrayEquals(content, reader.loadFile(file.toFile()));
		// The result matches the standard Base64 encoder of the JDK.
		assertEquals(Base64.getEncoder().encodeToString(content), reader.readAndEncodeInBase64(file.toFile()));
		// The one-argument read reports a missing file as FileNotFoundException.
		assertThrows(FileNotFoundException.class, () -> reader.read(dir.resolve("missing.txt").toString()));
	}
}
