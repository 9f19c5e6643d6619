/*
 * Filters and searches a goods list for a FilterBarView with an expandable side bar of
 * first-character tabs. setGoods replaces allGoods, and buildTabs then groups the goods by the
 * first character of their filter name, orders the groups by size, keeps at most pageNumber minus
 * one of them as Normal tabs and puts an All tab in front. bindSideBar has to run after the view
 * has loaded so that tab clicks reach onFilterSelected, which filters allGoods by tab type or
 * opens a popup of further tabs. A choice in that popup lands at tab index 1. Typed text goes
 * through scheduleSearch, which debounces it on the main looper and runs startSearch on
 * TaskExecutor; searchActive and tabLetters are the state shared between those threads.
 */
package app.goods.fields

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.utils.CacheHelper
import com.cydatra.cxm.caixm.utils.CrashLogger
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.TextComparator
import com.cydatra.cxm.lib.filterbar.ui.BaseSideBar
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem

import app.batch.FilterableItem
import app.filter.FilterItem
import app.filter.FilterItemWithSubtext
import app.util2.TaskExecutor
import valritec.FilterBarView

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.Hashtable
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

import app.intercept.ClickInterceptor



import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase


open class GoodsFilterPresenter {

    /**
     * detachView sets this to null, and isViewAttached also requires the view's isLoaded, so
     * methods guarded by that check return early once the view is gone.
     */
    var view: FilterBarView?
        private set

    /**
     * Every filter and search starts from this list. Being a CopyOnWriteArrayList, the search loop
     * on TaskExecutor iterates a snapshot while setGoods or clearGoods refill it.
     */
    val allGoods = CopyOnWriteArrayList<FilterableItem>()
    /**
     * Maps the first character of a filter name to the goods starting with it; buildTabs rebuilds
     * it and its size comparator reads it.
     */
    private val groupedGoods = Hashtable<String, MutableList<FilterableItem>>()
    /**
     * Index 0 is the All tab, which buildTabs adds last, and the letter tabs follow from index 1.
     * A popup choice is inserted at index 1 or swapped into it.
     */
    private val filterTabs = ArrayList<SideBarItem>()
    /**
     * The tab that matchesFilter checks during a search. scheduleSearch sets it, and
     * resetAndUpdate resets it to an All item, which accepts every item.
     */
    var currentFilter: SideBarItem = FilterItem("", BaseSideBar.TabType.All)
        private set
    /**
     * Chooses the branch in startSearch and applyGoods. onFilterSelected sets it, and resetFilter
     * and resetAndUpdate put it back to All.
     */
    var currentFilterType: BaseSideBar.TabType = BaseSideBar.TabType.All
        private set
    /**
     * When false, startSearch skips the regex pass and the third alternative in matchesSearch can
     * never match.
     */
    private var searchEnabled = false
    /**
     * Set by buildTabs so that the next popup choice is inserted at index 1 instead of overwriting
     * the letter tab there; cleared after that insert.
     */
    private var pendingInsert = false

    // Cleared from the main thread to stop a search running on the executor
    @Volatile
    private var searchActive = false
    /**
     * Holds the lowercased letters of the visible Normal tabs. matchesFilter reads it from the
     * search thread, so every access goes through synchronized on this list.
     */
    private val tabLetters = ArrayList<String>()

    constructor(view: FilterBarView) {
        this.view = view
    }

    /**
     * Orders tabs by TextComparator.compareByText. Both tabs must be FilterItemWithSubtext or the
     * cast throws, and buildTabs catches that around its use.
     */
    private object CompareFunction : Function2<SideBarItem, SideBarItem, Int> {
        override fun invoke(a: SideBarItem, b: SideBarItem): Int {
            return TextComparator.compareByText(
                a as FilterItemWithSubtext,
                b as FilterItemWithSubtext
            )
        }
    }

    /**
     * Rejects side bar clicks while the view is detached, refreshing, or in the pull-to-refresh
     * RELEASE_TO_REFRESH state.
     */
    private val clickInterceptor = object : ClickInterceptor {
        override fun allowClick(): Boolean {
            if (!isViewAttached()) return false
            if (view!!.isRefreshing) return false
            return PullToRefreshBase.State.RELEASE_TO_REFRESH != view!!.refreshState
        }
    }

    private val tabSelectListener = object : SideBarFilterAdapter.FilterItemClickListener {
        // Handles a choice in the popup list. Through setOnLoadMore, the chosen tab is inserted at
        // index 1 or replaces the tab there, the bar is rebuilt and index 1 is clicked. A choice
        // of type Other at popup position 0 or 1 is first turned into Normal and filtered at once.
        override fun onItemClick(position: Int, selected: SideBarItem?) {
            // A null selection throws here, before the attached check.
            val item = selected!!
            if (!isViewAttached()) return
            view!!.popupWindow.dismiss()
            view!!.setOnLoadMore {
                if (!isViewAttached()) return@setOnLoadMore

                if (BaseSideBar.TabType.Other == item.type) {
                    if (position == 0 || position == 1) {
                        item.type = BaseSideBar.TabType.Normal
                        applyFilter(item, allGoods)
                    }
                }
                // buildTabs sets pendingInsert, so the first choice after a rebuild shifts the
                // letter tabs one place right. Later choices overwrite that same slot.
                if (pendingInsert) {
                    filterTabs.add(1, item)
                    pendingInsert = false
                } else {
                    filterTabs[1] = item
                }
                val sidebar = view!!.sideBar
                sidebar.rebuildTabs(filterTabs, true)
                sidebar.clickChildAt(1)
            }
        }
    }

    private fun compareItems(fn: Function2<SideBarItem, SideBarItem, Int>, o: SideBarItem, o2: SideBarItem): Int {
        return fn.invoke(o, o2)
    }

    // Runs the search for the latest input after the delay set in scheduleSearch
    private val searchHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            // Acts only on the message type that scheduleSearch sends and removes. Each call
            // removes the pending one, so only the text left unchanged for 300 ms is searched.
            if (95 == msg.what) {
                if (!isViewAttached()) return
                val inputText = "${msg.obj}".trim()
                // When the input is empty after trimming, resetFilter sets currentFilterType to
                // All before applyGoods reads it. The whole of allGoods is therefore shown and the
                // first tab is reselected.
                if (TextUtils.isEmpty(inputText)) {
                    resetFilter()
                    applyGoods(currentFilterType, allGoods)
                    view!!.finishLoading()
                    view!!.sideBar.selectFirst(true)
                } else {
                    startSearch(currentFilterType, inputText, allGoods)
                }
            }
        }
    }

    private fun isViewAttached(): Boolean {
        return view != null && view!!.isLoaded
    }

    /**
     * For All the whole list is shown. For Fold_Extra only goods whose first character is among
     * the view's selectedKeys are shown: keys {A, C} keep Apple and Cake but drop Bread. Any other
     * type leaves the shown items as they were. In every case refreshing stops and the list passed
     * in goes to appendItems.
     */
    private fun applyGoods(filterType: BaseSideBar.TabType, list: List<FilterableItem>) {
        if (!isViewAttached()) return
        var matched: List<FilterableItem> = list
        if (BaseSideBar.TabType.All == filterType) {
            view!!.setItems(list)
        } else if (BaseSideBar.TabType.Fold_Extra == filterType) {
            val matchingItems = ArrayList<FilterableItem>()
            val selectedValues = view!!.selectedKeys
            for (item in list) {
                if (selectedValues.contains(item.getFilterName().substring(0, 1))) {
                    matchingItems.add(item)
                }
            }
            matched = matchingItems
            view!!.setItems(matched)
        }
        view!!.setRefreshing3(false)
        view!!.appendItems(list)
    }

    /**
     * Filters copyList on TaskExecutor and hands the result to the view through setOnLoadMore.
     * Nothing happens when the view is detached or hasMore is false. searchActive is checked after
     * every item, after the loop and inside the setOnLoadMore block, so a later scheduleSearch
     * that clears it drops the result. The block clears it itself once the result is shown.
     */
    fun startSearch(filterType: BaseSideBar.TabType, searchKey: String, copyList: List<FilterableItem>) {
        if (!isViewAttached()) return
        if (!view!!.hasMore()) return

        // The flag is set before the task is queued, so a scheduleSearch call made at any point
        // after this still cancels it.
        searchActive = true
        TaskExecutor.getInstance().execute {
            val key = searchKey.lowercase(Locale.getDefault())
            // The key with every match of the configured rule removed; left empty when
            // searchEnabled is false, which turns off the third test in matchesSearch.
            val searchPinyin: String = if (searchEnabled) toSearchPinyin(key) else ""

            val result = ArrayList<FilterableItem>()
            val srcList = copyList

            // On a Normal tab, the first character as typed (not lowercased) must be a prefix of
            // the filter name, and the rest of the lowercased key goes to matchesSearch. For
            // example, "Ab" keeps names starting with A that pass matchesSearch for "b", and a
            // one-character key keeps every name starting with that character.
            if (BaseSideBar.TabType.Normal == filterType) {
                val firstChar: String = if (!TextUtils.isEmpty(searchKey)) {
                    searchKey.substring(0, 1)
                } else {
                    ""
                }
                val rest: String = if (!TextUtils.isEmpty(key)) {
                    key.substring(1)
                } else {
                    ""
                }
                for (item in srcList) {
                    val firstLetter = item.getFilterName()
                    if (firstLetter.startsWith(firstChar)
                        && (TextUtils.isEmpty(rest) || matchesSearch(item, rest, searchPinyin, currentFilter))
                    ) {
                        result.add(item)
                    }
                    if (!searchActive) {
                        LogUtil.d(TAG, "break search.")
                        return@execute
                    }
                }
            } else if (BaseSideBar.TabType.Fold_Extra == filterType) {
                // On a Fold_Extra tab, the first character must be a selected key and the whole
                // key must pass matchesSearch. A detached view ends the task with no result.
                val selectedValues = view?.selectedKeys ?: return@execute
                result.clear()
                for (item in srcList) {
                    if (selectedValues.contains(
                            item.getFilterName().substring(0, 1)
                        ) && matchesSearch(item, key, searchPinyin, currentFilter)
                    ) {
                        result.add(item)
                    }
                    if (!searchActive) {
                        LogUtil.d(TAG, "break search.")
                        return@execute
                    }
                }
            } else {
                // For any other type, such as All, matchesSearch alone decides.
                for (item in srcList) {
                    if (matchesSearch(item, key, searchPinyin, currentFilter)) {
                        result.add(item)
                    }
                    if (!searchActive) {
                        LogUtil.d(TAG, "break search.")
                        return@execute
                    }
                }
            }

            if (!searchActive) {
                LogUtil.d(TAG, "break search.")
                return@execute
            }

            // searchActive is checked once more inside this block because scheduleSearch can clear
            // it after the loop has finished.
            view?.setOnLoadMore {
                if (!searchActive) {
                    LogUtil.d(TAG, "break search.")
                    return@setOnLoadMore
                }

                view?.setItems(result)

                refreshList(result)

                searchActive = false
            }
        }
    }

    /**
     * Returns true when the filter name contains key, ignoring case, or when the item's stored
     * getFirstCharOfPinyin value does. On first use that value is filled from CacheHelper's
     * abbreviation of the filter name, passed through toSearchPinyin and lowercased. It is then
     * kept on the item, so later searches reuse it.
     */
    fun matchesKey(key: String, goodsItem: FilterableItem): Boolean {
        val firstCharOfPinyin = goodsItem.getFirstCharOfPinyin
        if (firstCharOfPinyin == null || firstCharOfPinyin.isEmpty()) {
            goodsItem.getFirstCharOfPinyin =
                toSearchPinyin(CacheHelper.getInstance().getAbbreviation(goodsItem.getFilterName()))
                    .lowercase(Locale.getDefault())
        }

        if (goodsItem.getFilterName().contains(key, true)) {
            return true
        }
        val pinyin = goodsItem.getFirstCharOfPinyin
        return pinyin != null && pinyin.contains(key, true)
    }

    /**
     * Entry point for new data: it refills allGoods, resets the filter to All and rebuilds the
     * tabs from the same list.
     */
    fun setGoods(list: List<FilterableItem>) {
        replaceGoods(list)

        resetAndUpdate(list)
    }

    /**
     * Lowercases the input and deletes every match of the goodsSearchKeyHandleRule regex from the
     * session config. The pattern is compiled on each call, and an invalid pattern throws.
     */
    private fun toSearchPinyin(input: String): String {
        val search = input.lowercase(Locale.getDefault())
        val regexCfg: String =
            SessionManager.getInstance().config.goodsSearchKeyHandleRule

        val validator = Regex(regexCfg)
        val result = validator.replace(search, "")
        return result
    }

    private fun replaceGoods(list: List<FilterableItem>) {
        if (!allGoods.isEmpty()) {
            allGoods.clear()
        }
        allGoods.addAll(list)
    }

    /**
     * Puts the filter back to All and reselects the first tab; the empty-search path calls it
     * before reloading the full list.
     */
    private fun resetFilter() {
        if (!isViewAttached()) return
        view!!.setRefreshing3(false)
        currentFilterType = BaseSideBar.TabType.All
        view!!.showLoading3()
        view!!.sideBar.selectFirst(false)
    }

    /**
     * Debounces search input. Clearing searchActive makes a running search stop at its next check,
     * and any pending message is dropped. The tab is stored for matchesFilter and the text is
     * posted to searchHandler after 300 ms. Typing "a" and then "ab" 100 ms apart searches only
     * "ab", 300 ms after the second call.
     */
    fun scheduleSearch(inputText: String, filterType: SideBarItem) {
        searchActive = false
        searchHandler.removeMessages(95)
        currentFilter = filterType
        val msg = Message.obtain()
        msg.what = 95
        msg.obj = inputText
        searchHandler.sendMessageDelayed(msg, 300)
    }

    /**
     * Sets the tab text as a colored title and selectedPosition to 1, then shows only goods whose
     * filter name starts with that text, case-sensitive. Returns those goods, or the list
     * unchanged when the view is detached.
     */
    private fun highlightSearch(
        inputText: String,
        list: List<FilterableItem>,
    ): List<FilterableItem> {
        if (!isViewAttached()) return list
        val matchingItems = ArrayList<FilterableItem>()
        view!!.setTitle(Html.fromHtml("<font color='#17C97C'>$inputText</font>"))
        view!!.selectedPosition = 1
        for (item in list) {
            if (item.getFilterName().startsWith(inputText)) {
                matchingItems.add(item)
            }
        }
        view!!.setItems(matchingItems)
        return matchingItems
    }

    fun setSearchEnabled(enable: Boolean) {
        searchEnabled = enable
    }

    /**
     * Fills the popup with the given tabs, each routed to tabSelectListener, and opens it beside
     * the side bar. While it is open the last side bar child shows a right-pointing arrow, which
     * onPopupDismissed turns back.
     */
    private fun showFilterPopup(list: List<SideBarItem>) {
        if (!isViewAttached()) return

        if (!view!!.filterItems.isEmpty()) {
            view!!.filterItems.clear()
        }
        val sidebar = view!!.sideBar
        view!!.filterItems.addAll(list)

        view!!.setSideBarAdapter(SideBarFilterAdapter(
            sidebar.tabMaxWidth,
            tabSelectListener,
            view!!.requireContext(),
            list.toMutableList()
        ))
        val location = intArrayOf(0, 0)
        view!!.sideBar.getLocationInWindow(location)
        // The top edge in the window plus the smaller of height and bottom gives offsetY. For
        // example, y 200, height 600 and bottom 800 give offsetY 800, so a popup 400 px tall opens
        // at y 400. Its x is the side bar's x minus the popup width minus DEFAULT_OFFSET converted
        // by dp2px.
        val offset: Int = sidebar.height.coerceAtMost(sidebar.bottom)
        val offsetY = location[1] + offset
        val window = view!!.popupWindow

        window.isOutsideTouchable = true
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        var measuredWidth: Int
        var measuredHeight: Int
        // Before the content has been laid out its size reads as zero, so it is measured
        // unconstrained to get a width and height.
        if (window.contentView.width > 0 && window.contentView.height > 0) {
            measuredWidth = window.contentView.width
            measuredHeight = window.contentView.height
        } else {
            window.contentView.measure(0, 0)
            measuredWidth = window.contentView.measuredWidth
            measuredHeight = window.contentView.measuredHeight
        }

        // Popup opens to the left of the side bar, bottom-aligned with it
        window.showAtLocation(
            sidebar,
            Gravity.START or Gravity.TOP,
            location[0] - measuredWidth - PrinterUtils.dp2px(
                view!!.requireContext(),
                DEFAULT_OFFSET.toFloat()
            ),
            offsetY - measuredHeight
        )

        // Setting a view's foreground needs API 23; older versions show a text arrow instead, if
        // the last child is a TextView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val childAt = sidebar.getChildAt(sidebar.childCount - 1)
            childAt?.foreground = ContextCompat.getDrawable(
                view!!.requireContext(),
                R.drawable.ic_arrow_drop_right
            )
        } else {
            val childAt = sidebar.getChildAt(sidebar.childCount - 1)
            if (childAt != null && childAt is TextView) {
                childAt.text = "▶"
            }
        }
    }

    /**
     * An empty list hides the empty view, resets the view's filter and clears allGoods on
     * TaskExecutor. Otherwise tabs are built only when the list is longer than the view's
     * selectedPosition. With selectedPosition 1, one item hides the empty view and builds nothing,
     * while three items show it and call buildTabs.
     */
    private fun updateTabs(list: List<FilterableItem>) {
        if (list.isEmpty()) {
            view?.resetFilter()
            TaskExecutor.getInstance().execute {
                clearGoods()
            }
            view?.setEmptyVisible(false)
            return
        }
        val size = list.size
        val selectedPosition: Int = view?.selectedPosition ?: 0
        var isSearchResult = false
        if (size > 0 && size > selectedPosition) {
            isSearchResult = true
        }
        if (isSearchResult) {
            view?.setEmptyVisible(true)
        } else {
            view?.setEmptyVisible(false)
        }
        if (isSearchResult) {
            buildTabs(list)
        }
    }

    /**
     * Ends loading and appends the list; both applyFilter and a finished search end here.
     */
    private fun refreshList(list: List<FilterableItem>) {
        view?.finishLoading()
        view?.appendItems(list)
    }

    /**
     * Shows allGoods filtered for the tab type. Normal keeps names starting with the tab text
     * through highlightSearch and leaves refreshing on. Fold_Extra keeps goods whose first
     * character is a selected key. Any other type shows the whole list. The filtered list is then
     * appended through refreshList.
     */
    private fun applyFilter(item: SideBarItem, list: List<FilterableItem>) {
        if (!isViewAttached()) return
        var filtered: List<FilterableItem> = list
        val type = item.type
        if (BaseSideBar.TabType.Normal == type) {
            filtered = highlightSearch(item.text, list)
            view!!.setRefreshing3(true)
        } else if (BaseSideBar.TabType.Fold_Extra == type) {
            view!!.showLoading3()
            val matchingItems = ArrayList<FilterableItem>()
            val selectedValues = view!!.selectedKeys
            for (goodsItem in list) {
                if (selectedValues.contains(
                        goodsItem.getFilterName().substring(0, 1)
                    )
                ) {
                    matchingItems.add(goodsItem)
                }
            }
            filtered = matchingItems
            view!!.setItems(filtered)
            view!!.setRefreshing3(false)
        } else {
            view!!.showLoading3()
            view!!.setItems(list)
            view!!.setRefreshing3(false)
        }

        refreshList(filtered)
    }

    fun clearGoods() {
        allGoods.clear()
    }

    /**
     * Rebuilds filterTabs from goods. Each distinct first character becomes a tab whose subtext is
     * the first character of CacheHelper's cached value, or empty. Tabs are ordered by group size,
     * and only the first pageNumber minus one are set to Normal, reordered by text and recorded in
     * tabLetters; the rest stay in size order. An All tab goes in front, and the side bar is
     * rebuilt through setOnLoadMore.
     */
    private fun buildTabs(goods: List<FilterableItem>) {
        if (goods.isEmpty()) {
            return
        }

        // Marks the fresh list so that the next popup choice is inserted at index 1 instead of
        // replacing a letter tab.
        pendingInsert = true

        groupedGoods.clear()

        // Hashtable iteration order is unspecified, which the sort below makes irrelevant.
        for (item in goods) {
            val key = item.getFilterName().substring(0, 1)
            if (groupedGoods.containsKey(key)) {
                val list: MutableList<FilterableItem>? = groupedGoods[key]
                list?.add(item)
            } else {
                val list: MutableList<FilterableItem> = ArrayList()
                list.add(item)
                groupedGoods[key] = list
            }
        }

        filterTabs.clear()

        for (key in groupedGoods.keys) {
            val cacheValue: String = CacheHelper.getInstance().getCacheValue(key)
            filterTabs.add(
                FilterItem(
                    key,
                    if (cacheValue.isNotEmpty()) cacheValue.substring(
                        0,
                        1
                    ) else ""
                )
            )
        }
        // Largest groups first, equal sizes by text
        Collections.sort(
            filterTabs,
            object : Comparator<SideBarItem> {
                override fun compare(a: SideBarItem, b: SideBarItem): Int {
                    val listA: MutableList<FilterableItem>? =
                        groupedGoods[a.text]
                    val firstLen = listA?.size ?: 0
                    val listB: MutableList<FilterableItem>? =
                        groupedGoods[b.text]
                    val secondLen = listB?.size ?: 0
                    // Groups A:5, B:3 and C:3 sort as A first, then B and C ordered by
                    // compareByText.
                    return if (firstLen > secondLen) {
                        -1
                    } else if (firstLen == secondLen) {
                        TextComparator.compareByText(
                            a as FilterItemWithSubtext,
                            b as FilterItemWithSubtext
                        )
                    } else {
                        1
                    }
                }
            })

        // Shows the empty view unless the view reports isFilterOpen; with no view the safe call
        // does nothing.
        if (null == view || !view!!.isFilterOpen) {
            view?.setEmptyVisible(true)
        }

        // pageNumber minus one slots leave room for the All tab. A missing view or a pageNumber of
        // 1 or less gives no Normal tabs.
        val maxSize = (view?.pageNumber ?: 0) - 1
        LogUtil.d(TAG, "screenMaxDisplaySize: $maxSize")

        var screenMaxDisplaySize = maxSize
        if (screenMaxDisplaySize <= 0) {
            LogUtil.e(TAG, "screenMaxDisplaySize is 0.")
            screenMaxDisplaySize = 0
        }
        // For example, pageNumber 6 with 10 letter tabs gives displayLen 5, and with 3 letter tabs
        // it gives 3.
        val displayLen =
            if (screenMaxDisplaySize > filterTabs.size) filterTabs.size else screenMaxDisplaySize

        val subList: MutableList<SideBarItem> = ArrayList(displayLen)

        for (i in 0 until displayLen) {
            val item: SideBarItem = filterTabs[i]
            item.type = BaseSideBar.TabType.Normal
            subList.add(item)
        }

        // If the sort fails, for example on a cast error in CompareFunction, the error is logged
        // and whatever order subList holds at that point is written back.
        try {
            subList.sortWith(Comparator { first, second -> compareItems(CompareFunction, first, second) })
        } catch (e: Exception) {
            CrashLogger.getInstance().error(TAG, "Goods list sort error.", e)
            LogUtil.e(TAG, "Goods list sort error.", e)
        }

        // Writes the text-ordered head back over the first displayLen positions; later positions
        // stay in size order.
        for (i in 0 until displayLen) {
            filterTabs[i] = subList[i]
        }

        // These are the letters that matchesFilter accepts for Normal tabs and rejects for Other
        // tabs.
        synchronized(tabLetters) {
            tabLetters.clear()
            for (item in subList) {
                tabLetters.add(item.text.lowercase(Locale.getDefault()))
            }
        }

        // The All tab goes in at index 0 only after the letter tabs are settled, which puts the
        // first letter tab at index 1.
        filterTabs.add(0, FilterItem("全部", BaseSideBar.TabType.All))
        // After the side bar is rebuilt and reset, a second setOnLoadMore block replaces
        // tabLetters with the bar's normalCharList when that list is non-empty.
        view?.setOnLoadMore {
            if (!isViewAttached()) return@setOnLoadMore
            view?.sideBar?.rebuildTabs(filterTabs, true)
            view?.sideBar?.reset()
            view?.setOnLoadMore {
                if (!isViewAttached()) return@setOnLoadMore
                view?.sideBar?.normalCharList?.let { list ->
                    if (!list.isEmpty()) {
                        synchronized(tabLetters) {
                            tabLetters.clear()
                            tabLetters.addAll(list)
                        }
                    }
                }
            }

        }
    }

    private fun resetAndUpdate(list: List<FilterableItem>) {
        currentFilterType = BaseSideBar.TabType.All
        currentFilter = FilterItem("", currentFilterType)
        view?.showLoading3()
        view?.setRefreshing3(false)
        updateTabs(list)
    }

    /**
     * Side bar tab listener; it records the type for later searches. All filters everything and
     * closes the popup, and Other opens the popup with the given list. Fold_Extra stores the list
     * as the view's filterItems and filters by selected keys, while Normal filters by the tab
     * text. Other and Fold_Extra need a non-null list.
     */
    private fun onFilterSelected(item: SideBarItem, list: List<SideBarItem>?) {
        val type = item.type
        currentFilterType = type
        LogUtil.d(TAG, "Filter type $type, text: ${item.text}")
        val bn = item.type
        if (BaseSideBar.TabType.All == bn) {
            applyFilter(item, allGoods)
            val window = view!!.popupWindow
            if (window.isShowing) {
                window.dismiss()
            }
        } else if (BaseSideBar.TabType.Other == bn) {
            showFilterPopup(list!!)
        } else if (BaseSideBar.TabType.Fold_Extra == bn) {

            view!!.filterItems = list!!

            applyFilter(item, allGoods)
        }
        if (BaseSideBar.TabType.Normal == bn) {
            applyFilter(item, allGoods)
        }
    }

    /**
     * Turns the last side bar child back to a left-pointing arrow when the popup closes.
     */
    private fun onPopupDismissed(sidebar: ExpandSideBar) {
        if (!isViewAttached()) return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val childAt = sidebar.getChildAt(sidebar.childCount - 1)
            childAt?.foreground = ContextCompat.getDrawable(
                view!!.requireContext(),
                R.drawable.ic_arrow_drop_left
            )
        } else {
            val childAt = sidebar.getChildAt(sidebar.childCount - 1)
            if (childAt != null && childAt is TextView) {
                childAt.text = "◀"
            }
        }
    }

    /**
     * Wires the side bar: clicks pass through clickInterceptor, dialogLimitSize takes pageSize,
     * tab selections go to onFilterSelected and popup dismissal goes to onPopupDismissed. It does
     * nothing while the view is detached, so it must be called after the view has loaded.
     */
    fun bindSideBar() {
        if (!isViewAttached()) return

        val sidebar = view!!.sideBar
        sidebar.setClickIntercept(clickInterceptor)
        sidebar.dialogLimitSize = view!!.pageSize

        sidebar.setOnTabSelectedListener { item, list ->
            onFilterSelected(item, list)
        }

        view!!.popupWindow.setOnDismissListener { onPopupDismissed(sidebar) }
    }

    /**
     * Tab test used by matchesSearch. A null filter, All, and any type not handled below accept
     * every item. Normal accepts items whose first character equals the tab text, ignoring case,
     * and is also in tabLetters. Other accepts items whose lowercased first character is not in
     * tabLetters.
     */
    private fun matchesFilter(item: FilterableItem, filter: SideBarItem?): Boolean {
        if (filter == null)
            return true

        if (BaseSideBar.TabType.All == filter.type) return true

        if (BaseSideBar.TabType.Normal == filter.type) {
            val firstFilterName = item.getFilterName().substring(0, 1)
            val filterValue = filter.text
            return firstFilterName.lowercase(Locale.getDefault()) == filterValue.lowercase(Locale.getDefault())
                    && synchronized(tabLetters) { tabLetters.contains(firstFilterName.lowercase(Locale.getDefault())) }
        } else if (BaseSideBar.TabType.Other == filter.type) {
            return !synchronized(tabLetters) {
                tabLetters.contains(
                    item.getFilterName().substring(0, 1).lowercase(Locale.getDefault())
                )
            }
        }
        return true
    }

    /**
     * Because && binds tighter than ||, there are three alternatives. First, the filter name
     * contains localSearchText, ignoring case, with no tab test. Second, the text is non-empty and
     * passes both matchesKey and matchesFilter. Third, searchEnabled is true and
     * inputTextAfterPrep is non-empty and passes both. So a name containing the text matches even
     * while a Normal tab for another letter is selected.
     */
    open fun matchesSearch(
        item: FilterableItem,
        localSearchText: String,
        inputTextAfterPrep: String,
        filterData: SideBarItem
    ): Boolean {
        return item.getFilterName().contains(
            localSearchText, true
        ) || !TextUtils.isEmpty(localSearchText) && matchesKey(
            localSearchText,
            item
        ) && matchesFilter(
            item,
            filterData
        ) || searchEnabled && !TextUtils.isEmpty(inputTextAfterPrep) && matchesKey(
            inputTextAfterPrep,
            item
        ) && matchesFilter(
            item,
            filterData
        )
    }

    companion object {
        /**
         * Gap between the popup and the side bar, converted with PrinterUtils.dp2px before use.
         */
        private const val DEFAULT_OFFSET = 8
        private const val TAG = "GoodsFilterPresenter"
    }

    /**
     * Afterwards isViewAttached is false, so guarded methods and setOnLoadMore blocks that check
     * it do nothing.
     */
    open fun detachView() {
        view = null
    }
}
