/*
 * Orders filter items case-insensitively by subtext when both texts count as Chinese per
 * RegexPatterns; any other pair is ordered by text.
 */
package com.cydatra.cxm.caixm.utils;

import app.filter.FilterItemWithSubtext;

/**
 * 文本比较
 **/
public class TextComparator {

    public static int compareByText(FilterItemWithSubtext f1, FilterItemWithSubtext f2) {
        if (RegexPatterns.isChineseText(f1.getText()) && RegexPatterns.isChineseText(f2.getText())) {
            return f1.getSubText().toLowerCase().compareTo(f2.getSubText().toLowerCase());
        } else {
            return f1.getText().toLowerCase().compareTo(f2.getText().toLowerCase());
        }
    }
}
