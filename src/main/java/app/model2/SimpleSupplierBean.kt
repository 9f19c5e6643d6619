package app.model2

/**
 * The check flag sits outside the constructor, so equals, hashCode and copy ignore it.
 */
data class SimpleSupplierBean(val personId:Long,val name:String) {
    var check:Boolean = false
}
