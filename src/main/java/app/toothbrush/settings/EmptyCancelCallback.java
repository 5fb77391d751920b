/*
 * PopupCallback whose confirm and cancel both do nothing; PageToggleBHandler passes it to the demo
 * popup.
 */
package app.toothbrush.settings;

public final class EmptyCancelCallback implements app.dialog.PopupCallback {
    public EmptyCancelCallback() {
    }

    @Override
    public final void onConfirm() {
    }

    @Override
    public final void onCancel() {
    }
}
