/*
 * Serializable holder of three receipt flags about buyer balance, buyer credit and previous
 * credit. Lombok generates the accessors, skipping the ones written out here because a method with
 * that name already exists.
 */
package print.order;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public final class PrintOptions implements Serializable {

    private boolean isEnablePrintBuyerTotalBalance;
    private boolean isEnablePrintBuyerTotalCredit;
    private boolean isEnablePrintPreviousCredit;

    public boolean isEnablePrintBuyerTotalCredit() {
        return isEnablePrintBuyerTotalCredit;
    }

    public void setEnablePrintBuyerTotalCredit(boolean enable) {
        isEnablePrintBuyerTotalCredit = enable;
    }

    public void setEnablePrintPreviousCredit(boolean enable) {
        isEnablePrintPreviousCredit = enable;
    }
}
