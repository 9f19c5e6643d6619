/*
 * List row with item type 12, carrying one head string, empty by default.
 */
package app.model2

import app.list.ListItem

/**
 * 列表的副标题行
 */
class GoodsSubtitleItem : ListItem{
    override val itemType: Int
        get() = 12
    var goodsHeadStr:String=""
}
