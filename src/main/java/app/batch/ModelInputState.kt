/*
 * Mutable selection, key, value and hint for one input; firstInput starts true.
 */
package app.batch

class ModelInputState{
    var selected: Boolean = false
    var modelKey: String=""
    var firstInput: Boolean =true
    var inputValue: String?=""
    var inputHintValue: String?=""
}
