/*
 * Shows buyers as a horizontal grid with client-side paging, a category column, a search box and a
 * side-bar filter popup, and hands the chosen buyer back to its caller. Customers come from the
 * "cache_alias_customer" cache or from listCashierCustomers. renderCustomers sorts them, puts a
 * temporary-customer row first when no specific category is chosen, and passes the list to both
 * BuyerPresenter and appendItems. appendItems replaces customerList and shows page 1, and showPage
 * slices that page into the adapter. setupViews has to create the adapter and the presenter before
 * it loads any customers, because rendering uses both lateinit fields. What selecting a buyer does
 * depends on mode: mode 2 notifies the SelectionListener, while other modes post a ModelValue
 * event.
 */
package com.cydatra.cxm.caixm.supercashier.home

import app.action.ModelValue
import app.action.TargetHolder
import app.action.TypedHolder
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ServiceLocator
import app.buyer.BuyerCategory
import app.cashier.cart.CartItemListener
import app.cashier.cart.SelectionListener
import app.category.DataChangedEvent
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.FullDialogFragment
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.BaseCallback
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.LayoutSelectCustomerBinding
import com.cydatra.cxm.caixm.databinding.PopDockerSidebarFilterBinding
import com.cydatra.cxm.caixm.supercashier.adapter.ChooseGoodsCustomerAdapter
import com.cydatra.cxm.caixm.supercashier.adapter.buyer.ShoppingCartBuyerCategoryAdapter
import app.cart.CustomerInfo as CreditCustomerWithAlias
import app.cart.CustomerPage
import com.cydatra.cxm.caixm.supercashier.home.view.SideBarFilterAdapter
import com.cydatra.cxm.caixm.supercashier.ordercenter.buyer.AddOrModifyBuyerDialog
import com.cydatra.cxm.caixm.utils.CacheUtil
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.GsonUtils
import com.cydatra.cxm.caixm.utils.KeyboardUtils2
import com.cydatra.cxm.caixm.utils.OrderGoodsUtil
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.setPermissionVisibility
import com.cydatra.cxm.lib.filterbar.ui.ExpandSideBar
import com.cydatra.cxm.lib.filterbar.ui.SideBarItem
import app.presenter.BuyerPresenter
import pro.cn.com.common.log.LogUtil
import pro.cn.com.common.widget.pulltorefresh.PullToRefreshBase
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration
import app.ui.ViewProvider
import app.util2.TaskExecutor
import app.util2.ToastUtil
import app.util2.ViewUtils
import app.util2.navigateSafely
import app.util2.setLinearLayoutManager
import app.util2.throttleItemClick
import java.util.Arrays
import java.util.Collections
import java.util.HashSet
import kotlin.math.roundToInt

@SuppressLint("NotifyDataSetChanged")
class BuyerListDialog(private val mode: Int) : FullDialogFragment<LayoutSelectCustomerBinding>(true), ViewProvider,
    CartItemListener {

    /**
     * Created in initPresenter. renderCustomers calls setBuyerList on it, so initWidgets has to
     * run before any customer list is rendered.
     */
    private lateinit var customerFilterPresenter: BuyerPresenter
    /**
     * showDialog sets this to true and onDismiss sets it to false; isVisibleFlag reports it.
     */
    private var isDismissed: Boolean = false
    private lateinit var customerInfoAdapter: ChooseGoodsCustomerAdapter
    /**
     * Tapping a buyer's alias leaves this dialog and opens that buyer's detail page, using the
     * buyer's name and personId.
     */
    private var customerSelectListener: ChooseGoodsCustomerAdapter.OnAliasClickListener =
        ChooseGoodsCustomerAdapter.OnAliasClickListener { customerInfo ->
            openBuyerDetail(customerInfo.name, customerInfo.personId)
        }

    /**
     * The 1-based page of customerList that is on screen. previousPage and nextPage change it
     * before calling showPage, and resetToFirstPage sets it back to 1.
     */
    private var currentPage: Int = 1
    /**
     * Built on first use, with a single unselected "全部" entry (id -1) until setCategoryList
     * replaces the list with the fetched or cached categories.
     */
    private val categoryAdapter: ShoppingCartBuyerCategoryAdapter by lazy {
        val adapter = ShoppingCartBuyerCategoryAdapter()
        val categoryList: MutableList<BuyerCategory> = ArrayList()
        categoryList.add(0, BuyerCategory(-1, "全部", false, 0))
        adapter.setList(categoryList)
        // On a click, every selected flag is cleared so only the clicked category is marked. The
        // category is stored in selectedCategory before filtering, because renderCustomers reads
        // it to decide whether to add the temporary-customer row.
        adapter.throttleItemClick(150) { _, _, position ->
            val items = adapter.data.filter { it.isSelect }
            for (it in items) {
                it.isSelect = false
            }
            val item = adapter.data[position]
            item.isSelect = true
            val id = item.id
            selectedCategory = item
            adapter.notifyDataSetChanged()
            filterByCategory(id)
        }
        adapter
    }

    private val customerClickListener = ChooseGoodsCustomerAdapter.OnBuyerClickListener { customerWithAlias: CreditCustomerWithAlias ->
        onCustomerSelected(customerWithAlias)
    }
    /**
     * Holds every customer on the current display list, including the synthetic temporary
     * customer. The page buttons and getPageCount slice this list.
     */
    private val customerList = ArrayList<CreditCustomerWithAlias>()
    private var buyerSelectListener: SelectionListener? = null
    private var dismissListener: DismissListener? = null

    private var selectedCategory: BuyerCategory? = null
    private var categoryRecyclerView: RecyclerView? = null
    private var sidebarPopupWindow: PopupWindow? = null
    /**
     * showDialog sets this to true and resetDialogState sets it to false; callers read it through
     * isCanDismiss.
     */
    private var canDismiss: Boolean = true
    /**
     * Set by showDialog. When true, onViewCreated focuses the search field and raises the keyboard
     * once the view is laid out.
     */
    private var shouldRefresh: Boolean = false

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The keyboard is hidden as soon as the user starts dragging the grid. The work is
            // posted, so isLoaded is checked again when it runs, in case the view has gone by
            // then.
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                TaskExecutor.getInstance().post {
                    if (isLoaded())
                        KeyboardUtils2.hideKeyboard(
                            activityContext, binding.etSearchCustomer.editText
                        )
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }
    }


    /**
     * In mode 2 the listener gets a deep copy of the buyer and the dialog closes even if no
     * listener is set. In mode 0, a buyer already in the cart is refused with a tip and the dialog
     * stays open. That happens only when the cart is neither reopening nor refunding, and either
     * multiple carts are enabled or the cart already has sale orders. Otherwise the alias popup is
     * closed, the buyer is posted as a ModelValue event (null is posted as well), and the dialog
     * closes.
     */
    private fun onCustomerSelected(customer: CreditCustomerWithAlias?) {
        if (mode == 2) {
            if (buyerSelectListener != null) {
                buyerSelectListener!!.onSelected(GsonUtils.deepCopy(customer))
            }
            dismissAllowingStateLoss()
            return
        }
        if (mode == 0 && customer != null && !SessionManager.getInstance().getShoppingCart()
                .isOrderReopening && !SessionManager.getInstance().getShoppingCart()
                .isOrderRefunding && OrderGoodsUtil.isCustomerInCart(
                customer.personId, customer.name
            ) && (SessionManager.getInstance().getConfig().isEnableMultipleShoppingCart
                    || !SessionManager.getInstance().getShoppingCart().getSaleOrders().isEmpty())
        ) {
            showTip("请先处理购物车内相同买家订单")
            return
        }
        customerInfoAdapter.dismissAliasPopup()
        EventBusHelper.getInstance().post(ModelValue(customer))
        hideKeyboard()
        dismissAllowingStateLoss()
    }


    /**
     * Gives the number of buyers on one page: 27 normally and 24 on wide screens. With
     * getSpanCount giving 9 or 8 rows in the horizontal grid, both cases make three full columns
     * per page.
     */
    private fun getPageSize2(): Int {
        val spanCount = 9
        return (spanCount * 3 - if (PrinterUtils.isWideScreen()) 3 else 0)
    }

    /**
     * Gives the row count of the horizontal customer grid: 9, or 8 on wide screens.
     */
    private fun getSpanCount(): Int {
        return 9 - if (PrinterUtils.isWideScreen()) 1 else 0
    }

    private var addCustomerClickListener: View.OnClickListener =
        View.OnClickListener { view: View -> addCustomerButtonOnClickListener(view) }


    private val filterItems: MutableList<SideBarItem> = ArrayList()

    private fun onPreviousPageClick(view: View) {
        previousPage()
    }

    private fun onNextPageClick(view: View) {
        nextPage()
    }

    /**
     * Inflates the side-bar filter popup, with its list laid out as a grid of SPAN_COUNT columns.
     * The popup uses wrap-content width and height and is focusable. setSideBarAdapter later fills
     * categoryRecyclerView, so this must run first.
     */
    private fun initPopupWindow() {
        val inflate = PopDockerSidebarFilterBinding.inflate(LayoutInflater.from(context))
        categoryRecyclerView = inflate.rvSidebarFilter
        if (categoryRecyclerView != null) {
            (categoryRecyclerView!!).layoutManager =
                GridLayoutManager(requireContext(), SPAN_COUNT)
        }

        sidebarPopupWindow = PopupWindow(inflate.root, -2, -2, true)
        sidebarPopupWindow!!.isTouchable = true
    }

    //搜索文本改变监听
    private fun onSearchTextChanged(text: String?) {
        // Leading and trailing characters at or below a space are trimmed. The search then runs
        // under the presenter's current filter, so typing does not reset the side-bar filter.
        customerFilterPresenter.scheduleSearch(
            text!!.trim { it <= ' ' },
            customerFilterPresenter.getCurrentFilter()
        )
    }

    //搜索框焦点改变监听
    private fun onSearchFocusChanged(focu: Boolean) {
        context?.let {
            // The border of the search field turns to the green style while it has focus and
            // returns to the gray style when it loses focus.
            binding.layoutSearchType.background = ContextCompat.getDrawable(
                it,
                if (focu) R.drawable.bg_light_gray_stroke_green_12_radius else R.drawable.bg_gray_border_bold_gray_12_radius
            )
        }
    }

    // 搜索编辑框回车刷新数据
    private fun onSearchEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the keyboard's search action triggers a refresh of the list, and it is consumed by
        // returning true. Any other action returns false, so the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            onPullDownToRefresh(binding.listCustomer)
            return true
        }
        return false
    }

    private fun onLastBuyerClick(lastCustomerWithAlias: CreditCustomerWithAlias?, v: View?) {
        onCustomerSelected(lastCustomerWithAlias!!)
    }

    /**
     * When the cache holds a non-empty customer page it is rendered at once with no network call.
     * Otherwise a loading indicator is shown and the list is fetched.
     */
    private fun loadCachedCustomers() {
        val customerPage = CacheUtil.getCache("cache_alias_customer") as CustomerPage?
        if (customerPage == null || customerPage.getPageList() == null || customerPage.getPageList()
                .isEmpty()
        ) {
            showLoading()
            loadCustomers()
            return
        }
        renderCustomers(customerPage.getPageList())
    }

    private fun onCloseClick(v: View?) {
        closeAndClear()
    }

    private fun onCancelClick(v: View?) {
        closeAndClear()
    }

    private fun focusSearchOnShow() {
        if (isLoaded()) requestSearchFocus()
    }

    /**
     * Runs from both dismiss and onDismiss. It clears the search text without firing the search
     * callback and forces the filter bar back to its first item, so the next showing starts
     * unfiltered.
     */
    private fun resetDialogState() {
        canDismiss = false
        if (binding != null) {
            binding.etSearchCustomer.clearTextNoInvokeCallBack(true)
            binding.filterBar.setNeedForceResponseClick(true)
            binding.filterBar.selectFirst(true)
        }
    }

    private fun fetchCategories() {

        // The fetched categories are cached before display. setCategoryList inserts the "全部" and
        // "未分类" entries into the list it receives, and the cache is given a GsonUtils.copyList
        // result rather than that list.
        ServiceLocator.getServiceD().listCategories(true).enqueue(object :
            ListCallback<BuyerCategory>(true, this@BuyerListDialog) {
            override fun onListResult(call: CallHolder?, result: MutableList<BuyerCategory>) {
                CacheUtil.putCache("BUYER_CATEGORY_LIST", GsonUtils.copyList(result))
                setCategoryList(result)
            }
        })
    }

    private fun fetchCustomerList() {
        // The whole response page is cached under "cache_alias_customer", which
        // loadCachedCustomers and filterByCategory read later for filtering without a new request.
        ServiceLocator.getServiceC().listCashierCustomers().enqueue(object : BaseCallback<CustomerPage>() {
            override fun onResponseResult(call: CallHolder?, result: CustomerPage) {
                CacheUtil.putCache("cache_alias_customer", result)
                renderCustomers(result.getPageList())
            }

            // Stops the loading indicator and ends the pull-to-refresh animation once the request
            // has finished.
            override fun onResponseNoStatus() {
                dismissLoading()
                if (pullRefreshView != null) pullRefreshView.onRefreshComplete()
            }
        })
    }

    private fun runFunction(function: () -> Unit) {
        function.invoke()
    }

    private fun showKeyboard(activity: Context) {
        if (isLoaded()) {
            KeyboardUtils2.showKeyboard(activity, binding.etSearchCustomer.editText)
        }
    }


    /**
     * Sets up the customer grid as horizontal with getSpanCount rows, 8dp spacing and
     * pull-from-start refresh only. Buyers can be selected only in mode 0. The adapter created
     * here is what setCustomerItems fills later.
     */
    private fun initCustomerList() {
        pullRefreshView = binding.listCustomer
        //获取到需要监听滚动事件的RecyclerView
        val recyclerView = pullRefreshView.refreshableView as RecyclerView
        recyclerView.addOnScrollListener(scrollListener)
        val addCustomerButton = binding.addCustomerButton
        // The add-customer button is shown or hidden by setPermissionVisibility using the
        // "02.004.002" code.
        setPermissionVisibility(addCustomerButton, "02.004.002")
        binding.addCustomerButton.setOnClickListener(addCustomerClickListener)
        pullRefreshView.setHasPullUpFriction(false)
        val customerListView = pullRefreshView.refreshableView as RecyclerView
        val gridLayoutManager =
            GridLayoutManager(activityContext, getSpanCount(), GridLayoutManager.HORIZONTAL, false)
        val spaceItemDecoration =
            GridSpaceItemDecoration(PrinterUtils.dp2px(requireContext(), 8f), false)
        spaceItemDecoration.setEndFromSize(0)
        customerListView.addItemDecoration(spaceItemDecoration)
        customerListView.layoutManager = gridLayoutManager
        pullRefreshView.setMode(PullToRefreshBase.Mode.PULL_FROM_START)
        customerInfoAdapter = ChooseGoodsCustomerAdapter(activityContext, ArrayList())
        customerInfoAdapter.setAliasListener(customerSelectListener)
        customerInfoAdapter.setBuyerClickListener(customerClickListener)
        customerInfoAdapter.setAnchorView(binding.etSearchCustomer.editText)
        customerInfoAdapter.setSelectable(mode == 0)
        customerListView.adapter = customerInfoAdapter
        pullRefreshView.setOnRefreshListener(object :
            PullToRefreshBase.OnRefreshListener2<RecyclerView?> {
            // A pull-down refresh clears the chosen category, so renderCustomers adds the
            // temporary-customer row again. It then reloads categories and customers from the
            // server.
            override fun onPullDownToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
                selectedCategory = null
                KeyboardUtils2.hideKeyboard(
                    activityContext, binding.etSearchCustomer.editText
                )
                refreshAll()
            }

            override fun onPullUpToRefresh(refreshView: PullToRefreshBase<RecyclerView?>) {
            }
        })
    }
    override fun shouldHideKeyboard(): Boolean {
        return false
    }

    fun getSoftInputMode(): Int {
        return 16
    }

    private fun initButtons() {
        binding.btnPreviousPage.setOnClickListener { view: View ->
            onPreviousPageClick(
                view
            )
        }
        binding.btnNextPage.setOnClickListener { view: View -> onNextPageClick(view) }
    }

    override fun getSideBar(): ExpandSideBar {
        return binding.filterBar
    }

    override fun getFilterItems(): List<SideBarItem> {
        return filterItems
    }

    private fun initSearchBar() {
        binding.etSearchCustomer.setMaxInputLength(24)
        binding.etSearchCustomer.setSearchTextChangedListener { s: String? ->
            onSearchTextChanged(
                s
            )
        }
        binding.etSearchCustomer.setOnFocusChangeListener { focu: Boolean ->
            onSearchFocusChanged(
                focu
            )
        }
        binding.etSearchCustomer.searchLayout.background = null
        binding.etSearchCustomer.editText.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            onSearchEditorAction(
                v, actionId, event
            )
        }
    }

    override fun getRefreshState(): PullToRefreshBase.State {
        return pullRefreshView.state
    }

    override fun getSelectedPosition(): Int {
        return getPageSize2()
    }

    override fun getPageSize(): Int = getPageSize2()

    override fun hasMore(): Boolean = false

    override fun resetFilter() {
        appendItems(ArrayList<Any>(0))
    }

    override fun shouldAdjustHeight(): Boolean {
        return true
    }

    /**
     * On wide screens the search area gets the common_length_size_666 height before the rest of
     * the UI is built. initWidgets creates the presenter and popup before loadCachedCustomers can
     * render. When a previous order's buyer is known, the label shows its name, or the temporary
     * label if personId is 0 or less; tapping it selects that buyer again through
     * onCustomerSelected.
     */
    private fun setupViews() {
        if (PrinterUtils.isWideScreen()) {
            val searchCustomerLayout = binding.layoutSearchCustomer
            val layoutParams = searchCustomerLayout.layoutParams
            layoutParams.height =
                searchCustomerLayout.resources.getDimension(R.dimen.common_length_size_666).toInt()
            searchCustomerLayout.layoutParams = layoutParams
        }
        initCustomerList()
        initWidgets()
        initButtons()
        initSearchBar()
        loadCachedCustomers()
        initCategoryList()
        val customerWithAlias = SessionManager.getInstance().getLastCustomerWithAlias()
        SessionManager.getInstance().getLastCustomerWithAlias()
        if (customerWithAlias != null) {
            binding.tvLastBuyer.text = "上一单: " + (if (customerWithAlias.personId > 0) customerWithAlias.name else "临时客户")
            binding.tvLastBuyer.setOnClickListener { v: View? ->
                onLastBuyerClick(
                    customerWithAlias, v
                )
            }
        } else {
            ViewUtils.hide(binding.tvLastBuyer)
        }
    }

    override fun setEmptyVisible(isEmpty: Boolean) {
        binding.layoutFilterContainer.visibility =
            if (isEmpty) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Closes this dialog, then navigates through two nested nav hosts. It takes the first child of
     * the host in main_container_layout, then that fragment's host in layout_content_container,
     * and opens the buyer detail page with buyerName and buyerUid. The buyer id is cached under
     * "BUYER_PERSON_ID" only when the outer host has a child fragment.
     */
    private fun openBuyerDetail(buyerName: String, buyerNId: Int) {
        if (context == null) {
            return
        }
        dismiss()
        val bundle = Bundle()
        bundle.putString("buyerName", buyerName)
        bundle.putInt("buyerUid", buyerNId)
        val fragmentManager = activity?.supportFragmentManager
        val findFragmentById = fragmentManager?.findFragmentById(R.id.main_container_layout)
        val navHostFragmentHome = findFragmentById as NavHostFragment?
        if (navHostFragmentHome != null && navHostFragmentHome.childFragmentManager.fragments.isNotEmpty()) {
            CacheUtil.putCache("BUYER_PERSON_ID", buyerNId)
            val mainCashierHome = navHostFragmentHome.childFragmentManager.fragments[0]
            val childFragmentManager = mainCashierHome.childFragmentManager
            val id = R.id.layout_content_container
            val fragment = childFragmentManager.findFragmentById(id)
            val navHostFragment = fragment as NavHostFragment?
            val navController = navHostFragment?.navController
            if (navController != null) {
                navController.navigateSafely(
                    R.id.action_mainCashierHomeContainerFrag_to_buyerDetailFragment2,
                    bundle
                )
            }
        }
    }


    /**
     * Resets the search text and filter bar and hides the keyboard for the search field before
     * dismissing. getRefreshView returns null if the view is not loaded.
     */
    override fun dismiss() {
        resetDialogState()
        KeyboardUtils2.hideKeyboard(activityContext, getRefreshView())
        super.dismiss()
    }

    /**
     * Replaces customerList with the given items and jumps back to page 1. The elements are cast
     * to CreditCustomerWithAlias without checking, so callers must pass only customers. The call
     * is ignored until the view is loaded, and the empty layout is shown when no items arrive.
     */
    override fun appendItems(goodsItemList: List<*>) {
        if (!isLoaded()) {
            return
        }
        if (customerList.size > 0) {
            customerList.clear()
        }
        customerList.addAll(goodsItemList.toMutableList() as MutableList<CreditCustomerWithAlias>)

        if (customerList.size > 0) {
            binding.layoutEmpty.visibility = View.GONE
        } else {
            binding.layoutEmpty.visibility = View.VISIBLE
        }
        resetToFirstPage(customerList)
    }

    fun isVisibleFlag(): Boolean {

        return isDismissed
    }

    override fun finishLoading() {
    }

    fun loadCustomers() {
        fetchCustomerList()
    }

    /**
     * Shows one page of the given list. A page of 0 or less, or one past the last page, only shows
     * a toast and leaves the grid as it is. An empty or null list shows "0/0" and clears the grid.
     */
    private fun showPage(pageNo: Int, customerList: List<CreditCustomerWithAlias>?) {
        if (pageNo <= 0) {
            ToastUtil.getInstance().updateToast("页码必须 > 0")
            return
        }
        if (customerList.isNullOrEmpty()) {
            updatePageInfo(0, 0)
            setCustomerItems(ArrayList(0))
            return
        }
        val pageSize = getPageSize2()
        val totalPages = getPageCount(pageSize, customerList)
        if (pageNo > totalPages) {
            ToastUtil.getInstance().updateToast("页码必须 <= 总页数")
            return
        }
        updatePageInfo(pageNo, totalPages)
        val subList = paginate(pageNo, pageSize, customerList)
        setCustomerItems(subList)
    }

    /**
     * The previous button is gray on page 1 or lower, and the next button is gray when pageNo
     * equals totalPages. For example, an empty list gives "0/0" with both gray, and page 2 of 3
     * leaves both green.
     */
    private fun updatePageInfo(pageNo: Int, totalPages: Int) {
        var nextBackground = R.drawable.bg_green_8_radius
        var nextTextColor = R.color.white_text_color_1
        val pageInfo = "$pageNo/$totalPages"
        val previousBackground: Int
        val previousTextColor: Int
        if (pageNo <= 1) {
            previousBackground = R.drawable.bg_light_gray_8_radius
            previousTextColor = R.color.gray_text_color_ccc
        } else {
            previousBackground = nextBackground
            previousTextColor = nextTextColor
        }
        if (pageNo == totalPages) {
            nextBackground = R.drawable.bg_light_gray_8_radius
            nextTextColor = R.color.gray_text_color_ccc
        }
        val btnPreviousPage = binding.btnPreviousPage
        val tvPageInfo = binding.tvPageInfo
        val btnNextPage = binding.btnNextPage
        btnPreviousPage.setBackgroundResource(previousBackground)
        btnPreviousPage.setTextColor(ContextCompat.getColor(requireContext(), previousTextColor))
        tvPageInfo.text = pageInfo
        btnNextPage.setBackgroundResource(nextBackground)
        btnNextPage.setTextColor(ContextCompat.getColor(requireContext(), nextTextColor))
    }

    override fun isRefreshing(): Boolean {
        return pullRefreshView.isRefreshing()
    }

    /**
     * Runs the given function through runOnUiThread.
     */
    override fun setOnLoadMore(function: () -> Unit) {
        super.runOnUiThread {
            runFunction(
                function
            )
        }
    }

    override fun setSelectedPosition(position: Int) {
        binding.etSearchCustomer.editText.setSelection(
            position
        )
    }

    override fun showLoading3() {
        binding.etSearchCustomer.clearTextNoInvokeCallBack(
            false
        )
    }

    override fun setTitle(fromHtml: CharSequence) {
        binding.etSearchCustomer.setSearchTextNoInvokeCallBack(fromHtml)
    }

    /**
     * Clears the search text without triggering a search, then reloads both categories and
     * customers.
     */
    fun refreshAll() {
        binding.etSearchCustomer.clearTextNoInvokeCallBack(
            true
        )
        fetchCategories()
        fetchCustomerList()
    }

    /**
     * 根据分类过滤缓存的客户数据并更新列表
     */
    private fun filterByCategory(categoryId: Int) {
        // If the cached page is missing or empty, the list is loaded from the server unfiltered.
        // The all-categories id -1 renders the whole cached page. Any other id keeps only
        // customers whose getCategoryId matches, so id 0 shows the uncategorised customers.
        val cached = CacheUtil.getCache("cache_alias_customer") as CustomerPage?
        if (cached == null || cached.getPageList() == null || cached.getPageList()
                .isEmpty()
        ) {
            showLoading()
            loadCustomers()
            return
        }

        if (categoryId == -1) {
            renderCustomers(cached.getPageList())
            return
        }

        val source = cached.getPageList()
        val result = source?.let { list ->
            list.filter { it.getCategoryId() == categoryId }.toCollection(ArrayList())
        }
        renderCustomers(result)
    }

    /**
     * A non-empty list is sorted in place, given a temporary-customer row first when
     * selectedCategory is null or has an id of 0 or less, and sent to both the presenter and the
     * grid. For example, choosing category 3 shows only its customers with no temporary row. A
     * null or empty list clears the presenter and grid and shows the empty layout.
     */
    private fun renderCustomers(customers: List<CreditCustomerWithAlias>?) {
        if (customers != null && customers.isNotEmpty()) {
            setEmptyState(false)
            sortCustomers(customers)
            val displayList: MutableList<CreditCustomerWithAlias> = ArrayList()
            // 未选中具体分类时在列表首位加入临时客户
            if (selectedCategory == null || selectedCategory!!.id <= 0) {
                val temporaryCustomer = CreditCustomerWithAlias()
                temporaryCustomer.name = "临时客户"
                displayList.add(temporaryCustomer)
            }
            displayList.addAll(customers)
            customerFilterPresenter.setBuyerList(displayList)
            appendItems(displayList)
            return
        }
        customerFilterPresenter.setBuyerList(ArrayList())
        setEmptyVisible(false)
        appendItems(ArrayList<Any>(0))
        setEmptyState(true)
    }

    override fun setSideBarAdapter(sideBarFilterAdapter: SideBarFilterAdapter) {
        categoryRecyclerView!!.setAdapter(sideBarFilterAdapter)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setCustomerItems(customerList: List<CreditCustomerWithAlias>?) {
        // The adapter's own item list is cleared and refilled, so the grid always shows exactly
        // one page.
        customerInfoAdapter.getItems().clear()
        customerInfoAdapter.getItems().addAll(customerList!!)
        customerInfoAdapter.notifyDataSetChanged()
    }

    override fun setItems(goodsItemList: MutableList<*>) {
        if (!this.isLoaded()) {
            return
        }
        appendItems(goodsItemList)
    }

    private fun resetToFirstPage(customerList: List<CreditCustomerWithAlias>) {
        val firstPage = 1
        currentPage = firstPage
        showPage(firstPage, customerList)
    }

    override fun setRefreshing3(selected: Boolean) {
    }

    override fun isFilterOpen(): Boolean {
        return binding.layoutFilterContainer.visibility == View.VISIBLE
    }

    fun setOnBuyerSelectListener(listener: SelectionListener?) {
        this.buyerSelectListener = listener
    }

    fun setOnDismissListener(listener: DismissListener?) {
        this.dismissListener = listener
    }

    override fun getPopupWindow(): PopupWindow {
        return sidebarPopupWindow!!
    }

    fun getContentView(): View {
        return binding.root
    }

    /**
     * Estimates how many side-bar cells fit in the common_length_size_560 height, rounded to the
     * nearest whole number. For example, 560px with 70px cells gives 8. It returns 0 if either
     * size is 0 or less.
     */
    override fun getPageNumber(): Int {
        val maxSideBarHeight = resources.getDimension(R.dimen.common_length_size_560).roundToInt()

        val itemHeight = binding.filterBar.cellHeight
        var pageNumber = 0
        if (maxSideBarHeight > 0 && itemHeight > 0) {

            pageNumber = Math.round((maxSideBarHeight * 1.0f / itemHeight))
        }
        return pageNumber
    }

    /**
     * Rounds up. For example, 50 customers with a page size of 27 gives 1 full page plus a
     * remainder of 23, so 2 pages.
     */
    private fun getPageCount(pageSize: Int, customerList: List<CreditCustomerWithAlias>): Int {
        return customerList.size / pageSize + if (customerList.size % pageSize > 0) 1 else 0
    }

    private fun addCustomerButtonOnClickListener(v: View) {
        openAddBuyerDialog()
    }

    /**
     * On page 1 this shows a toast and stays. Otherwise it moves back one page over the full
     * customerList.
     */
    private fun previousPage() {
        var targetPage = currentPage
        if (targetPage <= 1) {
            ToastUtil.getInstance().updateToast("已经是第一页")
            return
        }
        targetPage -= 1
        currentPage = targetPage
        showPage(targetPage, customerList)
    }

    /**
     * The page count is recomputed from the current customerList each time, because the list is
     * replaced whenever data is rendered.
     */
    private fun nextPage() {
        val pageSize = getPageSize2()
        val totalPages = getPageCount(pageSize, customerList)
        var targetPage = currentPage
        if (targetPage >= totalPages) {
            ToastUtil.getInstance().updateToast("已经是最后一页")
            return
        }
        targetPage += 1
        currentPage = targetPage
        showPage(targetPage, customerList)
    }

    private fun closeAndClear() {
        hideKeyboard()
        dismissAllowingStateLoss()
    }

    /**
     * Returns the slice for page targetPageNo. When the whole list fits in one page, it comes back
     * unchanged for any page number. For example, 50 customers, a page size of 27 and page 2 give
     * startIndex 27 and size 23 (indexes 27 to 49). The array is first filled with element 0 only
     * so it has that type, and arraycopy then overwrites every slot.
     */
    private fun paginate(
        targetPageNo: Int,
        pageSize: Int,
        filterItemInfoList: List<CreditCustomerWithAlias>?
    ): List<CreditCustomerWithAlias>? {
        if (targetPageNo < 1) {
            throw RuntimeException("targetPageNo must be >= 1")
        }
        if (filterItemInfoList.isNullOrEmpty()) {
            return filterItemInfoList
        }
        if (filterItemInfoList.size <= pageSize) {
            return filterItemInfoList
        }
        val startIndex = (targetPageNo - 1) * pageSize
        val size = if (startIndex + pageSize - 1 >= filterItemInfoList.size) {
            (filterItemInfoList.size - 1) - startIndex + 1
        } else {
            pageSize;
        }
        val copyList = Array(size) {
            filterItemInfoList.get(0)
        }
        System.arraycopy(filterItemInfoList.toTypedArray(), startIndex, copyList, 0, size)
        return Arrays.asList(*copyList)
    }

    /**
     * The layout is hidden when the server returns no categories, and this is checked before the
     * synthetic entries are added. "全部" (id -1, selected) always goes first. "未分类" with id 0 is
     * appended only when no category with id 0 exists, so there is never a duplicate.
     */
    private fun setCategoryList(categoryList: MutableList<BuyerCategory>) {
        if (categoryList.isEmpty()) {
            ViewUtils.hide(binding.layoutType)
        } else {
            ViewUtils.show(binding.layoutType);
        }
        categoryList.add(0, BuyerCategory(-1, "全部", true, 0));
        val find: List<BuyerCategory> = categoryList.filter {
            it.id == 0
        }
        if (find.isEmpty()) {
            categoryList.add(BuyerCategory(0, "未分类", false, 0));
        }
        categoryAdapter.setList(categoryList);
    }

    override fun hideKeyboard() {
        if (isLoaded()) {
            KeyboardUtils2.hideKeyboard(activity, binding.etSearchCustomer.editText)
        }
    }

    /**
     * New buyers are preset with the selected category's deep copy only when that category is a
     * real one with an id above 0. With "全部", "未分类" or no selection, the new buyer is opened
     * without a category.
     */
    private fun openAddBuyerDialog() {
        if (context == null) {
            return
        }
        val categoryList = categoryAdapter.data
        var category: BuyerCategory? = null
        for (next in categoryList) {
            if (next.isSelect) {
                category = next
                break
            }
        }
        if (category == null || category.id <= 0) {
            val addOrModifyBuyerDialog = AddOrModifyBuyerDialog(false, null)
            addOrModifyBuyerDialog.showInActivity(activity)
        } else {
            val addOrModifyBuyerDialog = AddOrModifyBuyerDialog(false, GsonUtils.deepCopy(category))
            addOrModifyBuyerDialog.showInActivity(activity)
        }
    }

    private fun initCategoryList() {
        val categoryListView = binding.categoryList!!
        categoryListView.setLinearLayoutManager()
        categoryListView.adapter = categoryAdapter
        // A cached category list is copied before setCategoryList adds its synthetic entries into
        // it. Without a cache, the categories are fetched from the server.
        val cached = CacheUtil.getCache("BUYER_CATEGORY_LIST") as List<BuyerCategory>?
        if (cached != null && !cached.isEmpty()) {
            setCategoryList(GsonUtils.copyList(cached))
        } else {
            fetchCategories()
        }

    }

    /**
     * start is called right after the presenter is created. The presenter keeps this dialog as its
     * view through the ViewProvider callbacks.
     */
    private fun initPresenter() {
        customerFilterPresenter = BuyerPresenter(this)
        customerFilterPresenter.start()
    }

    private fun initWidgets() {
        initPopupWindow()
        initPresenter()
    }

    /**
     * Names that isTemporaryCustomerName accepts sort first. Everything else is ordered by pinyin,
     * ignoring case.
     */
    private fun compareCustomers(
        customer1: CreditCustomerWithAlias, customer2: CreditCustomerWithAlias
    ): Int {
        if (OrderPrintUtils.isTemporaryCustomerName(customer1.name)) {
            return -1
        }
        return if (OrderPrintUtils.isTemporaryCustomerName(customer2.name)) 1 else customer1.pinyin.compareTo(
            customer2.pinyin, true
        )
    }

    private fun sortCustomers(list: List<CreditCustomerWithAlias>) {
        // Any exception thrown while sorting is logged under TAG8. Rendering then goes on with the
        // list in whatever order it is in.
        try {
            Collections.sort(list) { a, b -> compareCustomers(a, b)
            }

        } catch (e: Exception) {
            LogUtil.e(TAG8, "sortFilterData error.", e)
        }
    }

    /**
     * The empty layout and the filter container are toggled in opposite directions: showing the
     * empty state hides the filter container.
     */
    private fun setEmptyState(isEmpty: Boolean) {
        binding.layoutEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
        setEmptyVisible(!isEmpty)
        setEmptyVisible(!isEmpty)
    }

    private fun requestSearchFocus() {
        val activity = activityContext ?: return
        binding.etSearchCustomer.editText.requestFocus()
        // Focus is requested first and the keyboard is shown in a later post, so the edit text
        // already has focus when the keyboard attaches to it.
        TaskExecutor.getInstance().post { showKeyboard(activity) }
    }

    /**
     * Rebuilds the selected keys from scratch, keeping only those incoming item texts that are not
     * among the texts of filterItems.
     */
    override fun setFilterItems(filterDataList: List<SideBarItem>) {
        selectedFilters.clear()
        val filterTexts = filterTexts
        for (item in filterDataList) {
            if (!filterTexts.contains(item.text)) {
                selectedFilters.add(item.text)
            }
        }
    }

    /**
     * Clears the shown flag and resets the search and filter state. The external DismissListener
     * is notified before the base class handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        isDismissed = false
        resetDialogState()
        if (dismissListener != null) dismissListener!!.onDismiss()
        super.onDismiss(dialog)
    }

    private val filterTexts: List<String>
        get() {
            val items = ArrayList<String>(filterItems.size)
            for (item in filterItems) {
                items.add(item.text)
            }
            return items
        }

    private val selectedFilters: MutableSet<String> = HashSet()
    override fun getSelectedKeys(): Set<String> {
        return selectedFilters
    }

    /**
     * Adds a DataChangedEvent subscription to whatever the base class returns, using a new list if
     * that is null. Each event drops the chosen category and reloads categories and customers.
     */
    override fun createSubscriptions(): MutableList<TargetHolder> {
        var subscriptions = super.createSubscriptions()
        if (subscriptions == null) {
            subscriptions = ArrayList()
        }
        subscriptions.add(
            EventBusHelper.getInstance().subscribe(object :
                TypedHolder<DataChangedEvent>(DataChangedEvent::class.java) {
                override fun onEvent(event: DataChangedEvent) {
                    selectedCategory = null
                    refreshAll()
                }
            })
        )
        return subscriptions
    }

    /**
     * The close icon and the close area both hide the keyboard and dismiss without keeping state.
     * Focusing the search field is posted, so it runs after the first layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        binding.ivClose.setOnClickListener { v: View -> onCloseClick(v) }
        binding.layoutClose.setOnClickListener { v: View -> onCancelClick(v) }
        if (shouldRefresh) {
            binding.etSearchCustomer.post { focusSearchOnShow() }
        }
    }

    fun isCanDismiss(): Boolean {
        return canDismiss
    }

    override fun getRefreshView(): View? {
        if (!isLoaded()) {
            return null
        }
        return binding.etSearchCustomer.editText
    }

    /**
     * Both flags are set before the base class shows the dialog, so the dismiss guard and
     * visibility flag are already correct when the view is created.
     */
    fun showDialog(refreshData: Boolean, fragmentActivity: FragmentActivity?) {
        this.shouldRefresh = refreshData
        canDismiss = true
        isDismissed = true
        super.showInActivity(fragmentActivity)
    }

    interface DismissListener {
        fun onDismiss()
    }

    companion object {
        val TAG8: String = BuyerListDialog::class.java.simpleName
        /**
         * The column count of the side-bar filter popup grid. It is separate from getSpanCount,
         * which sets the row count of the customer grid.
         */
        private const val SPAN_COUNT = 8
    }
}
