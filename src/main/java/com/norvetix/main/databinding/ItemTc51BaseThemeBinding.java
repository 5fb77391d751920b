/*
 * Gives typed access to the eight views of the item_tc51_base_theme layout, so callers do not have
 * to repeat id lookups. The inflate overloads build the view tree and pass its root to bind.
 * Callers that already hold an inflated root can call bind directly. bind resolves each child by
 * id and builds the holder only when all of them are present. The root ConstraintLayout fills both
 * rootView and layoutThemeCard, so those two refer to the same view. Every field is final, so a
 * holder never changes after bind returns it.
 */
package com.norvetix.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvetix.main.R;

public final class ItemTc51BaseThemeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvMediaPlay;

  @NonNull
  public final ConstraintLayout layoutAudioState;

  /**
   * Not found by a child lookup: bind fills it with the root itself, so it is identical to
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout layoutThemeCard;

  @NonNull
  public final ProgressBar progressAudio;

  @NonNull
  public final TextView tvAudioState;

  @NonNull
  public final TextView tvThemeMediaState;

  @NonNull
  public final TextView tvThemeName;

  @NonNull
  public final View viewThemeBg;

  /**
   * Private, so instances come only from bind, which has already null-checked every child it
   * passes in.
   */
  private ItemTc51BaseThemeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvMediaPlay, @NonNull ConstraintLayout layoutAudioState,
      @NonNull ConstraintLayout layoutThemeCard, @NonNull ProgressBar progressAudio,
      @NonNull TextView tvAudioState, @NonNull TextView tvThemeMediaState,
      @NonNull TextView tvThemeName, @NonNull View viewThemeBg) {
    this.rootView = rootView;
    this.imvMediaPlay = imvMediaPlay;
    this.layoutAudioState = layoutAudioState;
    this.layoutThemeCard = layoutThemeCard;
    this.progressAudio = progressAudio;
    this.tvAudioState = tvAudioState;
    this.tvThemeMediaState = tvThemeMediaState;
    this.tvThemeName = tvThemeName;
    this.viewThemeBg = viewThemeBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The inflater then cannot apply the layout_ attributes of the XML
   * root, so whoever adds the view later must supply layout params.
   */
  @NonNull
  public static ItemTc51BaseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTc51BaseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false. When a parent is given it supplies only layout params, and the addView
    // below does the attaching. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_tc51_base_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the casts below throw ClassCastException. A found
   * child whose type differs from its declared type fails at the assignment the same way.
   */
  @NonNull
  public static ItemTc51BaseThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null test, so a break leaves id holding the first
    // missing view. If only tv_audio_state is absent, the two earlier lookups succeed and id
    // equals R.id.tv_audio_state when the break runs. The exception then names that resource.
    missingId: {
      id = R.id.imv_media_play;
      ImageView imvMediaPlay = ViewBindings.findChildViewById(rootView, id);
      if (imvMediaPlay == null) {
        break missingId;
      }

      id = R.id.layout_audio_state;
      ConstraintLayout layoutAudioState = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioState == null) {
        break missingId;
      }

      // The card is the root, so it needs no lookup or null check and id is left unchanged.
      ConstraintLayout layoutThemeCard = (ConstraintLayout) rootView;

      id = R.id.progress_audio;
      ProgressBar progressAudio = ViewBindings.findChildViewById(rootView, id);
      if (progressAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_state;
      TextView tvAudioState = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioState == null) {
        break missingId;
      }

      id = R.id.tv_theme_media_state;
      TextView tvThemeMediaState = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeMediaState == null) {
        break missingId;
      }

      id = R.id.tv_theme_name;
      TextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      id = R.id.view_theme_bg;
      View viewThemeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewThemeBg == null) {
        break missingId;
      }

      return new ItemTc51BaseThemeBinding((ConstraintLayout) rootView, imvMediaPlay,
          layoutAudioState, layoutThemeCard, progressAudio, tvAudioState, tvThemeMediaState,
          tvThemeName, viewThemeBg);
    }
    // Turns the numeric id into its resource name for the message. A missing view is reported by
    // throwing, never by returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
