package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.norvetix.common.view.TitleBar;
import com.norvetix.user.setting.SettingActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

import com.norvetix.user.generated.callback.OnClickListener;
import profile.dialog.LogoutDialog;
import setting.LogoutConfirmListener;

public class SettingActivityBindingImpl extends SettingActivityBinding implements
    OnClickListener.Listener {

  /**
   * Slot 1 is missing from this map, although the constructor reads bindings[1] as the account
   * row. Title bar numbering therefore starts at 2.
   */
  public static final SparseIntArray viewIdIndex;

  public long pendingFlags;

  public final OnClickListener mCallback1;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewIdIndex = sparseIntArray;
    sparseIntArray.put(R.id.title_bar, 2);
    viewIdIndex.put(R.id.tv_setting_login_type, 3);
    viewIdIndex.put(R.id.tv_setting_phone, 4);
    viewIdIndex.put(R.id.tv_night_theme, 5);
    viewIdIndex.put(R.id.cb_night_theme, 6);
    viewIdIndex.put(R.id.layout_setting_permission, 7);
    viewIdIndex.put(R.id.layout_setting_cache, 8);
    viewIdIndex.put(R.id.tv_app_cache, 9);
    viewIdIndex.put(R.id.layout_setting_about, 10);
    viewIdIndex.put(R.id.tv_setting_about, 11);
    viewIdIndex.put(R.id.btn_logOut, 12);
  }

  @Override
  public final void executeBindings() {
    long flags;
    synchronized (this) {
      // Flags are read and cleared under the lock, and the work runs outside it.
      flags = this.pendingFlags;
      this.pendingFlags = 0;
    }

    // Bit 4 comes from invalidateAll() or from the initial -1, so the click listener is attached on the first
    // pass. Bit 1 from setActivity needs no work here, because onClick reads activity at click
    // time.
    if ((flags & 4) != 0) {
      this.layoutSettingAccount.setOnClickListener(this.mCallback1);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.pendingFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This overwrites the flags rather than OR-ing them, so a pending bit 1 is discarded. executeBindings()
      // acts only on bit 4.
      this.pendingFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int i, Object obj, int i2) {
    return false;
  }

  @Override
  public final void setActivity(SettingActivity settingActivity) {
    this.activity = settingActivity;
    synchronized (this) {
      this.pendingFlags = 1 | this.pendingFlags;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  public SettingActivityBindingImpl(DataBindingComponent dataBindingComponent, View view) {
    // 13 slots: the root, the account row, and the eleven ids at 2 to 12.
    this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 13, null, viewIdIndex));
  }

  private SettingActivityBindingImpl(DataBindingComponent dataBindingComponent, View view,
      Object[] bindings) {
    super(dataBindingComponent, view,
        (QMUIRoundButton) bindings[12],
        (CheckBox) bindings[6],
        (QMUIRoundLinearLayout) bindings[10],
        (LinearLayout) bindings[8],
        (LinearLayout) bindings[7],
        (QMUIRoundLinearLayout) bindings[1],
        (TitleBar) bindings[2],
        (TextView) bindings[9],
        (TextView) bindings[3],
        (TextView) bindings[4]);
    this.pendingFlags = -1;
    this.layoutSettingAccount.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    // Assigned before invalidateAll() runs, so the listener exists before any pass that sees bit 4.
    this.mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    SettingActivity settingActivity = this.activity;
    boolean z = settingActivity != null;
    if (z) {
      LogoutDialog logoutDialog = new LogoutDialog(settingActivity);
      logoutDialog.resultCallback = new LogoutConfirmListener(settingActivity);
      logoutDialog.show();
    }
  }

    /** No variable of this layout is set through its BR id (the screens call the setters). */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
