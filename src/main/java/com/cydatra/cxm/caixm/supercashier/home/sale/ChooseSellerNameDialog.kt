/*
 * Shows a pull-to-refresh list of sellers in a three-column grid and reports the tapped seller to
 * other screens through the event bus. On open, the list comes from the cached seller list; if
 * that is null or empty, it is fetched from the network instead. Each fetch overwrites the cache
 * and replaces the adapter contents. Tapping an item posts a CodedNameItem with the person's id
 * and name, then closes the dialog. SellerDialogBuilder stores the optional saleId in the fragment
 * arguments, and onViewCreated reads it back to mark the current seller as selected.
 */
package com.cydatra.cxm.caixm.supercashier.home.sale

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.LayoutSelectSellerBinding
import com.cydatra.cxm.caixm.supercashier.home.adapter.SellerNameListAdapter
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import scan.result.CodedNameItem
import app.product.ItemSink
import app.order.model2.PersonInfo
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase

class ChooseSellerNameDialog : FullDialogFragment<LayoutSelectSellerBinding>() {

    companion object

    /**
     * Assigned in onViewCreated; the network callbacks touch it only after their isLoaded check.
     */
    private lateinit var adapter: SellerNameListAdapter

    private val refreshListener = object : PullToRefreshBase.OnRefreshListener2<RecyclerView?> {
        override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
            loadSellers()
        }

        // Left empty because the mode is PULL_FROM_START, so only pull-down can fire.
        override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
        }
    }

    private val itemClickListener = object : ItemSink<PersonInfo> {
        // Left empty; a selection is acted on only through add.
        override fun insert(index: Int, item: PersonInfo) {
        }

        override fun add(item: PersonInfo) {
            // Subscribers receive only personId and name; the dialog closes right after, so each
            // opening yields at most one pick.
            EventBusHelper.getInstance()
                .post(CodedNameItem(item.personId, item.name))
            dismissAllowingStateLoss()
        }
    }

    private fun bindCloseListener() {
        binding.layoutClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun loadSellers() {
        // The comma-separated role filter is passed to the service as one string.
        ServiceLocator.getServiceJ()
            .chooseEmploy("stall_saler,stall_supplier,stall_sellGoods")
            .enqueue(object : ListCallback<PersonInfo>(true, this) {
                @SuppressLint("NotifyDataSetChanged")
                override fun onListResult(
                    call: CallHolder?, result: List<PersonInfo>) {
                    // The cache is written before the isLoaded check, so a result that arrives
                    // after the view is gone is still stored.
                    CacheUtil.putCache("CACHE_SELL_LIST_KEY", result)
                    // Stops binding and adapter access once the view is no longer loaded.
                    if (!isLoaded()) {
                        return
                    }
                    // The list is cleared first, so repeated pull-downs replace the rows instead
                    // of appending duplicates.
                    adapter.items.clear()
                    adapter.items.addAll(result)
                    adapter.notifyDataSetChanged()
                }

                override fun handException(code: String?, message: String?) {
                    if (!isLoaded()) {
                        return
                    }
                    // Base error handling runs first, then the dialog closes, because there is no
                    // list to show.
                    super.handException(code, message)
                    dismissAllowingStateLoss()
                }

                override fun onNetworkFail(call: CallHolder?, error: Throwable?) {
                    if (!isLoaded()) {
                        return
                    }
                    super.onNetworkFail(call, error)
                    dismissAllowingStateLoss()
                }

                // Ends both the pull-to-refresh indicator and the loading shown in onViewCreated;
                // one handler covers both the first load and manual refreshes.
                override fun onResponseNoStatus() {
                    if (!isLoaded()) {
                        return
                    }
                    binding.listSeller.onRefreshComplete()
                    dismissLoading()
                }
            })
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog created without arguments gets an empty bundle, so saleId falls back to 0.
        val arguments = arguments ?: Bundle()
        val saleId = arguments.getInt("saleId", 0)
        binding.listSeller.setHasPullDownFriction(false)
        binding.listSeller.setOnRefreshListener(refreshListener)
        binding.listSeller.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        binding.listSeller.refreshableView.layoutManager = GridLayoutManager(activityContext, 3)
        adapter = SellerNameListAdapter(requireContext(), ArrayList())
        adapter.setSelectedPersonId(saleId)
        binding.listSeller.refreshableView.adapter = adapter
        adapter.setOnItemClickListener(itemClickListener)
        bindCloseListener()
        val cacheList = CacheUtil.getSellCacheList()
        // With a usable cache, no request is made until the user pulls down.
        if (cacheList == null || cacheList.isEmpty()) {
            showLoading()
            loadSellers()
        } else {
            adapter.items.clear()
            adapter.items.addAll(cacheList)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * If setSaleId is never called, no key is written, and the dialog reads saleId as 0.
     */
    class SellerDialogBuilder {

        private var saleId: Int? = null

        fun setSaleId(saleId: Int): SellerDialogBuilder {
            this.saleId = saleId
            return this
        }

        fun build(): ChooseSellerNameDialog {
            val dialog = ChooseSellerNameDialog()
            val bundle = Bundle()
            if (saleId != null) {
                bundle.putInt("saleId", saleId!!)
            }

            dialog.arguments = bundle
            return dialog
        }
    }
}
