/*
 * Minimal contract for a person record: id, name and phone. CreditCustomer implements it.
 */
package app.cart;

public interface PersonInfo {
    long getPersonId();

    String getName();

    String getPhone();
}
