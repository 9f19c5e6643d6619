/*
 * Wraps a URL as a multi-type list entity whose itemType is fixed to typeId.
 */
package app.product

import com.chad.library.adapter.base.entity.MultiItemEntity

class UrlItem(typeId: Int, val url: String) : MultiItemEntity {
    override val itemType: Int = typeId
}
