/*
 * List row with item type 13, carrying one head string, empty by default.
 */
package app.model2

import app.list.ListItem

/**
 * 列表的标题行
 */
class GoodsTitleItem : ListItem{
    override val itemType: Int
        get() = 13
    var goodsHeadStr:String=""
}
