/*
 * Timer task for RotatingSheetDialog. On each tick it posts a MainThreadTask, carrying the tick's
 * stage and the timer, to the dialog's main-thread handler, then increments the shared counter.
 */
package app.toothbrush.settings;

public final class RotationTickTask extends java.util.TimerTask {
    public static final int DEFAULT_VALUE = 0;
    public final kotlin.jvm.internal.Ref.IntRef developer;
    public final RotatingSheetDialog owner;
    public final java.util.Timer timer;

    public RotationTickTask( RotatingSheetDialog target,  java.util.Timer timer,  kotlin.jvm.internal.Ref.IntRef identity) {
        this.owner = target;
        this.developer = identity;
        this.timer = timer;
    }

    @Override
    public final void run() {
        RotatingSheetDialog iterator = this.owner;
        // The posted task gets this tick's stage, taken here, not the shared counter.
        kotlin.jvm.internal.Ref.IntRef stage = new kotlin.jvm.internal.Ref.IntRef();
        // The stage is one more than the count so far: the first tick posts stage 1, the second
        // stage 2.
        stage.element = this.developer.element + 1;
        iterator.mainHandler.post(new cyritro.MainThreadTask(3, stage, iterator, this.timer));
        this.developer.element++;
        System.out.println("定时任务执行");
    }
}
