/*
 * Joins a message and any object; a null arg appends the text null.
 */
package app.module;

public final class StringConcat {

    public static String concat(String message, Object arg) {
        return new StringBuilder(message).append(arg).toString();
    }
}
