package errors;

/**
 * Unchecked: thrown when a blur radius lies outside (0, 25].
 */
public class IllegalParameterException extends RuntimeException {
    public IllegalParameterException(String message) {
        super(message);
    }
}
