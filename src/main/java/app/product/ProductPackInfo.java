/*
 * Exposes a product's pack type, its pack weight, and the display name used for sorting.
 */
package app.product;

import java.math.BigDecimal;

public interface ProductPackInfo {
    int getProductPackType();

    BigDecimal getProductPackWeight();

    String getSortDisplayName();
}
