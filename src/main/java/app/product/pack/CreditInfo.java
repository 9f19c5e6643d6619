/*
 * Immutable holder of one credit amount, carrying Compose stability metadata in its annotation and
 * $stable field.
 */
package app.product.pack;

import androidx.compose.runtime.internal.StabilityInferred;

import java.math.BigDecimal;

@StabilityInferred(parameters = 0)
public final class CreditInfo {
    public static final int $stable = 8;
    private final BigDecimal creditAmount;

    public CreditInfo(BigDecimal creditAmount) {
        this.creditAmount = creditAmount;
    }

    public final BigDecimal getCreditAmount() {
        return creditAmount;
    }
}
