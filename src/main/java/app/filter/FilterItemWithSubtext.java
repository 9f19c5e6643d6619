/*
 * Adds a secondary line of text to a side-bar item.
 */
package app.filter;

import com.cydatra.cxm.lib.filterbar.ui.SideBarItem;

public interface FilterItemWithSubtext extends SideBarItem {
    public String getSubText();
}
