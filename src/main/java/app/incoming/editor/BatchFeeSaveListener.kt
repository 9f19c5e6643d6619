/*
 * Turns a fee saved in the fee dialog into a new BatchFeeItem and adds it to the fragment's
 * viewModel, which is how onAddFeeClick's dialog result reaches the fee list.
 */
package app.incoming.editor

import app.batch.BatchFeeItem
import app.batch.BatchFeeSaveModel
import app.callback3.ResultListener
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.utils.GsonUtils

class BatchFeeSaveListener(private val fragment: BatchIncomingEditorFragment) : ResultListener {
    override fun onResult(type: Long?, data: BatchFeeSaveModel) {
        // The fourth argument is 0L where toBatchFeeItems passes the record's id, and the slot
        // toBatchFeeItems leaves null gets System.currentTimeMillis().
        val newBatchFee = BatchFeeItem(
            data.amount,
            data.categoryId,
            data.createUid,
            0L,
            data.method,
            data.remark,
            data.categoryName,
            System.currentTimeMillis(),
            data.type,
            data.sendBack
        ).apply {
            isShareAll = data.isShareAll
            updateFlag = data.updateFlag
            shareSupplierList = GsonUtils.copyList(data.shareSupplierList)
            imgs = GsonUtils.copyList(data.imgs)
        }
        fragment.viewModel.addItem(newBatchFee)
    }
}
