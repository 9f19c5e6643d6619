/*
 * Holds a person's id and name, both fixed at construction.
 */
package app.order.model2

class PersonInfo(val personId: Int, val name: String) {
}
