/*
 * Drives the goods-creation editor as one multi-type list. Each PackItemEditor row is routed by
 * its itemType to one of the item providers registered in init, and that provider draws the row.
 * The same listener goes to every provider whose constructor takes one, so edits from any row
 * report back to one owner. Child clicks on the listed view ids are enabled here, and whoever owns
 * the adapter handles them.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import app.classtype.AvgWeightSelectAdapter
import app.classtype.ClassTypeCombineListener
import app.classtype.ClassTypeCombineSubAdapter
import app.classtype.ClassTypeInputAdapter
import app.classtype.CreateClassTypeAddAdapter
import app.classtype.PackUnitSelectAdapter
import app.classtype.SalesUnitPriceEditorAdapter
import app.classtype.StockMergeAdapter
import app.classtype.TitleAdapter
import app.classtype.UnitSelectAdapter
import app.product.pack.PackItemEditor
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.cydatra.cxm.caixm.R

class CreateGoodsEditorAdapter(private val listener: ClassTypeCombineListener) :
    BaseProviderMultiAdapter<PackItemEditor>() {

    /**
     * The row's own itemType picks its provider, so each value must equal the type that one of the
     * registered providers declares.
     */
    override fun getItemType(data: List<PackItemEditor>, position: Int): Int {
        return data[position].itemType
    }


    companion object {}

    init {
        addItemProvider(SalesUnitPriceEditorAdapter(listener))
        addItemProvider(PackUnitSelectAdapter(listener))
        addItemProvider(UnitSelectAdapter(listener))
        addItemProvider(AvgWeightSelectAdapter(listener))
        addItemProvider(StockMergeAdapter(listener))
        addItemProvider(TitleAdapter())
        addItemProvider(ClassTypeInputAdapter(listener))
        addItemProvider(ClassTypeCombineSubAdapter(listener))
        addItemProvider(CreateClassTypeAddAdapter())

        // Taps on these ids reach the adapter's child-click listener rather than only the whole
        // row.
        addChildClickViewIds(
            R.id.tvClassTypeAdd,
            R.id.layoutClassTypeAdd,
            R.id.layoutClassTypeDelete,
            R.id.layoutCombineSubAdd,
            R.id.layoutCombineSubDelete,
            R.id.layoutStockMergeTitle,
            R.id.tvGoodsSort
        )
    }
}
