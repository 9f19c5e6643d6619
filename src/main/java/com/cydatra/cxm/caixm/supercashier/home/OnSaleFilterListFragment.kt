/*
 * Shows a selectable filter list of sale batches, goods categories or both, chosen by the
 * StallConfig sale type, and broadcasts the chosen filter through EventBusHelper. refreshData
 * clears the shared items list and starts loadBatchList, loadPageList or both, and their callbacks
 * fill batchList and pageList and then call onBatchListLoaded. That method rebuilds items with a
 * leading "all" entry of id -1 and selects it. selectAt marks one entry, pushes items to the
 * adapter and calls submitSelection, which posts RefreshOnSaleProductListEvent and may speak the
 * entry aloud. Scan events move a batch within items, and long-pressing a batch posts
 * SwitchPageEvent.
 */
package com.cydatra.cxm.caixm.supercashier.home

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import app.action.RefreshOnSaleProductListEvent
import app.action.TargetHolder
import app.action.TypedHolder
import app.api.ServiceLocator
import app.model2.CategoryBean
import app.model2.GoodsCategoryListBean
import app.order.model2.OnSaleBatch
import app.util2.DialogUtils
import app.util2.setLinearLayoutManager
import app.util2.throttleItemClick
import app.widget.FilterHost
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FragmentOnSaleFilterListLayoutBinding
import com.cydatra.cxm.caixm.supercashier.home.adapter.OnSaleFilterListAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.TtsPlayer
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog
import scan.result.ScanResultEvent
import scan.result.SwitchPageEvent

class OnSaleFilterListFragment :
    BaseFrag<FragmentOnSaleFilterListLayoutBinding>() , FilterHost{

    private fun loadBatchList() {
        // Request arguments come from the session: the show-work-batch-only setting, the origin
        // order number (null unless an order is being reopened) and whether the cart is refunding.
        ServiceLocator.getServiceA().listCashierBatches(SessionManager.getInstance().getConfig().isEnableShowWorkBatchOnly(), getOriginOrderNo2(), SessionManager.getInstance().getShoppingCart().isOrderRefunding)
            .enqueue(object : ListCallback<OnSaleBatch>(true, this) {
                override fun onListResult(call: CallHolder?, result: MutableList<OnSaleBatch>) {
                    // Sets the flag before onBatchListLoaded so that, in sale type three, the
                    // merge can see this response has arrived.
                    batchLoaded = true
                    batchList.clear()
                    batchList.addAll(result)
                    onBatchListLoaded(result)
                }

                // Hides the loading indicator and ends the pull-to-refresh gesture, but touches
                // the binding only while the view is loaded.
                override fun onResponseNoStatus() {
                    dismissLoading()
                    if (isLoaded()) {
                        this@OnSaleFilterListFragment.getBinding().listContent.onRefreshComplete()
                    }
                }
            })
    }

    override fun onInitData() {

    }

    fun onFragmentCreate(saveInstanceState: Bundle?) {
        refreshData()
    }

    /**
     * Returns null unless the shopping cart is reopening an order, so ordinary sales send no
     * origin order number.
     */
    private fun getOriginOrderNo2(): String? {
        return if (SessionManager.getInstance().getShoppingCart().isOrderReopening)
            SessionManager.getInstance().shoppingCart.originOrder.originOrderNo
        else
            null
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // The superclass may return null, so a fresh list is used in that case before the scan
        // subscription is added.
        var subscribes: MutableList<TargetHolder>? = super.createSubscribes()
        if (subscribes == null) {
            subscribes = ArrayList()
        }
        subscribes.add(
            EventBusHelper.getInstance().subscribe(object : TypedHolder<ScanResultEvent>(
                ScanResultEvent::class.java
            ) {
                override fun onEvent(event: ScanResultEvent) {
                    // Only positive ids are handled. The oldIndex > 0 check also leaves index 0,
                    // where the "all" placeholder sits, in place.
                    if (event.id > 0) {
                        val oldIndex = this@OnSaleFilterListFragment.items.indexOfFirst {
                            it is OnSaleBatch && it.id == event.id
                        }

                        if (oldIndex > 0) {
                            val needMove: Any =
                                this@OnSaleFilterListFragment.items.removeAt(oldIndex)
                            // When isLast is false, the batch goes right after the last remaining
                            // batch. Example: [All, B1, B2, B3, C1] with B1 scanned gives [All,
                            // B2, B3, C1] after removal, the last batch B3 is at 2, and B1 is
                            // inserted at 3.
                            if (!event.isLast) {
                                var lastBatchIndex = -1

                                // Walks backwards from the end; after previous(), nextIndex()
                                // equals the index of the element just returned.
                                val i = this@OnSaleFilterListFragment.items.listIterator(
                                    this@OnSaleFilterListFragment.items.size
                                )
                                while (i.hasPrevious()) {
                                    if (i.previous() is OnSaleBatch) {
                                        lastBatchIndex = i.nextIndex()
                                        break
                                    }
                                }

                                if (lastBatchIndex > 0) {
                                    this@OnSaleFilterListFragment.items.add(lastBatchIndex + 1, needMove)
                                } else {
                                    val lastItem = this@OnSaleFilterListFragment.items.firstOrNull()
                                    val newIndex = if (lastItem is OnSaleBatch) {
                                        // The index is 1 when the first item is a placeholder (id
                                        // or categoryId of 0 or less), and 0 otherwise.
                                        if (lastItem.id <= 0) 1 else 0
                                    } else if (lastItem is CategoryBean && lastItem.categoryId <= 0) 1 else 0
                                    this@OnSaleFilterListFragment.items.add(newIndex, needMove)
                                }
                            } else {
                                val lastItem = this@OnSaleFilterListFragment.items.firstOrNull()
                                // Same front-insert rule as above: index 1 after a leading
                                // placeholder, otherwise 0.
                                val newIndex = if (lastItem is OnSaleBatch) {
                                    if (lastItem.id <= 0) 1 else 0
                                } else if (lastItem is CategoryBean && lastItem.categoryId <= 0) 1 else 0
                                this@OnSaleFilterListFragment.items.add(newIndex, needMove)
                            }
                            // Only the order changes; selection flags are kept, and no new filter
                            // event is posted.
                            this@OnSaleFilterListFragment.adapter.setList(this@OnSaleFilterListFragment.items)
                        }
                    }
                }
            })
        )
        return subscribes
    }

    /**
     * index counts every entry in items, whatever its type, because it is the adapter position.
     * Entries of a type the current sale type does not select keep their flag unchanged.
     */
    fun selectAt(index: Int) {
        if (StallConfig.isSaleTypeOneFourOrFive()) {
            var current = 0
            for (item in this.items) {
                if (item is OnSaleBatch) {
                    item.isSelect = (current == index)
                }
                ++current
            }
        } else if (StallConfig.isSaleTypeTwo()) {
            var current = 0
            for (item in this.items) {
                if (item is CategoryBean) {
                    item.isSelect = (current == index)
                }
                ++current
            }
        } else if (StallConfig.isSaleTypeThree()) {
            var current = 0
            for (item in this.items) {
                if (item is OnSaleBatch) {
                    item.isSelect = (current == index)
                } else if (item is CategoryBean) {
                    item.isSelect = (current == index)
                }
                ++current
            }
        }
        this.adapter.setList(this.items)
        // Selecting the first entry, which is the "all" entry after each reload, also scrolls the
        // list back to the top.
        if (index == 0) {
            this.getBinding().listContent.getRefreshableView().scrollToPosition(0)
        }
        submitSelection()
    }

    private fun refreshData() {
        showLoading()
        resetAndLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshData()
        setupRefresh()
    }

    /**
     * Called by both load callbacks, with either a batch list or a category list. Entries of the
     * wrong type are dropped by the filter helpers.
     */
    fun onBatchListLoaded(list: List<*>) {
        if (StallConfig.isSaleTypeOneFourOrFive()) {
            //批次模式，第一个列表条目是"全部批次"
            val batchList: MutableList<OnSaleBatch> = filterBatchItems(list).toMutableList()
            val allBatches = this.resources.getString(R.string.all_batch)
            val all: OnSaleBatch = OnSaleBatch(-1, allBatches, 0, false)
            batchList.add(0, all)

            items.clear()
            items.addAll(batchList)
            adapter.setList(items)

            selectAt(0)
        } else if (StallConfig.isSaleTypeTwo()) {
            //商品分类模式，第一个列表条目是"全部商品"
            val categoryList: MutableList<CategoryBean> = filterPageItems(list).toMutableList()
            val allBatches = this.resources.getString(R.string.all_goods)
            val all: CategoryBean = CategoryBean(-1, allBatches, false, 0)
            categoryList.add(0, all)

            items.clear()
            items.addAll(categoryList)
            adapter.setList(items)

            selectAt(0)
        } else if (StallConfig.isSaleTypeThree()) {
            //批次和商品模式，第一个列表条目是"全部商品"
            if (batchLoaded && pageLoaded) {
                items.clear()

                val allBatches = this.resources.getString(R.string.all_goods)
                val all: CategoryBean = CategoryBean(-1, allBatches, false, 0)
                items.add(all)
                items.addAll(batchList)
                items.addAll(pageList)
                adapter.setList(items)

                selectAt(0)
            }
        }

        // Runs on every call, including when sale type three is still waiting for the other
        // response.
        dismissLoading()
    }

    private fun setupRefresh() {
        val listContent = this.getBinding().listContent
        listContent.setMode(getRefreshMode())
        listContent.setHasPullUpFriction(true)
        // The RecyclerView gets its layout manager and adapter here, after refreshData has already
        // started loading.
        listContent.getRefreshableView().setLinearLayoutManager()
        listContent.getRefreshableView().setAdapter(this.adapter)
        listContent.setOnRefreshListener(PullToRefreshBase.OnRefreshListener { refreshView: PullToRefreshBase<*>? ->
            refreshData()
        })
    }

    //region Fields
    private val items: MutableList<Any> = ArrayList<Any>()
    private var batchLoaded: Boolean = false

    private var pageLoaded: Boolean = false

    private val batchList: MutableList<OnSaleBatch> = ArrayList()
    private val pageList: MutableList<CategoryBean> = ArrayList<CategoryBean>()
    /**
     * Lazy, so the sale type is read when the adapter is first used, and the listeners are
     * attached only once.
     */
    private val adapterLazy =
        lazy {

            val adapter: OnSaleFilterListAdapter = OnSaleFilterListAdapter()
            // Clicks are throttled. The position maps directly to items because the adapter is
            // always given items itself.
            adapter.throttleItemClick { _, _, position ->
                selectAt(position)
            }
            if (StallConfig.isSaleTypeOneFourOrFive() || StallConfig.isSaleTypeThree()) {
                //批次选择项
                adapter.setOnItemLongClickListener(object : OnItemLongClickListener {
                    override fun onItemLongClick(
                        adapter: BaseQuickAdapter<*, *>,
                        view: View,
                        position: Int
                    ): Boolean {
                        val item = adapter.getItem(position)
                        // Only real batches (id above 0) open the page switch; the "all"
                        // placeholder is ignored.
                        if (item is OnSaleBatch) {
                            if (item.id > 0) onItemLongPressOf(item, view)
                        } else if (item is CategoryBean) {
                            // In sale type three, real categories only get a toast saying that
                            // only batch order can be changed.
                            if (item.categoryId > 0 && StallConfig.isSaleTypeThree()) {
                                showToast("仅可操作批次顺序")
                            }
                        }
                        // Returning true consumes the long press, so it does not also count as a
                        // click.
                        return true
                    }
                })
            }
            adapter
        }

    val adapter: OnSaleFilterListAdapter
        get() = adapterLazy.value


    fun loadPageList() {
        ServiceLocator.getServiceI().listCategories(false).enqueue(object : BaseCallback<GoodsCategoryListBean?>(true, this) {
            override fun onResponseResult(call: CallHolder?, testdata: GoodsCategoryListBean?) {
                pageLoaded = true
                // A null response body is treated as an empty category list, which still leaves
                // the "all goods" entry.
                val list = testdata?.pageList ?: emptyList()
                pageList.clear()
                pageList.addAll(list)

                onBatchListLoaded(list)
            }

            // Unlike the batch callback, loading is dismissed here only while the view is loaded.
            override fun onResponseNoStatus() {
                if (isLoaded()) {
                    dismissLoading()
                    getBinding().listContent.onRefreshComplete()
                }
            }
        })
    }

    fun resetAndLoad() {
        // Clearing the flags ensures sale type three merges only after both fresh responses
        // arrive, never mixing in a stale one. batchList and pageList are replaced only inside the
        // callbacks.
        items.clear()

        batchLoaded = false
        pageLoaded = false
        if (StallConfig.isSaleTypeOneFourOrFive()) {
            loadBatchList()
        } else if (StallConfig.isSaleTypeTwo()) {
            loadPageList()
        } else if (StallConfig.isSaleTypeThree()) {
            loadBatchList()
            loadPageList()
        }
    }

    /**
     * 筛选批次并转换成指定类型
     */
    fun filterBatchItems(list: List<*>): List<OnSaleBatch> {
        // Keeps only OnSaleBatch entries in their original order and returns them.
        val filteredList: MutableList<OnSaleBatch> = ArrayList<OnSaleBatch>()

        for (item in list) {
            if (item is OnSaleBatch) {
                filteredList.add(item)
            }
        }

        if (filteredList.size != list.size) {
            emptyList<OnSaleBatch>()
        }

        return filteredList
    }

    /**
     * 筛选商品并转换成指定类型
     */
    fun filterPageItems(list: List<*>): List<CategoryBean> {
        // Keeps only CategoryBean entries in their original order and returns them.
        val filteredList: MutableList<CategoryBean> = ArrayList<CategoryBean>()
        for (item in list) {
            if (item is CategoryBean) {
                filteredList.add(item)
            }
        }
        if (filteredList.size != list.size) {
            emptyList<CategoryBean>()
        }
        return filteredList
    }

    private fun showAudioPermissionDialog() {
        if (PermissionManager.getInstance().enabled) {
            return
        }
        // The flag is set before the other checks, so the prompt is considered at most once while
        // the flag stays set, even if audio is off on that first call.
        PermissionManager.getInstance().enabled = true
        if (!SessionManager.getInstance().getConfig().isEnableAudioPlay) {
            return
        }
        // The storage prompt is shown only when no device id can be read by UUID.
        if (!PrinterUtils.getDeviceIdByUUID().isNullOrEmpty()) {
            return
        }
        DialogUtils.showConfirmDialog(
            requireActivity(),
            "小秘提醒",
            "如需使用语音播报, 请允许存储权限",
            "取消",
            "确定",
            null,
            object : OnSweetClickListener {
                override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                    PermissionManager.getInstance().verifyStoragePermissionsWithRequest(
                        requireActivity()
                    )
                }
            })
    }

    private fun submitSelection(){
        //找到被选择的批次
        //type: 1为批次，2为商品分类
        var type:Int = Integer.MIN_VALUE
        // Both stay at Integer.MIN_VALUE when nothing is selected, which triggers the "please
        // select again" toast instead of an event. If several entries were selected, the last one
        // in items would win.
        var id:Int = Integer.MIN_VALUE
        for (item in items) {
            if (item is OnSaleBatch && item.isSelect) {
                id = item.id
                // Only batches with a positive car number are announced, as the formatted car
                // number followed by the supplier name.
                if (item.carNo > 0) { //存在厢号时提示播报
                    showAudioPermissionDialog()
                    TtsPlayer.getInstance().speak(
                        PrintOrderUtils.formatCarNoFromInt(item.carNo) + " " + item.supplierName
                    )
                }
                type = 1
            } else if (item is CategoryBean && item.isSelect) {
                id = item.categoryId
                // The "all goods" entry (id -1) and unnamed categories are not spoken, but they
                // still produce a type 2 event.
                if (-1 != id && !TextUtils.isEmpty(item.categoryName)) {
                    showAudioPermissionDialog()
                    TtsPlayer.getInstance().speak(item.categoryName)
                }
                type = 2
            }
        }
        if (id == Integer.MIN_VALUE || type == Integer.MIN_VALUE) {
            showToast("请重新选择")
        } else {
            EventBusHelper.getInstance().post(RefreshOnSaleProductListEvent(type, id))
        }
    }
    //endregion

    fun onItemLongPressOf(item: OnSaleBatch, view: View) {
        val location = IntArray(2)
        // Passes the row's on-screen y coordinate, not its list position, together with the batch
        // id.
        view.getLocationOnScreen(location)
        val yPosition = location[1]
        EventBusHelper.getInstance().post(SwitchPageEvent(item.id, yPosition))
    }
}
