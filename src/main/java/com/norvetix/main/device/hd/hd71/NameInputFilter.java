/*
 * An input filter that accepts an inserted chunk only if every character in it is allowed.
 * Otherwise the whole chunk is dropped, so a paste with one bad character inserts nothing.
 */
package com.norvetix.main.device.hd.hd71;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * 过滤名称输入框：只允许输入数字、字母和汉字
 **/
public final class NameInputFilter implements InputFilter {

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        Pattern pattern = Pattern.compile("[0-9a-zA-Z\\u4e00-\\u9fa5]+");
        java.util.regex.Matcher matcher = pattern.matcher(String.valueOf(source));

        //允许输入就返回null
        if (matcher.matches()) {
            return null;
        } else {//其他情况返回空字符串即为不允许输入
            // A deletion arrives with an empty source, which fails the "+" pattern. The empty
            // replacement returned here still lets the deletion through.
            return "";
        }
    }
}
