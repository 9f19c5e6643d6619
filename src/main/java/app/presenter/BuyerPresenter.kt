package app.presenter

import android.os.Handler
import android.os.Looper
import app.batch.FilterableItem
import app.filter.FilterItem
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import valritec.FilterBarView

/**
 * Keeps the buyer list the view shows and filters it by the search text (name or pinyin
 * initials). Written from its caller BuyerManagementFragment.
 */
class BuyerPresenter(private val view: FilterBarView) {
    private val buyers = ArrayList<FilterableItem>()
    private var currentFilter: SideBarItem = FilterItem("", BaseSideBar.TabType.All)
    private val handler = Handler(Looper.getMainLooper())

    fun start() {
        currentFilter = FilterItem("", BaseSideBar.TabType.All)
    }

    fun getCurrentFilter(): SideBarItem = currentFilter

    fun setBuyerList(list: List<FilterableItem>) {
        buyers.clear()
        buyers.addAll(list)
    }

    /** Only the last input within 300 ms is searched; an empty text shows every buyer. */
    fun scheduleSearch(text: String, filter: SideBarItem) {
        currentFilter = filter
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed({
            view.setItems(buyers.filter {
                text.isEmpty() || it.getFilterName().contains(text, true) ||
                    it.getFirstCharOfPinyin?.contains(text, true) == true
            })
        }, 300)
    }
}
