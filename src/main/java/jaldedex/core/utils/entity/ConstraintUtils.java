/*
 * Checks one value against the rules held in a constraint object, with one overload per type:
 * String by its length, Float, Long, Double and Integer by their value, and File by its size. Each
 * overload reads every setting from the constraint once and rejects an inconsistent constraint
 * with IllegalArgumentException. It then tests the value in a fixed order (required, min, max,
 * divisor for integers, allowed list) and throws ConstraintViolationException with a localized
 * message at the first rule broken. The only shared state is the static message source, and a
 * passing value simply returns.
 */
package jaldedex.core.utils.entity;

import jaldedex.core.i18n.IMessage;
import jaldedex.core.i18n.MessagesFactory;
import jaldedex.core.utils.math.MathUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Utility class to help validate an {@link Object} with a {@link AbstractConstraint}.
 * 
 * @see AbstractConstraint
 */
public class ConstraintUtils {

    /**
     * Messages.
     * 
     * <ul>
     * <li>ConstraintUtils.validate.valueNotExists</li>
     * <li>ConstraintUtils.validate.valueIsRequired</li>
     * <li>ConstraintUtils.validate.valueMustBeInferiorOrEqualToMax</li>
     * <li>ConstraintUtils.validate.valueMustBeInferiorToMax</li>
     * <li>ConstraintUtils.validate.valueMustBeSuperiorOrEqualToMin</li>
     * <li>ConstraintUtils.validate.valueMustBeSuperiorToMin</li>
     * <li>ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull</li>
     * <li>ConstraintUtils.validate.minValueNotNullBut_CanBeEqualToMin_IsNull</li>
     * <li>ConstraintUtils.validate.integerMustBeAMultipleOf</li>
     * <li>ConstraintUtils.validateForString.numberOfCharacterMustBeInferiorOrEqualToMax</li>
     * <li>ConstraintUtils.validateForString.numberOfCharacterMustBeInferiorToMax</li>
     * <li>ConstraintUtils.validateForString.numberOfCharacterMustBeSuperiorOrEqualToMin</li>
     * <li>ConstraintUtils.validateForString.numberOfCharacterMustBeSuperiorToMin</li>
     * <li>ConstraintUtils.validate.minCanNotBeenSuperiorToMax</li>
     * </ul>
     */
    private static final IMessage coreMessage = MessagesFactory.getSingleton().getMessage(MessagesFactory.Module.CORE);

    /**
     * Validate a {@link String} object to a {@link StringConstraint} constraint.
     * 
     * @param value Object to validate
     * @param constraint Constraint to validate the object with
     * @throws ConstraintViolationException Object doesn't respect the constraint
     * @throws NullPointerException <code>constraint</code> is null
     */
    public static void validate(String value, StringConstraint constraint) throws ConstraintViolationException {
        // A null constraint fails here before any getter is called; a null value is not an error
        // at this point and is handled by the required check further down.
        if (constraint == null) {
            throw new NullPointerException();
        }

        // Each setting is read once into a local, and a null setting turns its rule off, since
        // every value check below tests its setting for null first.
        Boolean isRequired = constraint.isIsRequired();
        Integer min = constraint.getMin();
        Boolean canBeEqualToMin = constraint.getCanBeEqualToMin();
        Integer max = constraint.getMax();
        Boolean canBeEqualToMax = constraint.getCanBeEqualToMax();
        // A null list turns the membership test off, while an empty list rejects every non-null
        // string because the loop below finds no match.
        ArrayList<String> allowedValues = constraint.getAllowedValues();

        // Check constraint
        if ((min != null) && (max != null) && (max.intValue() <= min.intValue())) {
            // Reached when both bounds are set and max is not above min, so equal bounds are
            // refused too: min 5 with max 5 throws here whatever the inclusive flags say. This is
            // reported as IllegalArgumentException, a problem with the constraint, not as a
            // violation by the value.
            String msg = coreMessage.get("ConstraintUtils.validate.minCanNotBeenSuperiorToMax");
            throw new IllegalArgumentException(msg);
        }
        if ((min != null) && (canBeEqualToMin == null)) {
            // A bound without its inclusive flag is refused because the min check below unboxes
            // canBeEqualToMin, which would otherwise throw NullPointerException.
            String msg = coreMessage.get("ConstraintUtils.validate.minValueNotNullBut_CanBeEqualToMin_IsNull");
            throw new IllegalArgumentException(msg);
        }
        if ((max != null) && (canBeEqualToMax == null)) {
            // After these three checks every set bound has a non-null flag, which the
            // booleanValue() calls in both bound checks rely on.
            String msg = coreMessage.get("ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull");
            throw new IllegalArgumentException(msg);
        }

        // Check value
        if ((isRequired != null) && isRequired && (value == null)) {
            // The type name fills the message. A null value with isRequired null or false passes
            // this check and then skips every later one, since each is guarded by value != null,
            // so the method returns without error.
            Object[] msgArgs = { "string" };
            String msg = coreMessage.get("ConstraintUtils.validate.valueIsRequired", msgArgs);
            throw new ConstraintViolationException(msg);
        }// if
        // Length rules apply only to a non-null string; an empty string has length 0 and is
        // checked like any other.
        if ((value != null) && (min != null)) {
            // The bound is applied to value.length(), the count of UTF-16 chars, not to the text
            // itself, and the inclusive flag is passed along with it.
            boolean minRespected = MathUtils.checkMin(value.length(), min.intValue(), canBeEqualToMin.booleanValue());
            if (!minRespected) {
                // Only the bound goes into these messages, whose keys already speak of characters;
                // the numeric overloads pass the type name first.
                Object[] msgArgs = { min };
                // The same flag that was given to checkMin picks the wording, so the message
                // matches the inclusive or exclusive bound that failed.
                if (canBeEqualToMin) {
                    String msg = coreMessage.get("ConstraintUtils.validateForString.numberOfCharacterMustBeSuperiorOrEqualToMin",
                            msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validateForString.numberOfCharacterMustBeSuperiorToMin",
                            msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) & (max != null)) {
            // Mirrors the min check on value.length(); it runs only if the length passed the min
            // test, so at most one bound message is ever produced.
            boolean maxRespected = MathUtils.checkMax(value.length(), max.intValue(), canBeEqualToMax.booleanValue());
            if (!maxRespected) {
                Object[] msgArgs = { max };
                if (canBeEqualToMax) {
                    String msg = coreMessage.get("ConstraintUtils.validateForString.numberOfCharacterMustBeInferiorOrEqualToMax",
                            msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validateForString.numberOfCharacterMustBeInferiorToMax",
                            msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        // Membership is tested after both length checks, so a string outside the length bounds is
        // reported by length even if it is in the list.
        if ((value != null) & (allowedValues != null)) {
            boolean valueFound = false;
            // The loop stops at the first match, so duplicate entries change nothing. A null entry
            // never matches, because equals on a non-null string returns false for null.
            for (String validValue : allowedValues) {
                // String.equals is exact and case sensitive: "Yes" does not match an allowed
                // "yes".
                if (value.equals(validValue)) {
                    valueFound = true;
                    break;
                }
            }
            if (!valueFound) {
                // The list is rendered with ArrayList.toString, such as [a, b], and shown in the
                // message next to the type name.
                Object[] msgArgs = { "string", allowedValues.toString() };
                String msg = coreMessage.get("ConstraintUtils.validate.valueNotExists", msgArgs);
                throw new ConstraintViolationException(msg);
            }
        }// if

    }// validate

    /**
     * Validate a {@link Float} object to a {@link FloatConstraint} constraint.
     * 
     * @param value Object to validate
     * @param constraint Constraint to validate the object with
     * @throws ConstraintViolationException Object doesn't respect the constraint
     * @throws NullPointerException <code>constraint</code> is null
     */
    public static void validate(Float value, FloatConstraint constraint) throws ConstraintViolationException {
        // Same steps as the String overload, but the bounds apply to the number itself rather than
        // to a length.
        if (constraint == null) {
            throw new NullPointerException();
        }

        Boolean isRequired = constraint.isIsRequired();
        Float min = constraint.getMin();
        Boolean canBeEqualToMin = constraint.getCanBeEqualToMin();
        Float max = constraint.getMax();
        Boolean canBeEqualToMax = constraint.getCanBeEqualToMax();
        ArrayList<Float> allowedValues = constraint.getAllowedValues();

        // Check constraint
        if ((min != null) && (max != null) && (max <= min)) {
            // The check compares unboxed floats: min 1.5 with max 1.5 lands here, as does min 2.0
            // with max 1.0.
            String msg = coreMessage.get("ConstraintUtils.validate.minCanNotBeenSuperiorToMax");
            throw new IllegalArgumentException(msg);
        }
        if ((min != null) && (canBeEqualToMin == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.minValueNotNullBut_CanBeEqualToMin_IsNull");
            throw new IllegalArgumentException(msg);
        }
        if ((max != null) && (canBeEqualToMax == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull");
            throw new IllegalArgumentException(msg);
        }

        // Check value
        if ((isRequired != null) && isRequired && (value == null)) {
            Object[] msgArgs = { "float" };
            String msg = coreMessage.get("ConstraintUtils.validate.valueIsRequired", msgArgs);
            throw new ConstraintViolationException(msg);
        }// if
        if ((value != null) && (min != null)) {
            boolean minRespected = MathUtils.checkMin(value.floatValue(), min.floatValue(), canBeEqualToMin.booleanValue());
            if (!minRespected) {
                // The generic valueMustBe keys are used here and receive the type name and the
                // bound, such as { "float", 2.5 }.
                Object[] msgArgs = { "float", min };
                if (canBeEqualToMin) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorOrEqualToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) && (max != null)) {
            boolean maxRespected = MathUtils.checkMax(value.floatValue(), max.floatValue(), canBeEqualToMax.booleanValue());
            if (!maxRespected) {
                // The empty third argument fills the unit slot of the max messages. The File
                // overload puts " octets" there, so numbers show no unit.
                Object[] msgArgs = { "float", max, "" };
                if (canBeEqualToMax) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorOrEqualToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) & (allowedValues != null)) {
            boolean valueFound = false;
            for (Float validValue : allowedValues) {
                // Float.equals compares bit patterns, so an allowed 0.0f does not match -0.0f
                // while NaN does match an allowed NaN. The bound checks above use float arithmetic
                // instead.
                if (value.equals(validValue)) {
                    valueFound = true;
                    break;
                }
            }
            if (!valueFound) {
                Object[] msgArgs = { "float", allowedValues.toString() };
                String msg = coreMessage.get("ConstraintUtils.validate.valueNotExists", msgArgs);
                throw new ConstraintViolationException(msg);
            }
        }// if

    }// validate

    /**
     * Validate a {@link Long} object to a {@link LongConstraint} constraint.
     * 
     * @param value Object to validate
     * @param constraint Constraint to validate the object with
     * @throws ConstraintViolationException Object doesn't respect the constraint
     * @throws NullPointerException <code>constraint</code> is null
     */
    public static void validate(Long value, LongConstraint constraint) throws ConstraintViolationException {
        // Same steps as the Float overload in long arithmetic, so bounds and values keep their
        // full 64-bit precision.
        if (constraint == null) {
            throw new NullPointerException();
        }

        Boolean isRequired = constraint.isIsRequired();
        Long min = constraint.getMin();
        Boolean canBeEqualToMin = constraint.getCanBeEqualToMin();
        Long max = constraint.getMax();
        Boolean canBeEqualToMax = constraint.getCanBeEqualToMax();
        ArrayList<Long> allowedValues = constraint.getAllowedValues();

        // Check constraint
        if ((min != null) && (max != null) && (max <= min)) {
            // Both Longs are unboxed for the comparison: min 10 with max 10 throws, while min 10
            // with max 11 goes on to the next check.
            String msg = coreMessage.get("ConstraintUtils.validate.minCanNotBeenSuperiorToMax");
            throw new IllegalArgumentException(msg);
        }
        if ((min != null) && (canBeEqualToMin == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.minValueNotNullBut_CanBeEqualToMin_IsNull");
            throw new IllegalArgumentException(msg);
        }
        if ((max != null) && (canBeEqualToMax == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull");
            throw new IllegalArgumentException(msg);
        }

        // Check value
        if ((isRequired != null) && isRequired && (value == null)) {
            Object[] msgArgs = { "long" };
            String msg = coreMessage.get("ConstraintUtils.validate.valueIsRequired", msgArgs);
            throw new ConstraintViolationException(msg);
        }// if
        if ((value != null) && (min != null)) {
            boolean minRespected = MathUtils.checkMin(value.longValue(), min.longValue(), canBeEqualToMin.booleanValue());
            if (!minRespected) {
                Object[] msgArgs = { "long", min };
                if (canBeEqualToMin) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorOrEqualToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) && (max != null)) {
            boolean maxRespected = MathUtils.checkMax(value.longValue(), max.longValue(), canBeEqualToMax.booleanValue());
            if (!maxRespected) {
                Object[] msgArgs = { "long", max, "" };
                if (canBeEqualToMax) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorOrEqualToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) & (allowedValues != null)) {
            boolean valueFound = false;
            for (Long validValue : allowedValues) {
                // Long.equals needs a Long of the same value, and the list is typed Long, so a
                // value of 5 matches an allowed 5L entry.
                if (value.equals(validValue)) {
                    valueFound = true;
                    break;
                }
            }
            if (!valueFound) {
                Object[] msgArgs = { "long", allowedValues.toString() };
                String msg = coreMessage.get("ConstraintUtils.validate.valueNotExists", msgArgs);
                throw new ConstraintViolationException(msg);
            }
        }// if

    }// validate

    /**
     * Validate a {@link Double} object to a {@link DoubleConstraint} constraint.
     * 
     * @param value Object to validate
     * @param constraint Constraint to validate the object with
     * @throws ConstraintViolationException Object doesn't respect the constraint
     * @throws NullPointerException <code>constraint</code> is null
     */
    public static void validate(Double value, DoubleConstraint constraint) throws ConstraintViolationException {
        // Same steps as the Float overload, in double precision.
        if (constraint == null) {
            throw new NullPointerException();
        }

        Boolean isRequired = constraint.isIsRequired();
        Double min = constraint.getMin();
        Boolean canBeEqualToMin = constraint.getCanBeEqualToMin();
        Double max = constraint.getMax();
        Boolean canBeEqualToMax = constraint.getCanBeEqualToMax();
        ArrayList<Double> allowedValues = constraint.getAllowedValues();

        // Check constraint
        if ((min != null) && (max != null) && (max <= min)) {
            String msg = coreMessage.get("ConstraintUtils.validate.minCanNotBeenSuperiorToMax");
            throw new IllegalArgumentException(msg);
        }
        if ((min != null) && (canBeEqualToMin == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.minValueNotNullBut_CanBeEqualToMin_IsNull");
            throw new IllegalArgumentException(msg);
        }
        if ((max != null) && (canBeEqualToMax == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull");
            throw new IllegalArgumentException(msg);
        }

        // Check value
        if ((isRequired != null) && isRequired && (value == null)) {
            Object[] msgArgs = { "double" };
            String msg = coreMessage.get("ConstraintUtils.validate.valueIsRequired", msgArgs);
            throw new ConstraintViolationException(msg);
        }// if
        if ((value != null) && (min != null)) {
            boolean minRespected = MathUtils.checkMin(value.doubleValue(), min.doubleValue(), canBeEqualToMin.booleanValue());
            if (!minRespected) {
                Object[] msgArgs = { "double", min };
                if (canBeEqualToMin) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorOrEqualToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) && (max != null)) {
            boolean maxRespected = MathUtils.checkMax(value.doubleValue(), max.doubleValue(), canBeEqualToMax.booleanValue());
            if (!maxRespected) {
                Object[] msgArgs = { "double", max, "" };
                if (canBeEqualToMax) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorOrEqualToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) & (allowedValues != null)) {
            boolean valueFound = false;
            for (Double validValue : allowedValues) {
                // Double.equals behaves like Float.equals, so 0.0 and -0.0 differ and NaN matches
                // NaN. A value computed as 0.1 + 0.2, which is 0.30000000000000004, does not match
                // an allowed 0.3.
                if (value.equals(validValue)) {
                    valueFound = true;
                    break;
                }
            }
            if (!valueFound) {
                Object[] msgArgs = { "double", allowedValues.toString() };
                String msg = coreMessage.get("ConstraintUtils.validate.valueNotExists", msgArgs);
                throw new ConstraintViolationException(msg);
            }
        }// if

    }// validate

    /**
     * Validate a {@link Integer} object to a {@link IntegerConstraint} constraint.
     * 
     * @param value Object to validate
     * @param constraint Constraint to validate the object with
     * @throws ConstraintViolationException Object doesn't respect the constraint
     * @throws NullPointerException <code>constraint</code> is null
     */
    public static void validate(Integer value, IntegerConstraint constraint) throws ConstraintViolationException {
        // Follows the other numeric overloads and adds a divisibility rule, checked after the
        // bounds and before the allowed list.
        if (constraint == null) {
            throw new NullPointerException();
        }

        Boolean isRequired = constraint.isIsRequired();
        Integer min = constraint.getMin();
        Boolean canBeEqualToMin = constraint.getCanBeEqualToMin();
        Integer max = constraint.getMax();
        Boolean canBeEqualToMax = constraint.getCanBeEqualToMax();
        ArrayList<Integer> allowedValues = constraint.getAllowedValues();
        // A null multiple turns the divisibility rule off, as with the other settings.
        Integer multiple = constraint.getMultiple();

        // Check constraint
        if ((min != null) && (max != null) && (max.intValue() <= min.intValue())) {
            // The bounds are compared as ints, so min 0 with max 0 throws here.
            String msg = coreMessage.get("ConstraintUtils.validate.minCanNotBeenSuperiorToMax");
            throw new IllegalArgumentException(msg);
        }
        if ((min != null) && (canBeEqualToMin == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.minValueNotNullBut_CanBeEqualToMin_IsNull");
            throw new IllegalArgumentException(msg);
        }
        if ((max != null) && (canBeEqualToMax == null)) {
            String msg = coreMessage.get("ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull");
            throw new IllegalArgumentException(msg);
        }

        // Check value
        if ((isRequired != null) && isRequired && (value == null)) {
            Object[] msgArgs = { "integer" };
            String msg = coreMessage.get("ConstraintUtils.validate.valueIsRequired", msgArgs);
            throw new ConstraintViolationException(msg);
        }// if
        if ((value != null) && (min != null)) {
            boolean minRespected = MathUtils.checkMin(value.intValue(), min.intValue(), canBeEqualToMin.booleanValue());
            if (!minRespected) {
                Object[] msgArgs = { "integer", min };
                if (canBeEqualToMin) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorOrEqualToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeSuperiorToMin", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) && (max != null)) {
            boolean maxRespected = MathUtils.checkMax(value.intValue(), max.intValue(), canBeEqualToMax.booleanValue());
            if (!maxRespected) {
                Object[] msgArgs = { "integer", max, "" };
                if (canBeEqualToMax) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorOrEqualToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }
        if ((value != null) && (multiple != null)) {
            // Java's % keeps the sign of the dividend and the test only asks for a zero remainder,
            // so negative values work too. -6 % 3 is 0 and passes, -7 % 3 is -1 and fails, and
            // with multiple 5 the value 12 leaves 2 and is rejected.
            boolean valueFound = (value.intValue() % multiple.intValue()) == 0;
            if (!valueFound) {
                // Only the divisor goes into this message, without a type name.
                Object[] msgArgs = { multiple };
                String msg = coreMessage.get("ConstraintUtils.validate.integerMustBeAMultipleOf", msgArgs);
                throw new ConstraintViolationException(msg);
            }
        }
        // Reached only when the value is a multiple: with multiple 2 and allowed [1, 2, 3], the
        // value 3 fails the multiple rule first and this list is never consulted.
        if ((value != null) && (allowedValues != null)) {
            boolean valueFound = false;
            for (Integer validValue : allowedValues) {
                // Integer.equals compares values, not object identity, so an Integer 1000 matches
                // an allowed 1000 even when the two are different objects.
                if (value.equals(validValue)) {
                    valueFound = true;
                    break;
                }
            }
            if (!valueFound) {
                Object[] msgArgs = { "integer", allowedValues.toString() };
                String msg = coreMessage.get("ConstraintUtils.validate.valueNotExists", msgArgs);
                throw new ConstraintViolationException(msg);
            }
        }

    }// validate

    /**
     * Validate a {@link File} object to a {@link FileConstraint} constraint.
     * 
     * @param value Object to validate
     * @param constraint Constraint to validate the object with
     * @throws ConstraintViolationException Object doesn't respect the constraint
     * @throws NullPointerException <code>constraint</code> is null
     */
    public static void validate(File value, FileConstraint constraint) throws ConstraintViolationException {
        // Only the required flag and an upper size bound apply to files; there is no min, allowed
        // list or divisor, so only the max flag needs a consistency check.
        if (constraint == null) {
            throw new NullPointerException();
        }

        Boolean isRequired = constraint.isIsRequired();
        Long max = constraint.getMax();
        Boolean canBeEqualToMax = constraint.getCanBeEqualToMax();

        // Check constraint
        if ((max != null) && (canBeEqualToMax == null)) {
            // The size check below unboxes canBeEqualToMax, so a max without its flag is refused
            // here.
            String msg = coreMessage.get("ConstraintUtils.validate.maxValueNotNullBut_CanBeEqualToMax_IsNull");
            throw new IllegalArgumentException(msg);
        }

        // Check value
        if ((isRequired != null) && isRequired && (value == null)) {
            // A null File fails only when required. A File object whose path does not exist is not
            // null and goes on to the size check.
            Object[] msgArgs = { "file" };
            String msg = coreMessage.get("ConstraintUtils.validate.valueIsRequired", msgArgs);
            throw new ConstraintViolationException(msg);
        }// if
        if ((value != null) && (max != null)) {
            // File.length() gives the size in bytes and returns 0 for a path that does not exist,
            // so such a file is compared against max as size 0.
            boolean maxRespected = MathUtils.checkMax(value.length(), max.longValue(), canBeEqualToMax.booleanValue());
            if (!maxRespected) {
                // The value is labelled "file size" and " octets" is appended after the bound as
                // its unit, where the numeric overloads pass an empty string.
                Object[] msgArgs = { "file size", max, " octets" };
                if (canBeEqualToMax) {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorOrEqualToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                } else {
                    String msg = coreMessage.get("ConstraintUtils.validate.valueMustBeInferiorToMax", msgArgs);
                    throw new ConstraintViolationException(msg);
                }
            }
        }

    }// validate

}// ConstraintUtils
