/*
 * Keeps a fixed width-to-height ratio by deriving the unset side from the side that is exact. The
 * ratio and an extra width offset in dp are read from the VideoImageView styleable at
 * construction, and onMeasure applies them on each measure pass.
 */
package com.norvetix.common.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.norvetix.common.R
import com.norvetix.framework.utils.DisplayUtil

class VideoImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(
    context, attrs
) {
    private var widthOffset = 0
    /**
     * This is width divided by height, 0.56 unless vimg_ratio sets it; a value of 0 turns off
     * resizing.
     */
    private var ratio = 0.56f

    init {
        if (null != attrs) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.VideoImageView)
            ratio = array.getFloat(R.styleable.VideoImageView_vimg_ratio, 0.56f)
            widthOffset = array.getInt(R.styleable.VideoImageView_vimg_woffset, 0)

            // Returns the TypedArray for reuse; every attribute has to be read before this call.
            array.recycle()
        }
    }

    // 按宽高比 ratio，由确定的一边推算另一边的尺寸
    override fun onMeasure(inWidthMeasureSpec: Int, inHeightMeasureSpec: Int) {
        var widthMeasureSpec = inWidthMeasureSpec
        var heightMeasureSpec = inHeightMeasureSpec
        setBackgroundResource(R.color.transparent)

        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // The usable width is the spec size minus horizontal padding and widthOffset, converted
        // from dp to px.
        val widthSize =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight - DisplayUtil.dpToPx(
                widthOffset
            )
        val heightSize = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY && ratio != 0f) {
            // For example, an exact width of 360 px with no padding or offset gives 360 / 0.56 =
            // 642.86, which is truncated to an exact height of 642 px.
            val height = (widthSize / ratio).toInt()
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        } else if (widthMode != MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY && ratio != 0f) {
            // For example, an exact height of 200 px gives a width of 112 px. When both sides or
            // neither side is exact, the specs pass through unchanged.
            val width = (heightSize * ratio).toInt()
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
