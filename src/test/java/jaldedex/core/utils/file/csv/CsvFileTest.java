/*
 * Round-trips semicolon-separated files through CsvFileWriter and CsvFileReader and checks what
 * each side refuses. The fixed writer takes its field count from the first line and refuses any
 * field that holds the separator. The variable writer refuses only the separator. The reader
 * refuses uneven lines, an empty file and a missing file.
 */
package jaldedex.core.utils.file.csv;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.utils.file.exceptions.CsvFileException;
import jaldedex.core.utils.file.exceptions.FileException;
import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CsvFileTest {

	@TempDir
	Path dir;

	/**
	 * The line mapper returns each field array unchanged, so read yields the raw String array of
	 * every line.
	 */
	private final CsvFileReader<String> reader = new CsvFileReader<String>(CsvSeparator.SEMICOLON, fields -> fields);

	@Test
	void aWrittenFileIsReadBack() throws IOException, FileFormatException, CsvFileException, FileException {
		File file = dir.resolve("data.csv").toFile();
		CsvFileWriter writer = new CsvFileWriter(file, CsvSeparator.SEMICOLON);
		// The writer must be opened before any line is written.
		writer.open();
		writer.writeNextLine(new String[] { "A01", "1.5", "ok" });
		// A null field is read back as an empty string, the same as an explicit "".
		writer.writeNextLine(new String[] { "A02", null, "" });
		writer.close();

		// Names the charset explicitly, while the reader test below uses the overload that takes
		// only a path.
		List<String[]> lines = reader.read(file.getPath(), "UTF-8");
		assertEquals(2, lines.size());
		assertArrayEquals(new String[] { "A01", "1.5", "ok" }, lines.get(0));
		assertArrayEquals(new String[] { "A02", "", "" }, lines.get(1));
	}

	@Test
	void theFixedWriterRefusesAnotherFieldCountTheSeparatorAndAClosedFile() throws IOException, FileFormatException {
		CsvFileWriter writer = new CsvFileWriter(dir.resolve("data.csv").toString(), CsvSeparator.SEMICOLON);
		writer.open();
		// This first line fixes the field count at two for the rest of the file.
		writer.writeNextLine(new String[] { "a", "b" });

		// CSV21 marks a wrong field count. CSV22 marks a field that holds the separator, whichever
		// position that field is in.
		assertEquals("CSV21", assertThrows(FileFormatException.class, () -> writer.writeNextLine(new String[] { "c" })).getCode());
		assertEquals("CSV22", assertThrows(FileFormatException.class, () -> writer.writeNextLine(new String[] { "c;d", "e" })).getCode());
		assertEquals("CSV22", assertThrows(FileFormatException.class, () -> writer.writeNextLine(new String[] { "c", "d;e" })).getCode());
		// The writer stays usable after refused lines.
		writer.writeNextLine(new String[] { "f", "g" });
		writer.close();
		// Writing after close raises IOException.
		assertThrows(IOException.class, () -> writer.writeNextLine(new String[] { "c", "d" }));
		// A refused line leaves nothing of itself in the file.
		assertEquals(Arrays.asList("a;b", "f;g"), Files.readAllLines(dir.resolve("data.csv")));
	}

	@Test
	void theVariableWriterWritesLinesOfDifferentLengths() throws IOException, FileFormatException {
		File file = dir.resolve("variable.csv").toFile();
		// The comma is used as separator here.
		VariableCsvFileWriter writer = new VariableCsvFileWriter(file, CsvSeparator.COMMA);
		writer.open();
		writer.writeNextLine(new String[] { "a" });
		// "y,z" holds the comma separator.
		assertThrows(FileFormatException.class, () -> writer.writeNextLine(new String[] { "x", "y,z" }));
		writer.writeNextLine(new String[] { "b", "c", "d" });
		writer.close();

		// A one-field line is written with no separator at all.
		assertEquals(Arrays.asList("a", "b,c,d"), Files.readAllLines(file.toPath()));
	}

	@Test
	void theReaderRefusesAnotherFieldCountAnEmptyAndAMissingFile() throws IOException {
		// Two fields on the first line and one on the second.
		Path file = Files.write(dir.resolve("bad.csv"), Arrays.asList("a;b", "c"));
		assertThrows(CsvFileException.class, () -> reader.read(file.toString()));

		Path empty = Files.createFile(dir.resolve("empty.csv"));
		// An empty file is reported with the EMPTY_FILE type rather than a format error.
		assertEquals(FileException.Type.EMPTY_FILE, assertThrows(FileException.class, () -> reader.read(empty.toString())).getExceptionType());
		// A missing file surfaces as FileNotFoundException, not wrapped in a file exception.
		assertThrows(FileNotFoundException.class, () -> reader.read(dir.resolve("missing.csv").toString()));
	}
}
