package com.norvetix.framework.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 使用方法：
 * TextView textView2 = findViewById(R.id.tv_protocol_1);
 * String sourceTxt = "点击后表示您已阅读《用户服务协议》《支付宝注册协议》《会员规则》";
 * List<String> list = new ArrayList<>();
 * list.add("《用户服务协议》");
 * list.add("《支付宝注册协议》");
 * list.add("《会员规则》");
 * Map<String, Integer> colorMap = new HashMap<>();
 * colorMap.put("《用户服务协议》", 0xFF000000);
 * colorMap.put("《支付宝注册协议》", 0xFFff4c00);
 * colorMap.put("《会员规则》", 0xFF000000);
 * Map<String, ClickableSpanListener> listenerMap = new HashMap<>();
 * listenerMap.put("《用户服务协议》", new ClickableSpanListener() {
 *
 * @Override public void onClick(View view, int position) {
 * showToast("跳转到" + sourceTxt.substring(1, sourceTxt.indexOf("》")) + " 点击第" + position + "个");
 * }
 * });
 * listenerMap.put("《支付宝注册协议》", new ClickableSpanListener() {
 * @Override public void onClick(View view, int position) {
 * showToast("跳转到" + sourceTxt.substring(sourceTxt.indexOf("》") + 2, sourceTxt.lastIndexOf("》")) + " 点击第" + position + "个");
 * }
 * });
 * listenerMap.put("《会员规则》", new ClickableSpanListener() {
 * @Override public void onClick(View view, int position) {
 * showToast("跳转到" + sourceTxt.substring(sourceTxt.lastIndexOf("》") + 2, sourceTxt.lastIndexOf("》") + 2) + " 点击第" + position + "个");
 * }
 * });
 * SpannableStringBuilder builder = RichTextUtil.getColorString(sourceTxt, list, colorMap, listenerMap);
 * textView2.setText(builder);
 * textView2.setHighlightColor(Color.TRANSPARENT);
 * textView2.setMovementMethod(LinkMovementMethod.getInstance());
 */
public class RichTextUtil {

    /**
     * Created lazily by append and returned by finish. One instance builds one text.
     */
    private SpannableStringBuilder builder = null;


    /**
     * @param content ：传入整个字符串
     * @param status  ：需要改变的字符串
     * @param color   ：修改状态下的颜色
     */
    public static CharSequence getColorString(String content, String status, int color) {
        // Colors the matches only and makes nothing clickable.
        return getColorString(content, status, color, null);
    }

    /**
     * status is used as a regular expression after escaping $, *, (, ), [, ], +, ?, ., { and }.
     * Every match is styled, not just the first. On any failure the content comes back unstyled.
     */
    public static CharSequence getColorString(String content, String status, int color, View.OnClickListener listener) {
        CharSequence styledText = content;
        try {
            // "(1)" becomes "\(1\)", so it matches literally.
            String replaceAll = handlingWildcards(status);
            SpannableString spannableString = new SpannableString(content);
            Pattern pattern = Pattern.compile(replaceAll);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the color.
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (listener != null) {
                    // A ClickableSpan otherwise paints in the link color with an underline.
                    // updateDrawState below restores the chosen color and removes the underline.
                    ClickableSpan mSpan = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            listener.onClick(widget);
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            ds.setColor(color);
                            ds.setUnderlineText(false);
                        }
                    };
                    spannableString.setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            styledText = spannableString;
        } catch (Exception e) {
            // A pattern that still fails to compile lands here.
            e.printStackTrace();
        }

        return styledText;
    }

    /**
     * 处理可能存在的无法匹配的通配符（ $、*、（、）、[、]、+、?、.、{、}
     * @param replaceAll 替换的文本
     * @return 处理过后的文本
     */
    private static String handlingWildcards(String replaceAll) {
        // Only these eleven characters are escaped. "|", "^" and "\" keep their regex meaning.
        StringBuilder builder = new StringBuilder();
        // A string containing none of the eleven is returned unchanged, without a copy.
        if (replaceAll.contains("$") || replaceAll.contains("*") || replaceAll.contains("(")
                || replaceAll.contains(")") || replaceAll.contains("[") || replaceAll.contains("]")
                || replaceAll.contains("+") || replaceAll.contains("?") || replaceAll.contains(".")
                || replaceAll.contains("{") || replaceAll.contains("}")) {
            char[] chars = replaceAll.toCharArray();
            for (int i = 0; i < chars.length; i++) {
                if (chars[i] == '$' || chars[i] == '*' || chars[i] == '(' || chars[i] == ')'
                        || chars[i] == '[' || chars[i] == ']' || chars[i] == '+' || chars[i] == '?'
                        || chars[i] == '.' || chars[i] == '{' || chars[i] == '}') {
                    builder.append("\\").append(chars[i]);
                } else {
                    builder.append(chars[i]);
                }
            }
            replaceAll = builder.toString();
        }
        return replaceAll;
    }

    /**
     * @param contents    ：传入整个字符串{"请充分阅读并理解《服务协议》和《隐私政策》","请充分阅读并理解《服务协议》、《隐私政策》"};
     * @param keywordList ;需要改变的字符串{"《服务协议》","《隐私政策》"}
     * @param keywordMap  ;修改状态下的颜色{"《服务协议》,0xFFff4c00","《隐私政策》，0xFFff0000"}
     * @param listeners   ;点击事件{"《服务协议》,ClickableSpanListener","《隐私政策》,ClickableSpanListener"}
     */
    public static SpannableStringBuilder getColorString(String contents, List<String> keywordList, Map<String, Integer> keywordMap, Map<String, ClickableSpanListener> listeners) {
        // keywordMap must hold every keyword in keywordList. A missing entry unboxes null and
        // throws NullPointerException.
        SpannableStringBuilder builder = new SpannableStringBuilder(contents);
        // Keywords are applied in list order. Overlapping matches of different keywords each keep
        // their own spans.
        for (int i = 0; i < keywordList.size(); i++) {
            String keyword = keywordList.get(i);
            String replaceAll = handlingWildcards(keywordList.get(i));
            Pattern pattern = Pattern.compile(replaceAll);
            Matcher matcher = pattern.matcher(builder);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(keywordMap.get(keyword));
                builder.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (listeners != null) {
                    ClickableSpanListener listener = listeners.get(keyword);
                    if (listener != null) {
                        // The keyword's index in keywordList goes to the listener, so one listener
                        // can serve several keywords. Every match of the same keyword reports the
                        // same index.
                        int finalI = i;
                        ClickableSpan mSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                listener.onClick(widget, finalI);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                // keywordMap is read again on every draw, whereas the
                                // ForegroundColorSpan keeps the color it was given here.
                                ds.setColor(keywordMap.get(keyword));
                                ds.setUnderlineText(false);
                            }
                        };
                        builder.setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return builder;
    }

    /**
     * 设置同样颜色的富文本内容
     *
     * @param contents    ：传入整个字符串
     * @param keywordList ：需要改变的字符串
     * @param color       ：修改状态下的颜色
     * @param listeners   ：点击事件
     */
    public static CharSequence getColorString(String contents, List<String> keywordList, int color, Map<String, View.OnClickListener> listeners) {
        // Keywords are escaped as in the other overloads, so "(" or "." match themselves.
        SpannableString spannableString = new SpannableString(contents);
        for (int i = 0; i < keywordList.size(); i++) {
            String keyword = keywordList.get(i);
            Pattern pattern = Pattern.compile(handlingWildcards(keywordList.get(i)));
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (listeners != null) {
                    // listeners is keyed by keyword text. A keyword without an entry is only
                    // colored.
                    View.OnClickListener listener = listeners.get(keyword);
                    if (listener != null) {
                        ClickableSpan mSpan = new ClickableSpan() {
                            @Override
                            public void onClick(@NonNull View widget) {
                                listener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(@NonNull TextPaint ds) {
                                ds.setColor(color);
                                ds.setUnderlineText(false);
                            }
                        };
                        spannableString.setSpan(mSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }

    /**
     * -1 marks "no color". Since -1 is also opaque white (0xFFFFFFFF), white text cannot be set
     * through these overloads.
     */
    public RichTextUtil append(String s) {
        return append(s, -1, null);
    }

    public RichTextUtil append(String s, @ColorInt int color) {
        return append(s, color, null);
    }

    public RichTextUtil append(String s, @ColorInt int color, View.OnClickListener listener) {
        // isEmpty is true for both null and a zero-length builder, so an empty builder is replaced
        // by a new one.
        if (TextUtils.isEmpty(builder)) {
            builder = new SpannableStringBuilder();
        }
        // Empty or null s appends nothing and returns this, so a chained call still works.
        if (TextUtils.isEmpty(s)) {
            return this;
        }
        if (color == -1) {
            builder.append(s);
            return this;
        }
        SpannableString spannableString = new SpannableString(s);
        // The span covers the whole appended piece, from 0 to s.length().
        spannableString.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            ClickableSpan mSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(mSpan, 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(spannableString);
        return this;
    }

    /**
     * Null if append was never called.
     */
    public SpannableStringBuilder finish() {
        return builder;
    }


    /**
     * index is the keyword's position in keywordList.
     */
    public interface ClickableSpanListener {
        void onClick(View view, int index);
    }
}
