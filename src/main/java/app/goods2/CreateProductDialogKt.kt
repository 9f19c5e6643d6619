/*
 * Extension functions on CreateProductDialog that set up its form. initDialogView configures the
 * name field, the sale-type switcher and the read-only fields, and for an existing product it
 * copies ProductDetails into the first pack item editor, including a fee list built by
 * buildClassTypeFeeList. Three builders fill a bottom settings list with rows in a fixed order:
 * surcharge, sale method, inventory, basket, shop. Each builder does nothing if the list already
 * has rows, and they differ only in where row values come from: fixed defaults, a ProductDetails,
 * or the dialog's current item. needsSurchargeSetting decides whether the surcharge row appears,
 * reading mode, editorItems and packType, so those must be set before the builders run.
 */
package app.goods2

import android.view.View
import android.view.inputmethod.EditorInfo
import app.model2.ItemSettingBean
import app.model2.ProductDetails
import app.model2.isGoodsChange
import app.product.pack.FeeItem
import app.product.pack.PackItemEditor
import app.util2.ViewUtils
import com.cydatra.cxm.caixm.R
import com.cydatra.cxm.caixm.base.bean.SessionManager
import com.cydatra.cxm.caixm.goodsinventory.productmgmt.CreateProductDialog
import com.cydatra.cxm.caixm.utils.BigDecimalUtils
import com.cydatra.cxm.caixm.utils.DecimalUtils
import com.cydatra.cxm.caixm.utils.FeeRuleUtils
import com.cydatra.cxm.caixm.utils.InventoryTextUtils
import com.cydatra.cxm.caixm.utils.PrintOrderUtils
import com.cydatra.cxm.caixm.utils.StallConfig
import com.cydatra.cxm.caixm.utils.StringFilters
import com.telvito.calculate.entity.OrderConstant
import java.math.BigDecimal
import pro.cn.com.common.widget.EditTextChangedListener
import pro.cn.com.common.widget.form.bean.SwitchChangedListener

// In mode 1 every pack kind of the editor items is checked, otherwise only the given pack type.
internal fun CreateProductDialog.needsSurchargeSetting(packType: Int?): Boolean {
    // Grouping by classTypePackKind only collects the distinct kinds, so items with kinds 2, 2 and
    // 3 check kind 2 once and kind 3 once, and any match returns true.
    if (1 == this.mode) {
        return this.editorItems
            .groupBy { it.classTypePackKind }
            .keys
            .any {
                val packKind = it
                // A kind needs the surcharge row if its fee-rule group has any of the four keys,
                // or if custom ice weight is enabled and the kind is 2.
                return@any (FeeRuleUtils.hasFeeKeyInGroup(
                    packKind.toString(),
                    "is_include_trade",
                    "billFee",
                    "packFee",
                    "tradeFee"
                )
                        || (SessionManager.getInstance().getCustomIceWeight().isEnable
                        && packKind == 2))
            }
    }
    // A null packType becomes the group key "null" through toString. Ice weight is compared here
    // against OrderConstant.PACK_TYPE_FREE, not the literal 2 used in mode 1.
    return ((FeeRuleUtils.hasFeeKeyInGroup(
        packType.toString(),
        "is_include_trade",
        "billFee",
        "packFee",
        "tradeFee"
    )
            ||
            (SessionManager.getInstance().getCustomIceWeight().isEnable
                    && packType == OrderConstant.PACK_TYPE_FREE)))
}

internal fun CreateProductDialog.addDefaultBottomSettings(
    currentBottomList: MutableList<ItemSettingBean>,
    packKind: Int,
) {
    // This guard leaves a filled list untouched, so a repeated call does not duplicate rows.
    if (!currentBottomList.isEmpty()) {
        return
    }

    // Rows are appended with settingType 0, 4, 1, 2, 3 in that order, so list position does not
    // follow settingType.
    if (needsSurchargeSetting(packKind)) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 0
            leftIcon = R.drawable.icon_surcharge
            title = "附加费设置"
            content = "去设置"
        })
    }

    currentBottomList.add(ItemSettingBean().apply {
        settingType = 4
        leftIcon = R.drawable.icon_calcualte_type
        title = "售卖方式设置"
        content = "去设置"
    })

    currentBottomList.add(ItemSettingBean().apply {
        settingType = 1
        leftIcon = R.drawable.icon_inventory
        title = "库存设置"
        // The inventory tip is built for storage type 1 with a zero amount, which matches the
        // storageType set on this row.
        content = InventoryTextUtils.getOverSellTipSimple(
            1,
            BigDecimal.ZERO,
            ""
        )
        storageType = 1
    })

    // The basket and shop rows depend on session config flags read at the moment the list is
    // built.
    if (SessionManager.getInstance().getConfig().isEnableBasket()) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 2
            leftIcon = R.drawable.icon_basket
            title = "筐子设置"
            content = "不押筐"
            basketType = 0
        })
    }

    if (SessionManager.getInstance().getConfig().isOpenOnlineShop()) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 3
            leftIcon = R.drawable.icon_shop
            title = "小店设置"
            content = InventoryTextUtils.getShopDisplayTitle(true)
            showStore = true
        })
    }
}

internal fun CreateProductDialog.addBottomSettingsFromDetails(
    productDetailsBean: ProductDetails?,
    currentBottomList: MutableList<ItemSettingBean>,
    packKind: Int,
) {
    // With no details, or a list that already has rows, the list is left as it was.
    if (productDetailsBean == null || !currentBottomList.isEmpty()) {
        return
    }

    if (needsSurchargeSetting(packKind)) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 0
            leftIcon = R.drawable.icon_surcharge
            title = "附加费设置"
            // The shown text comes from the dialog's buildFeeText, while the product's raw fee
            // fields are copied onto the row.
            content = buildFeeText()
            packFee = productDetailsBean.packFee
            billFee = productDetailsBean.billFee
            tradeFee = productDetailsBean.tradeFee
            iceWeight = productDetailsBean.iceWeight
            isIncludeTrade = productDetailsBean.isIncludeTrade
        })
    }

    currentBottomList.add(ItemSettingBean().apply {
        settingType = 4
        leftIcon = R.drawable.icon_calcualte_type
        title = "售卖方式设置"
        content = "去设置"
    })

    currentBottomList.add(ItemSettingBean().apply {
        settingType = 1
        leftIcon = R.drawable.icon_inventory
        title = "库存设置"
        // The text comes from the dialog's storageDescription, not from the storageType copied
        // below.
        content = storageDescription
        storageType = productDetailsBean.storageType
        warningNum = productDetailsBean.warningNum
    })

    if (SessionManager.getInstance().getConfig().isEnableBasket()) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 2
            leftIcon = R.drawable.icon_basket
            title = "筐子设置"
            content = buildBasketText()
            // basketType is always 0 here, whatever basket type the product has.
            basketType = 0
        })
    }

    if (SessionManager.getInstance().getConfig().isOpenOnlineShop()) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 3
            leftIcon = R.drawable.icon_shop
            title = "小店设置"
            content = InventoryTextUtils.getShopDisplayTitle(productDetailsBean.showStore)
            showStore = productDetailsBean.showStore
        })
    }
}

internal fun CreateProductDialog.addBottomSettingsFromDialog(currentBottomList: MutableList<ItemSettingBean>) {
    if (!currentBottomList.isEmpty()) {
        return
    }

    // The current item is read once and only supplies the shop row's values.
    val editor = this.currentItem

    // The pack kind comes from packType, not from a parameter.
    if (needsSurchargeSetting(packType)) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 0
            leftIcon = R.drawable.icon_surcharge
            title = "附加费设置"
            content = buildFeeText()
        })
    }

    currentBottomList.add(ItemSettingBean().apply {
        settingType = 4
        leftIcon = R.drawable.icon_calcualte_type
        title = "售卖方式设置"
        content = "去设置"
    })

    // Unlike the other builders, this inventory row sets no storageType.
    currentBottomList.add(ItemSettingBean().apply {
        settingType = 1
        leftIcon = R.drawable.icon_inventory
        title = "库存设置"
        content = storageDescription
    })

    if (SessionManager.getInstance().getConfig().isEnableBasket()) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 2
            leftIcon = R.drawable.icon_basket
            title = "筐子设置"
            content = "不押筐"
            basketType = 0
        })
    }

    if (SessionManager.getInstance().getConfig().isOpenOnlineShop()) {
        currentBottomList.add(ItemSettingBean().apply {
            settingType = 3
            leftIcon = R.drawable.icon_shop
            title = "小店设置"
            content = InventoryTextUtils.getShopDisplayTitle(editor.showStore)
            showStore = editor.showStore
        })
    }
}

internal fun buildClassTypeFeeList(bean: PackItemEditor, productDetailsBean: ProductDetails): MutableList<FeeItem> {
    // The kind serves both as the fee-rule group key, as a string, and as the tag on every
    // FeeItem.
    val kind = bean.classTypePackKind
    val feeList = mutableListOf<FeeItem>()

    // There is one FeeItem per configured key, in the order trade, pack, bill, ice, include-trade.
    // For example, if kind 1's group has only packFee and billFee, the list holds packFee then
    // billFee. Amounts go through nonNullDecimal before being turned into strings.
    if (FeeRuleUtils.hasFeeKeyInGroup(kind.toString(), "tradeFee")) {
        feeList.add(
            FeeItem(
                0,
                "tradeFee",
                SessionManager.getInstance().customTradeFee.showName,
                BigDecimalUtils.nonNullDecimal(productDetailsBean.tradeFee).toString()
            ).apply {
                packKind = kind
                numberUnit = bean.classTypeUnitName
            }
        )
    }
    if (FeeRuleUtils.hasFeeKeyInGroup(kind.toString(), "packFee")) {
        feeList.add(
            FeeItem(
                0,
                "packFee",
                SessionManager.getInstance().customPackFee.showName,
                BigDecimalUtils.nonNullDecimal(productDetailsBean.packFee).toString()
            ).apply {
                packKind = kind
                numberUnit = bean.classTypeUnitName
            }
        )
    }
    if (FeeRuleUtils.hasFeeKeyInGroup(kind.toString(), "billFee")) {
        feeList.add(
            FeeItem(
                0,
                "billFee",
                SessionManager.getInstance().customBillFee.showName,
                BigDecimalUtils.nonNullDecimal(productDetailsBean.billFee).toString()
            ).apply {
                packKind = kind
                numberUnit = bean.classTypeUnitName
            }
        )
    }
    // The ice row does not come from fee rules: it needs session ice weight enabled and kind 2,
    // and it is stored under the key "ice_exclude".
    if (SessionManager.getInstance().getCustomIceWeight().isEnable
        && kind == 2
    ) {
        feeList.add(
            FeeItem(
                0,
                "ice_exclude",
                SessionManager.getInstance().customIceWeight.showName,
                BigDecimalUtils.nonNullDecimal(productDetailsBean.iceWeight).toString()
            ).apply {
                packKind = kind
                numberUnit = bean.classTypeUnitName
            }
        )
    }
    // This item is built with 1 as its first argument and passes isIncludeTrade directly, not as a
    // decimal string.
    if (FeeRuleUtils.hasFeeKeyInGroup(kind.toString(), "is_include_trade")) {
        feeList.add(
            FeeItem(
                1,
                "is_include_trade",
                "包出门",
                productDetailsBean.isIncludeTrade
            ).apply {
                packKind = kind
                numberUnit = bean.classTypeUnitName
            }
        )
    }
    return feeList
}

internal fun CreateProductDialog.initDialogView() {
    // The limit of 30 matches the hint text set below.
    binding.etGoodsName.setMaxInputLength(30)
    binding.etGoodsName.editText.hint = "请输入货品名称(最多30个字，必填)"
    // 售卖类型切换
    initSaleTypeSwitcher()
    binding.etGoodsName.editText.setImeOptions(
        EditorInfo.IME_ACTION_NEXT or EditorInfo.IME_FLAG_NO_EXTRACT_UI)
    // Restricts what can be typed into the name field, using the two patterns.
    StringFilters.addKeywordFilter(
        binding.etGoodsName.editText,
        "[^\\u0000-\\uFFFF]",
        "^\$|[0-9a-zA-Z\\u4E00-\\u9FA5\\\u2014\\-\\.\\#\\/\\(\\)\\\uff08\\\uff09\\+]+"
    )
    initReadOnlyFields()
    // A new product with no data only gets a title, plus search wiring for add_batch; no fields
    // are filled.
    if (!isEditMode && productVo == null) {
        if ("add_batch" == enterType) {
            // Searching runs only when the name loses focus with text in it. An empty name hides
            // the recommendations, both on focus loss and while typing.
            binding.etGoodsName.editText.onFocusChangeListener =
                View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                    if (!hasFocus) {
                        if (binding.etGoodsName.text.length == 0) {
                            binding.recommendLl.visibility = View.GONE
                        } else {
                            searchProducts(binding.etGoodsName.text)
                        }
                    }
                }
            binding.etGoodsName.setEditTextChangedListener(object : EditTextChangedListener {
                override fun onTextChanged(text: String) {
                    if (text.length == 0) {
                        binding.recommendLl.visibility = View.GONE
                    }
                }
            })
            binding.layoutRoot.setTitle(InventoryTextUtils.getAddTitle(saleType))
        } else {
            binding.layoutRoot.setTitle("新增货品")
        }
        return
    }
    // In mode 1 the method returns before any product data is copied into the editor.
    if (1 == mode) {
        return
    }
    val productDetailsBean = productVo
    // Reaching here means isEditMode is true, because the branch above handles a null productVo
    // with no changes. Without data the dialog cannot be filled, so it closes.
    if (productDetailsBean == null) {
        showToast("请刷新页面后重试")
        dismissAllowingStateLoss()
        return
    }
    // Reaching here with isEditMode false but a productVo set uses the add title and still fills
    // the fields. The !! asserts that the modify title is non-null.
    binding.layoutRoot.setTitle((if (isEditMode) InventoryTextUtils.getModifyTitle(productDetailsBean.saleType) else "新增货品")!!)
    binding.etGoodsName.text = productDetailsBean.productName
    // packType is set here so that later needsSurchargeSetting(packType) calls outside mode 1 see
    // the product's pack kind.
    packType = productDetailsBean.packKind
    if (productDetailsBean.categoryId > 0) {
        selectCategory(productDetailsBean.categoryId, productDetailsBean.categoryName)
    }
    // Only item 0 is filled. Decimal values pass through nonNullDecimal before being turned into
    // strings, and a null numberUnitKey becomes "".
    getItemFor(0).apply {
        classTypePackKind = productDetailsBean.packKind
        classTypeUnitName = productDetailsBean.numberUnit
        classTypeUnitKey = productDetailsBean.numberUnitKey ?: ""
        productId = productDetailsBean.productId
        warningNum = productDetailsBean.warningNum
        storageType = productDetailsBean.storageType
        showStore = productDetailsBean.showStore
        unitPrice = BigDecimalUtils.nonNullDecimal(productDetailsBean.unitPrice).toString()
        avgWeight = BigDecimalUtils.nonNullDecimal(productDetailsBean.packWeight).toString()
        basketType = productDetailsBean.basketType
        basketName = productDetailsBean.basketName
        basketPrice = BigDecimalUtils.nonNullDecimal(productDetailsBean.basketUnitPrice).toString()
        remark = productDetailsBean.remark
        goodsImgList = productDetailsBean.goodsImgList
        // buildClassTypeFeeList reads classTypePackKind and classTypeUnitName from this item. They
        // are assigned above, so moving this line earlier would tag the fees with the old values.
        classTypeFeeList = buildClassTypeFeeList(this, productDetailsBean)
        calculateId = productDetailsBean.calculateId
        calculateName = formatCalculate(productDetailsBean.packKind, productDetailsBean.calculateId)
    }
}

private fun CreateProductDialog.initSaleTypeSwitcher() {
    // The switcher holds saleType as a string, and each change is parsed back into saleType with
    // DecimalUtils.toInt.
    binding.switcherSaleType.setCheck(saleType.toString())
    binding.switcherSaleType.changeListener = (object : SwitchChangedListener {
        override fun onChange(newValue: String) {
            saleType = DecimalUtils.toInt(newValue)
        }
    })

    // The switcher is shown only when all three conditions hold.
    val shouldShow = "add_batch" != enterType
            && StallConfig.isSaleTypeThreeOrFive()
            && !isEditMode

    ViewUtils.setVisible(binding.switcherSaleType, shouldShow)
}

internal fun CreateProductDialog.initReadOnlyFields() {
    // Outside edit mode neither layout is changed.
    if (isEditMode) {
        binding.layoutClassType.setReadOnly(true)
        binding.layoutClassType.setReadValue(if (1 == mode) "分级 " else "不分级")
        // The pack kind is locked only when productVo is non-null and isGoodsChange() is true. Its
        // name falls back to pack type 0 when productVo is null.
        binding.layoutPackKind.setReadOnly(productVo.let { it != null && it.isGoodsChange() })
        binding.layoutPackKind.setReadValue(PrintOrderUtils.getPackTypeName(productVo?.packKind ?: 0))
    }
}

internal fun CreateProductDialog.setUnitPriceInput(input: String, item: PackItemEditor) {
    // Input is ignored outside mode 0. In mode 0 both the given item and currentItem are updated,
    // since they may be different editors.
    if (0 == mode) {
        item.unitPrice = input
        currentItem.unitPrice = input
    }
}
