package com.cydatra.cxm.caixm.utils;

import java.util.regex.Pattern;

/**
 * Common regex pattern utilities
 */
public class RegexPatterns {
    
    /**
     * Pattern for up to 2 digits
     */
    public static final Pattern DIGITS_PATTERN = Pattern.compile("[0-9]{0,2}");
    
    /**
     * Pattern for a lowercase or uppercase letter (or the fullwidth bar)
     */
    public static final Pattern LETTER_PATTERN = Pattern.compile("[a-z｜A-Z]");
    
    /**
     * Pattern for Chinese characters
     */
    public static final Pattern CHINESE_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5]");
    
    /**
     * Checks if the given text is exactly one Chinese character
     * 
     * @param text the text to check
     * @return true if the whole text is a single Chinese character, false otherwise
     */
    public static boolean isChineseText(String text) {
        // matches() requires the whole text to match, so empty or multi-character text fails. text
        // must not be null.
        return CHINESE_PATTERN.matcher(text).matches();
    }
}
