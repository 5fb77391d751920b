/*
 * PopupCallback with empty confirm and cancel; SecondPageToggleBHandler hands it to the demo
 * popup.
 */
package app.toothbrush.settings;

public final class NoopCancelCallback implements app.dialog.PopupCallback {
    public NoopCancelCallback() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
