/*
 * Adds an onCancel hook to XPopup's confirm listener, so one object receives both confirm and
 * cancel.
 */
package app.dialog;

public interface CancelCallback extends com.lxj.xpopup.interfaces.OnConfirmListener {
    void onCancel();
}
