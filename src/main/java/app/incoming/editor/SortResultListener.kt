/*
 * Takes the reordered products from the sort dialog, puts them first in fragment.products, then
 * refreshes the adapter, the presenter's first product and the scroll position.
 */
package app.incoming.editor

import app.datepicker.GoodsSortListener
import app.model2.StockEditForm
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment

class SortResultListener(private val fragment: BatchIncomingEditorFragment) : GoodsSortListener {
    override fun onSelectionChanged(selectedItems: List<StockEditForm>) {
        // This is the exact complement of the dialog's filter, taken before clear() empties the
        // list.
        val newItems = fragment.products.filter { it.productStatus == 0 || it.batchStatus != 5 }
        fragment.products.clear()
        fragment.products.addAll(selectedItems)
        fragment.products.addAll(newItems)
        fragment.adapter.setList(fragment.products)
        fragment.stockInputPresenter.showFirstProduct(fragment.products)
        fragment.scrollToTop()
    }
}
