/*
 * Wraps a read-only list of OrderItem entries as a single page.
 */
package app.order.model


class PageList(
    val pageList: List<OrderItem>
)
