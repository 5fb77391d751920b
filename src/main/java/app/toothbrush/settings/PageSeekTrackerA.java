/*
 * Scene seek bar listener that sends the switch state from the progress while dragging, at most
 * once per 200 ms, and enables confirmButton once sceneNameInput has text.
 */
package app.toothbrush.settings;

public final class PageSeekTrackerA implements com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener {
    public final SceneEditFragment owner;

    public PageSeekTrackerA( SceneEditFragment target) {
        this.owner = target;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch( com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar seekbar) {
        // DelayedAction kind 0 resends the bar's progress 200 ms after release, covering a final
        // position the throttle skipped.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new DelayedAction(this.owner, 0, seekbar), 200);
    }

    @Override
    public final void onSeeking( com.norvetix.framework.weights.seekbar_v3.SeekParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "seekParams");
        long millisRef = System.currentTimeMillis();
        // Shares owner.sceneId as its last-send time with the other scene listeners, so moving any
        // slider also delays this one's next send.
        if (millisRef - this.owner.sceneId >= 200) {
            this.owner.sceneId = millisRef;
            SceneEditFragment.sendSwitchState(this.owner, params.progress);
        }
        app.binding2.SceneDialogBinding argumentsFactory = this.owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
        if (String.valueOf(argumentsFactory.sceneNameInput.getText()).length() > 0) {
            app.binding2.SceneDialogBinding hOptions = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(hOptions);
            hOptions.confirmButton.setEnabled(true);
        }
    }
}
