package app.dialog;

/**
 * Adds onCancel on top of wa.c_2.
 */
public interface CancelCallback extends wa.c_2 {
    void onCancel();
}
