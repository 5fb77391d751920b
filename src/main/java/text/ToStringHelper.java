package text;

/** Ends a toString(): appends the last value and the closing character to the builder. */
public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static String build(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String finish(StringBuilder sb, Object value, char end) {
        return build(sb, value, end);
    }
}
