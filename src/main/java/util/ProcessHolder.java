package util;

/** The current process's name, once worked out. */
public final class ProcessHolder {
    public static String processName;

    private ProcessHolder() {
    }
}
