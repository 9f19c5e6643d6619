package app.list

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 多类型列表的条目,itemType 选择条目的布局/Provider
 */
interface ListItem : MultiItemEntity
