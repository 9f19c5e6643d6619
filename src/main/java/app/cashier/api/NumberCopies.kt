/*
 * Holds a number and a copies value, both kept as strings.
 */
package app.cashier.api

class NumberCopies(val strNum: String, val strCopies: String)
