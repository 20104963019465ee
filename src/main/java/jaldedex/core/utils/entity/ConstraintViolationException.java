package jaldedex.core.utils.entity;

/**
 * Exception to notice violation of {@link AbstractConstraint} by an {@link Object}.
 */
public class ConstraintViolationException extends Exception {

    /**
     * Checked exception, so callers of every validate overload must catch or declare it;
     * constructors only forward to Exception.
     */
    public ConstraintViolationException(Throwable cause) {
        super(cause);
    }// ConstraintViolationException

    public ConstraintViolationException(String message, Throwable cause) {
        super(message, cause);
    }// ConstraintViolationException

    public ConstraintViolationException(String message) {
        super(message);
    }// ConstraintViolationException

    public ConstraintViolationException() {
    }// ConstraintViolationException

}// ConstraintViolationException
