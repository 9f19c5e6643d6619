/*
 * Side bar that orders filter items into three groups: texts of up to two digits, single Latin
 * letters, and everything else. buildSortedList classifies each item by its trimmed text and sorts
 * each group with its own comparator. It then joins numbers, letters and others in that order,
 * optionally led by the first one or two entries of getData().
 */
package com.cydatra.cxm.lib.filterbar.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import app.filter.FilterItemWithSubtext;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CNWordSortSideBar extends ExpandSideBar {

  public CNWordSortSideBar(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public List<SideBarItem> buildSortedList(List<SideBarItem> rawFilterItems, boolean showAll) {
    List<SideBarItem> numberFilterItems = new ArrayList<>();
    List<SideBarItem> letterFilterItems = new ArrayList<>();
    List<SideBarItem> otherFilterItems = new ArrayList<>();

    // Text is trimmed before classifying, but the sort keys below use the untrimmed text for
    // letters.
    for (SideBarItem item : rawFilterItems) {
      if (isNumber(item.getText().trim())) {
        numberFilterItems.add(item);
      } else if (isLetter(item.getText().trim())) {
        letterFilterItems.add(item);
      } else {
        otherFilterItems.add(item);
      }
    }

    // Orders digit items by their first digit only: "3" and "12" give 3 and 1, so "12" comes
    // first; "12" and "15" tie and keep their input order because Collections.sort is stable.
    Collections.sort(numberFilterItems, new Comparator<SideBarItem>() {
      @Override
      public int compare(SideBarItem item1, SideBarItem item2) {
        return Integer.compare(firstDigit(item1.getText()), firstDigit(item2.getText()));
      }
    });

    Collections.sort(letterFilterItems, new Comparator<SideBarItem>() {
      @Override
      public int compare(SideBarItem item1, SideBarItem item2) {
        return item1.getText().toLowerCase().compareTo(item2.getText().toLowerCase());
      }
    });
    // Every item that is neither a number nor a letter is cast to FilterItemWithSubtext and
    // ordered by its trimmed, lower-cased subtext rather than its text.
    Collections.sort(otherFilterItems, new Comparator<SideBarItem>() {
      @Override
      public int compare(SideBarItem item1, SideBarItem item2) {
        return ((FilterItemWithSubtext) item1).getSubText()
            .trim()
            .toLowerCase()
            .compareTo(((FilterItemWithSubtext) item2).getSubText().trim().toLowerCase());
      }
    });
    List<SideBarItem> sortedItems = new ArrayList<>();
    // With showAll the result starts with getData() index 0, plus index 1 when hasTemporaryTab()
    // is true, ahead of the sorted groups.
    if (showAll) {
      sortedItems.add(getData().get(0));
      if (hasTemporaryTab()) {
        sortedItems.add(getData().get(1));
      }
    }
    sortedItems.addAll(numberFilterItems);
    sortedItems.addAll(letterFilterItems);
    sortedItems.addAll(otherFilterItems);
    return sortedItems;
  }

  private static int firstDigit(String text) {
    String trimmed = text.trim();
    // A blank text yields -1, which sorts it before every digit.
    return trimmed.isEmpty() ? -1 : Character.digit(trimmed.charAt(0), 10);
  }

  public final boolean isLetter(String str) {
    // matches() requires the whole string to fit the one-character class, so only single-character
    // texts qualify.
    String regex = "[a-z｜A-Z]";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(str);
    return matcher.matches();
  }

  public final boolean isNumber(String str) {
    // Accepts zero to two ASCII digits, so a blank text also falls into the number group and a
    // three-digit text goes to the others.
    String regex = "[0-9]{0,2}";
    Pattern pattern = Pattern.compile(regex);
    Matcher matcher = pattern.matcher(str);
    return matcher.matches();
  }
}
