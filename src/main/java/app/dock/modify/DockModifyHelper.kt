/*
 * Moves the input selection from the previously current item to the given item, refreshes both
 * rows in the list adapter, and then opens a new DockModifyPopup on the given view in place of any
 * open one. The popup's commit callback refreshes whichever item is current at that moment and
 * dismisses the popup held in resultListener. Selection is cleared and the old popup dismissed
 * before currentItem and resultListener are overwritten, so one item holds a selection and one
 * popup stays referenced.
 */
package app.dock.modify

import android.view.View
import app.dock.modify2.Committable
import app.dock.modify2.DockModifyPopup
import app.order.model.InputField
import app.order.model.ProductItem
import com.cydatra.cxm.caixm.supercashier.home.dock.modify.DockModifyDialog

fun DockModifyDialog.applyDockModifyChoice(
    inputModel: InputField,
    dockModifyItem: ProductItem,
    view: View,
) {
    // The old item's selection is cleared first so two rows never show a selected input at once;
    // an index of -1 means the item has left the adapter, so no row is refreshed.
    val lastItem = currentItem
    if (lastItem != null) {
        lastItem.updateInputModelSelect(null)
        val index = listAdapter.getItemPosition(lastItem)
        if (-1 != index) {
            listAdapter.notifyItemChanged(index)
        }
    }
    dockModifyItem.updateInputModelSelect(inputModel)
    currentItem = dockModifyItem
    val selectedInputModel = dockModifyItem.getSelectedInputModel()
    // The null-safe call skips the flag when the item reports no selected input model.
    selectedInputModel?.isFirstInput = true
    val index = listAdapter.getItemPosition(dockModifyItem)
    listAdapter.notifyItemChanged(index)
    // The old popup is dismissed before the field is reassigned; otherwise it would stay on screen
    // with nothing left holding it.
    if (resultListener != null) {
        resultListener!!.dismiss()
    }
    resultListener = DockModifyPopup(
        requireActivity(),
        isAvgWeightOn(),
        isTruckWeightOn(), dockModifyItem, view,
        object : Committable {
            // currentItem and resultListener are read when commit runs, not when the popup is
            // built, so a popup opened earlier acts on the latest item and popup.
            override fun commit() {
                val item = currentItem
                if (item != null) {
                    val itemIndex = listAdapter.getItemPosition(item)
                    if (-1 != itemIndex) {
                        listAdapter.notifyItemChanged(itemIndex)
                    }
                }
                if (resultListener != null) {
                    resultListener!!.dismiss()
                }
            }
        })
    // Registration happens only after the new popup is stored, so it targets the popup that commit
    // will later dismiss.
    resultListener?.registerSwitchReceiver()
}
