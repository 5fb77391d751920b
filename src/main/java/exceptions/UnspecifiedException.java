/*
 * Checked exception that declares no message, code or constructor of its own.
 */
package exceptions;

public final class UnspecifiedException extends Exception {

    private static final long serialVersionUID = -6901728550661937942L;
}
