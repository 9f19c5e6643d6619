package com.cydatra.cxm.caixm.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import app.ui.DecimalInputFilter;
import app.ui.RegexInputFilter;
import app.ui.SemicolonInputFilter;
import app.util2.StringUtils;

import com.cydatra.cxm.caixm.base.bean.SensitiveWordFilter;
import com.cydatra.cxm.caixm.base.bean.SessionManager;

import java.util.Arrays;
import java.util.regex.Pattern;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.widget.form.CustomLengthFilter;

public final class StringFilters {
    public final static String TAG = "a0";

    /**
     * emoji正则表达式
     */
    public final static Pattern emojiPattern = Pattern.compile(
            "[^\\u0000-\\uFFFF]"
    );
    /**
     * 备注正则表达式
     */
    public static Pattern remarkPattern = null;

    /**
     * 返回字符串的emoji是否有效
     *
     * @param s String
     * @return boolean
     */
    public static boolean isEmojiAllowed(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }

        if (!SessionManager.getInstance().getConfig().isEnableCheckEmoji()) {
            return true;
        }

        String emojiRegular = SessionManager.getInstance().getConfig().getEmojiRegular();
        if (StringUtils.isNullOrEmptyOrNull(emojiRegular)) {
            return !emojiPattern.matcher(s).find();
        }

        return Pattern.compile(emojiRegular).matcher(s).matches();
    }

    /**
     * 字符串备注是否有效
     *
     * @param s String
     * @return boolean
     */
    public static boolean isRemarkValid(String s) {
        if (TextUtils.isEmpty(s)) {
            return true;
        }

        if (remarkPattern == null) {
            synchronized (StringFilters.class) {
                if (remarkPattern == null) {
                    // regular
                    String wordRegular = SessionManager.getInstance().isLogin()
                            && !TextUtils.isEmpty(SessionManager.getInstance().getConfig().getRemarkRegular()) ?
                            SessionManager.getInstance().getConfig().getRemarkRegular() :
                            "^[\\u4e00-\\u9fa5_a-zA-Z0-9\\s\\\u00b7\\~\\\uff01\\@\\#\\\uffe5\\%\\\u2026\u2026\\&\\*\\\uff08\\\uff09\\\u2014\u2014\\-\\+\\=\\\u3010\\\u3011\\[\\]\\{\\}\\\u3001\\|\\\uff1b\\\u2018\\\u2019\\\uff1a\\\u201c\\\u201d\\\u300a\\\u300b\\\uff1f\\\uff0c\\\u3002\\\u3001\\`\\~\\!\\#\\$\\%\\^\\&\\*\\(\\)\\_\\\uff3b\\\uff3d\\{\\}\\\uff5b\\\uff5d\\|\\'\\'\\:\\\"\\\"\\,\\.\\/\\<\\>\\?\\\u00ab\\\uff0a]+$";
                    remarkPattern = Pattern.compile(wordRegular);
                }
            }
        }

        return remarkPattern.matcher(s).matches();
    }

    /**
     * 禁止Emoji
     *
     * @param textView TextView
     */
    public static void addEmojiFilter(TextView textView) {
        if (!SessionManager.getInstance().getConfig().isEnableCheckEmoji()) {
            LogUtil.d(TAG, "Forbidden emoji check.");
            return;
        }

        InputFilter[] origin = textView.getFilters();
        InputFilter[] newFilters;

        if (origin == null) {
            int maxLength = SessionManager.getInstance().getConfig().getInputMaxLength();
            newFilters = new InputFilter[]{
                    new CustomLengthFilter(maxLength),
                    new EmojiInputFilter()
            };
        } else {
            newFilters = new InputFilter[origin.length + 1];
            for (int i = 0; i < origin.length; ++i) {
                newFilters[i] = origin[i];
            }
            newFilters[origin.length] = new EmojiInputFilter();
        }
        textView.setFilters(newFilters);
    }

    /**
     * 为TextView添加指定的关键字替换
     *
     * @param textView TextView
     * @param word     String
     * @param replace  String
     */
    public static void addKeywordFilter(TextView textView, String word, String replace) {

        InputFilter[] origin = textView.getFilters();
        InputFilter[] newFilters;

        if (origin == null) {
            newFilters = new InputFilter[]{
                    new SensitiveWordFilter(Arrays.asList(word), Arrays.asList(replace))
            };
        } else {
            newFilters = new InputFilter[origin.length + 1];
            for (int i = 0; i < origin.length; ++i) {
                newFilters[i] = origin[i];
            }
            newFilters[origin.length] = new SensitiveWordFilter(Arrays.asList(word), Arrays.asList(replace));
        }
        textView.setFilters(newFilters);
    }


    /**
     * 追加 DecimalInputFilter
     *
     * @param textView TextView
     */
    public static void addSpecialCharFilter(TextView textView) {
        InputFilter[] origin = textView.getFilters();
        InputFilter[] newFilters;
        if (origin == null) {
            DecimalInputFilter specialCharInputFilter = new DecimalInputFilter();
            newFilters = new InputFilter[]{
                    specialCharInputFilter
            };
        } else {
            newFilters = new InputFilter[origin.length + 1];
            for (int i = 0; i < origin.length; ++i) {
                newFilters[i] = origin[i];
            }
            DecimalInputFilter specialCharInputFilter = new DecimalInputFilter();
            newFilters[origin.length] = specialCharInputFilter;
        }
        textView.setFilters(newFilters);
    }

    /**
     * 输入框过滤
     *
     * @param textView TextView
     */
    public static void addPlainFilter(TextView textView) {

        InputFilter[] origin = textView.getFilters();
        InputFilter[] newFilters;

        if (origin == null) {
            DecimalInputFilter specialCharInputFilter = new DecimalInputFilter();
            specialCharInputFilter.setAllowDecimal(false);

            newFilters = new InputFilter[]{
                    specialCharInputFilter
            };
        } else {
            newFilters = new InputFilter[origin.length + 1];
            for (int i = 0; i < origin.length; ++i) {
                newFilters[i] = origin[i];
            }
            DecimalInputFilter specialCharInputFilter = new DecimalInputFilter();
            specialCharInputFilter.setAllowDecimal(false);
            newFilters[origin.length] = specialCharInputFilter;
        }
        textView.setFilters(newFilters);
    }

    /**
     * 追加 SemicolonInputFilter
     *
     * @param textView TextView
     */
    public static void addBlankFilter(TextView textView) {
        InputFilter[] origin = textView.getFilters();
        InputFilter[] newFilters;
        SemicolonInputFilter specialCharInputFilter = new SemicolonInputFilter();
        if (origin == null) {
            newFilters = new InputFilter[]{
                    specialCharInputFilter
            };
        } else {
            newFilters = new InputFilter[origin.length + 1];
            for (int i = 0; i < origin.length; ++i) {
                newFilters[i] = origin[i];
            }
            newFilters[origin.length] = specialCharInputFilter;
        }
        textView.setFilters(newFilters);
    }

    /**
     * 按配置的文字正则（未登录或未配置时用默认正则）过滤输入
     *
     * @param textView TextView
     */
    public static void addWordRegularFilter(TextView textView) {
        String wordRegular = SessionManager.getInstance().isLogin()
                && !TextUtils.isEmpty(SessionManager.getInstance().getConfig().getWordRegular()) ?
                SessionManager.getInstance().getConfig().getWordRegular() :
                "^[0-9a-zA-Z\\u4E00-\\u9FA5\\—\\-]+$";

        addRegexFilter(wordRegular, textView);
    }

    public static void addRegexFilter(String regex, TextView textView) {
        if (regex == null) {
            return;
        }

        // common
        InputFilter[] origin = textView.getFilters();
        InputFilter[] newFilters;
        // special
        RegexInputFilter wordRegularFilter = new RegexInputFilter(regex);
        if (origin == null) {
            newFilters = new InputFilter[]{
                    wordRegularFilter
            };
        } else {
            newFilters = new InputFilter[origin.length + 1];
            for (int i = 0; i < origin.length; ++i) {
                newFilters[i] = origin[i];
            }
            newFilters[origin.length] = wordRegularFilter;
        }
        textView.setFilters(newFilters);
    }

    /**
     * 禁止使用Emoji
     */
    public static class EmojiInputFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            if (isEmojiAllowed(source.toString()) && isRemarkValid(source.toString())) {
                return source;
            }
            return "";
        }
    }
}
