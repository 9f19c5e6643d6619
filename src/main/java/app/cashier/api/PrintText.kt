/*
 * Holds position, font, rotation, size and data for one printed item.
 */
package app.cashier.api

class PrintText(
    val xPos: String,
    val yPos: String,
    val font: String,
    val rotation: String,
    val width: Int,
    val height: Int,
    val codeData: String
)
