/*
 * Binds theme rows: the name, a play or pause icon, upload progress as a bar and a percent, a
 * "sending" or "playing" label, and an apply or applying label. Selection depends on three public
 * fields that callers set. In voice mode, rows 0 to 2 are matched by position against voiceType;
 * otherwise, when voiceType is 3, rows are matched by theme code against selectedThemeId. These
 * fields are read only when a row binds, so a change shows once the rows are bound again.
 */
package app.ui.adapter3;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.model.Theme;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalberex.norvetix.R;

/**
 * 主题 Adapter
 */
public final class ThemeAdapter
        extends BaseQuickAdapter {

    /**
     * Compared with each item's theme code only when voiceMode is off and voiceType is 3.
     */
    public int selectedThemeId;
    public boolean voiceMode;
    /**
     * In voice mode, 0, 1 and 4 select rows 0, 1 and 2; any other value leaves all three
     * unselected.
     */
    public int voiceType;

    public final void setVoiceMode(boolean voiceMode) {
        this.voiceMode = voiceMode;
    }

    public ThemeAdapter() {
        super(R.layout.item_tc51_base_theme);
    }

    @Override
    public final void convert(final BaseViewHolder holder, final Object o) {
        Theme item = (Theme) o;
        holder.setText(R.id.tv_theme_name, item.getThemeName());
        if (item.isPlaying()) {
            holder.setImageResource(R.id.imv_media_play, R.mipmap.ic_media_pause);
        } else {
            holder.setImageResource(R.id.imv_media_play, R.mipmap.ic_media_play)
                    .setGone(R.id.tv_theme_media_state, true);
        }
        // A progress of 40 shows "40%" and fills the bar to 40.
        if (item.isUpLoading()) {
            holder.setVisible(R.id.progress_audio, true)
                    .setText(R.id.tv_audio_state, item.getProgress() + "%");
            ((ProgressBar) holder.getView(R.id.progress_audio)).setProgress(item.getProgress());
        } else {
            holder.setVisible(R.id.progress_audio, false);
        }

        // When an item is both playing and uploading, the label reads as sending.
        if (item.isPlaying() || item.isUpLoading()) {
            holder.setGone(R.id.tv_theme_media_state, false);
            if (item.isUpLoading()) {
                holder.setText(R.id.tv_theme_media_state, R.string.tb_base_voice_sending);
            } else {
                holder.setText(R.id.tv_theme_media_state, R.string.tb_base_voice_playing);
            }
        } else {
            holder.setGone(R.id.tv_theme_media_state, true);
        }
        if (!voiceMode) {
            if (voiceType == 3) {
                boolean selected = item.getThemeCode() == selectedThemeId;
                ((TextView) holder.getView(R.id.tv_theme_name)).setSelected(selected);
                ((ConstraintLayout) holder.getView(R.id.layout_audio_state)).setSelected(selected || item.isUpLoading());
                // During an upload, the percent written above is kept in place of the apply label.
                if (!item.isUpLoading()) {
                    if (item.getThemeCode() == selectedThemeId) {
                        holder.setText(R.id.tv_audio_state, getContext().getString(R.string.tb_applying));
                    } else {
                        holder.setText(R.id.tv_audio_state, getContext().getString(R.string.tb_apply));
                    }
                }
            } else {
                // Any voiceType other than 3 selects no theme here, and every row that is not
                // uploading reads as apply.
                if (!item.isUpLoading()) {
                    ((TextView) holder.getView(R.id.tv_theme_name)).setSelected(false);
                    ((ConstraintLayout) holder.getView(R.id.layout_audio_state)).setSelected(false);
                    holder.setText(R.id.tv_audio_state, getContext().getString(R.string.tb_apply));
                } else {
                    ((ConstraintLayout) holder.getView(R.id.layout_audio_state)).setSelected(true);
                }
            }


        } else {
            // Rows are told apart by adapter position; a row with no position, or past position 2,
            // gets no selection or label from this branch.
            if (holder.getAbsoluteAdapterPosition() == 0) {
                ((TextView) holder.getView(R.id.tv_theme_name)).setSelected(voiceType == 0);
                ((ConstraintLayout) holder.getView(R.id.layout_audio_state)).setSelected(voiceType == 0);
                String string = voiceType == 0 ? getContext().getString(R.string.tb_applying) : getContext().getString(R.string.tb_apply);
                holder.setText(R.id.tv_audio_state, string);
            }
            if (holder.getAbsoluteAdapterPosition() == 1) {
                ((TextView) holder.getView(R.id.tv_theme_name)).setSelected(voiceType == 1);
                ((ConstraintLayout) holder.getView(R.id.layout_audio_state)).setSelected(voiceType == 1);
                String string = voiceType == 1 ? getContext().getString(R.string.tb_applying) : getContext().getString(R.string.tb_apply);
                holder.setText(R.id.tv_audio_state, string);
            }
            // Row 2 maps to voiceType 4, not 2, so voiceType 2 selects no row.
            if (holder.getAbsoluteAdapterPosition() == 2) {

                ((TextView) holder.getView(R.id.tv_theme_name)).setSelected(voiceType == 4);
                ((ConstraintLayout) holder.getView(R.id.layout_audio_state)).setSelected(voiceType == 4);
                String string = voiceType == 4 ? getContext().getString(R.string.tb_applying) : getContext().getString(R.string.tb_apply);
                holder.setText(R.id.tv_audio_state, string);
            }
        }

    }

}
