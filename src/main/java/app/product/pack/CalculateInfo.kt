/*
 * Holds a calculation type and its display name as two mutable strings.
 */
package app.product.pack

class CalculateInfo(
        var calculateType : String,
        var calculateName : String
)
