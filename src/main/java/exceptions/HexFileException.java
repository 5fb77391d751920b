package exceptions;

import java.io.IOException;

/**
 * IOException subclass whose message the caller supplies, unlike the fixed message of
 * NotHexFileException.
 */
public final class HexFileException extends IOException {

    private static final long serialVersionUID = -6467104024030837875L;

    /**
     * Construct an instance of this exception.
     *
     * @param message
     *            Message of the exception
     */
    public HexFileException(String message) {

        super(message);
    }
}
