/*
 * Extension functions that drive the batch stock-in editor fragment. A SelectItemEvent is
 * validated first. It then either builds a new form, which is added to products, the adapter and
 * the shared selection cache, or it selects or deletes the existing form for that product. Scanned
 * codes go to the goods input view, and the changed row is then refreshed. When batchSaleType is
 * 2, the edit panel opens after an add and closes after a delete; closing it clears every
 * input-status selection.
 */
package app.incoming.editor

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import app.event.SelectItemEvent
import app.product.pack.CategoryProductItem
import app.util2.ToastUtil
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.utils.SoundPlayer
import java.math.BigDecimal

fun BatchIncomingEditorFragment.addSelectedItem(selectedItem: CategoryProductItem) {
    val addForm = stockInputPresenter.createBeanFromSelection(type, selectedItem)
    // 进货 出货 单位默认主包装
    addForm.itemType = 1
    // 私密 进货 的时候单位默认 选择的 单位
    addForm.itemType = if (!showCost) 1 else 0
    //私密 进货 称重包装的单价 默认走原始的采购计量单位
    if (showCost && 1 == selectedItem.packKind) {
        addForm.purchaseUnitType = 0
    }
    // The whole products list is handed to setList, then the title and the shared selection cache
    // are refreshed so they include the new form.
    products.add(addForm)
    adapter.setList(products)
    setLoading2(false)
    updateTitle()
    updateSelectedStatus()
}

/**
 * 货品先校验 如果有 多单位 单位名称为空的 终止流程 并提示
 */
fun BatchIncomingEditorFragment.isValidSelectedItem(item: CategoryProductItem?): Boolean {
    if (item == null) {
        showToast("对象为空 请重新选择货品")
        return false
    }
    // 多单位货品
    if (7 == item.packKind) {
        if (item.unitList.isNullOrEmpty()) {
            showToast("缺少多单位信息，请重新选择货品")
            return false
        }
        // The return false inside this inline forEach leaves the whole function, so the first
        // blank unit name stops validation.
        item.unitList.forEach {
            if (it.unitName.isNullOrEmpty()) {
                showToast("多单位名称为空，请重新选择货品")
                return false
            }
        }
    }
    return true
}

/**
 * 清除Products 的选中状态
 */
@SuppressLint("NotifyDataSetChanged")
fun BatchIncomingEditorFragment.clearSelections() {
    for (product in products) {
        for (status in product.inputStatusList) {
            status.selected = false
        }
    }
    adapter.notifyDataSetChanged()
}

/**
 * 根据参数更改 编辑视图与其他 显示 比如 选择框 编辑搜索框和底部按钮
 * @param isVisible 为 true 时隐藏编辑视图 显示底部按钮
 */
fun BatchIncomingEditorFragment.setEditorVisible(isVisible: Boolean) {
    getBinding().layoutGoodsStockEditPanel.root.visibility =
        if (isVisible) View.GONE else View.VISIBLE
    getBinding().layoutBottomButton.root.visibility =
        if (isVisible) View.VISIBLE else View.GONE
    // 关闭编辑视图 清除选择状态
    if (isVisible) {
        clearSelections()
    }
}

/**
 * 批量进货 扫码回调
 */
@SuppressLint("NotifyDataSetChanged")
fun BatchIncomingEditorFragment.handleScanValue(value: String) {
    if (TextUtils.isEmpty(value)) {
        return
    }
    // Scans are ignored when no item is currently open in the input view.
    if (goodsInputView.hasCurrentItem()) {
        SoundPlayer.getInstance().playSound(value)
        val form = stockInputPresenter.getSelectedItem()
        // 扫码结果交给输入视图处理 处理成功后刷新列表
        if (goodsInputView.onKeyInput(value, form)) {
            // 找到修改的对象的位置
            var position = -1
            if(form!=null){
                for (index in adapter.data.indices) {
                    val item = adapter.data[index]
                    if (item.productId == form.productId) {
                        position = index
                        break
                    }
                }
            }
            if (-1 != position) {
                adapter.notifyItemChanged(position)
            } else {
                adapter.notifyDataSetChanged()
            }
        }
    }
}

/**
 * 选择消息处理 包括选中和取消
 */
fun BatchIncomingEditorFragment.handleEditEvent(event: SelectItemEvent) {
    // Validation runs before markModified, so a rejected selection leaves the editor unmodified.
    if (!isValidSelectedItem(event.selectedItem)) {
        return
    }
    // 标记已修改
    markModified()
    // Lookup by productId means a product already in the list is never added a second time.
    val first = products.find {
        event.selectedItem.productId == it.productId
    }
    if (first == null) {
        // 多单位货品 各单位单价置零
        if(7 == event.selectedItem.packKind){
            // Prices are zeroed on the event's own unit objects before the form is built from
            // them.
            event.selectedItem.unitList?.forEach { it.price= BigDecimal.ZERO }
        }
        addSelectedItem(event.selectedItem)
        // 添加后 显示填写视图
        if (pageParam.batchSaleType == 2) {
            stockInputPresenter.showLastProduct(products)
            setEditorVisible(false)
        }
    } else {
        if (event.isSelected) {
            // The existing form is marked selected.
            stockInputPresenter.selectInputStatus(true, first)
        } else {
            // 取消选中 从产品列表中移除
            if (first.productStatus == 0) {
                ToastUtil.getInstance().updateToast("货品已停用，无法修改")
                return
            }
            if (!first.enableDelete) {
                ToastUtil.getInstance().updateToast("货品库存已变更，无法删除")
                return
            }
            stockInputPresenter.requestDelete(first)
            // The editor is closed as soon as requestDelete returns, before anything else is
            // checked.
            if (pageParam.batchSaleType == 2) {
                setEditorVisible(true)
            }
        }
    }
}

fun BatchIncomingEditorFragment.updateSelectedStatus() {
    //更新选中状态到公共缓存中
    SessionManager.getInstance().wareHouseManager.updateSelectedProductStatus(products.toList())
}
