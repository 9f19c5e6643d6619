/*
 * Wraps a replaceable list of BuyerItem values in one mutable state object.
 */
package app.buyer

class BuyerListState(
    var list: List<BuyerItem>
)
