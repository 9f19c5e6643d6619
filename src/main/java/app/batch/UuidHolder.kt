/*
 * Wraps a single read-only uuid string value.
 */
package app.batch

class UuidHolder(val uuid: String)
