/*
 * Abstract base for a screen that hosts two child fragments: a goods list in goods_list_content
 * and an editor in editor_content, with the editor chosen by pageType. Subclasses must set
 * pageType, position and mPageParam before onViewCreated, which builds the children only when none
 * is attached yet and records soft references to them. An ExitCheckEvent subscription either shows
 * a discard confirmation or navigates up at once, and confirming the dialog also navigates up. On
 * destroy the shared warehouse manager's data is cleared and the recorded children are hidden and
 * dropped.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.action.TargetHolder
import app.action.TypedHolder
import app.batch.BatchInfo
import app.event.ExitCheckEvent
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingEditorFragment
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchStockEditorFragment
import com.cydatra.cxm.caixm.utils.EventBusHelper
import java.lang.ref.SoftReference
import pro.cn.com.common.widget.sweetdiag.OnSweetClickListener
import pro.cn.com.common.widget.sweetdiag.SimpleAlertDialog

abstract class BatchIncomingContainerFragment<VB : ViewBinding> : BaseFrag<VB>() {

    /**
     * Passed only to the goods list child; defaults to 0.
     */
    var position: Int = 0

    lateinit var mPageParam: BatchInfo

    /**
     * Drives both the editor child choice and the discard dialog text; defaults to 1.
     */
    var pageType: Int = 1

    /**
     * Soft references let recorded children be collected under memory pressure; filled in
     * onViewCreated and emptied in releaseChildFragments.
     */
    val childFragmentRefs: ArrayList<SoftReference<Fragment>> = ArrayList()

    // Clears the warehouse data and drops the references to the child fragments
    private fun releaseChildFragments() {
        SessionManager.getInstance().wareHouseManager.clearAllData()
        if (childFragmentRefs.isNotEmpty()) {
            for (reference in childFragmentRefs) {
                val fragment = reference.get()
                // A child that has already been collected yields null and is skipped, while the
                // others are told they are hidden before their reference is cleared.
                fragment?.onHiddenChanged(true)
                reference.clear()
            }
            childFragmentRefs.clear()
        }
    }

    override fun createSubscribes(): MutableList<TargetHolder> {
        // Keeps the parent's subscriptions, starting from an empty list when the parent returns
        // null.
        val list: MutableList<TargetHolder> = super.createSubscribes() ?: ArrayList()
        list.add(EventBusHelper.getInstance().subscribe(object : TypedHolder<ExitCheckEvent>(ExitCheckEvent::class.java) {
            override fun onEvent(exitCheckEvent: ExitCheckEvent?) {
                // Events that arrive before the fragment is loaded are ignored.
                if (!this@BatchIncomingContainerFragment.isLoaded()) {
                    return
                }
                val bl: Boolean? = exitCheckEvent?.isExit()
                // True asks for confirmation first; false leaves without asking.
                if (bl!!) {
                    showDiscardDialog()
                } else {
                    this@BatchIncomingContainerFragment.findNavController().navigateUp()
                }
            }
        }))
        return list
    }

    /**
     * Chooses prompt and button text from pageType: 1, 11 and 13 share one pair, while 3, 4, 5 and
     * 7 each get their own, and any other value gets a generic pair with a plain confirm button.
     * For example, pageType 4 is not 1, 7, 11, 13 or 3, so it reaches the i != 4 test, which
     * fails, and the returns text is used.
     */
    fun showDiscardDialog() {
        val message: String
        val confirmText: String
        val i = pageType
        if (i != 1) {
            if (i == 7) {
                message = "是否放弃本次报损？"
                confirmText = "放弃报损"
            } else if (i == 11 || i == 13) {
                message = "是否放弃本次录入？"
                confirmText = "放弃录入"
            } else if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        message = "是否放弃修改?"
                        confirmText = "确认"
                    } else {
                        message = "是否放弃本次盘点？"
                        confirmText = "放弃盘点"
                    }
                } else {
                    message = "是否放弃本次退货？"
                    confirmText = "放弃退货"
                }
            } else {
                message = "是否放弃本次修改？"
                confirmText = "放弃修改"
            }
        } else {
            message = "是否放弃本次录入？"
            confirmText = "放弃录入"
        }
        // Only the confirm button gets a listener, and that listener navigates up.
        DialogUtils.showConfirmDialog(activity, "小秘提醒", message, "取消", confirmText, null, object : OnSweetClickListener {
            override fun onClick(sweetAlertDialog: SimpleAlertDialog) {
                this@BatchIncomingContainerFragment.findNavController().navigateUp()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after the superclass teardown, so the warehouse data is cleared each time this
        // screen is destroyed.
        releaseChildFragments()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // pageType, position and mPageParam must be set before the view is created; reading an
        // unset mPageParam throws.
        // Children kept by the child manager are reattached to the recreated view.
        if (childFragmentManager.findFragmentById(R.id.goods_list_content) != null) {
            return
        }
        val beginTransaction = childFragmentManager.beginTransaction()
        val batchIncomingGoodsListFragment = BatchIncomingGoodsListFragment(pageType, position, mPageParam)
        childFragmentRefs.add(SoftReference(batchIncomingGoodsListFragment))
        beginTransaction.add(R.id.goods_list_content, batchIncomingGoodsListFragment)
        val i = pageType
        // pageType 1, 3 and 4 get BatchIncomingEditorFragment; every other value gets
        // BatchStockEditorFragment.
        val batchStockEditorFragment: BaseFrag<*> = if (1 == i || 3 == i || 4 == i) {
            BatchIncomingEditorFragment(pageType, mPageParam)
        } else {
            BatchStockEditorFragment(pageType, mPageParam)
        }
        childFragmentRefs.add(SoftReference(batchStockEditorFragment))
        beginTransaction.add(R.id.editor_content, batchStockEditorFragment)
        // Both children are added in one transaction, so the list and the editor are attached
        // together.
        beginTransaction.commit()
    }
}
