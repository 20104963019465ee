/*
 * Checks that VectorNtiFileReader takes the accession from the ID line and joins the sequence
 * fragments of the VNTOLIGSEQ comment lines, and that it refuses a file without the "//" end line.
 */
package jaldedex.core.utils.file.vectornti;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.utils.file.exceptions.FileException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class VectorNtiFileReaderTest {

	@TempDir
	Path dir;

	private String write(String... lines) throws IOException {
		return Files.write(dir.resolve("oligo.gb"), Arrays.asList(lines)).toString();
	}

	@Test
	void theAccessionAndTheJoinedSequenceAreRead() throws IOException, VectorNtiFileException, FileException {
		// The fragments ACGT and TTGG are joined in file order, and the FT line contributes
		// nothing.
		String path = write("ID   ABC12  linear", "FT   note", "CC   VNTOLIGSEQ|ACGT|1", "CC   VNTOLIGSEQ|TTGG|2", "//");

		// The result lists the accession first and then the joined sequence.
		assertEquals(Arrays.asList("ABC12", "ACGTTTGG"), new VectorNtiFileReader().read(path));
	}

	@Test
	void aFileWithoutTheEndMarkerIsRefused() throws IOException {
		// The "//" end line is left out.
		String path = write("ID   ABC12  linear", "CC   VNTOLIGSEQ|ACGT|1");

		assertThrows(VectorNtiFileException.class, () -> new VectorNtiFileReader().read(path));
	}
}
