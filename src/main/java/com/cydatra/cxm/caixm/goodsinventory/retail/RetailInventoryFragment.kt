/*
 * Hosts a retail incoming-goods page made of a goods-list child and an editor child, both driven
 * by the page arguments. onViewCreated reads pageParam, operateMode and goodsModeType, then adds
 * both children only if none is present yet, keeping soft references to them. An ExitCheckEvent
 * either asks before discarding, or navigates up at once; in add mode it also posts
 * RemoveItemEvent with the current warehouse uuid. onDestroy clears the warehouse manager's shared
 * data and tells any still-reachable child that it is hidden.
 */
package com.cydatra.cxm.caixm.goodsinventory.retail

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.action.TargetHolder
import app.action.TypedHolder
import app.batch.BatchInfo
import app.event.ExitCheckEvent
import app.event.RemoveItemEvent
import app.util2.DialogUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.BaseFrag
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.databinding.FragmentIncomingAddEditLayout4retailBinding
import com.cydatra.cxm.caixm.goodsinventory.fragment.BatchIncomingGoodsListFragment
import com.cydatra.cxm.caixm.utils.EventBusHelper
import java.lang.ref.SoftReference

class RetailInventoryFragment : BaseFrag<FragmentIncomingAddEditLayout4retailBinding>() {

    /**
     * 1 is add mode (it also triggers RemoveItemEvent on a plain exit); 1, 3 and 4 pick the
     * discard wording. The value comes from the arguments and defaults to 1.
     */
    var operateMode: Int = 1
    private var goodsModeType: Int = 1
    lateinit var mPageParam: BatchInfo
    private val childRefs: ArrayList<SoftReference<Fragment>> = ArrayList()

    /**
     * 放弃编辑前提醒
     */
    private fun showDiscardDialog() {
        // Pairs the question with the confirm-button label; for example mode 4 gives the
        // return-goods wording, and any unlisted mode falls back to a generic pair.
        val operateDesc = when (operateMode) {
            1 -> "是否放弃本次录入？" to "放弃录入"
            3 -> "是否放弃本次修改？" to "放弃修改"
            4 -> "是否放弃本次退货？" to "放弃退货"
            else -> "是否放弃修改?" to "确认"
        }

        DialogUtils.showConfirmDialog(hostContext(), "小秘提醒", operateDesc.first, "取消", operateDesc.second, null) {
            // 放弃编辑并返回
            findNavController().navigateUp()
        }
    }

    override fun onInitData() = Unit

    override fun createSubscribes(): MutableList<TargetHolder>? {
        return (super.createSubscribes() ?: ArrayList()).apply {
            // 监听退出编辑事件
            add(EventBusHelper.getInstance().subscribe(object : TypedHolder<ExitCheckEvent>(ExitCheckEvent::class.java) {
                override fun onEvent(holder: ExitCheckEvent?) {
                    // Events that arrive when the page is no longer loaded are ignored.
                    if (!isLoaded) return

                    // A true isConfirmed means asking first; otherwise the page leaves without a
                    // prompt.
                    if (holder?.isConfirmed!!) {
                        showDiscardDialog()
                    } else {
                        // 返回上一页
                        val isAdd = if (1 == operateMode) true else false

                        // 当前仓库数据的 uuid
                        val lastUuid = SessionManager.getInstance().wareHouseManager.uuid

                        // The uuid is read first, then the page navigates up, and only then is
                        // RemoveItemEvent posted for add mode when the uuid is non-empty.
                        findNavController().navigateUp()

                        // 新增模式下通知删除该数据
                        if (isAdd && !TextUtils.isEmpty(lastUuid)) {
                            EventBusHelper.getInstance().post(RemoveItemEvent(lastUuid!!))
                        }
                    }
                }
            }))

        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // 释放资源
        releaseChildFragments()
    }

    private fun releaseChildFragments() {
        // Clears the same warehouse manager whose uuid the exit handler reads, so this must not
        // run before that handler is done with it.
        SessionManager.getInstance().wareHouseManager.clearAllData()

        if (childRefs.isNotEmpty()) {
            for (ref: SoftReference<Fragment> in childRefs) {
                // A soft reference may already be cleared, so only children still reachable get
                // onHiddenChanged(true).
                ref.get()?.onHiddenChanged(true)
                ref.clear()
            }

            childRefs.clear()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireArguments().apply {
            // pageParam is required; a missing or differently typed value makes this cast throw.
            mPageParam = this.getSerializable("pageParam") as BatchInfo
            operateMode = this.getInt("operateMode", 1)
            goodsModeType = this.getInt("goodsModeType", 1)
        }

        // The check keeps re-creation from adding a second pair of children when the fragment
        // manager has already restored them.
        if (childFragmentManager.findFragmentById(R.id.goods_list_content) == null) childFragmentManager.beginTransaction().apply {
            // 列表页面初始化
            val listFragment: Fragment = BatchIncomingGoodsListFragment(operateMode, goodsModeType, mPageParam)
            childRefs.add(SoftReference<Fragment>(listFragment))
            add(R.id.goods_list_content, listFragment)

            // 编辑页面初始化
            val editorFragment = BatchIncomingEditorFragment4Retail(operateMode, mPageParam)
            childRefs.add(SoftReference<Fragment>(editorFragment))
            add(R.id.editor_content, editorFragment)

            commit()
        }
    }

}
