/*
 * Binds theme beans to rows showing the name, a play/pause icon, upload progress, a playing or
 * sending label and an apply/applying label. Which row counts as applied depends on state set from
 * outside. With setDefault(true), the first three positions stand for voiceType values 0, 1 and 4.
 * Otherwise, only when voiceType is 3, the row whose themeCode equals themeId is applied. The
 * setters only store values and do not notify the adapter, so the caller must refresh for a change
 * to show.
 */
package com.norvetix.main.device.tb.tc51.adapter

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvetix.common.model.Tc51ThemeBean
import com.norvetix.main.R

class Tc51BaseThemeAdapter :
    BaseQuickAdapter<Tc51ThemeBean, BaseViewHolder>(R.layout.item_tc51_base_theme) {
    var isExpanded = false // 控制展开状态
        private set
    /**
     * Chooses which of the two selection schemes convert uses.
     */
    private var isDefault = false
    /**
     * Compared against 0, 1 and 4 in default mode and against 3 in the other mode.
     */
    private var voiceType = 0//默认的
    /**
     * Matched against each item's themeCode when voiceType is 3 and default mode is off.
     */
    var themeId = 0

    override fun convert(holder: BaseViewHolder, item: Tc51ThemeBean) {
        holder.setText(R.id.tv_theme_name, item.themeName)//显示名字

        if (item.playing) {
            holder.setImageResource(R.id.imv_media_play, R.mipmap.ic_media_pause)
        } else {
            // The state label is hidden here, but its visibility is decided again below from both
            // the playing and uploading flags.
            holder.setImageResource(R.id.imv_media_play, R.mipmap.ic_media_play)
                .setGone(R.id.tv_theme_media_state, true)
        }

        //有主题文件正在发送
        if (item.upLoading) {
            // tv_audio_state doubles as the progress text, e.g. progress 42 shows "42%". The apply
            // labels below skip uploading items in non-default mode, so the percentage is not
            // overwritten there.
            holder.setVisible(R.id.progress_audio, true)
                .setText(R.id.tv_audio_state, "${item.progress}%")
            holder.getView<ProgressBar>(R.id.progress_audio).setProgress(item.progress)
        } else {
            holder.setVisible(R.id.progress_audio, false)
        }

        // When an item is both playing and uploading, the sending label wins.
        if (item.playing || item.upLoading) {
            holder.setGone(R.id.tv_theme_media_state, false)
            if (item.upLoading) {
                holder.setText(R.id.tv_theme_media_state, R.string.tb_base_voice_sending)
            } else {
                holder.setText(R.id.tv_theme_media_state, R.string.tb_base_voice_playing)
            }
        } else {
            holder.setGone(R.id.tv_theme_media_state, true)
        }

        if (!isDefault) {
            // For any voiceType other than 3, this mode leaves selection and labels untouched.
            if(voiceType == 3){
                holder.getView<TextView>(R.id.tv_theme_name).isSelected = item.themeCode == themeId
                holder.getView<ConstraintLayout>(R.id.layout_audio_state).isSelected = item.themeCode == themeId
                if (!item.upLoading) {
                    // 当前item被选择了,显示正在使用
                    if (item.themeCode == themeId) {
                        holder.setText(R.id.tv_audio_state, context.getString(R.string.tb_applying))
                    } else {
                        // 没有选择则显示选择按钮
                        holder.setText(R.id.tv_audio_state, context.getString(R.string.tb_apply))
                    }
                }
            }
        } else {
            // Positions map to voiceType 0, 1 and 4 in order. For example, voiceType 4 marks row 2
            // as applying and rows 0 and 1 as apply. Rows at position 3 or later get no selection
            // update.
            if (holder.getAbsoluteAdapterPosition() == 0) {
                holder.getView<TextView>(R.id.tv_theme_name).isSelected = voiceType == 0
                    holder.getView<ConstraintLayout>(R.id.layout_audio_state).isSelected = voiceType == 0

                val audioState =
                    if (voiceType == 0) context.getString(R.string.tb_applying)
                    else context.getString(R.string.tb_apply)
                holder.setText(R.id.tv_audio_state, audioState)
            }

            if (holder.getAbsoluteAdapterPosition() == 1) {
                holder.getView<TextView>(R.id.tv_theme_name).isSelected = voiceType == 1
                holder.getView<ConstraintLayout>(R.id.layout_audio_state).isSelected = voiceType == 1

                val audioState =
                    if (voiceType == 1) context.getString(R.string.tb_applying)
                    else context.getString(R.string.tb_apply)
                holder.setText(R.id.tv_audio_state, audioState)
            }
            if (holder.getAbsoluteAdapterPosition() == 2) {
                holder.getView<TextView>(R.id.tv_theme_name).isSelected = voiceType == 4
                holder.getView<ConstraintLayout>(R.id.layout_audio_state).isSelected = voiceType == 4

                val audioState =
                    if (voiceType == 4) context.getString(R.string.tb_applying)
                    else context.getString(R.string.tb_apply)
                holder.setText(R.id.tv_audio_state, audioState)
            }
        }
    }

    /**
     * Only stores the flag; nothing in this adapter redraws rows.
     */
    fun expand(expand: Boolean) {
        this.isExpanded = expand
    }

    /**
     * No notify is sent; call a notify method afterwards for the new type to show.
     */
    fun setVoiceType(voiceType: Int) {
        this.voiceType = voiceType
    }

    fun setDefault(isDefault: Boolean) {
        this.isDefault = isDefault
    }

    private fun startLoading(view: ImageView) {
        // Spins the view about its own centre, one full turn every 1000 ms, repeating forever.
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
        }
        view.startAnimation(rotateAnimation)
        view.visibility = View.VISIBLE
    }

    private fun stopLoading(view: ImageView) {
        // The animation repeats infinitely, so it has to be cleared before the view is hidden.
        view.clearAnimation()
        view.visibility = View.GONE
    }

    private fun refreshIdSelect(position: Int) {
    }

}
