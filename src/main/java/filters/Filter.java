package filters;

/**
 * Decides whether a response passes (NonErrorFilter lets everything but an ErrorResponse through).
 */
public interface Filter {
    boolean apply(Object response);
}
