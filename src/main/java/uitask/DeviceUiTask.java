package uitask;

/**
 * UI-thread step posted by Pb51BatteryDesignActivity after a device-info report. It captures
 * nothing but its number (the view model already holds the new state, which the screen observes),
 * so running it changes nothing by itself.
 */
public final class DeviceUiTask implements Runnable {
    public final int code;

    public DeviceUiTask(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
    }
}
