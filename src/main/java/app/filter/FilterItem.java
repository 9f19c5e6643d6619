/*
 * Holds the label, optional secondary text, tab type and selection flag of one filter-bar entry,
 * exposed through the side-bar item interface.
 */
package app.filter;

import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar;

public class FilterItem implements FilterItemWithSubtext {
    public BaseSideBar.TabType type = BaseSideBar.TabType.Normal;
    public String subText;
    public String text;
    /**
     * No accessor exists for this flag; callers read and write the field directly.
     */
    public boolean selected = false;

    public FilterItem(String text, BaseSideBar.TabType type) {
        BaseSideBar.TabType defaultType = BaseSideBar.TabType.All;
        this.text = text;
        this.type = type;
    }


    /**
     * The type keeps its field default, Normal, when this constructor is used.
     */
    public FilterItem(String text, String subText) {
        this.text = text;
        this.subText = subText;
    }

    @Override
    public void setType(BaseSideBar.TabType type) {
        this.type = type;
    }

    @Override
    public String getSubText() {
        return subText;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public BaseSideBar.TabType getType() {
        return type;
    }

}
