package util;

/** The string helper the lunar date texts use. */
public final class StringConcat {

    private StringConcat() {
    }

    /** Appends the number and then the suffix to the builder and returns its whole text. */
    public static String appendAndBuild(StringBuilder sb, int i, String s) {
        return sb.append(i).append(s).toString();
    }
}
