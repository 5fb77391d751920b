package com.norvetix.common.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalberex.norvetix.R

/**
 * The screens' title bar: a back area at the start (back arrow + optional text), the title in the
 * middle, and at the end up to two icons and a text (hidden until given content; the layout
 * gives the end icon by `tb_rightImage`).
 * A tap on the back area finishes the activity, unless a screen sets its own click on
 * [llBackLayer] or a [setListener] listener (which then gets every tap on the bar's parts).
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val llBackLayer: LinearLayout = LinearLayout(context)
    val leftImView: ImageView = ImageView(context)
    val leftTextView: TextView = TextView(context)
    val middleTextView: TextView = TextView(context)
    val rightImView: androidx.appcompat.widget.AppCompatImageView = androidx.appcompat.widget.AppCompatImageView(context)
    val rightSecondImView: ImageView = ImageView(context)
    val rightTextView: TextView = TextView(context)

    /** The same view as [middleTextView] (older screens' name). */
    val centerTextView: TextView get() = middleTextView

    private var listener: ((View) -> Unit)? = null

    init {
        val h = dp(48)
        minimumHeight = h
        llBackLayer.id = View.generateViewId()
        llBackLayer.orientation = LinearLayout.HORIZONTAL
        llBackLayer.gravity = Gravity.CENTER_VERTICAL
        llBackLayer.setPadding(dp(12), 0, dp(12), 0)
        leftImView.id = View.generateViewId()
        leftImView.setImageResource(android.R.drawable.ic_media_previous)
        leftImView.contentDescription = "back"
        llBackLayer.addView(leftImView, LinearLayout.LayoutParams(dp(24), dp(24)))
        leftTextView.visibility = View.GONE
        llBackLayer.addView(leftTextView)
        addView(llBackLayer, LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.START or Gravity.CENTER_VERTICAL))

        middleTextView.id = View.generateViewId()
        middleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
        middleTextView.setTextColor(Color.BLACK)
        middleTextView.gravity = Gravity.CENTER
        middleTextView.maxLines = 1
        addView(middleTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val end = LinearLayout(context)
        end.orientation = LinearLayout.HORIZONTAL
        end.gravity = Gravity.CENTER_VERTICAL
        end.setPadding(dp(8), 0, dp(12), 0)
        for (v in listOf(rightSecondImView, rightImView)) {
            v.id = View.generateViewId()
            v.visibility = View.GONE
            end.addView(v, LinearLayout.LayoutParams(dp(24), dp(24)).also { it.marginStart = dp(8) })
        }
        rightTextView.id = View.generateViewId()
        rightTextView.visibility = View.GONE
        end.addView(rightTextView)
        addView(end, LayoutParams(LayoutParams.WRAP_CONTENT, h, Gravity.END or Gravity.CENTER_VERTICAL))

        llBackLayer.setOnClickListener { v ->
            val l = listener
            if (l != null) l(v) else activity()?.onBackPressed()
        }
        val array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar)
        val rightImage = array.getResourceId(R.styleable.TitleBar_tb_rightImage, 0)
        if (rightImage != 0) setRightImage(rightImage)
        array.recycle()
        for (v in listOf<View>(middleTextView, rightImView, rightSecondImView, rightTextView, leftTextView)) {
            v.setOnClickListener { listener?.invoke(it) }
        }
    }

    private fun dp(v: Int): Int = (v * resources.displayMetrics.density + 0.5f).toInt()

    private fun activity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }

    fun setMiddleText(text: CharSequence?) {
        middleTextView.text = text
    }

    fun setMiddleText(resId: Int) {
        middleTextView.setText(resId)
    }

    fun getMiddleText(): CharSequence = middleTextView.text

    fun setRightText(text: CharSequence?) {
        rightTextView.text = text
        rightTextView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    fun setRightImage(resId: Int) {
        rightImView.setImageResource(resId)
        rightImView.visibility = View.VISIBLE
    }

    /** One listener for taps on the back area, the title, the right icons and the right text. */
    fun setListener(listener: ((View) -> Unit)?) {
        this.listener = listener
    }

    fun getTitleTextColor(): Int = middleTextView.currentTextColor

    fun setTitleTextColor(color: Int) {
        middleTextView.setTextColor(color)
    }
}
