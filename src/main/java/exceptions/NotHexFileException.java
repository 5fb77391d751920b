package exceptions;

import java.io.IOException;

/**
 * Exception thrown when the input is not a HEX file.
 */
public final class NotHexFileException extends IOException {

    private static final long serialVersionUID = -6467104024030837875L;

    /**
     * The message is fixed and callers cannot add detail. It can be caught as IOException.
     */
    public NotHexFileException() {

        super("Not a HEX file");
    }
}
