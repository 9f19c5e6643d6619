package app.incoming.editor2

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.event.SelectItemEvent
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.retail.BatchIncomingEditorFragment4Retail
import com.cydatra.cxm.caixm.utils.SoundPlayer
import java.math.BigDecimal

/**
 * The retail incoming editor's list and keypad steps (the same steps app.incoming.editor gives the
 * batch editor): picking goods, showing or hiding the keypad panel, keys typed on the keypad.
 */
object IncomingEditorUi {

    /** Goods picked or unpicked in the goods list: a new pick adds a row and opens the keypad. */
    fun applySelectItem(f: BatchIncomingEditorFragment4Retail, event: SelectItemEvent) {
        val selected = event.selectedItem
        if (selected == null) {
            f.showToast("对象为空 请重新选择货品")
            return
        }
        if (7 == selected.packKind) {
            if (selected.unitList.isNullOrEmpty()) {
                f.showToast("缺少多单位信息，请重新选择货品")
                return
            }
            if (selected.unitList.any { it.unitName.isNullOrEmpty() }) {
                f.showToast("多单位名称为空，请重新选择货品")
                return
            }
        }
        f.markModified()
        val first = f.productList.find { selected.productId == it.productId }
        if (first == null || event.isSelected) {
            if (first != null) {
                f.stockInputPresenter.selectInputStatus(true, first)
                return
            }
            if (7 == selected.packKind) selected.unitList?.forEach { it.price = BigDecimal.ZERO }
            val form = f.stockInputPresenter.createBeanFromSelection(f.pageType, selected)
            form.itemType = if (!f.costMode) 1 else 0
            if (f.costMode && 1 == selected.packKind) form.purchaseUnitType = 0
            if (form.supplierId == null || 0L == form.supplierId || TextUtils.isEmpty(form.supplierName)) {
                form.supplierName = f.pageParam.supplierName
                form.supplierId = f.pageParam.supplierId
            }
            f.productList.add(form)
            f.adapter.setList(f.productList)
            f.refreshTitle()
            notifyListChanged(f)
            if (first == null && f.pageParam.batchSaleType == 2) {
                f.stockInputPresenter.showLastProduct(f.productList)
                setKeypadVisible(f, false)
            }
        } else {
            if (first.productStatus == 0) {
                ToastUtil.getInstance().updateToast("货品已停用，无法修改")
                return
            }
            if (!first.enableDelete) {
                ToastUtil.getInstance().updateToast("货品库存已变更，无法删除")
                return
            }
            f.stockInputPresenter.requestDelete(first)
            if (f.pageParam.batchSaleType == 2) setKeypadVisible(f, true)
        }
    }

    /** Keeps the shared goods list's ticks in step with the rows of this page. */
    fun notifyListChanged(f: BatchIncomingEditorFragment4Retail) {
        SessionManager.getInstance().wareHouseManager.updateSelectedProductStatus(f.productList.toList())
    }

    /** true hides the keypad panel and shows the bottom buttons (and drops the field selection). */
    @SuppressLint("NotifyDataSetChanged")
    fun setKeypadVisible(f: BatchIncomingEditorFragment4Retail, isVisible: Boolean) {
        f.binding.layoutGoodsStockEditPanel.root.visibility = if (isVisible) View.GONE else View.VISIBLE
        f.binding.layoutBottomButton.root.visibility = if (isVisible) View.VISIBLE else View.GONE
        if (isVisible) {
            f.productList.forEach { p -> p.inputStatusList.forEach { it.selected = false } }
            f.adapter.notifyDataSetChanged()
        }
    }

    /** A key typed on the keypad goes into the selected field of the current row. */
    @SuppressLint("NotifyDataSetChanged")
    fun applyRemarkText(f: BatchIncomingEditorFragment4Retail, value: String) {
        if (TextUtils.isEmpty(value) || !f.goodsInputView.hasCurrentItem()) return
        SoundPlayer.getInstance().playSound(value)
        val form = f.stockInputPresenter.getSelectedItem()
        if (f.goodsInputView.onKeyInput(value, form)) {
            val position = if (form == null) -1 else f.adapter.data.indexOfFirst { it.productId == form.productId }
            if (-1 != position) f.adapter.notifyItemChanged(position) else f.adapter.notifyDataSetChanged()
        }
    }
}
