package app.pay

/**
 * A selectable option whose key, name and resource id are fixed; only check can change.
 */
class CheckableOption(val key: String, val name: String, val resId: Int, var check: Boolean)
