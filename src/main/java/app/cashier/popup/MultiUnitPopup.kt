/*
 * Shows a popup grid of sale goods beside an anchor view. Tapping a good prepares it and opens the
 * sale-goods input sub-page. The init block runs setupContent once, which fixes the content view,
 * column count, width and, in multi-unit mode, height, and first touches the lazy adapter.
 * showAtAnchor reloads goodsList into the adapter on every call and places the popup to the right
 * of the anchor. Changing maxVisibleRows after construction changes only that placement, not the
 * list height.
 */
package app.cashier.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import app.action.GoodsInputEvent
import app.cart.SaleGoodsItem
import app.router.Router
import app.util2.setGridLayoutManager
import app.util2.throttleItemClick
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.MyApplication
import com.cydatra.cxm.caixm.base.bean.BundleNode
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.PopMultiUnitProductLayoutBinding
import com.cydatra.cxm.caixm.supercashier.adapter.CashierProductListAdapter
import com.cydatra.cxm.caixm.utils.EventBusHelper
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.OrderPrintUtils
import com.cydatra.cxm.caixm.utils.PrinterUtils
import com.cydatra.cxm.caixm.utils.RouterManager
import com.cydatra.cxm.caixm.utils.TtsPlayer
import pro.cn.com.common.widget.recyclerview.GridSpaceItemDecoration

/**
 * 多单位商品弹窗
 */
class MultiUnitPopup(
    private val context: Context,
    private val multiUnit: Boolean, // 多单位
    private val popupWidth: Int,
    private val popupHeight: Int,
    var maxVisibleRows: Int, // 最大可见商品行数
    private val goodsList: List<SaleGoodsItem>,
) : PopupWindow(popupWidth, popupHeight) {


    private val binding = PopMultiUnitProductLayoutBinding.inflate(LayoutInflater.from(context))
    val adapter: CashierProductListAdapter by lazy {
        CashierProductListAdapter().apply {
            setShowLevel(true)
            // The 130dp minimum item height is the same per-row height showAtAnchor uses for its
            // vertical offset, so the two must change together.
            setMinHeight2(PrinterUtils.dp2px(MyApplication.getInstance(), 130f))
            setEditMode(true)
            // The handler marks the item with from = 1 and strips forbidden fill keys from its
            // field mapping. It then checks the goods rule, may speak the item, posts the input
            // event and opens the input page.
            throttleItemClick { _, _, position ->
                val goodsItem = data[position]
                goodsItem.from = 1
                FeeRuleUtils.getForbiddenFillKeys().forEach {
                    goodsItem.goodsFieldValueMapping.remove(it)
                }
                // If the rule is not configured, the handler stops before posting or routing and
                // the popup stays open, but the item has already been changed.
                if (!OrderPrintUtils.isGoodsRuleConfigured(goodsItem)) return@throttleItemClick
                // Speech needs the config switch on and a goods name that is not blank. The spoken
                // text is the name and packStyle joined by a space.
                if (SessionManager.getInstance().getConfig().isEnableTTSGoods()) goodsItem.goodsName?.takeIf {
                    it.isNotBlank()
                }?.let {
                    TtsPlayer.getInstance().speak(goodsItem.goodsName + ' ' + goodsItem.packStyle)
                }

                EventBusHelper.getInstance().post(GoodsInputEvent(1))
                val bundle = bundleOf(
                    "action" to "selectGoodsInput",
                    "goodsItem" to goodsItem,
                    "originGoodsItem" to data[position],
                    "fieldFillSkipKeyList" to FeeRuleUtils.getForbiddenFillKeys()
                )
                val intent = BundleNode(Router.createSaleGoodsRouter("SUB_PAGE_SALE_GOODS_INPUT"), bundle)
                RouterManager.getInstance().open(intent)
                // Dismissing only after the route has opened keeps the popup visible until the
                // input page is requested.
                this@MultiUnitPopup.dismiss()
            }
        }
    }

    private fun setupContent() {
        contentView = binding.root
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isOutsideTouchable = true // 点击外部关闭
        // Multi-unit mode uses two columns, otherwise one.
        binding.listLayout.setGridLayoutManager(if (multiUnit) 2 else 1)
        binding.listLayout.addItemDecoration(
            GridSpaceItemDecoration(PrinterUtils.dp2px(binding.listLayout.context, 8f)).setEndFromSize(0)
        )
        val layoutParams = binding.listLayout.layoutParams
        layoutParams.width = context.resources.getDimension(if (multiUnit) R.dimen.common_length_size_464 else R.dimen.common_length_size_232).toInt()
        if (multiUnit) {
            // The height is 138dp per visible row. In single-unit mode the height stays as the
            // layout declares it.
            layoutParams.height = PrinterUtils.dp2px(context, 138f * maxVisibleRows)
        }
        binding.listLayout.layoutParams = layoutParams
        binding.listLayout.adapter = adapter
    }

    /**
     * 在锚点视图右侧显示
     */
    fun showAtAnchor(anchorView: View?) {
        // A null anchor shows nothing and leaves the adapter unchanged.
        if (anchorView == null) return
        adapter.setList(goodsList)
        val size = adapter.data.size
        // 获取anchorView在屏幕上的位置
        val anchorLocation = IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        animationStyle = R.style.pop_for_right
        // x is the anchor's right edge minus 16dp. y moves up from the anchor's top by 29dp plus
        // half of (list height − 130dp). At density 1 with 2 items and maxVisibleRows 3, that is
        // 29 + (260 − 130)/2 = 94px up. With 5 items the list is capped at 390 − 26 = 364, giving
        // 29 + 117 = 146px up.
        showAtLocation(
            anchorView, Gravity.NO_GRAVITY,
            anchorLocation[0] + anchorView.width - PrinterUtils.dp2px(context, 16f),
            anchorLocation[1] - PrinterUtils.dp2px(context, 29f) - ((if (size <= maxVisibleRows) PrinterUtils.dp2px(context, size * 130f) else (PrinterUtils.dp2px(context, maxVisibleRows * 130f) - PrinterUtils.dp2px(context, 26f))) - PrinterUtils.dp2px(context, 130f)) / 2
        )

    }

    /**
     * This block sits after the property declarations, so binding is already inflated when
     * setupContent reads it.
     */
    init {
        setupContent()
    }

}
