package app.dialog

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds help and agreement texts with tappable key words: each key word found in the text is
 * drawn in [color] and, when tapped, runs the click listener stored under it in the actions map.
 */
object LinkSpanHelper {
    @JvmStatic
    fun buildSpannable(
        text: String,
        keyWords: List<String>,
        color: Int,
        actions: Map<String, View.OnClickListener?>
    ): SpannableString {
        val spannable = SpannableString(text)
        for (word in keyWords) {
            val start = text.indexOf(word)
            // A key word that is not in the text is skipped.
            if (word.isEmpty() || start < 0) continue
            val action = actions[word]
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    action?.onClick(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = color
                    ds.isUnderlineText = false
                }
            }, start, start + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return spannable
    }
}
