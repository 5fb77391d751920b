package app.support;

import com.norvetix.main.device.tb.tc51.Tc51BaseFestivalActivity;

import app.base2.BindingActivity;
import app.model.Tc51FestivalBean;

/**
 * A festival resend posted by the TC51 festival list (control2.UiTaskRunnable case 7) for a
 * fixed-date festival that moved to next year. Kind 19 sends the bean's own id and date.
 */
public final class ScheduledTask implements Runnable {
    public final BindingActivity activity;
    public final int kind;
    public final Tc51FestivalBean festival;

    public ScheduledTask(BindingActivity activity, int kind, Tc51FestivalBean festival) {
        this.activity = activity;
        this.kind = kind;
        this.festival = festival;
    }

    @Override
    public void run() {
        if (this.kind == 19) {
            Tc51BaseFestivalActivity.sendFestival((Tc51BaseFestivalActivity) this.activity, this.festival.getId(),
                    this.festival.getYear(), this.festival.getMonth(), this.festival.getDay(), true);
        }
    }
}
