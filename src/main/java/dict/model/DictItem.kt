/*
 * Immutable holder of a dictionary type code, attribute and value.
 */
package dict.model

class DictItem(val dictTypeCode: String, val attribute: String, val value: String) {
}
