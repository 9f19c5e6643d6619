/*
 * Payment method option with display images and a sort key; enable and isSelect stay mutable.
 */
package app.checkout.model

class PayMethodOption(
    val payMethod: Int,
    val description: String,
    val colorImg: String,
    val selectedImg: String,
    val unselectedImg: String,
    val sort: Int,
    var enable: Boolean) {

    /**
     * Starts false on every new instance because it is not a constructor parameter.
     */
    var isSelect = false
}
