package app.widget;

import android.os.Bundle;

/**
 * A page of the main menu. MainFragment finds it among the menu's child fragments when its tab is
 * selected and asks it to refresh; pages keep this default unless they reload on selection.
 */
public interface FilterHost {
    default void refreshData(Bundle args) {
    }

    default void onArgumentsReceived(Bundle args) {
    }
}
