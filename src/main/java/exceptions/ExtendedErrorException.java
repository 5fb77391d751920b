package exceptions;


/**
 * Error code exception with error code 0x0B and an extended error code.
 */
public final class ExtendedErrorException extends ErrorCodeException {

    private static final long serialVersionUID = -6901728550661937942L;

    /**
     * The extended error code.
     */
    public final int extendedErrorCode;

    /**
     * Construct an instance of this exception.
     *
     * @param message
     *            Message of the exception
     * @param extendedErrorCode
     *            The extended error code
     */
    public ExtendedErrorException(String message, int extendedErrorCode) {

        // The base code is always 0x0B, whatever the caller passes as the extended code.
        super(message, 0x0B);
        this.extendedErrorCode = extendedErrorCode;
    }

    /**
     * The text carries the base "(error ...)" part first, then the extended code part.
     */
    @Override
    public final String getMessage() {

        return new StringBuilder().append(super.getMessage()).append(" (extended error ").append(this.extendedErrorCode).append(")").toString();
    }
}
