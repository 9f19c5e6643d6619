/*
 * Holds the state of one row in the product pack editor list, serving both as a ListItem for
 * display and as a ProductPackInfo source. The pack type it reports is the currently selected
 * classTypePackKind, and its pack weight is parsed from the avgWeight text, so changing either
 * field changes what callers of those interface methods see. Rows can be nested: each instance
 * gets a random uuid at construction, and a child stores that value in parentUUID.
 */
package app.product.pack

import app.list.ListItem
import app.product.ProductPackInfo
import com.cydatra.cxm.caixm.base.bean.UnitInfo
import com.cydatra.cxm.caixm.utils.DecimalUtils
import pro.cn.com.common.widget.form.bean.DropEntityItem
import java.math.BigDecimal
import java.util.UUID

/**
 * 商品编辑布局实体,对应商品字段的布局
 */
class PackItemEditor(
    override val itemType: Int, // 布局类型
    var isModifyState: Boolean, // 是否为修改状态
) : ListItem, ProductPackInfo {

    /**
     * 唯一标识
     */
    val uuid = UUID.randomUUID().toString()

    /**
     * 用于排序显示的商品名称
     */
    var sortProductName = ""

    /**
     * 父级唯一标识
     * 值为父级的[uuid]
     */
    var parentUUID = ""

    /**
     * 是否显示子项分割线
     */
    var showSubLine:Boolean = false

    /**
     * 是否可编辑
     */
    var enableEdit = true

    var warningNum: BigDecimal? = null

    /**
     * 是否可切换包装类型
     */
    var enableSwitchPack = true

    /**
     * 是否为当前行,第一个item
     */
    var firstItemOfRow: Boolean? = null

    /**
     * 是否能删除
     */
    var enableDelete = true

    var enableEdit4Delete: Boolean = false

    /**
     * 类型名称
     */
    var classTypeName: String = ""

    /**
     * 备注
     */
    var remark: String? = null

    /**
     * 仓储类型
     */
    var storageType: Int? = null

    /**
     * 组合是否可删除
     */
    var classTypeCombineEnableDelete: Boolean = false

    /**
     * 组合是否隐藏操作
     */
    var classTypeCombineEnableHideAction: Boolean = false

    /**
     * 组合是否可添加
     */
    var classTypeCombineEnableAdd: Boolean = true

    /**
     * 包装类型
     */
    var classTypePackList: MutableList<DropEntityItem<Int>> = mutableListOf()

    /**
     * 当前选中包装类型
     */
    var classTypePackKind: Int = 0

    var basketName: String? = null

    /**
     * 是否开启计算数量
     */
    var classTypeEnableCountUnit: Boolean = true

    /**
     * 是否开启均重
     */
    var classTypeEnableAvgWeight: Boolean = true

    override fun getProductPackType(): Int = classTypePackKind

    /**
     * Parses avgWeight on every call, so the result follows later edits to that string; how a null
     * or malformed value becomes a BigDecimal is decided by DecimalUtils.
     */
    override fun getProductPackWeight(): BigDecimal = DecimalUtils.parseBigDecimal(avgWeight)

    /**
     * 可选单位类型
     */
    var classTypeUnitList = mutableListOf<DropEntityItem<UnitInfo>>()

    /**
     * 当前单位key
     */
    var classTypeUnitKey = ""

    /**
     * 单位名称
     */
    var classTypeUnitName = ""

    /**
     * 单位类型
     */
    var classTypeUnitType :Int? = null


    /**
     * 是否合并库存
     */
    var mergeStock = false

    /**
     * 商品名称
     */
    var goodsName = ""

    /**
     * 上级单位名称
     */
    var parentUnitName: String = ""

    /**
     * Kept as entered text and read back as a number only through getProductPackWeight.
     */
    var avgWeight: String? = null

    var productId: Long? = null

    var goodsImgList: List<String>? = null

    /**
     * Sorting uses sortProductName rather than goodsName, so the two can differ.
     */
    override fun getSortDisplayName(): String = sortProductName


    var classTypeCombineFactory = ""

    /**
     * 费用列表
     * */
    var classTypeFeeList = mutableListOf<FeeItem>()

    /**
     * 是否展示库存
     */
    var showStore: Boolean = true
    var calculateId :String? =null
    var unitPrice :String? =null
    var calculateName :String? =null
    var itemClassType = - 1
    var basketType :Int? =null
    var basketPrice :String? =null
}
