/*
 * Holds one keyboard input slot's key, typed value, hint and selection flags.
 */
package app.order.model

class InputField(
    var inputKey: String,
    var inputValue: String,
    var inputHintValue: String,
    var isFirstInput: Boolean = false,
    var selected: Boolean = false
)
