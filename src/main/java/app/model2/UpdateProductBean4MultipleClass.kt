/*
 * Holds a product id, an existLevel flag and a status; only existLevel is read-only.
 */
package app.model2

data class UpdateProductBean4MultipleClass(var id: Long, val existLevel: Boolean, var productStatus: Int) {
    override fun toString(): String {
        return "UpdateProductBean4MultipleCLass(id=$id, existLevel=$existLevel, productStatus=$productStatus)"
    }
}
