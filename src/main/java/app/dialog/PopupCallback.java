package app.dialog;

/** The answer of a confirm popup: confirm, or cancel (the cancel button). */
public interface PopupCallback {
    void onConfirm();

    default void onCancel() {
    }
}
