/*
 * Holds typed references to the settings layout's rows, theme checkbox, cache and account texts
 * and log-out button, plus the activity variable that the layout's bindings read. Inflation and
 * bind go through ViewDataBinding with the settings layout, which creates the concrete subclass;
 * the screen then passes itself to setActivity, which stores it for click handling.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.norvetix.common.view.TitleBar;
import com.norvetix.user.setting.SettingActivity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.zalberex.norvetix.R;

public abstract class SettingActivityBinding extends ViewDataBinding {

  public final QMUIRoundButton btnLogOut;

  public final CheckBox cbNightTheme;

  public final QMUIRoundLinearLayout layoutSettingAbout;

  public final LinearLayout layoutSettingCache;

  public final LinearLayout layoutSettingPermission;

  public final QMUIRoundLinearLayout layoutSettingAccount;

  public final TitleBar titleBar;

  public final TextView tvAppCache;

  public final TextView tvSettingLoginType;

  public final TextView tvSettingPhone;

  /**
   * Set only through setActivity; while it is null, the account-row click that reads it does
   * nothing.
   */
  public SettingActivity activity;

  public abstract void setActivity(SettingActivity settingActivity);

  public static SettingActivityBinding inflate(LayoutInflater inflater, ViewGroup group, boolean attachToRoot) {
    return (SettingActivityBinding) inflateInternal(inflater,
        R.layout.activity_setting, group, attachToRoot, null);
  }

  public static SettingActivityBinding inflate(LayoutInflater inflater) {
    return (SettingActivityBinding) inflateInternal(inflater,
         R.layout.activity_setting, null, false, null);
  }

  /**
   * Arguments are positional and several share a type: the first of the two round linear layouts
   * is the about row and the second the account row, and the three texts are cache size, login
   * type and phone, in that order.
   */
  public SettingActivityBinding(Object obj, View view, QMUIRoundButton qMUIRoundButton,
      CheckBox checkBox, QMUIRoundLinearLayout qMUIRoundLinearLayout, LinearLayout linearLayout,
      LinearLayout linearLayout2, QMUIRoundLinearLayout qMUIRoundLinearLayout2, TitleBar titleBar2,
      TextView textView, TextView textView2, TextView textView3) {
    super(obj, view, 0);
    this.btnLogOut = qMUIRoundButton;
    this.cbNightTheme = checkBox;
    this.layoutSettingAbout = qMUIRoundLinearLayout;
    this.layoutSettingCache = linearLayout;
    this.layoutSettingPermission = linearLayout2;
    this.layoutSettingAccount = qMUIRoundLinearLayout2;
    this.titleBar = titleBar2;
    this.tvAppCache = textView;
    this.tvSettingLoginType = textView2;
    this.tvSettingPhone = textView3;
  }

  public static SettingActivityBinding bind(View view) {
    return (SettingActivityBinding) bind(null, view, R.layout.activity_setting);
  }
}
