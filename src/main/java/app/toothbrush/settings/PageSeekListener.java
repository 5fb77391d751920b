/*
 * Listens to one scene seek bar. Drag events send brightness at a throttled rate. Releasing the
 * bar posts a UiTaskRunnable with kind 14 and the bar to the main looper 200 ms later.
 */
package app.toothbrush.settings;

public final class PageSeekListener implements com.norvetix.framework.weights.seekbar_v3.OnSeekChangeListener {
    public final SceneEditFragment owner;

    public PageSeekListener( SceneEditFragment target) {
        this.owner = target;
    }

    @Override
    public final void onStartTrackingTouch() {
    }

    @Override
    public final void onStopTrackingTouch( com.norvetix.framework.weights.seekbar_v3.IndicatorSeekBar seekbar) {
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(new app.toothbrush.control2.UiTaskRunnable(this.owner, 14, seekbar), 200);
    }

    @Override
    public final void onSeeking( com.norvetix.framework.weights.seekbar_v3.SeekParams params) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(params, "seekParams");
        long millisRef = System.currentTimeMillis();
        // sceneId serves as the last-send time in milliseconds and is shared with the other scene
        // seek listeners. After a send at 1000, a move at 1150 is skipped and one at 1200 is sent.
        if (millisRef - this.owner.sceneId >= 200) {
            this.owner.sceneId = millisRef;
            SceneEditFragment.sendBrightness(this.owner, params.progress);
        }
        app.binding2.SceneDialogBinding argumentsFactory = this.owner.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(argumentsFactory);
        // Only enables confirm, never disables it, and only when sceneNameInput holds text.
        if (String.valueOf(argumentsFactory.sceneNameInput.getText()).length() > 0) {
            app.binding2.SceneDialogBinding hOptions = this.owner.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(hOptions);
            hOptions.confirmButton.setEnabled(true);
        }
    }
}
