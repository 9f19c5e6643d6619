/*
 * Multi-type adapter for a product's surcharge fees, sending each FeeItem to an input provider or
 * a checkbox provider by its itemType.
 */
package com.cydatra.cxm.caixm.goodsinventory.adapter.productmgmt

import app.classtype.ProductSurchargeCheckboxAdapter
import app.classtype.ProductSurchargeInputAdapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter

import app.product.pack.FeeItem

class SurchargeFeeAdapter(data: MutableList<FeeItem>) :
    BaseProviderMultiAdapter<FeeItem>(data) {

    companion object {}

    init {
        addItemProvider(ProductSurchargeInputAdapter())
        addItemProvider(ProductSurchargeCheckboxAdapter())
    }

    /**
     * Each item's itemType must match one of the two providers.
     */
    override fun getItemType(data: List<FeeItem>, position: Int): Int {
        return data[position].itemType
    }
}
