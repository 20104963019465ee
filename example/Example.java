/*
 * Builds a beans factory whose init sets a semicolon separator on the CSV writer bean. It then
 * writes a header and one data row to a temporary file with that bean and reads them back with a
 * semicolon reader. Each row is printed as a bracketed, comma-separated list. The reader is built
 * with its own separator rather than taken from the factory, so the two separators must be changed
 * together.
 */
import jaldedex.core.utils.config.AbstractBeansFactory;
import jaldedex.core.utils.file.csv.CsvFileReader;
import jaldedex.core.utils.file.csv.CsvFileWriter;
import jaldedex.core.utils.file.csv.CsvSeparator;
import jaldedex.core.utils.format.ListFormatter;
import jaldedex.core.utils.format.StringFormatter;

import java.io.File;
import java.util.Arrays;

/**
 * Uses the library as a caller does: its own beans factory, a library component handed out by
 * Spring, and a CSV file written then read back.
 */
public class Example {

	static class BeansFactory extends AbstractBeansFactory {
		@Override
		public String init() {
			// The separator is set here, before main fetches the writer bean, so the lines written
			// afterwards use semicolons.
			getBean(CsvFileWriter.class).setSeparator(CsvSeparator.SEMICOLON);
			return "CSV writer ready";
		}
	}

	public static void main(String[] args) throws Exception {
		BeansFactory factory = new BeansFactory();
		System.out.println(factory.init());

		// The temporary file is created empty and is never deleted by this code.
		File file = File.createTempFile("example", ".csv");
		CsvFileWriter writer = factory.getBean(CsvFileWriter.class);
		writer.setFile(file);
		// open must come before the first writeNextLine, and close follows the last one; the file
		// is read back only after the writer is closed.
		writer.open();
		writer.writeNextLine(new String[] { "well", "value", "comment" });
		writer.writeNextLine(new String[] { "A07", "1.5", "" });
		writer.close();

		// The reader gets the same separator the factory set on the writer; with any other
		// separator each line would come back as a single field.
		CsvFileReader<String> reader = new CsvFileReader<String>(CsvSeparator.SEMICOLON, line -> line);
		ListFormatter formatter = new ListFormatter("[", "]", ", ", null);
		for (String[] line : reader.read(file.getPath())) {
			System.out.println(formatter.format(Arrays.asList(line), new StringFormatter("-", "null")));
		}
	}
}
