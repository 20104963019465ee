/*
 * Writes two SD records with SDFileWriter, reads them back with SDFileReader and checks equality
 * and the error raised for a broken record. A record holds a connection-table block and optional
 * name and value data items.
 */
package jaldedex.core.utils.file.sdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import jaldedex.core.utils.file.exceptions.FileFormatException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SDFileTest {

	@TempDir
	Path dir;

	/**
	 * Blocks are joined with the system line separator, which is what the reader rebuilds.
	 */
	private final String sep = System.lineSeparator();

	private Path writeRecords() throws IOException, FileFormatException {
		Path file = dir.resolve("compounds.sdf");
		List<String[]> items = new ArrayList<String[]>();
		items.add(new String[] { "MW", "180.16" });
		items.add(new String[] { "NAME", "aspirin" });
		SDFileWriter writer = new SDFileWriter(file.toString());
		writer.open();
		// This block ends with a separator, but the expected record in the read test does not, so
		// the round trip must not depend on a trailing line break.
		writer.writeNextRecordSDF(new RecordSDF(String.join(sep, "aspirin", "  program", "", "  0  0  0     0  0            999 V2000", "M  END") + sep, items));
		// The one-argument constructor gives a record with no data items.
		writer.writeNextRecordSDF(new RecordSDF(String.join(sep, "water", "", "", "M  END")));
		writer.close();
		return file;
	}

	@Test
	void writtenRecordsAreReadBackEqual() throws IOException, FileFormatException {
		SDFileReader reader = new SDFileReader(writeRecords().toString());
		reader.open();
		List<?> records = reader.readAllRecordsSDF();
		reader.close();

		// New arrays are built here, so the passing equality shows that RecordSDF compares items
		// by content.
		List<String[]> items = Arrays.asList(new String[] { "MW", "180.16" }, new String[] { "NAME", "aspirin" });
		assertEquals(Arrays.asList(new RecordSDF(String.join(sep, "aspirin", "  program", "", "  0  0  0     0  0            999 V2000", "M  END"), items),
				new RecordSDF(String.join(sep, "water", "", "", "M  END"))), records);
	}

	@Test
	void aRecordWithoutMEndIsRefusedWithItsCompoundNumber() throws IOException, FileFormatException {
		Path file = writeRecords();
		// Appends a third record that has no "M  END" line before its "$$$$" terminator.
		Files.write(file, Arrays.asList("broken", "$$$$"), StandardOpenOption.APPEND);
		SDFileReader reader = new SDFileReader(file.toString());
		reader.open();

		// Compounds are numbered from 1, so the appended record is compound 3.
		assertEquals("M END missing in the Ctab [compound 3]", assertThrows(FileFormatException.class, () -> reader.readAllRecordsSDF()).getMessage());
		reader.close();
		// A missing file already fails in the constructor, with code SDF01, before open.
		assertEquals("SDF01", assertThrows(FileFormatException.class, () -> new SDFileReader(dir.resolve("missing.sdf").toString())).getCode());
	}
}
