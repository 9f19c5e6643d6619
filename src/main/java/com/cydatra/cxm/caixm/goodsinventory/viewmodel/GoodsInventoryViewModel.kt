/*
 * Holds the inventory goods list, a loading flag and an edit-mode flag for the screen to observe.
 * The goods LiveData starts with an empty list. Each edit changes that same list in place and then
 * sets it again through setGoods so that observers get the change.
 */
package com.cydatra.cxm.caixm.goodsinventory.viewmodel

import androidx.annotation.IntRange
import androidx.lifecycle.MutableLiveData
import app.batch.BatchFeeItem
import com.kunminx.architecture.ui.callback.UnPeekLiveData
import com.cydatra.cxm.caixm.base.viewmodel.BaseViewModel

class GoodsInventoryViewModel : BaseViewModel() {

    private val goods: UnPeekLiveData<MutableList<BatchFeeItem>>
    private val loading = MutableLiveData<Boolean>()
    private val editing = MutableLiveData<Boolean>()

    init {
        goods = UnPeekLiveData()
        goods.value = mutableListOf()
    }
    private var selectedCount = 0

    fun getGoods(): UnPeekLiveData<MutableList<BatchFeeItem>> = goods

    fun getGoodsList(): List<BatchFeeItem> {
        // Returns the live list itself, not a copy, so callers see later edits; the !! relies on
        // init having set a value.
        return goods.value!!
    }

    fun getLoading(): MutableLiveData<Boolean> = loading
    fun getEditing(): MutableLiveData<Boolean> = editing

    fun exitEditMode() {
        editing.value = false
        selectedCount = 0
    }

    fun setGoods(list: MutableList<BatchFeeItem>) { goods.value = list }

    fun addItem(item: BatchFeeItem) {
        goods.value?.let { list ->
            list.add(item)
            setGoods(list)
        }
    }

    fun updateItem(@IntRange(from = 0) index: Int, item: BatchFeeItem) {
        goods.value?.let { list ->
            if (index >= list.size) return
            list[index] = item
            setGoods(list)
        }
    }

    fun removeItem(@IntRange(from = 0) index: Int) {
        goods.value?.let { list ->
            if (index >= list.size) return
            list.removeAt(index)
            setGoods(list)
        }
    }

    fun clearItems() {
        goods.value?.let { list ->
            list.clear()
            setGoods(list)
        }
    }
}
