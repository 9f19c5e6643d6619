/*
 * Adds nothing to OrderItem; it is a distinct type carrying the same fields.
 */
package app.sale.model;

public class OrderItemSnapshot extends OrderItem {
}
