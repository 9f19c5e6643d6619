/*
 * An event carrying one CreditCustomer, set at construction and exposed by both a public field and
 * a getter.
 */
package app.action;

import app.cart.CreditCustomer;

public class PayloadEvent implements BaseEvent {
    public CreditCustomer payload;

    public PayloadEvent(CreditCustomer payload) {
        this.payload = payload;
    }

    public CreditCustomer getPayload() {
        return payload;
    }
}
