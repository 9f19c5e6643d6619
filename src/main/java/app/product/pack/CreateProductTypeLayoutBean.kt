/*
 * Groups a pack type with its editor rows and setting entries.
 */
package app.product.pack

import app.model2.ItemSettingBean

data class CreateProductTypeLayoutBean(
    val packType: Int,
    val editorList: MutableList<PackItemEditor>,
    val settingList: MutableList<ItemSettingBean>
)
