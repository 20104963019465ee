/*
 * Fills an ExportStatus with files, errors, warnings and counts, and checks the text
 * StatusFileWriter writes, both without and with the warnings section.
 */
package jaldedex.core.utils.file.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StatusFileWriterTest {

	@Test
	void lineErrorsAreWrittenInNumericOrder(@TempDir Path dir) throws IOException {
		Path file = dir.resolve("status.txt");
		ExportStatus status = new ExportStatus(file.toString(), ExportStatusIdent.LINE);
		status.addFile("output", "/data/out.csv");
		// Error keys are given as strings and out of order. String order would put "10" before
		// "2".
		status.addError("10", "late");
		status.addError("2", "early");
		// Counters are kept apart from the added entries. The summary shows nbErrors over
		// nbTreatments, here 2/12.
		status.incrementNbErrors();
		status.incrementNbErrors();
		status.setNbTreatments(12);
		status.addWarning("7", "odd value");
		status.incrementNbWarnings();

		new StatusFileWriter().build(status, false);
		List<String> lines = Files.readAllLines(file);
		// The first line is a date and time stamp, so it is matched by pattern rather than
		// compared exactly.
		assertTrue(lines.get(0).matches("Date: \\d\\d/\\d\\d/\\d{4}   Time: \\d\\d:\\d\\d:\\d\\d"), lines.get(0));
		// Errors are listed numerically, 2 before 10, and the file ends with an empty line.
		assertEquals(Arrays.asList("output : /data/out.csv", "Errors : 2/12", "Line 2 : early", "Line 10 : late", ""), lines.subList(1, lines.size()));

		new StatusFileWriter().buildWithWarnings(status, true);
		lines = Files.readAllLines(file);
		// The warnings section follows the errors in the same "count/treatments" and "Line n"
		// format.
		assertEquals(Arrays.asList("Line 10 : late", "Warnings : 1/12", "Line 7 : odd value", ""), lines.subList(lines.size() - 4, lines.size()));
	}
}
