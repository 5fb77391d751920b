/*
 * Scene seek bar listener for temperature: drag events send the progress through sendTemperature
 * at most once per 200 ms. Release posts a MainUiRunnable of kind 1 with the bar to the main
 * looper 200 ms later.
 */
package app.toothbrush.settings;

public final class PageSeekTrackerB implements com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener {
    public final SceneEditFragment owner;

    public PageSeekTrackerB( SceneEditFragment target) {
        this.owner = target;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch( com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar seekbar) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new app.toothbrush.control3.MainUiRunnable(this.owner, 1, seekbar), 200);
    }

    @Override
    public final void onSeeking( com.norvetix.framework.weights.seekbar_v3.SeekParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "seekParams");
        long millisRef = System.currentTimeMillis();
        // Compares against owner.sceneId, which this call then overwrites with the current time;
        // an event 199 ms after the last send is dropped.
        if (millisRef - this.owner.sceneId >= 200) {
            this.owner.sceneId = millisRef;
            SceneEditFragment.sendTemperature(this.owner, params.progress);
        }
        app.binding2.SceneDialogBinding argumentsFactory = this.owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
        // Only enables confirm, never disables it, and only when sceneNameInput is non-empty.
        if (String.valueOf(argumentsFactory.sceneNameInput.getText()).length() > 0) {
            app.binding2.SceneDialogBinding hOptions = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(hOptions);
            hOptions.confirmButton.setEnabled(true);
        }
    }
}
