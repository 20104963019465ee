/*
 * Checks the ConstraintUtils.validate overloads for strings, each numeric type and files, and
 * asserts the exact violation text. Each constraint takes a required flag, an optional min and
 * max, each with a flag for whether equality is allowed, and then optional allowed values or a
 * multiple. A value that breaks a sound constraint raises ConstraintViolationException. A
 * constraint that contradicts itself raises IllegalArgumentException instead.
 */
package jaldedex.core.utils.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

class ConstraintUtilsTest {

	/**
	 * Returns the message of the expected ConstraintViolationException and fails the test if none
	 * is thrown or another type is thrown.
	 */
	private static String violation(Executable validation) {
		return assertThrows(ConstraintViolationException.class, validation).getMessage();
	}

	@Test
	void stringLengthAndAllowedValues() throws ConstraintViolationException {
		// The argument order, as the messages show, is: required, min 2 inclusive, max 4
		// exclusive, then the allowed values. So "abc" with 3 characters passes.
		StringConstraint constraint = new StringConstraint(true, 2, true, 4, false, new ArrayList<String>(Arrays.asList("ab", "abc")));
		ConstraintUtils.validate("abc", constraint);

		assertEquals("A string value is required", violation(() -> ConstraintUtils.validate((String) null, constraint)));
		assertEquals("The number of characters must be superior or equal to 2", violation(() -> ConstraintUtils.validate("a", constraint)));
		assertEquals("The number of characters must be inferior to 4", violation(() -> ConstraintUtils.validate("abcd", constraint)));
		// "xy" has 2 characters, so it clears both length checks and reaches only the
		// allowed-value check.
		assertEquals("The string value must be one of [ab, abc]", violation(() -> ConstraintUtils.validate("xy", constraint)));
	}

	@Test
	void integerBoundsAndMultiple() throws ConstraintViolationException {
		// This constraint is not required, has min 0 exclusive and max 100 inclusive, no allowed
		// list, and requires a multiple of 4. So both 100 and null pass.
		IntegerConstraint constraint = new IntegerConstraint(false, 0, false, 100, true, null, 4);
		ConstraintUtils.validate(100, constraint);
		ConstraintUtils.validate((Integer) null, constraint);

		// Each input breaks exactly one rule. 6 lies inside (0, 100] but is not a multiple of 4. 0
		// and 104 are multiples of 4 but fall outside the bounds.
		assertEquals("The integer must be a multiple of 4", violation(() -> ConstraintUtils.validate(6, constraint)));
		assertEquals("The integer value must be superior to 0", violation(() -> ConstraintUtils.validate(0, constraint)));
		assertEquals("The integer value must be inferior or equal to 100", violation(() -> ConstraintUtils.validate(104, constraint)));
	}

	@Test
	void floatLongAndDoubleBoundsAndAllowedValues() throws ConstraintViolationException {
		// 1.5 lies inside [1, 2], with both ends inclusive.
		ConstraintUtils.validate(1.5f, new FloatConstraint(true, 1f, true, 2f, true, null));
		assertEquals("The float value must be inferior or equal to 2", violation(() -> ConstraintUtils.validate(2.5f, new FloatConstraint(true, 1f, true, 2f, true, null))));
		// A null max with a null equality flag leaves the upper side unchecked, so only the
		// inclusive min of 10 rejects 9.
		assertEquals("The long value must be superior or equal to 10", violation(() -> ConstraintUtils.validate(9L, new LongConstraint(true, 10L, true, null, null, null))));
		// With every bound null, only the allowed list applies.
		assertEquals("The long value must be one of [1, 2]", violation(() -> ConstraintUtils.validate(3L, new LongConstraint(null, null, null, null, null, new ArrayList<Long>(Arrays.asList(1L, 2L))))));
		// The max of 1.0 is exclusive, so 1.0 itself is refused.
		assertEquals("The double value must be inferior to 1", violation(() -> ConstraintUtils.validate(1.0, new DoubleConstraint(true, null, null, 1.0, false, null))));
	}

	@Test
	void fileSize(@TempDir Path dir) throws IOException, ConstraintViolationException {
		// Writes exactly five bytes.
		File file = Files.write(dir.resolve("five.txt"), "12345".getBytes()).toFile();
		// A size of 5 bytes passes an inclusive maximum of 5. The message reports the unit as
		// octets.
		ConstraintUtils.validate(file, new FileConstraint(true, 5L, true));

		assertEquals("The file size value must be inferior or equal to 3 octets", violation(() -> ConstraintUtils.validate(file, new FileConstraint(true, 3L, true))));
		// The one-argument FileConstraint sets only the required flag.
		assertEquals("A file value is required", violation(() -> ConstraintUtils.validate((File) null, new FileConstraint(true))));
	}

	@Test
	void aBrokenConstraintIsRefused() {
		// A min equal to the max is refused even when both ends are inclusive, so min must be
		// strictly below max.
		assertEquals("The min value must be inferior to the max value",
				assertThrows(IllegalArgumentException.class, () -> ConstraintUtils.validate(1, new IntegerConstraint(null, 5, true, 5, true, null, null))).getMessage());
		assertEquals("The min value is set but canBeEqualToMin is null",
				assertThrows(IllegalArgumentException.class, () -> ConstraintUtils.validate("a", new StringConstraint(null, 1, null, null, null, null))).getMessage());
		// A null constraint ends in NullPointerException, not IllegalArgumentException.
		assertThrows(NullPointerException.class, () -> ConstraintUtils.validate(1.0, (DoubleConstraint) null));
	}
}
