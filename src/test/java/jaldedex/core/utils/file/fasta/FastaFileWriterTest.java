/*
 * Checks that FastaFileWriter refuses writes before open and null sequences, trims headers behind
 * ">", and wraps sequence lines at 80 characters.
 */
package jaldedex.core.utils.file.fasta;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FastaFileWriterTest {

	@Test
	void sequencesAreWrittenWithHeadersAndWrappedAt80(@TempDir Path dir) throws IOException {
		Path file = dir.resolve("sequences.fasta");
		// 17 copies of 10 characters make 170, which wraps into two lines of 80 and a last line of
		// 10.
		String longSequence = String.join("", Collections.nCopies(17, "ACGTACGTAC"));
		IFastaFileWriter writer = new FastaFileWriter(file.toString());

		// Writing before open raises IOException.
		assertThrows(IOException.class, () -> writer.writeNextSequence("closed", "ACGT"));
		writer.open();
		// Surrounding spaces are trimmed, which gives the header ">first".
		writer.writeNextSequence(" first ", longSequence);
		writer.writeNextSequence("second", "ACGT");
		// The refused null sequence leaves nothing behind: the expected output has no ">third"
		// header.
		assertThrows(IllegalArgumentException.class, () -> writer.writeNextSequence("third", null));
		writer.close();

		assertEquals(Arrays.asList(">first", longSequence.substring(0, 80), longSequence.substring(80, 160), longSequence.substring(160), ">second", "ACGT"),
				Files.readAllLines(file));
	}
}
