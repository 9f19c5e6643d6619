/*
 * Binds each batch fee item to a row with its name, amount in yuan, a remark line and, unless
 * shareHidden is set, a share-supplier label. The edit and delete icons are colored by comparing
 * the item's hand id and creator with the logged-in employee. They are then hidden when the user
 * lacks the matching permission. shareHidden is fixed at construction and decides both whether the
 * supplier area is drawn and whether its clicks are reported.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dylanc.viewbinding.brvah.getBinding
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.ModifyBatchListItemLayoutBinding
import com.cydatra.cxm.caixm.utils.nonNullDecimal
import com.cydatra.cxm.caixm.utils.PermissionManager
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import app.batch.BatchFeeItem
import app.util2.hide

class ModifyBatchFeeListAdapter(private val  shareHidden:Boolean) :
    BaseQuickAdapter<BatchFeeItem, BaseViewHolder>(R.layout.modify_batch_list_item_layout)
{
    /**
     * Permissions are read once when the adapter is built, so every row uses the same answer.
     */
    private val canEdit = PermissionManager.getInstanceOrNull().hasPermissionCode("02.016.004")
    private val canDelete = PermissionManager.getInstanceOrNull().hasPermissionCode("02.016.006")
    init {

        // The supplier layout is registered for child clicks only when it will be visible.
        if (shareHidden){
            addChildClickViewIds(R.id.iv_delete,R.id.iv_edit)
        }else{
            addChildClickViewIds(R.id.iv_delete,R.id.iv_edit,R.id.layoutShareSupplier)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: BatchFeeItem) {
        val viewBinder = holder.getBinding(ModifyBatchListItemLayoutBinding::bind)
        viewBinder.tvName.text = item.value
        //备注
        var remark:CharSequence = if (!TextUtils.isEmpty(item.remark)) item.remark!! else ""
        val imgs = item.imgs
        // One image marker is appended per image, so a text remark with two images ends in two
        // markers.
        if (imgs != null && imgs.isNotEmpty()) {
            //追加图片
            val imgTip = "[图片]".repeat(imgs.size)
            remark = "$remark$imgTip"
        }
        viewBinder.tvRemark.text = "备注：$remark"
        viewBinder.tvPrice.text = item.amount.nonNullDecimal().toString() + "元"
        // Visibility is tested after the markers are added, so a row with images but no text still
        // shows the remark group.
        viewBinder.remarkGroup.visibility = if (remark.isEmpty()) View.GONE else View.VISIBLE

        // A null hand id counts as 0.
        val handId = item.handId ?: 0
        // Delete is active for a positive hand id or the current employee's own item. Edit, below,
        // is active only when the hand id is 0 and the current employee created it.
        if (handId > 0 || item.createUid == SessionManager.getInstance().userInfo.empId) {
            viewBinder.ivDelete.setImageResource(R.drawable.svg_red_square_delete)
        } else {
            viewBinder.ivDelete.setImageResource(R.drawable.svg_gray_square_delete)
        }
        if (handId == 0 && item.createUid == SessionManager.getInstance().userInfo.empId) {
            viewBinder.ivEdit.setImageResource(R.drawable.svg_green_square_edit)
        } else {
            viewBinder.ivEdit.setImageResource(R.drawable.svg_gray_square_edit)
        }

        if(shareHidden){
           viewBinder.layoutShareSupplier.visibility = View.GONE
        }else{
            viewBinder.layoutShareSupplier.visibility = View.VISIBLE

            var shareSupplier =   PrintOrderUtils.getSupplierLabel(item.isShareAll,item.shareSupplierList?: ArrayList())
            viewBinder.tvShareSupplier.apply {
                // A label longer than four characters is cut to its first four plus "...".
                shareSupplier  = if(shareSupplier.length>4){
                    shareSupplier.substring(0,4)+"..."
                }else{
                    shareSupplier
                }
                text = shareSupplier
            }
        }


        // These run after the icon colors are chosen, so a missing permission hides the button
        // whatever color was set.
        if (!canEdit)  viewBinder.ivEdit.hide()

        if (!canDelete) viewBinder.ivDelete.hide()
    }
}
