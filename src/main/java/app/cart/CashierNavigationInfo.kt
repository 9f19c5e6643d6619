/*
 * Pairs a title and drawable icon with an action id; entries start unselected.
 */
package app.cart

import androidx.annotation.DrawableRes

data class CashierNavigationInfo(
    val title: String,
    @DrawableRes val iconResId: Int,
    val actionId: Int,
    var isSelected: Boolean = false
) : MenuItemState()
