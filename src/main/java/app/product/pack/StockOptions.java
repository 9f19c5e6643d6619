/*
 * Immutable holder of a single uniteStock flag, carrying Compose stability metadata in its
 * annotation and $stable field.
 */
package app.product.pack;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StockOptions {
    public static final int $stable = 0;
    private final boolean uniteStock;

    public StockOptions(boolean uniteStock) {
        this.uniteStock = uniteStock;
    }

    public final boolean getUniteStock() {
        return uniteStock;
    }
}
