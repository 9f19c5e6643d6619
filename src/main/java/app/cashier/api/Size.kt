/*
 * Holds a width and a height, both kept as strings.
 */
package app.cashier.api

class Size(val width: String, val height: String)
