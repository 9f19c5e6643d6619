/*
 * Holds an x and y position, both kept as strings.
 */
package app.cashier.api

class Position(val xPos: String, val yPos: String)
