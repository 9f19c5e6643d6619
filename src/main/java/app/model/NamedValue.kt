/*
 * Pairs a required name with an optional string value, and both are read-only.
 */
package app.model

class NamedValue(val name: String, val value: String?)
