/*
 * Mutable value-and-selection pair, where isSelect starts false unless given.
 */
package app.model2

data class SettingSelectItem(var vale: String?, var isSelect: Boolean = false) {
    override fun toString(): String = "ShopSettingSelectBean(vale=$vale, isSelect=$isSelect)"
}
