/*
 * Writes six property files into a fresh temporary directory, for defaults, units, required flags,
 * minimums, maximums and multiples. An application file points to each of them by path, and the
 * manager is initialised from it. Min and max are written as "value;inclusive". A default of
 * several ";"-separated values becomes the allowed values, with the first one as the default. The
 * second test checks how inconsistent settings are refused.
 */
package jaldedex.core.utils.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import jaldedex.core.utils.entity.IntegerConstraint;
import jaldedex.core.utils.entity.StringConstraint;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbstractConfigFileManagerTest {

	/**
	 * The class is abstract, but the empty body shows that no method has to be implemented.
	 */
	private final AbstractConfigFileManager manager = new AbstractConfigFileManager() {
	};

	private Path write(Path dir, String name, String... lines) throws IOException {
		return Files.write(dir.resolve(name + ".properties"), Arrays.asList(lines));
	}

	/**
	 * JUnit gives each test a new temporary directory and a new instance, so each test also gets a
	 * new manager.
	 */
	@BeforeEach
	void init(@TempDir Path dir) throws IOException, ConfigFileException {
		List<String> application = new ArrayList<String>();
		// "size" has three defaults and "name" has one, which shows how a list of defaults differs
		// from a single default.
		application.add("defaultValues.file=" + write(dir, "default", "size=4;8;12", "odd=4;6", "bad=5", "name=abc"));
		application.add("unitValues.file=" + write(dir, "unit", "size=px"));
		application.add("isRequiredValues.file=" + write(dir, "required", "size=true", "odd=false", "bad=false", "name=true"));
		application.add("minValues.file=" + write(dir, "min", "size=0;true", "odd=0;true", "bad=5;true", "name=2;false"));
		application.add("maxValues.file=" + write(dir, "max", "size=16;false", "odd=16;false", "bad=5;true", "name=5;true"));
		// "name" has no multiple, and "bad" has an empty one.
		application.add("multipleValues.file=" + write(dir, "multiple", "size=4", "odd=4", "bad="));
		// The six holders are set before init is given the application file.
		manager.setDefaultValuesConfigFile(new ConfigFile());
		manager.setUnitValuesConfigFile(new ConfigFile());
		manager.setIsRequiredValuesConfigFile(new ConfigFile());
		manager.setMinValuesConfigFile(new ConfigFile());
		manager.setMaxValuesConfigFile(new ConfigFile());
		manager.setMultipleValuesConfigFile(new ConfigFile());
		manager.init(new ConfigFile(Files.write(dir.resolve("application.properties"), application).toString()));
	}

	@Test
	void constraintsDefaultsAllowedValuesAndUnitsComeFromTheSixFiles() throws ConfigFileException {
		IntegerConstraint size = manager.getIntegerConstraint("size");
		// The three ";"-separated defaults become the allowed values.
		assertEquals(Arrays.asList(4, 8, 12), size.getAllowedValues());
		assertEquals(4, size.getMultiple());
		assertEquals(16, size.getMax());
		// The first listed value, 4, is the default.
		assertEquals(4, manager.getDefaultValueAsInteger("size", size));
		assertEquals("px", manager.getUnitValue("size"));

		StringConstraint name = manager.getStringConstraint("name");
		// A single default does not become a list of allowed values.
		assertNull(name.getAllowedValues());
		assertEquals("abc", manager.getDefaultValueAsString("name", name));
	}

	@Test
	void aMinNotBelowMaxOrAnAllowedValueBreakingTheConstraintIsRefused() {
		// Min 5 and max 5 are both inclusive, yet the pair is refused because the min is not below
		// the max.
		String bad = assertThrows(ConfigFileException.class, () -> manager.getIntegerConstraint("bad")).getMessage();
		assertTrue(bad.startsWith("The min value of the key bad in "), bad);

		String odd = assertThrows(ConfigFileException.class, () -> manager.getIntegerConstraint("odd")).getMessage();
		// The defaults 4 and 6 must each be a multiple of 4. The second one, 6, is reported by its
		// position counted from 1.
		assertTrue(odd.endsWith("value 2 of the key odd is incorrect: The integer must be a multiple of 4"), odd);
	}
}
