/*
 * Screen that hosts the hand-over list pages as child fragments, with a category list, a shift
 * selector and a print button. onViewCreated sets the title and header by the duty setting and
 * seeds the shift selector with the current shift (tag "-1"). loadCategories then builds the page
 * list and selects one. switchToCategory makes one page current, hides the others and passes the
 * selected shift id to it through onIdChanged. Choosing another shift in the popup also calls
 * onIdChanged on the current page, and printing is delegated to that page.
 */
package com.cydatra.cxm.caixm.supercashier.cashierstatistics.handacc

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.base.network.CallHolder
import com.cydatra.cxm.caixm.base.network.ListCallback
import com.cydatra.cxm.caixm.databinding.FragmentCashierHandAccListBinding
import com.cydatra.cxm.caixm.supercashier.adapter.HandAccCategoryAdapter
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.ShiftHandover
import com.cydatra.cxm.caixm.utils.AnalyticsHelper
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils

import app.action.CashierStatisticsPermission
import app.api.ServiceLocator
import app.ordercenter.PageItem
import app.util2.DateUtils
import app.widget.HandAccFragCallback

import pro.cn.com.common.widget.spinner.OnSpinnerSelectListener
import pro.cn.com.common.widget.spinner.SpinnerPopuwindow
import pro.cn.com.common.widget.spinner.SpinnerValueBean

@SuppressLint("NotifyDataSetChanged")
open class CashierHandAccListFrag : BaseFrag<FragmentCashierHandAccListBinding>() {
    /**
     * The page shown now. It is assigned only in switchToCategory, so printing and shift selection
     * rely on loadCategories having run in onViewCreated.
     */
    lateinit var currentTab: HandAccFragCallback
    /**
     * Its tag holds the selected shift id as a String and is read with a String cast wherever
     * onIdChanged is called.
     */
    lateinit var tvShiftsTime: TextView

    lateinit var adapter:HandAccCategoryAdapter
    private var spinnerPopup: SpinnerPopuwindow? = null
    /**
     * Filled only by loadShifts. The popup is given this same list, and while it is non-empty no
     * reload happens.
     */
    private var spinnerItems: MutableList<SpinnerValueBean> = mutableListOf()

    override fun onLeftActionClick() {
        NavHostFragment.findNavController(this).navigateUp()
    }

    override fun onInitData() {

    }

    private val spinnerSelectListener: OnSpinnerSelectListener = object : OnSpinnerSelectListener {
        override fun onSelected(spinnerValueBean: SpinnerValueBean) {
            tvShiftsTime.text = spinnerValueBean.value
            tvShiftsTime.tag = spinnerValueBean.id
            currentTab.onIdChanged(true,tvShiftsTime.tag as String)
        }

        override fun onDismissListener() {
            InventoryTextUtils.setEndDrawable(tvShiftsTime, R.drawable.icon_gray_down_arrow_vector)
        }
    }

    /**
     * Set by a selector click and cleared once the popup is shown, so the callback from loadShifts
     * opens the popup only if a click is still waiting.
     */
    private var historyQueryPending: Boolean = false
    private fun showSpinnerPopup() {
        // The first call with no items starts the fetch. loadShifts fills the list and calls back
        // here, and because historyQueryPending is still true the popup then opens.
        if (spinnerItems.isEmpty()){
            loadShifts()
        }else{
            if (spinnerPopup == null) {
                // Created once and reused, with its width taken from tvShiftsTime at creation.
                spinnerPopup = SpinnerPopuwindow(context, spinnerItems, spinnerSelectListener, tvShiftsTime.width, 1000)
            }
            if (historyQueryPending) {//触发查询历史数据
                InventoryTextUtils.setEndDrawable(tvShiftsTime, R.drawable.icon_gray_up_arrow_vector)
                spinnerPopup!!.showAsDropDown(tvShiftsTime, 0, 10)
                historyQueryPending = false
            }
        }
    }

    /**
     * Category key passed in the "index" argument; empty means the default credit list.
     */
    private var initialIndex: String = ""//从主页面跳转过来是否定位到指定index

    fun loadCategories() {
        arguments?.apply {
            initialIndex = getString("index", "")
        }
        // 子页面集合，key会作为key值使用
        val categories: MutableList<PageItem> = mutableListOf()
        // Duty mode adds the on-duty collection page and uses shift-specific titles; otherwise
        // four pages are built. The other keys are the same in both sets, so an incoming index
        // works either way, except the collection key, which exists only in duty mode.
        if (SessionManager.getInstance().config.isEnableDuty){//开班
            categories.add(PageItem(key = "CASHIER_HAND_LIST_WORK_CREDIT", title = "当班赊账清单", page = DutyCreditDetailFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_HISTORY_REPAY", title = "历史还款清单", page = HistoryRepayFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_REPLACE_REPAY", title = "当班代收清单", page = DutyGenerationDetailFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_WORK_CANCEL", title = "作废订单", page = DutyInvalidDetailFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_WORK_MODIFY", title = "修改订单", page = ModifyOrdersFrag()))
        }else{
            categories.add(PageItem(key = "CASHIER_HAND_LIST_WORK_CREDIT", title = "赊欠清单", page = DutyCreditDetailFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_HISTORY_REPAY", title = "还款清单", page = HistoryRepayFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_WORK_CANCEL", title = "作废订单", page = DutyInvalidDetailFrag()))
            categories.add(PageItem(key = "CASHIER_HAND_LIST_WORK_MODIFY", title = "修改订单", page = ModifyOrdersFrag()))
        }


        adapter = HandAccCategoryAdapter(categories).apply {
            setOnItemClickListener { adapter, _, position ->
                val item = adapter.data[position] as PageItem // 获取点击项的数据
                selectCategory(item.key)
            }
        }

        binding.handCategoryList.layoutManager = LinearLayoutManager(requireContext())
        binding.handCategoryList.adapter = adapter

        // Any non-empty index must equal one of the keys above, since switchToCategory looks it up
        // with first, which throws when nothing matches.
        if (TextUtils.isEmpty(initialIndex)){
            selectCategory("CASHIER_HAND_LIST_WORK_CREDIT")// 默认选中赊账清单
        }else{
            selectCategory(initialIndex)// 选中从主页面跳转过来指定的板块
        }
    }

    fun loadShifts() {
        showLoading()
        val call = ServiceLocator.getServiceV().listCashierHistory()
        call.enqueue(object : ListCallback<ShiftHandover>(true, this) {
            override fun onListResult(call: CallHolder?, result: MutableList<ShiftHandover>) {
                //默认当班
                spinnerItems.clear()
                // The "-1" entry for the current shift always comes first. It is followed by one
                // entry per past hand-over, with its handId as text for the id and its formatted
                // handTime as the label.
                spinnerItems.add(SpinnerValueBean("-1", "当班"))
                if (result.isNotEmpty()){
                    for (shift:ShiftHandover in result){
                        spinnerItems.add(SpinnerValueBean(shift.handId.toString(), DateUtils.formatDateTime(shift.handTime)))
                    }
                }
                showSpinnerPopup()
            }


            override fun onResponseNoStatus() {
                dismissLoading()
            }
        })
    }

    //根据点击 key切换到对应界面 并展示
    fun selectCategory(key: String?) {
        switchToCategory(key)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dutyEnable = SessionManager.getInstance().config.isEnableDuty
        binding.actionBar.getmLeftAction().setSingleTitleText(
            if (dutyEnable) "交帐清单" else "账目明细"
        )
        if (!dutyEnable) {
            binding.headerLayout.visibility = View.GONE
        }
        findViewById2<View>(R.id.tvSpinner).also {
            tvShiftsTime = it as TextView
            tvShiftsTime.text = "当班"
            tvShiftsTime.tag = "-1"//默认当班 = -1
            tvShiftsTime.setOnClickListener {
                AnalyticsHelper.getInstance().trackEventWithValue(CashierStatisticsPermission.ACCOUNT_LIST_QUERY_HISTORY)

                historyQueryPending = true
                showSpinnerPopup()
            }
        }

        binding.printButton.setOnClickListener {
            // Printing needs a ticket printer. Otherwise a toast is shown and the current page is
            // not asked to print.
            if (!PrinterUtils.isPrintEnabled()){
                showToast("未连接到小票打印机")
                return@setOnClickListener
            }

            currentTab.print()
        }

        loadCategories()//加载板块，监听页面跳转
    }

    /**
     * 切换到指定的板块，
     * 切换时 触发刷新接口的机制（onIdChanged）.
     */
    fun switchToCategory(category: String?) {
        updateSelection(category)
        // Throws NoSuchElementException if no page has this key.
        val pageItem = adapter.data.first { it.key == category }
        currentTab = pageItem.page
        val transaction = childFragmentManager.beginTransaction()

        // Every other page that is added and visible is hidden in the same transaction as the show
        // or add below.
        for (item in adapter.data) {
            if (item.page !== currentTab) {
                if ((item.page as Fragment).isAdded && !(item.page as Fragment).isHidden) {
                    transaction.hide(item.page as Fragment)
                }
            }
        }

        // An added page is shown and refreshed with onIdChanged(true, id) posted to the UI thread.
        // A new page first gets onIdChanged(false, id) and is then added to the content container.
        if ((currentTab as Fragment).isAdded) {
            transaction.show((currentTab as Fragment)).commit()

            runOnUiThread { currentTab.onIdChanged(true, tvShiftsTime.tag as String) }
        }else{
            currentTab.onIdChanged(false,tvShiftsTime.tag as String)//add frag
            transaction.add(R.id.hand_acc_list_content, currentTab as Fragment).commit()
        }
    }

    companion object

    fun updateSelection(selectedKey: String?) {
        // Exactly one item is marked selected when the key matches; an unknown key clears every
        // mark.
        adapter.data.forEach { it.isSelected = it.key == selectedKey }
        adapter.notifyDataSetChanged()
    }
}
