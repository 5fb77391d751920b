/*
 * Sets the activity's progress bar to a value captured at construction, so each posted runnable
 * carries its own number. Action 0 only sets the bar; every other code first resets the activity's
 * progress field to 0.
 */
package app.ota.task;

import app.binding2.OtaBinding;

import com.norvetix.main.ota.BleOtaActivity;

public final class ProgressRunnable implements Runnable{
	
	public final int action;
	public final BleOtaActivity activity;
	public final int progress;
	
	public ProgressRunnable(final BleOtaActivity bleOtaActivity, final int progress, final int n) {
		this.action = n;
		this.activity = bleOtaActivity;
		this.progress = progress;
	}
	
	@Override
	public final void run() {
		switch (this.action) {
			default: {
				ProgressRunnable.resetAndUpdateProgress(this.activity, this.progress);
				break;
			}
			case 1: {
				ProgressRunnable.resetAndUpdateProgress(this.activity, this.progress);
				break;
			}
			case 0: {
				ProgressRunnable.updateProgress(this.activity, this.progress);
				break;
			}
		}
	}
	
	private static void resetAndUpdateProgress(final BleOtaActivity bleOtaActivity, final int progress) {
		// Only the activity's counter is reset. Example: progress 100 leaves the field at 0 and
		// the bar at 100.
		bleOtaActivity.progress = 0;
		((OtaBinding)bleOtaActivity.getBinding()).progressBar.setProgress(progress);
	}
	
	private static void updateProgress(final BleOtaActivity bleOtaActivity, final int progress) {
		((OtaBinding)bleOtaActivity.getBinding()).progressBar.setProgress(progress);
	}
}
