/*
 * Container fragment for operating on a stock document. Like the add/edit container, it copies
 * pageParam, operateMode and goodsModeType (each int defaulting to 1) from its arguments into the
 * parent's fields before delegating to the parent's onViewCreated, so they are set when it runs.
 */
package com.cydatra.cxm.caixm.goodsinventory.dialog

import android.os.Bundle
import android.view.View
import com.cydatra.cxm.caixm.databinding.FragmentInventoryOperationLayoutBinding
import app.batch.BatchInfo as StockEditPageParam

/**
 * 操作单据的容器
 */
class InventoryOperationFragmentCreator : BatchIncomingContainerFragment<FragmentInventoryOperationLayoutBinding>() {

    override fun onInitData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireArguments().let {
            val pageParam = it.getSerializable("pageParam") as StockEditPageParam
            mPageParam = pageParam
            pageType = it.getInt("operateMode", 1)
            position = it.getInt("goodsModeType", 1)

        }

        super.onViewCreated(view, savedInstanceState)
    }
}
