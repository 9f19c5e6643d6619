/*
 * Adds no members of its own and only inherits FilterBarView's contract.
 */
package app.cashier.cart;

import valritec.FilterBarView;

public interface CartItemListener extends FilterBarView {
}
