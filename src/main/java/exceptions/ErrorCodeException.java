package exceptions;


/**
 * Exception carrying an error code.
 */
public class ErrorCodeException extends Exception {

    private static final long serialVersionUID = -6901728550661937942L;

    /**
     * Get the error code.
     *
     * @return The error code
     */
    public final int getErrorCode() {

        return errorCode;
    }

    /**
     * The error code.
     */
    public final int errorCode;

    /**
     * Construct an instance of this exception.
     *
     * @param message
     *            Message of the exception
     * @param errorCode
     *            The error code
     */
    public ErrorCodeException(String message, int errorCode) {

        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Not final, so subclasses can extend it. ExtendedErrorException appends its extended code
     * after this text.
     */
    @Override
    public String getMessage() {

        return new StringBuilder().append(super.getMessage()).append(" (error ").append(this.errorCode).append(")").toString();
    }
}
