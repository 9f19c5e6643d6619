/*
 * Holds one basket line of a printed receipt as four text fields behind plain getters and setters;
 * no value is computed, parsed or checked here.
 */
package app.model;

import java.util.List;
import app.cart.PayMethodAmount;
import java.util.Map;

/** Print data for the receipt2 printers: only the fields the builders set and the printers read. */
public class BasketDetailInfo {
    /**
     * All four start null, and amount, unitPrice and count are kept as text, so nothing here
     * relates amount to count times unitPrice; each getter returns whatever string was last set.
     */
    private String name;
    private String amount;
    private String unitPrice;
    private String count;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
