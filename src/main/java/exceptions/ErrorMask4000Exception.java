package exceptions;


/**
 * Exception whose reported message hides the 0x4000 bit. getErrorCode and errorCode still hold the
 * raw value.
 */
public final class ErrorMask4000Exception extends Exception {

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
    public ErrorMask4000Exception(String message, int errorCode) {

        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Example: code 0x4003 is reported as 0x0003. The rest of the text comes from
     * ErrorMessageFormatter.
     */
    @Override
    public final String getMessage() {

        // The 0x4000 flag bit is left out of the reported code
        return new StringBuilder().append(super.getMessage()).append(" (error ").append(this.errorCode & ~0x4000).append(")").toString();
    }
}
