/*
 * A mutable holder for selected return-order entries; both the list and its elements may be null.
 */
package order.model

import app.cart.ReturnOrderSelection

/**
 * 勾选的码单；checkedList 为空表示全选
 */
class CheckedState {
    var checkedList: List<ReturnOrderSelection?>? = null
}
