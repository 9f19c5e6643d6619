/*
 * Acts as a sidebar sort item: tab type and sortType are converted both ways through
 * PrintOrderUtils, and the item's text is textValue.
 */
package app.dock.modify

import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem

class SortFilterState : SideBarItem {
    var sortType: Int = 0
    var sortDirection: Int = 0
    var textValue: String = ""

    override fun getType(): BaseSideBar.TabType {
        return PrintOrderUtils.getSortBarType(sortType)
    }

    /**
     * Only sortType is updated here; sortDirection and textValue stay as they were.
     */
    override fun setType(filterType: BaseSideBar.TabType) {
        sortType = PrintOrderUtils.getSortType(filterType)
    }

    override fun getText(): String {
        return textValue
    }
}
