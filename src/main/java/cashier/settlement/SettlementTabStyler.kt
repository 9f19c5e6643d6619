/*
 * Restyles the settlement tab strip for a chosen batch type, stores that type in batchType and
 * clears mSettleCurrentBatch. The tab whose key equals the type gets a visible underline, the
 * selected colour and bold text. The other tabs get an invisible underline, the unselected colour
 * and normal text, and tabs without tabViews are skipped.
 */
package cashier.settlement

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.supercashier.settlement.OldCashierSettlementFrag

fun OldCashierSettlementFrag.updateTabStyles(type: String) {
    batchType = type
    mSettleCurrentBatch = false
    for (itemBatch in tabPageMap.values) {
        itemBatch.tabViews?.let {
            val isSelected: Boolean = itemBatch.key == batchType
            // INVISIBLE rather than GONE keeps the underline's space, so the tabs do not shift
            // when the selection changes.
            it.bottomLine.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            it.tabTextView.setTextColor(
                ContextCompat.getColor(
                    requireContext(), if (isSelected) R.color.settle_tab_selected else R.color.settle_tab_unselected
                )
            )
            it.tabTextView.typeface =
                Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
