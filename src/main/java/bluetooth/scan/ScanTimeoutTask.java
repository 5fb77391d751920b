/*
 * Runs a scan timeout. It sleeps for timeoutMillis and then, if the DeviceScanCallback has not
 * found a device, sets found with a null foundAddress and notifies the waiters on its lock.
 */
package bluetooth.scan;

public final class ScanTimeoutTask implements Runnable {

    public final DeviceScanCallback scanner;
    public final long timeoutMillis;

    public ScanTimeoutTask(DeviceScanCallback scanner, long timeoutMillis) {
        this.scanner = scanner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run() {
        DeviceScanCallback scanner = this.scanner;
        long timeoutMillis = this.timeoutMillis;
        scanner.getClass();

        try {
            // An interrupt ends the sleep early and falls through to the same timeout check.
            Thread.sleep(timeoutMillis);
        } catch (InterruptedException e) {
        }

        // Release the waiting thread without a result if no device was found in time.
        if (!scanner.found) {
            scanner.foundAddress = null;
            scanner.found = true;
            synchronized (scanner.lock) {
                scanner.lock.notifyAll();
            }
        }

    }

}
