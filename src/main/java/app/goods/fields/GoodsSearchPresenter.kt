/*
 * Filters a cached goods list by typed text and sends the matches to the attached list view.
 * searchDebounced posts the input to a main-thread handler after a delay. The handler shows the
 * whole list for blank input, or calls search, which scans on a background executor. An item
 * matches on its name or on a lowercased abbreviation cached on the item. The volatile searchValid
 * flag is shared across threads: clearing it stops a running scan at its next item and makes a
 * pending result get dropped.
 */
package app.goods.fields

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import app.batch.FilterableItem
import app.util2.TaskExecutor
import valritec.ProductListView
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.utils.CacheHelper
import pro.cn.com.common.log.LogUtil
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

open class GoodsSearchPresenter(view: ProductListView) {
    private val goodsList: CopyOnWriteArrayList<FilterableItem> = CopyOnWriteArrayList()

    private var view: ProductListView? = view

    open fun detachView() {
        view = null
    }

    @Volatile
    private var searchValid = false

    @Volatile
    private var searchRunning = false

    // 为 true 时还会用预处理后的输入去匹配拼音首字母
    private var pinyinSearchEnabled: Boolean = false

    /**
     * Runs on the main looper and acts only on messages with what 95, which only searchDebounced
     * posts in the shown code.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (95 == msg.what) {
                if (!isViewAttached) return
                val uiKey = msg.obj
                // Trimming means input made only of spaces counts as empty, so the full list is
                // shown instead of running a search.
                val inputText = (uiKey.toString() + "").trim()
                if (TextUtils.isEmpty(inputText)) {
                    cancelLoading()
                    // 展示所有商品
                    showFilteredList(goodsList)
                    view!!.finishRefresh()
                    return
                }

                // 模糊查询
                search(inputText, goodsList)
            }
        }
    }

    /**
     * False after detachView, and also while a view is set but its isLoaded reports false; every
     * entry point that uses view!! checks this first.
     */
    private val isViewAttached: Boolean
        get() = view?.let { view -> return view.isLoaded() } ?: false

    fun isSearching(): Boolean {
        return searchRunning
    }

    private fun showResult(objsForDisplay: List<FilterableItem>) {
        view?.finishRefresh()
        view?.appendItems(objsForDisplay)
    }

    /**
     * The same list is passed to setItems and then to appendItems, and refreshing is switched off
     * between the two calls.
     */
    fun showFilteredList(objsForDisplay: List<FilterableItem>) {
        if (!isViewAttached) return
        val filteredlist = view!!
        filteredlist.setItems(objsForDisplay)
        filteredlist.setRefreshing2(false)
        filteredlist.appendItems(objsForDisplay)
    }

    /**
     * True if any of three checks passes: the name contains the lowercased key ignoring case,
     * matchesKey on the raw key, or matchesKey on the regex-stripped key when pinyinSearchEnabled
     * is set. For example, the name "Apple" with the key "app" passes the first check.
     */
    open fun matchesItem(item: FilterableItem, localSearchText: String, inputTextAfterPrep:String): Boolean {
        return item.getFilterName().contains(localSearchText, true)
            || (!TextUtils.isEmpty(localSearchText) && this.matchesKey(localSearchText, item))
            || (pinyinSearchEnabled && !TextUtils.isEmpty(inputTextAfterPrep) && this.matchesKey(inputTextAfterPrep, item))
    }

    fun search(searchKey: String, copyList: List<FilterableItem>) {
        if (!isViewAttached) return
        // If the view reports no more to load, the call returns without searching, and the view
        // keeps what it already shows.
        if (!this.view!!.hasMore()) return
        TaskExecutor.getInstance().execute {
            searchRunning = true

            // 本地搜索
            val localSearchText = searchKey.lowercase(Locale.getDefault())

            val inputTextAfterPrep = (if (pinyinSearchEnabled) toPinyinKey(
                    localSearchText
                ) else "")

            // Set to true before the loop; a later searchDebounced call sets it back to false, so
            // this scan gives up at the next item.
            searchValid = true
            val filteredlist: MutableList<FilterableItem> = ArrayList()
            for (i in copyList) {
                if (matchesItem(i, localSearchText, inputTextAfterPrep)) filteredlist.add(i)
                if (!searchValid) {
                    searchRunning = false
                    LogUtil.d(TAG, "break search.")
                    return@execute
                }
            }

            if (!searchValid) {
                searchRunning = false
                LogUtil.d(TAG, "break search.")
                return@execute
            }
            // Matches are not shown here. The closure is stored on the view and runs only when the
            // view calls it. If a newer input cleared searchValid in the meantime, the stale list
            // is dropped. After results are shown, the flag is reset, so a repeated call of the
            // same closure does nothing.
            this.view?.setOnLoadMore {
                if (!searchValid) {
                    searchRunning = false
                    LogUtil.d(TAG, "break search.")
                    return@setOnLoadMore
                }
                view?.setItems(filteredlist)
                showResult(filteredlist)

                searchValid = false
                searchRunning = false
            }
        }
    }

    /**
     * 支持输入原始文本或拼音
     */
    fun matchesKey(key: String, goodsItem: FilterableItem): Boolean {
        // The abbreviation is worked out once per item from CacheHelper, passed through
        // toPinyinKey, lowercased and stored back on the item, so later calls use the stored
        // value.
        var pinyin: String? = goodsItem.getFirstCharOfPinyin

        if (pinyin == null || pinyin.isEmpty()) {
            pinyin = toPinyinKey(
                CacheHelper.getInstance().getAbbreviation(goodsItem.getFilterName())
            )
            goodsItem.getFirstCharOfPinyin = pinyin.lowercase(Locale.getDefault())
        }

        // name 或拼音匹配，大小写不敏感
        val firstChars = goodsItem.getFirstCharOfPinyin
        return goodsItem.getFilterName().contains(key, true) ||
            (firstChars != null && firstChars.contains(key, true))
    }

    /**
     * Lowercases the text and then removes every match of the regex configured in the session; the
     * pattern is compiled again on each call.
     */
    fun toPinyinKey(text: String): String {
        val textAfterAnyCase = text.lowercase(Locale.getDefault())

        return Regex(
            SessionManager.getInstance().config.goodsSearchKeyHandleRule
        ).replace(textAfterAnyCase, "")
    }

    fun getGoodsList(): CopyOnWriteArrayList<FilterableItem> {
        return goodsList
    }

    fun getView(): ProductListView? {
        return view
    }

    fun setGoodsList(goodsList: List<FilterableItem>) {
        replaceGoods(goodsList)
        endLoading()
    }

    fun endLoading() {
        view?.showLoading2()
        view?.setRefreshing2(false)
    }

    fun replaceGoods(goodsList: List<FilterableItem>) {
        // Clear and addAll are separate copy-on-write steps, so a reader that runs between them
        // can see an empty list.
        if (!this.goodsList.isEmpty()) {
            this.goodsList.clear()
        }
        this.goodsList.addAll(goodsList)
    }

    fun cancelLoading() {
        if (!isViewAttached) return
        val productListView = view
        productListView!!.setRefreshing2(false)
        productListView.showLoading2()
    }

    // 300ms 内的连续输入只触发最后一次搜索
    fun searchDebounced(inputText: String) {
        // Clearing the flag first stops a scan still in progress, before the new input is queued.
        searchValid = false
        handler.removeMessages(95)
        val message = Message.obtain()
        message.what = 95
        message.obj = inputText
        handler.sendMessageDelayed(message, 300)
    }

    companion object {
        private const val TAG = "GoodsSearchPresenter"
    }
}
