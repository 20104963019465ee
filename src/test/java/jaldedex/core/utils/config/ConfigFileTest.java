/*
 * Reads a small properties file, written fresh into a temporary folder before each test, through
 * ConfigFile's typed getters, its multi-valued getter, a classpath resource and a rule supplied by
 * the caller. The tests pin the exact error wording, including the absolute path of the file. The
 * third test shows that the same wording appears as a pattern in the English messages resource.
 */
package jaldedex.core.utils.config;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ConfigFileTest {

	private File file;

	@BeforeEach
	void writeFile(@TempDir Path dir) throws IOException {
		file = dir.resolve("application.properties").toFile();
		// The values entry "a;;b;" holds one empty slot between separators and one trailing slot,
		// so the multi-valued getter must keep both. The ratio entry is deliberately not a number,
		// for the double error test.
		Files.write(file.toPath(), Arrays.asList("values=a;;b;", "name=alpha", "count=12", "ratio=x", "flag=true"));
	}

	@Test
	void typedAndMultiValuedFields() throws ConfigFileException, IOException {
		ConfigFile configFile = new ConfigFile(file);

		assertEquals("alpha", configFile.getFirstValueAsString("name"));
		assertEquals(12, configFile.getFirstValueAsInteger("count"));
		assertEquals(true, configFile.getFirstValueAsBoolean("flag"));
		// Each empty slot comes back as null, which gives four entries: a, null, b, null. The
		// false flag asks for no rule check.
		assertArrayEquals(new String[] { "a", null, "b", null }, configFile.getValuesAsStringArray("values", false));

		StringWriter stored = new StringWriter();
		configFile.getProperties().store(stored, null);
		// The pattern expects the keys in alphabetical order, from count through values. The (?s)
		// flag lets .* span the header and the line breaks that store writes.
		assertTrue(stored.toString().matches("(?s).*count=12\\s+flag=true\\s+name=alpha\\s+ratio=x\\s+values=.*"), stored.toString());
	}

	@Test
	void aMissingKeyOrABadNumberIsReported() throws ConfigFileException {
		// Building the file from a path string still gives messages that carry the absolute path.
		ConfigFile configFile = new ConfigFile(file.getPath());

		assertEquals("The key size does not exist in the config file " + file.getAbsolutePath(),
				assertThrows(ConfigFileException.class, () -> configFile.get("size")).getMessage());
		// Values are numbered from 1, so the single value of ratio is reported as value 1.
		assertEquals("In the config file " + file.getAbsolutePath() + ", value 1 of the key ratio is not a double",
				assertThrows(ConfigFileException.class, () -> configFile.getFirstValueAsDouble("ratio")).getMessage());
	}

	@Test
	void aClasspathResourceIsRead() throws ConfigFileException {
		// The leading slash resolves the resource from the classpath root rather than from a file
		// on disk.
		String resource = "/jaldedex/core/i18n/Messages_en_US.properties";

		assertEquals("The key {1} does not exist in the config file {0}", new ConfigFile(resource).get("ConfigFile.fieldIsNotAnExistingPath"));
		// The constructor form with a null rule reads the same resource just as well.
		assertEquals("The key {1} does not exist in the config file {0}", new ConfigFile(resource, null).get("ConfigFile.fieldIsNotAnExistingPath"));
	}

	@Test
	void theCallersRuleChecksEachFieldWhenAsked() throws ConfigFileException {
		// This rule refuses only the value "b" and accepts every key.
		ConfigFile configFile = new ConfigFile(file, new IConfigFileRule() {
			@Override
			public void validate(String fileName, String property, int indexInMultiple, String value) throws ConfigFileException {
				if ("b".equals(value)) {
					throw new ConfigFileException(property + " value " + indexInMultiple + " refused");
				}
			}

			@Override
			public void validate(String fileName, String key, int indexInMultiple) {
			}
		});

		// With validation off, the rule is never consulted, so all four entries come back.
		assertEquals(4, configFile.getValuesAsStringArray("values", false).length);
		// The index counts empty slots and starts at 1: a is 1, the empty slot is 2 and b is 3,
		// which is why the message says value 3.
		assertEquals("values value 3 refused", assertThrows(ConfigFileException.class, () -> configFile.getValuesAsStringArray("values", true)).getMessage());
	}
}
