package dialog;

/** The decompiled name of the confirm popups' callback (see {@link app.dialog.PopupCallback}). */
public interface DialogCallback extends app.dialog.PopupCallback {
}
