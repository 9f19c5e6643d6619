/*
 * Converts per-product stock beans between three shapes: editable form fields for the input view,
 * the per-operation value objects held on each StockManagerBean (add, edit, loss, transfer,
 * check), and request payloads for batch submission. A typical flow starts with createBeanFromItem
 * and fillStockDisplay, which seed the bean's value object for a billType. refreshGoodsFields then
 * builds the bean's goodsFieldList for a stockType, and collectFieldValues or applyFieldValues
 * push stored values into those fields. After editing, fillOriginStock reads the fields back into
 * the value object, and buildStockInItems, buildAddStockRequest or buildTransferStockRequest turn
 * a list of beans into a request. The field keys GOODS_FIELD_NUMBER, GOODS_FIELD_WEIGHT,
 * GOODS_FIELD_UNIT_PRICE and GOODS_FIELD_NUMBER_ plus a unit key are the shared contract, so
 * builders, collectors and fill methods must agree on them, and currentBean is the only state held
 * between calls.
 */
package app.goods.fields

import app.batch.GoodsStockEditRequestItem
import app.batch.GoodsStockEditRequestList
import app.batch.GoodsStockUnit
import app.batch.InBatchStockItemRequest
import app.batch.InBatchStockRequest
import app.batch.InBatchStockUnitRequest
import app.batch.TransferBatchRequest
import app.batch.TransferProductItem
import app.batch.UnitConvertItem
import app.model2.AddStockVo
import app.model2.CheckStockVo
import app.model2.EditStockVo
import app.model2.LossStockVo
import app.model2.ProductUnit
import app.model2.ProductUnitBean
import app.model2.StockManagerBean
import app.model2.TransferStockBean as TransferStock
import app.product.pack.CategoryProductItem
import valritec.ReloadableView
import com.cydatra.cxm.caixm.base.bean.FormField
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.presenter.GoodsStockInputView
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.WeightUnitUtils
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal

/**
 * Holds no product data besides currentBean. listener is nullable and replaceable, but
 * commitAndRefresh asserts it is set. goodsStockInputView is fixed and receives both bound beans
 * and field values.
 */
open class StockBeanHelper(
    @JvmField var listener: ReloadableView?,
    @JvmField val goodsStockInputView: GoodsStockInputView
) {

    @JvmField
    var currentBean: StockManagerBean? = null

    /**
     * Passes currentBean as it stands, possibly null, so the bean must be set before this call if
     * it is expected on screen.
     */
    fun refreshView() {
        goodsStockInputView.bindSaleBill(currentBean)
    }

    /**
     * Resets the warehouse manager's focus id to 0 through the session singleton; nothing else in
     * this class reads that id.
     */
    fun clearWareHouseFocus() {
        SessionManager.getInstance().wareHouseManager.updateCurrentFocusId(0)
    }


    /**
     * Builds one GoodsStockEditRequestItem per bean, in input order. billType picks which value
     * object supplies number, weight, price and remark: 5 uses checkStockVo, 1 and 11 use
     * addStockVo, 7 uses lossStockVo, and every other value uses editStockVo. The chosen object's
     * number is read with !!, so the matching fill method must have run for every bean first; an
     * empty list yields a request with no items.
     */
    fun buildStockInItems(
        billType: Int,
        billId: Long?,
        productListBean: List<StockManagerBean>
    ): GoodsStockEditRequestList {
        val vos: MutableList<GoodsStockEditRequestItem> = mutableListOf()
        for (bean in productListBean) {
            // Conversion entries are attached only for PACK_TYPE_UNIT_CONVER beans, and even then
            // buildUnpackConvertList returns entries only for billType 5 or 7; other bill types
            // send null here.
            var convertList: List<GoodsStockUnit>? = null
            if (OrderConstant.PACK_TYPE_UNIT_CONVER == bean.packType) {
                convertList = buildUnpackConvertList(billType,bean)
            }
            // A bean flagged uniteStock sends a null productId and is identified by the headId set
            // below; false or null uniteStock keeps the productId.
            val productId = if (bean.uniteStock == true) null else bean.productId
            val vo = when (billType) {
                // The check item takes the bean's remark and sends no unit price.
                5 ->
                    GoodsStockEditRequestItem(
                        billId,
                        productId,
                        bean.checkStockVo!!.checkNumber,
                        bean.checkStockVo?.checkWeight,
                        convertList,
                        null,
                        bean.remark
                    )

                1 ->
                    GoodsStockEditRequestItem(
                        billId,
                        productId,
                        bean.addStockVo!!.number,
                        bean.addStockVo?.weight,
                        convertList,
                        bean.addStockVo?.unitPrice,
                        null
                        )

                // Loss items are the only ones that send both a unit price and the bean's remark.
                7 ->
                    GoodsStockEditRequestItem(
                        billId,
                        productId,
                        bean.lossStockVo!!.number,
                        bean.lossStockVo?.weight,
                        convertList,
                        bean.lossStockVo?.unitPrice,
                        bean.remark
                        )

                // Same as case 1: both read addStockVo and send no remark.
                11 ->
                    GoodsStockEditRequestItem(
                        billId,
                        productId,
                        bean.addStockVo!!.number,
                        bean.addStockVo?.weight,
                        convertList,
                        bean.addStockVo?.unitPrice,
                        null
                        )

                else -> {
                    // Every billType other than 5, 1, 7 and 11 lands here, so editStockVo must be
                    // set for all of them.
                    GoodsStockEditRequestItem(
                        billId,
                        productId,
                        bean.editStockVo!!.number,
                        bean.editStockVo?.weight,
                        convertList,
                        bean.editStockVo?.unitPrice,
                        null
                        )
                }
            }
            // headId and uniteStock are set after construction in every branch, so each item
            // carries both identifiers whichever one productId reflects.
            vo.headId = bean.headId
            vo.uniteStock = bean.uniteStock
            vos.add(vo)
        }
        return GoodsStockEditRequestList(vos)
    }

    /**
     * Builds a batch inbound request from each bean's addStockVo, which must be non-null
     * (fillStockDisplay or fillAddStock for bill 1 or 11 sets it). The purchase unit price is
     * always sent as BigDecimal.ZERO here, whatever unitPrice addStockVo holds.
     */
    fun buildAddStockRequest(
        billId: Long,
        productListBean: List<StockManagerBean>
    ): InBatchStockRequest {
        val itemList: MutableList<InBatchStockItemRequest> = mutableListOf()
        for (item in productListBean) {
            val productId = if (item.uniteStock == true) null else item.productId
            val itemBean = InBatchStockItemRequest(
                productId = productId,
                purchaseNumber = item.addStockVo!!.number,
                purchaseWeight = item.addStockVo!!.weight,
                purchaseUnitPrice = BigDecimal.ZERO
            )
            itemBean.headId = item.headId
            itemBean.uniteStock = item.uniteStock


            // Each unpack entry becomes a level/number pair. A null unpackListVo still assigns an
            // empty list, while other pack types leave unitConvertList as constructed.
            if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                val convertList = mutableListOf<InBatchStockUnitRequest>()
                item.addStockVo?.unpackListVo?.forEach {
                    val subItem = InBatchStockUnitRequest(
                        level = it.level,
                        number = it.number
                    )
                    convertList.add(subItem)
                }
                itemBean.unitConvertList = convertList
            }
            itemList.add(itemBean)
        }
        val request = InBatchStockRequest(
            batchId = billId,
            productList = itemList
        )
        return request
    }

    /**
     * Returns the same reference as the public field.
     */
    fun getCurrentBean(): StockManagerBean? = currentBean


    /**
     * Same shape as buildAddStockRequest, but reads transferStockVo, which must be non-null, and
     * forwards the bean's remark. Unit-conversion products get level/number pairs from
     * transferStockVo.unpackListVo.
     */
    fun buildTransferStockRequest(
        billId: Long,
        productListBean: List<StockManagerBean>
    ): TransferBatchRequest {
        val itemList: MutableList<TransferProductItem> = mutableListOf()
        for (item in productListBean) {
            val productId = if (item.uniteStock == true) null else item.productId
            val itemBean = TransferProductItem(
                productId = productId,
                number = item.transferStockVo!!.transferNumber,
                weight = item.transferStockVo!!.transferWeight,
                remark = item.remark
            )

            itemBean.headId = item.headId
            itemBean.uniteStock = item.uniteStock

            if (OrderConstant.PACK_TYPE_UNIT_CONVER == item.packType) {
                val convertList = mutableListOf<UnitConvertItem>()
                item.transferStockVo?.unpackListVo?.forEach {
                    val subItem = UnitConvertItem(
                        level = it.level,
                        number = it.number
                    )
                    convertList.add(subItem)
                }
                itemBean.unitConvertList = convertList
            }
            itemList.add(itemBean)
        }
        val request = TransferBatchRequest(
            batchId = billId,
            productList = itemList
        )
        return request
    }


    /**
     * Builds the fields for stockType 1, 3, 4 and 11 (see refreshGoodsFields). Which fields appear
     * depends on packType, and a unit price field is appended when buildUnitPriceField allows one.
     * fillAddStock, fillEditStock and collectFieldValues read or write the keys made here, so
     * renaming a key needs all of them changed.
     */
    fun buildInboundFields(
        billType: Int,
        stockType: Int,
        bean: StockManagerBean
    ): List<FormField> {
        val result = mutableListOf<FormField>()
        // Only a productStatus of exactly 0 locks the quantity fields; every other status leaves
        // them editable. The price field is built separately and is always editable.
        val editable = bean.productStatus != 0
        // Quantitative packs get a number field, free packs get number and weight, unit-conversion
        // packs get one field per unit, and any other pack type gets only a weight field in the
        // configured weight unit.
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "进货数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        setLocalEditEnable(editable)
                    }
                )
            }
            OrderConstant.PACK_TYPE_FREE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "进货数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        setLocalEditEnable(editable)
                    }
                )

                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "进货重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        setLocalEditEnable(editable)
                    }
                )
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                for (h in bean.unpackList) {
                    result.add(
                        FormField().apply {
                            // Per-unit keys append the unit's key, e.g. a unit with key k2 gets
                            // GOODS_FIELD_NUMBER_k2. Type 1 is labelled as a quantity and any
                            // other type as a weight, and the unit's own name is the field's unit.
                            key = "GOODS_FIELD_NUMBER_".plus(h.key)
                            desc = if (h.type == 1) "进货数量" else "进货重量"
                            unit = h.unitName
                            isShowDesc = true
                            setLocalEditEnable(editable)
                        }
                    )
                }
            }

            else -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "进货重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                            setLocalEditEnable(editable)
                    }
                )
            }
        }
        // Null when the bill or stock type has no price, and the list then holds only quantity
        // fields.
        buildUnitPriceField(billType, stockType, bean)?.let {
            result.add(it)
        }
        return result
    }

    /**
     * Fields for stockType 5. They use the same pack-type layout as the other builders, but are
     * always editable and never include a price field. Unlike buildInboundFields, unit keys are
     * asserted non-null here, so a unit with a null key throws.
     */
    fun buildActualWeightFields(bean: StockManagerBean): MutableCollection<FormField> {
        val result = mutableListOf<FormField>()
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "实际数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
            OrderConstant.PACK_TYPE_FREE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "实际数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "实际重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                for (h in bean.unpackList) {
                    result.add(
                        FormField().apply {
                            key = "GOODS_FIELD_NUMBER_".plus(h.key!!)
                            desc = if (h.type == 1) "实际数量" else "实际重量"
                            unit = h.unitName
                            isShowDesc = true
                            isEditEnable = true
                        }
                    )
                }
            }

            else -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "实际重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
        }

        return result
    }

    /**
     * Same layout as buildInboundFields, for stockType 7, with every field editable regardless of
     * productStatus. The trailing buildUnitPriceField call returns null for stockType 7, so no
     * price field is added from here.
     */
    fun buildLossFields(
        billType: Int,
        stockType: Int,
        bean: StockManagerBean
    ): MutableList<FormField> {
        val result = mutableListOf<FormField>()
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "报损数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
            OrderConstant.PACK_TYPE_FREE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "报损数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "报损重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                for (h in bean.unpackList) {
                    result.add(
                        FormField().apply {
                            key = "GOODS_FIELD_NUMBER_".plus(h.key!!)
                            desc = if (h.type == 1) "报损数量" else "报损重量"
                            unit = h.unitName
                            isShowDesc = true
                            isEditEnable = true
                        }
                    )
                }
            }

            else -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "报损重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
        }
        buildUnitPriceField(billType, stockType, bean)?.let {
            result.add(it)
        }

        return result
    }

    /**
     * Fields for stockType 13, with the same pack-type layout, always editable and no price field;
     * fillTransferStock reads these keys back.
     */
    fun buildTransferOutFields(
        billType: Int,
        stockType: Int,
        bean: StockManagerBean
    ): List<FormField> {
        val result = mutableListOf<FormField>()
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "调出数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
            OrderConstant.PACK_TYPE_FREE -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_NUMBER"
                        desc = "调出数量"
                        unit = bean.numberUnit
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "调出重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                for (h in bean.unpackList) {
                    result.add(
                        FormField().apply {
                            key = "GOODS_FIELD_NUMBER_".plus(h.key!!)
                            desc = if (h.type == 1) "调出数量" else "调出重量"
                            unit = h.unitName
                            isShowDesc = true
                            isEditEnable = true
                        }
                    )
                }
            }
            else -> {
                result.add(
                    FormField().apply {
                        key = "GOODS_FIELD_WEIGHT"
                        desc = "调出重量"
                        unit = WeightUnitUtils.getWeightUnit()
                        isShowDesc = true
                        isEditEnable = true
                    }
                )
            }
        }

        return result
    }

    /**
     * Returns the unit price stored on a value object. It is zero unless billType is 2 or
     * stockType is 7, and zero for stockType 5. Otherwise stockTypes 1, 7, 11, 3 and 4 read the
     * GOODS_FIELD_UNIT_PRICE value, and every other stockType gives zero. Example: billType 2 with
     * stockType 4 reads the field, while billType 1 with stockType 1 returns zero without touching
     * the bean.
     */
    fun resolveUnitPrice(
        billType: Int,
        stockType: Int,
        bean: StockManagerBean
    ): BigDecimal {

        // Both conditions must hold to bail out, so either billType 2 or stockType 7 is enough to
        // continue.
        if (2 != billType
            && 7 != stockType
        ) return BigDecimal.ZERO

        if (5 == stockType) return BigDecimal.ZERO

        return when (stockType) {
            1 -> {
                // The !! means a bean reaching these branches must hold a non-null value under the
                // price key, otherwise this throws.
                bean.getValueByKey("GOODS_FIELD_UNIT_PRICE")!!
            }
            7 -> {
                bean.getValueByKey("GOODS_FIELD_UNIT_PRICE")!!
            }
            11, 3, 4 -> {
                bean.getValueByKey("GOODS_FIELD_UNIT_PRICE")!!
            }
            else ->  BigDecimal.ZERO
        }
    }

    /**
     * Applies the same billType/stockType gate as resolveUnitPrice, then narrows to stockTypes 1,
     * 11, 3 and 4. stockType 7 passes the gate here but gets null from the inner check.
     */
    fun buildUnitPriceField(billType: Int, stockType: Int, bean: StockManagerBean): FormField? {
        if (2 != billType
            && 7 != stockType
        ) return null

        if (5 == stockType) return null
        val packType = bean.packType

        // The return inside apply returns from buildUnitPriceField itself, so the partly
        // configured FormField is dropped and the caller gets null.
        return FormField().apply {
            key = "GOODS_FIELD_UNIT_PRICE"
            // Only these stock types show a unit price field
            if (stockType != 1 && stockType != 11 && stockType != 3 && stockType != 4) return null
            // stockType 4 gets the return-price label; 1, 11 and 3 share the purchase-price label.
            desc = if (4 == stockType) "退货单价" else "采购单价"
            // The price is quoted per the unit that quantity is entered in. That is numberUnit for
            // quantitative packs, the configured weight unit for free, none and outskirt packs,
            // and the first unit of unpackList for unit-conversion packs. Any other pack type
            // gives empty text, so unit becomes 元/ with nothing after it.
            val unitText = when (packType) {
                OrderConstant.PACK_TYPE_QUANTITATIVE -> bean.numberUnit
                OrderConstant.PACK_TYPE_FREE,
                OrderConstant.PACK_TYPE_NONE,
                OrderConstant.PACK_TYPE_OUTSKIRT -> WeightUnitUtils.getWeightUnit()
                // iterator().next() throws NoSuchElementException on an empty unpackList, and !!
                // throws when the first unit has no name, so unit-conversion beans need at least
                // one named unit here.
                OrderConstant.PACK_TYPE_UNIT_CONVER -> bean.unpackList.iterator().next().unitName!!
                else -> ""
            }
            unit = "元/${unitText}"
            isShowDesc = true
            isEditEnable = true
        }
    }

    /**
     * Open so subclasses can change the commit step. listener must be set or !! throws before the
     * view is rebound.
     */
    open fun commitAndRefresh() {
        listener!!.reload()
        refreshView()
    }



    /**
     * Turns the level/number pairs of checkStockVo.checkUnpackVo (billType 5) or
     * lossStockVo.unpackListVo (billType 7) into GoodsStockUnit entries. A null source list yields
     * an empty list, and every other billType yields null.
     */
    fun buildUnpackConvertList(
        billType: Int,
        bean: StockManagerBean
    ): List<GoodsStockUnit>? {
        when (billType) {
            5 -> {
                val result = mutableListOf<GoodsStockUnit>()
                bean.checkStockVo?.checkUnpackVo?.forEach {
                    result.add(
                        GoodsStockUnit(it.level, it.number)
                    )
                }
                return result
            }
            7 -> {
                val result = mutableListOf<GoodsStockUnit>()
                bean.lossStockVo?.unpackListVo?.forEach {
                    result.add(
                        GoodsStockUnit(it.level, it.number)
                    )
                }
                return result
            }
            else -> {
                return null
            }
        }
    }


    /**
     * Always creates a fresh AddStockVo, replacing any previous one on the bean, so nothing from
     * an earlier fill survives. Values are read by the keys buildInboundFields creates, and the
     * unit price is resolved last.
     */
    fun fillAddStock(
        billType: Int,
        stockType: Int,
        bean: StockManagerBean
    ) {
        val addStockVo = AddStockVo(bean.packType, bean.numberUnit)
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                addStockVo.number = bean.getValueByKey("GOODS_FIELD_NUMBER")
            }
            OrderConstant.PACK_TYPE_FREE -> {
                addStockVo.number = bean.getValueByKey("GOODS_FIELD_NUMBER")
                addStockVo.weight = bean.getValueByKey("GOODS_FIELD_WEIGHT")
            }

            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                // fieldKey stays empty if no unit has level 1, and the main number is then read
                // under the bare GOODS_FIELD_NUMBER_ key; with several level-1 units the last one
                // wins. Example: units k1 at level 1 and k2 at level 2 give number = the value of
                // GOODS_FIELD_NUMBER_k1.
                var fieldKey = ""
                var packUnitVoList = mutableListOf<ProductUnitBean>()
                bean.unpackList.forEach {
                    val goodsUnitBean = ProductUnitBean()
                    goodsUnitBean.number =
                        bean.getValueByKey("GOODS_FIELD_NUMBER_".plus(it.key))
                    goodsUnitBean.key = it.key ?: ""
                    goodsUnitBean.unitName = it.unitName ?: ""
                    // Missing unit attributes fall back to price 0, factor 1, level 0 and type 1,
                    // the same defaults every unit copy in this class uses.
                    goodsUnitBean.price = it.price ?: BigDecimal.ZERO
                    goodsUnitBean.factor = it.factor ?: BigDecimal.ONE
                    goodsUnitBean.level = it.level ?: 0
                    goodsUnitBean.type = it.type ?: 1
                    packUnitVoList.add(goodsUnitBean)
                    // The level-1 unit carries the main number
                    if (it.level == 1) {
                        fieldKey = it.key!!
                    }
                }
                // The main number mirrors the level-1 unit's field, so number and that unit's
                // entry in unpackListVo hold the same value.
                addStockVo.number = bean.getValueByKey("GOODS_FIELD_NUMBER_".plus(fieldKey))
                addStockVo.unpackListVo = packUnitVoList
            }

            else -> {
                addStockVo.weight = bean.getValueByKey("GOODS_FIELD_WEIGHT")
            }
        }

        addStockVo.unitPrice = resolveUnitPrice(
            billType,
            stockType,
            bean
        )
        bean.addStockVo = addStockVo
    }

    /**
     * Writes edited values from save into the checkStockVo taken from bean, then puts that same
     * object on save. Both beans end up sharing one CheckStockVo, and the current-stock fields set
     * by fillStockDisplay are kept. bean.checkStockVo must be non-null.
     */
    fun fillCheckStock(
        save: StockManagerBean,
        bean: StockManagerBean
    ) {
        val checkStockVo = bean.checkStockVo!!

        // The branch follows save's packType, not bean's, so save must hold the fields built for
        // that pack type.
        when (save.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                checkStockVo.checkNumber = save.getValueByKey("GOODS_FIELD_NUMBER")
            }

            OrderConstant.PACK_TYPE_FREE -> {
                checkStockVo.checkNumber = save.getValueByKey("GOODS_FIELD_NUMBER")
                checkStockVo.checkWeight = save.getValueByKey("GOODS_FIELD_WEIGHT")
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                val packUnitVoList = mutableListOf<ProductUnitBean>()
                save.unpackList.forEach {
                    val packUnitBean = ProductUnitBean()
                    packUnitBean.number = save.getValueByKey("GOODS_FIELD_NUMBER_".plus(it.key))
                    // Unlike the add, edit, loss and transfer fills, the check fill records each
                    // unit's stock as currentNumber next to the counted number, with zero when
                    // stock is null.
                    packUnitBean.currentNumber = it.stock?:BigDecimal.ZERO
                    packUnitBean.key = it.key ?: ""
                    packUnitBean.unitName = it.unitName ?: ""
                    packUnitBean.price = it.price ?: BigDecimal.ZERO
                    packUnitBean.factor = it.factor ?: BigDecimal.ONE
                    packUnitBean.level = it.level ?: 0
                    packUnitBean.type = it.type ?: 1
                    packUnitVoList.add(packUnitBean)
                }
                checkStockVo.checkUnpackVo = packUnitVoList
            }
            else -> {
                checkStockVo.checkWeight = save.getValueByKey("GOODS_FIELD_WEIGHT")
            }
        }

        save.checkStockVo = checkStockVo

    }

    /**
     * Mirrors fillAddStock for stockTypes 3 and 4: a fresh EditStockVo replaces the old one,
     * unit-conversion products take their main number from the level-1 unit's field, and the unit
     * price is resolved last.
     */
    fun fillEditStock(
        billType: Int,
        stockType: Int,
        bean: StockManagerBean
    ) {
        var fieldKey = ""
        val editStockVo = EditStockVo().apply {
            packType = bean.packType
            numberUnit = bean.numberUnit
        }
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                editStockVo.number = bean.getValueByKey("GOODS_FIELD_NUMBER")
            }

            OrderConstant.PACK_TYPE_FREE -> {
                editStockVo.number = bean.getValueByKey("GOODS_FIELD_NUMBER")
                editStockVo.weight = bean.getValueByKey("GOODS_FIELD_WEIGHT")
            }

            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                val packUnitVoList = mutableListOf<ProductUnitBean>()
                bean.unpackList.forEach {
                    val goodsUnitBean = ProductUnitBean()
                    goodsUnitBean.number =
                        bean.getValueByKey("GOODS_FIELD_NUMBER_".plus(it.key))
                    goodsUnitBean.key = it.key ?: ""
                    goodsUnitBean.unitName = it.unitName ?: ""
                    goodsUnitBean.price = it.price ?: BigDecimal.ZERO
                    goodsUnitBean.factor = it.factor ?: BigDecimal.ONE
                    goodsUnitBean.level = it.level ?: 0
                    goodsUnitBean.type = it.type ?: 1
                    packUnitVoList.add(goodsUnitBean)
                    if (it.level == 1) {
                        fieldKey = it.key!!
                    }
                }
                editStockVo.number = bean.getValueByKey("GOODS_FIELD_NUMBER_".plus(fieldKey))
                editStockVo.unpackListVo = packUnitVoList
            }

            else -> {
                editStockVo.weight = bean.getValueByKey("GOODS_FIELD_WEIGHT")
            }
        }
        editStockVo.unitPrice = resolveUnitPrice(
            billType,
            stockType,
            bean
        )
        bean.editStockVo = editStockVo
    }

    /**
     * Reads values from save and writes them into the LossStockVo owned by bean, which must be
     * non-null, then attaches that same object to save. Its currentStockDisplay and numberUnit
     * from fillStockDisplay are kept, while packType is overwritten from save.
     */
    fun fillLossStock(
        billType: Int,
        stockType: Int,
        save: StockManagerBean,
        bean: StockManagerBean
    ) {
        val lossStockVo = bean.lossStockVo!!
        lossStockVo.packType = save.packType
        when (save.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                lossStockVo.number = save.getValueByKey("GOODS_FIELD_NUMBER")
            }

            OrderConstant.PACK_TYPE_FREE -> {
                lossStockVo.number = save.getValueByKey("GOODS_FIELD_NUMBER")
                lossStockVo.weight = save.getValueByKey("GOODS_FIELD_WEIGHT")
            }

            // Unit-conversion losses fill unpackListVo and leave number and weight untouched.
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                val packUnitVoList = mutableListOf<ProductUnitBean>()
                save.unpackList.forEach {
                    val packUnitBean = ProductUnitBean()
                    packUnitBean.number = save.getValueByKey("GOODS_FIELD_NUMBER_".plus(it.key))
                    packUnitBean.key = it.key ?: ""
                    packUnitBean.unitName = it.unitName ?: ""
                    packUnitBean.price = it.price ?: BigDecimal.ZERO
                    packUnitBean.factor = it.factor ?: BigDecimal.ONE
                    packUnitBean.level = it.level ?: 0
                    packUnitBean.type = it.type ?: 1
                    packUnitVoList.add(packUnitBean)
                }
                lossStockVo.unitPrice = save.getValueByKey("GOODS_FIELD_UNIT_PRICE")
                lossStockVo.unpackListVo = packUnitVoList
            }

            else -> {
                lossStockVo.weight = save.getValueByKey("GOODS_FIELD_WEIGHT")
            }
        }
        // This runs after the when for every pack type, so it sets the final unitPrice, resolved
        // against save.
        lossStockVo.unitPrice = resolveUnitPrice(
            billType,
            stockType,
            save
        )
        save.lossStockVo = lossStockVo
    }

    /**
     * Fills the transferStockVo that fillStockDisplay created for billType 13, reading from and
     * writing to the same bean. Unit-conversion transfers store only per-unit numbers, not
     * transferNumber.
     */
    fun fillTransferStock(
        bean: StockManagerBean
    ) {
        val transferStockVo = bean.transferStockVo!!
        when (bean.packType) {
            OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                transferStockVo.transferNumber = bean.getValueByKey("GOODS_FIELD_NUMBER")
            }
            OrderConstant.PACK_TYPE_FREE -> {
                transferStockVo.transferNumber = bean.getValueByKey("GOODS_FIELD_NUMBER")
                transferStockVo.transferWeight = bean.getValueByKey("GOODS_FIELD_WEIGHT")
            }
            OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                val packUnitVoList = mutableListOf<ProductUnitBean>()
                bean.unpackList.forEach {
                    val packUnitBean = ProductUnitBean()
                    packUnitBean.number = bean.getValueByKey("GOODS_FIELD_NUMBER_".plus(it.key))
                    packUnitBean.key = it.key ?: ""
                    packUnitBean.unitName = it.unitName ?: ""
                    packUnitBean.price = it.price ?: BigDecimal.ZERO
                    packUnitBean.factor = it.factor ?: BigDecimal.ONE
                    packUnitBean.level = it.level ?: 0
                    packUnitBean.type = it.type ?: 1
                    packUnitVoList.add(packUnitBean)
                }
                transferStockVo.unpackListVo = packUnitVoList
            }
            else -> {
                transferStockVo.transferWeight = bean.getValueByKey("GOODS_FIELD_WEIGHT")
            }
        }
        bean.transferStockVo = transferStockVo
    }


    /**
     * Order matters: collectFieldValues first writes string values into goodsFieldList, then each
     * key/value pair is pushed into the view's field manager.
     */
    fun applyFieldValues(billType: Int, bean: StockManagerBean) {
        collectFieldValues(billType, bean)
        bean.goodsFieldList.forEach { field ->
            goodsStockInputView.mFieldManager.setValue(field.key, field.value)
        }
    }

    /**
     * Copies numbers from the value object that billType selects into the matching goodsFieldList
     * fields as strings. That value object is asserted non-null, so the bean must have been
     * prepared for the same billType by fillStockDisplay or a fill method.
     */
    fun collectFieldValues(
        billType: Int,
        bean: StockManagerBean
    ) {
        // Keys follow the field builders. A null number in a value object is stored as null here
        // and becomes zero below.
        val valueMap = HashMap<String?, BigDecimal?>()
        when (billType) {
            5 -> {
                val checkStockVo = bean.checkStockVo!!
                valueMap["GOODS_FIELD_NUMBER"] = checkStockVo.checkNumber
                valueMap["GOODS_FIELD_WEIGHT"] = checkStockVo.checkWeight
                checkStockVo.checkUnpackVo?.forEach {
                    valueMap["GOODS_FIELD_NUMBER_".plus(it.key)] = it.number
                }
            }

            1 -> {
                val addStockVo = bean.addStockVo!!
                valueMap["GOODS_FIELD_NUMBER"] = addStockVo.number
                valueMap["GOODS_FIELD_WEIGHT"] = addStockVo.weight
                valueMap["GOODS_FIELD_UNIT_PRICE"] = addStockVo.unitPrice
                addStockVo.unpackListVo?.forEach {
                    valueMap["GOODS_FIELD_NUMBER_".plus(it.key)] = it.number
                }
            }

            // Same as case 1 but without the unit price entry, so a price field present for
            // billType 11 is shown as zero.
            11 -> {
                val addStockVo = bean.addStockVo!!
                valueMap["GOODS_FIELD_NUMBER"] = addStockVo.number
                valueMap["GOODS_FIELD_WEIGHT"] = addStockVo.weight
                addStockVo.unpackListVo?.forEach {
                    valueMap["GOODS_FIELD_NUMBER_".plus(it.key)] = it.number
                }
            }

            // Bills 3 and 4 share editStockVo, including its unit price.
            3, 4 -> {
                val editStockVo = bean.editStockVo!!

                valueMap["GOODS_FIELD_NUMBER"] = editStockVo.number
                valueMap["GOODS_FIELD_WEIGHT"] = editStockVo.weight
                valueMap["GOODS_FIELD_UNIT_PRICE"] = editStockVo.unitPrice
                editStockVo.unpackListVo?.forEach {
                    valueMap["GOODS_FIELD_NUMBER_".plus(it.key)] = it.number
                }
            }

            7 -> {
                val lossStockVo = bean.lossStockVo!!
                valueMap["GOODS_FIELD_NUMBER"] = lossStockVo.number
                valueMap["GOODS_FIELD_WEIGHT"] = lossStockVo.weight
                valueMap["GOODS_FIELD_UNIT_PRICE"] = lossStockVo.unitPrice
                lossStockVo.unpackListVo?.forEach {
                    valueMap["GOODS_FIELD_NUMBER_".plus(it.key)] = it.number
                }
            }

            13 -> {
                val transferStockVo = bean.transferStockVo!!
                valueMap["GOODS_FIELD_NUMBER"] = transferStockVo.transferNumber
                valueMap["GOODS_FIELD_WEIGHT"] = transferStockVo.transferWeight
                transferStockVo.unpackListVo?.forEach {
                    valueMap["GOODS_FIELD_NUMBER_".plus(it.key)] = it.number
                }
            }

            else -> {}
        }
        // Every field gets a value: keys with no entry, null entries and unknown billTypes all
        // become zero. Example: a free-pack bean for billType 13 with transferNumber 4 and null
        // transferWeight fills the number field from 4 and the weight field from zero. Each value
        // goes through BigDecimalUtils.nonNullDecimal and toString.
        bean.goodsFieldList.forEach {
            val value = valueMap[it.key] ?: BigDecimal.ZERO
            it.value = BigDecimalUtils.nonNullDecimal(value).toString()
        }
    }


    /**
     * Rebuilds goodsFieldList for stockType, dropping the previous fields and their values. An
     * unlisted stockType leaves the list empty.
     */
    fun refreshGoodsFields(
        billType: Int,
        stockType: Int,
        addStockBean: StockManagerBean
    ) {
        val fields = mutableListOf<FormField>()
        when (stockType) {
            1 -> {
                fields.addAll(buildInboundFields(billType, stockType, addStockBean))
            }

            // 报损
            7 -> {
                fields.addAll(buildLossFields(billType, stockType, addStockBean))
            }
            // Stock types 3, 4 and 11 use the inbound layout, which gains a price field only when
            // billType is 2.
            3,
            4,
            11,-> {
                fields.addAll(buildInboundFields(billType, stockType, addStockBean))
            }
            13 -> {
                fields.addAll(buildTransferOutFields(billType, stockType, addStockBean))
            }
            5 -> {
                fields.addAll(buildActualWeightFields(addStockBean))
            }
        }
        // The list is cleared and refilled rather than replaced, so anything holding the bean's
        // goodsFieldList reference sees the new fields.
        val goodsFieldList = addStockBean.goodsFieldList
        goodsFieldList.clear()
        goodsFieldList.addAll(fields)
    }

    /**
     * Takes a non-null bean, so clearing currentBean means writing the field directly.
     */
    fun setCurrentBean(bean: StockManagerBean) {
        currentBean = bean
    }

    /**
     * Seeds a fresh bean from a catalog item. packKind becomes packType, and a null numberUnit
     * becomes an empty string. unitList is copied into a new list, with null giving an empty one,
     * so adding or removing units on the bean leaves the item's list as it was.
     */
    fun createBeanFromItem(selectedItem: CategoryProductItem): StockManagerBean {
        val bean = StockManagerBean().apply {
            productId = selectedItem.productId
            headId = selectedItem.headId
            uniteStock = selectedItem.uniteStock
            productName = selectedItem.productName
            packWeight = selectedItem.packWeight
            packType = selectedItem.packKind
            numberUnit = selectedItem.numberUnit ?: ""
            val productUnitBeans = ArrayList<ProductUnit>()
            selectedItem.unitList?.let { productUnitBeans.addAll(it) }
            unpackList = productUnitBeans
        }
        return bean
    }

    /**
     * Creates the value object for billType on stockBean from the selected product, so the later
     * field and request methods find it non-null. Bills 5, 13 and 7 also build a current-stock
     * text, using product.stockDesc when present and otherwise composing one from stock number and
     * weight. Bills 1, 11, 3 and 4 get only an empty value object, and any other billType leaves
     * the bean unchanged.
     */
    fun fillStockDisplay(
        billType: Int,
        stockBean: StockManagerBean,
        product: CategoryProductItem
    ) {
        when (billType) {
            // 盘点
            5 -> {
                val checkStockVo = CheckStockVo()
                checkStockVo.packType = stockBean.packType
                checkStockVo.numberUnit = stockBean.numberUnit
                checkStockVo.currentStockDisplay = product.stockDesc ?: ""

                when (stockBean.packType) {
                    OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                        val number = product.stockNumber ?: BigDecimal.ZERO
                        checkStockVo.currentNumber = number
                        // For billType 5 the composed text is skipped when the stock rounds to
                        // zero, e.g. stockNumber 0 with no stockDesc leaves the display empty.
                        if (checkStockVo.currentStockDisplay.isNullOrEmpty()) {
                            if (!DecimalUtils.isEqualAfterRounding(number, BigDecimal.ZERO)) {
                                checkStockVo.currentStockDisplay = "${
                                    BigDecimalUtils.nonNullDecimal(number)
                                }${product.numberUnit}"
                            }
                        }
                    }

                    OrderConstant.PACK_TYPE_FREE -> {
                        val number = product.stockNumber ?: BigDecimal.ZERO
                        val weight = product.stockWeight ?: BigDecimal.ZERO
                        checkStockVo.currentNumber = number
                        checkStockVo.currentWeight = weight
                        if (checkStockVo.currentStockDisplay.isNullOrEmpty()) {
                            // With no stockDesc, both values non-zero give number and numberUnit
                            // followed by the weight and weight unit in parentheses. Only a number
                            // gives number and numberUnit, only a weight gives weight and weight
                            // unit, and both zero leave the text empty.
                            if (!DecimalUtils.isEqualAfterRounding(number, BigDecimal.ZERO)
                                && !DecimalUtils.isEqualAfterRounding(weight, BigDecimal.ZERO)
                            ) {
                                checkStockVo.currentStockDisplay = "${
                                    BigDecimalUtils.nonNullDecimal(number)
                                }${product.numberUnit}(${
                                    BigDecimalUtils.nonNullDecimal(weight)
                                }${WeightUnitUtils.getWeightUnit()})"

                            } else if (!DecimalUtils.isEqualAfterRounding(number, BigDecimal.ZERO)) {
                                checkStockVo.currentStockDisplay = "${
                                    BigDecimalUtils.nonNullDecimal(number)
                                }${product.numberUnit}"

                            } else if (!DecimalUtils.isEqualAfterRounding(weight, BigDecimal.ZERO)) {
                                checkStockVo.currentStockDisplay = "${
                                    BigDecimalUtils.nonNullDecimal(weight)
                                }${WeightUnitUtils.getWeightUnit()}"
                            }
                        }
                    }

                    // Unit-conversion stock is not summarized as text here. Each unit is copied
                    // with its stock as currentNumber, which fillCheckStock later keeps.
                    OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                        val packUnitVoList = mutableListOf<ProductUnitBean>()
                        stockBean.unpackList.forEach {
                            val goodsUnitBean = ProductUnitBean()
                            goodsUnitBean.key = it.key ?: ""
                            goodsUnitBean.unitName = it.unitName ?: ""
                            goodsUnitBean.price = it.price ?: BigDecimal.ZERO
                            goodsUnitBean.factor = it.factor ?: BigDecimal.ONE
                            goodsUnitBean.level = it.level ?: 0
                            goodsUnitBean.type = it.type ?: 1
                            goodsUnitBean.currentNumber = it.stock ?: BigDecimal.ZERO
                            packUnitVoList.add(goodsUnitBean)
                        }
                        checkStockVo.checkUnpackVo = packUnitVoList
                    }

                    else -> {
                        // Other pack types show only weight, and only when it is non-zero after
                        // rounding.
                        val weight = product.stockWeight ?: BigDecimal.ZERO
                        checkStockVo.currentWeight = weight
                        if (checkStockVo.currentStockDisplay.isNullOrEmpty() && !DecimalUtils.isEqualAfterRounding(
                                weight,
                                BigDecimal.ZERO
                            )
                        ) {
                            checkStockVo.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(weight)
                            }${WeightUnitUtils.getWeightUnit()}"
                        }
                    }
                }

                stockBean.checkStockVo = checkStockVo

            }
            //进货
            1 -> {
                // Reads packKind and numberUnit from product itself rather than from stockBean.
                val addStockVo = AddStockVo(product.packKind, product.numberUnit ?: "")
                stockBean.addStockVo = addStockVo
            }
            11 -> {
                val addStockVo = AddStockVo(product.packKind, product.numberUnit ?: "")
                stockBean.addStockVo = addStockVo
            }
            //调出
            13 -> {
                val transferStock = TransferStock()
                transferStock.packType = stockBean.packType
                transferStock.numberUnit = stockBean.numberUnit
                transferStock.currentStockDisplay = product.stockDesc ?: ""
                when (stockBean.packType) {
                    OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                        val number = product.stockNumber ?: BigDecimal.ZERO
                        // Unlike the billType 5 branch, transfer and loss texts are composed even
                        // when stock is zero, e.g. a null stockNumber with unit X shows a zero
                        // value followed by X.
                        if (transferStock.currentStockDisplay.isNullOrEmpty()) {
                            transferStock.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(number)
                            }${product.numberUnit}"
                        }
                    }

                    OrderConstant.PACK_TYPE_FREE -> {
                        val number = product.stockNumber ?: BigDecimal.ZERO
                        val weight = product.stockWeight ?: BigDecimal.ZERO
                        if (transferStock.currentStockDisplay.isNullOrEmpty()) {
                            transferStock.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(number)
                            }${product.numberUnit}(${
                                BigDecimalUtils.nonNullDecimal(weight)
                            }${WeightUnitUtils.getWeightUnit()})"
                        }
                    }
                    // Transfer unit copies carry no currentNumber, so per-unit stock is not kept
                    // on transferStockVo.
                    OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                        val packUnitVoList = mutableListOf<ProductUnitBean>()
                        stockBean.unpackList.forEach {
                            val goodsUnitBean = ProductUnitBean()
                            goodsUnitBean.key = it.key ?: ""
                            goodsUnitBean.unitName = it.unitName ?: ""
                            goodsUnitBean.price = it.price ?: BigDecimal.ZERO
                            goodsUnitBean.factor = it.factor ?: BigDecimal.ONE
                            goodsUnitBean.level = it.level ?: 0
                            goodsUnitBean.type = it.type ?: 1
                            packUnitVoList.add(goodsUnitBean)
                        }
                        transferStock.unpackListVo = packUnitVoList
                    }
                    else -> {
                        val weight = product.stockWeight ?: BigDecimal.ZERO
                        if (transferStock.currentStockDisplay.isNullOrEmpty()) {
                            transferStock.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(weight)
                            }${WeightUnitUtils.getWeightUnit()}"
                        }
                    }
                }

                stockBean.transferStockVo = transferStock
            }

            // Edit bills get an empty EditStockVo, and fillEditStock later replaces it with a new
            // one.
            3, 4 -> {
                stockBean.editStockVo = EditStockVo().apply {
                    packType = stockBean.packType
                    numberUnit = stockBean.numberUnit
                }
            }

            // 报损
            7 -> {
                // fillLossStock reuses this object, so the display text set here survives the
                // later fill.
                val lossStockVo = LossStockVo()
                lossStockVo.packType = stockBean.packType
                lossStockVo.numberUnit = stockBean.numberUnit
                lossStockVo.currentStockDisplay = product.stockDesc ?: ""

                when (stockBean.packType) {
                    OrderConstant.PACK_TYPE_QUANTITATIVE -> {
                        val number = product.stockNumber ?: BigDecimal.ZERO
                        if (lossStockVo.currentStockDisplay.isNullOrEmpty()) {
                            lossStockVo.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(number)
                            }${product.numberUnit}"
                        }
                    }

                    OrderConstant.PACK_TYPE_FREE -> {
                        val number = product.stockNumber ?: BigDecimal.ZERO
                        val weight = product.stockWeight ?: BigDecimal.ZERO
                        if (lossStockVo.currentStockDisplay.isNullOrEmpty()) {
                            lossStockVo.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(number)
                            }${product.numberUnit}(${
                                BigDecimalUtils.nonNullDecimal(weight)
                            }${WeightUnitUtils.getWeightUnit()})"
                        }
                    }

                    OrderConstant.PACK_TYPE_UNIT_CONVER -> {
                        val packUnitVoList = mutableListOf<ProductUnitBean>()
                        stockBean.unpackList.forEach {
                            val goodsUnitBean = ProductUnitBean()
                            goodsUnitBean.key = it.key ?: ""
                            goodsUnitBean.unitName = it.unitName ?: ""
                            goodsUnitBean.price = it.price ?: BigDecimal.ZERO
                            goodsUnitBean.factor = it.factor ?: BigDecimal.ONE
                            goodsUnitBean.level = it.level ?: 0
                            goodsUnitBean.type = it.type ?: 1
                            packUnitVoList.add(goodsUnitBean)
                        }
                        lossStockVo.unpackListVo = packUnitVoList
                    }

                    else -> {
                        val weight = product.stockWeight ?: BigDecimal.ZERO
                        if (lossStockVo.currentStockDisplay.isNullOrEmpty()) {
                            lossStockVo.currentStockDisplay = "${
                                BigDecimalUtils.nonNullDecimal(weight)
                            }${WeightUnitUtils.getWeightUnit()}"
                        }
                    }
                }
                stockBean.lossStockVo = lossStockVo
            }

            else -> {

            }
        }
    }


    /**
     * Dispatches the read-back from form fields by stockType. Add and edit fills use save alone,
     * while loss and check fills write into originBean's existing value object and attach it to
     * save. The transfer fill needs save itself to carry transferStockVo, and an unlisted
     * stockType does nothing.
     */
    fun fillOriginStock(
        billType: Int,
        stockType: Int,
        save: StockManagerBean,
        originBean: StockManagerBean
    ) {
        when (stockType) {
            1,
            11 -> {//进货
                fillAddStock(billType, stockType, save)
            }
            3, 4 -> {
                fillEditStock(billType, stockType, save)
            }

            // 报损
            7 -> {
                // Argument order matters: save supplies the field values and originBean supplies
                // the LossStockVo being filled.
                fillLossStock(billType, stockType, save, originBean)
            }
            //调出
            13 -> {
                fillTransferStock(save)
            }

            //盘点
            5 -> {
                fillCheckStock(save, originBean)
            }
            else -> {

            }
        }
    }

}
