/*
 * Answers questions about the login user's stall by reading its type and saleType from
 * SessionManager, and builds the cashier navigation menu. Each check and code reads the session
 * again on every call rather than caching it. buildMenuItems combines these stall checks with
 * session config flags and PermissionManager codes to decide which entries appear and in what
 * order. A clipboard helper is also included.
 */
package com.cydatra.cxm.caixm.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.cart.CashierNavigationInfo
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.SessionManager

object StallConfig {

    /**
     * Like every check here, this reads the login user's stall on each call, so it follows a
     * later change of login user or stall.
     */
    fun isStallTypeEight() = SessionManager.getInstance().userInfo.loginUser.cxmStall.type == 8

    fun isStallTypeFive() = SessionManager.getInstance().userInfo.loginUser.cxmStall.type == 5

    /** The goods detail's profit figure opens the profit statement: the statements permission. */
    val canViewGrossProfit get() = PermissionManager.getInstance().hasCode02008001()

    /**
     * True for sale types 1, 4 and 5. Types 2 and 3, and any other value, give false.
     */
    fun isSaleTypeOneFourOrFive() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 1 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 5

    fun isSaleTypeTwo() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2

    fun isSaleTypeThree() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 3

    /**
     * Each of the values 2 to 5 is checked on its own. Type 1 and any other value give false.
     */
    fun isSaleTypeTwoToFive() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 3 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 5

    /**
     * Maps sale type 1 to 1, and 2 or 4 to 2. Types 3 and 5, and any other value, give null.
     */
    val saleTypeCode: Int? get() = if (SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 1) 1
        else if (SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4) 2 else null

    fun isSaleTypeOne() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 1

    fun isSaleTypeTwoOrFour() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4

    fun isSaleTypeThreeOrFive() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 3 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 5

    /**
     * Unlike saleTypeCode, this never returns null. Types 2 and 4 give 2, and every other value,
     * including 3 and 5, gives 1.
     */
    val saleModeCode: Int get() = if (SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4) 2 else 1

    fun isSaleTypeOneFlag() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 1

    fun isSaleTypeTwoOrFourFlag() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4

    fun isSaleTypeThreeOrFiveFlag() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 3 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 5

    fun isSaleTypeOneFiveOrThree() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 1 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 5 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 3

    fun isSaleTypeTwoOrThree() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 2 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 3

    fun isSaleTypeFourOrFive() = SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 4 || SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType == 5

    fun copyToClipboard(text: String) {
        // Uses the application context, so it does not need an Activity. The new clip replaces
        // whatever is currently on the primary clipboard.
        val clipboardManager = MyApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is plain text with a null label.
        val clipData = ClipData.newPlainText(null, text)
        clipboardManager.setPrimaryClip(clipData)
    }

    /**
     * Returns four to six entries in fixed order: cashier, buyer, shift or statistics, inventory,
     * then optionally supplier and statements.
     */
    fun buildMenuItems(): List<CashierNavigationInfo> {
        val menuList = ArrayList<CashierNavigationInfo>()

        CashierNavigationInfo("收银", R.drawable.icon_cashier_main, R.id.mainCashierHomeContainerFrag).apply {
            key = "MENU_HOME"
            menuList.add(this)
        }

        CashierNavigationInfo("买家", R.drawable.icon_order_center_main, R.id.buyerManageContainerFragment).apply {
            key = "MENU_BUYER_CENTER"
            menuList.add(this)
        }

        // With duty shifts enabled, the entry is labelled "班次" and opens the duty statistics
        // screen. Otherwise it is labelled "统计" and opens the no-duty screen. Both keep the key
        // MENU_CASHIER_STAT, so key lookups see a single entry.
        if (SessionManager.getInstance().config.isEnableDuty) {
            CashierNavigationInfo("班次", R.drawable.icon_cashier_statistics_main, R.id.cashierStatisticsContainerFragment).apply {
                key = "MENU_CASHIER_STAT"
                menuList.add(this)
            }
        } else {
            CashierNavigationInfo("统计", R.drawable.icon_cashier_statistics_main, R.id.cashierStatisticsContainerFragment4NoDuty).apply {
                key = "MENU_CASHIER_STAT"
                menuList.add(this)
            }
        }

        CashierNavigationInfo("库存", R.drawable.icon_batch_manage_main, R.id.goodsInventoryFragment).apply {
            key = "MENU_GOODS_MGMT"
            menuList.add(this)
        }

        // Stall type 8 gets only the first four entries.
        if (!isStallTypeEight()) {
            // Either of the two permission codes is enough.
            val hasSupplierPermission = PermissionManager.getInstance().hasCode02015001() || PermissionManager.getInstance().hasCode02006001()
            // Stall type 5 with sale type 2 has no supplier menu
            if (hasSupplierPermission &&
                !(isStallTypeFive() && 2 == SessionManager.getInstance().userInfo.loginUser.cxmStall.saleType)) {
                CashierNavigationInfo("货主", R.drawable.icon_settle_manager, R.id.mainSettlementContainerFrag).apply {
                    key = "MAIN_MENU_CONTAINER_SUPPLIER"
                    menuList.add(this)
                }
            }

            // Statements need code 02008001, the same check as canViewGrossProfit. On stall type
            // 5, the memo statistics report config flag must also be on.
            val canShowStatement = PermissionManager.getInstance().hasCode02008001() && (!isStallTypeFive() || SessionManager.getInstance().config.isEnableShowMemoStatReport)

            if (canShowStatement) {
                CashierNavigationInfo("报表", R.drawable.icon_statement_center, R.id.statementCenterFragment).apply {
                    key = "MENU_STATEMENT_CENTER"
                    menuList.add(this)
                }
            }
        }

        return menuList
    }
}
