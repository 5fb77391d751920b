/*
 * Builds colored, optionally clickable text for TextViews. The static getColorString overloads
 * find every literal occurrence of one or several keywords, escaping regex metacharacters through
 * handlingWildcards first. Over each match they lay a ForegroundColorSpan, plus an underline-free
 * ClickableSpan when a listener applies. An instance works as a chained builder instead: each
 * append adds a whole segment, colored and clickable as a unit, to one shared
 * SpannableStringBuilder, and finish returns it.
 */
package com.lorvinix.basics.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 富文本工具类
 */
public class RichTextUtil {

    /**
     * Callback for the multi-color overload; pos is the index in colorKeyList of the keyword whose
     * match was tapped, not a character offset.
     */
    public interface ClickableSpanListener {
        void onClick(View v, int pos);
    }

    /**
     * Colors each occurrence of colorKey without making any of them clickable.
     */
    public static CharSequence getColorString(String originString, String colorKey, int colorId) {
        return getColorString(originString, colorKey, colorId, null);
    }

    /**
     * 处理通符符号
     */
    private static String handlingWildcards(String pattern) {
        // Prefixes each of the eleven listed regex metacharacters with a backslash so the keyword
        // matches literally, e.g. "(1)" becomes \(1\) and "a.b" becomes a\.b; a string with none
        // of them is returned unchanged.
        StringBuilder tempPattern = new StringBuilder();
        // The outer check only decides whether a copy is needed, so the loop below must test the
        // same characters.
        if (pattern.contains("$") ||
                pattern.contains("*") ||
                pattern.contains("(") ||
                pattern.contains(")") ||
                pattern.contains("[") ||
                pattern.contains("]") ||
                pattern.contains("+") ||
                pattern.contains("?") ||
                pattern.contains(".") ||
                pattern.contains("{") ||
                pattern.contains("}")) {
            char[] patternChar = pattern.toCharArray();
            for (int i = 0; i < patternChar.length; i++) {
                char nowText = patternChar[i];
                if (nowText == '$'
                        || nowText == '*'
                        || nowText == '('
                        || nowText == ')'
                        || nowText == '['
                        || nowText == ']'
                        || nowText == '+'
                        || nowText == '?'
                        || nowText == '.'
                        || nowText == '{'
                        || nowText == '}') {
                    tempPattern.append("\\").append(patternChar[i]);
                } else {
                    tempPattern.append(nowText);
                }
            }
            pattern = tempPattern.toString();
        }
        return pattern;
    }

    /**
     * Holds the appended segments; stays null until the first append, so calling finish before any
     * append returns null.
     */
    private SpannableStringBuilder builder = null;


    /**
     * Appends plain text by passing -1, the no-color marker.
     */
    public RichTextUtil append(String originString) {
        return append(originString, -1, null);
    }

    public RichTextUtil append(String originString, int colorId) {
        return append(originString, colorId, null);
    }

    /**
     * Returns the shared builder itself, so later appends on the same instance keep changing the
     * text already returned.
     */
    public SpannableStringBuilder finish() {
        return builder;
    }

    /**
     * 需要点击事件的富文本
     */
    public static CharSequence getColorString(String originString, String colorKey, int colorId, final View.OnClickListener listener) {
        try {
            // Escaping makes the key literal: key "1.5" colors only the text 1.5, not 1x5.
            colorKey = handlingWildcards(colorKey);
            SpannableString text = new SpannableString(originString);
            Pattern p = Pattern.compile(colorKey);
            Matcher matcher = p.matcher(text);
            // Matches are found left to right without overlap, and each one gets its own spans.
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorId);
                text.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The ClickableSpan covers the same range; its updateDrawState repaints with the
                // same color and drops the link underline, so the clickable word looks like the
                // colored one.
                if (listener != null) {
                    final int finalColorId = colorId;
                    text.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            listener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(TextPaint drawState) {
                            drawState.setColor(finalColorId);
                            drawState.setUnderlineText(false);
                        }
                    }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            return text;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originString;
    }

    public RichTextUtil append(String originString, int colorId, final View.OnClickListener listener) {
        // TextUtils.isEmpty is true for a null or zero-length builder, so the builder is created
        // lazily on the first append, and replacing an empty one loses nothing.
        if (TextUtils.isEmpty(builder)) {
            builder = new SpannableStringBuilder();
        }
        // Null or empty text appends nothing and returns this, so a chained call still works.
        if (TextUtils.isEmpty(originString)) return this;
        // -1 is the no-color marker: the text is appended plain with no span, and any listener
        // passed is ignored.
        if (colorId == -1) {
            builder.append(originString);
            return this;
        }
        // Both spans cover the whole segment from 0 to its length; appending the SpannableString
        // carries them into the builder at the segment's new offset.
        SpannableString mSpanString = new SpannableString(originString);
        mSpanString.setSpan(new ForegroundColorSpan(colorId), 0, originString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            final int finalColorId = colorId;
            mSpanString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint drawState) {
                    drawState.setColor(finalColorId);
                    drawState.setUnderlineText(false);
                }
            }, 0, originString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(mSpanString);
        return this;
    }

    /**
     * 多关键字染色
     */
    public static SpannableStringBuilder getColorString(String originString, final List<String> colorKeyList, final Map<String, Integer> colorIdMap, final Map<String, ClickableSpanListener> clickableSpanListenerMap) {
        // Each key in turn is matched against the same builder, so where matches overlap, spans of
        // later keys are added over earlier ones; unlike the single-key overload, there is no
        // catch here.
        SpannableStringBuilder sp = new SpannableStringBuilder(originString);
        for (int j = 0; j < colorKeyList.size(); j++) {
            // nowKey keeps the raw key for map lookups; only the pattern uses the escaped copy, so
            // both maps are keyed by the unescaped keyword.
            final String nowKey = colorKeyList.get(j);
            String colorKey = handlingWildcards(colorKeyList.get(j));
            Pattern p = Pattern.compile(colorKey);
            Matcher matcher = p.matcher(sp);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // The Integer from colorIdMap is unboxed, so every key in colorKeyList needs an
                // entry there.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorIdMap.get(nowKey));
                sp.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Click handling is optional per key: if the map is null or has no listener for
                // the key, its matches are only colored.
                if (clickableSpanListenerMap != null) {
                    final ClickableSpanListener listener = clickableSpanListenerMap.get(nowKey);
                    if (listener != null) {
                        // finalJ hands the key's list index to the listener, e.g. a tap on a match
                        // of the second key reports pos 1.
                        final int finalJ = j;
                        sp.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                listener.onClick(widget, finalJ);
                            }

                            @Override
                            public void updateDrawState(TextPaint drawState) {
                                // The color is looked up again from the map each time the span is
                                // drawn.
                                drawState.setColor(colorIdMap.get(nowKey));
                                drawState.setUnderlineText(false);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }
        return sp;
    }

    /**
     * 方便批量传点击事件,只展示
     *
     * @Param originString 原始string
     * @Param colorKeyList 染色词汇
     * @Param colorId 染色颜色
     * @Param clickableSpanListenerMap 需要点击的key(少于或等于colorKeyList)
     */
    public static CharSequence getColorString(String originString, List<String> colorKeyList, int colorId, Map<String, View.OnClickListener> clickableSpanListenerMap) {
        // All keys share one color; only keys present in clickableSpanListenerMap become
        // clickable, and that map is keyed by the raw keyword as given, not its escaped form.
        SpannableString sp = new SpannableString(originString);
        for (int j = 0; j < colorKeyList.size(); j++) {
            String colorKey = colorKeyList.get(j);
            Pattern p = Pattern.compile(handlingWildcards(colorKey));
            Matcher matcher = p.matcher(sp);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorId);
                sp.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (clickableSpanListenerMap != null) {
                    final View.OnClickListener listener = clickableSpanListenerMap.get(colorKey);
                    if (listener != null) {
                        final int finalColorId = colorId;
                        sp.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                listener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint drawState) {
                                drawState.setColor(finalColorId);
                                drawState.setUnderlineText(false);
                            }
                        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

        }
        return sp;
    }
}
