package app.order.model2

/**
 * How the goods input view is set up: modify is true while a cart line is being edited.
 */
class GoodsInputOptions {
    var modify: Boolean = false
}
