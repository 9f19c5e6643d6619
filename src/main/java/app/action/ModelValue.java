/*
 * An event that carries one CustomerInfo object, which may be null.
 */
package app.action;

import app.cart.CustomerInfo;

public class ModelValue implements BaseEvent {
    public CustomerInfo value;

    public ModelValue(CustomerInfo value) {
        this.value = value;
    }

    public CustomerInfo getValue() {
        return value;
    }
}
