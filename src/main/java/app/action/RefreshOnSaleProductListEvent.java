/*
 * An immutable event naming a sale type and an id. Equality is by value over both fields, so two
 * events with the same pair compare and hash alike.
 */
package app.action;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class RefreshOnSaleProductListEvent implements BaseEvent {
    public final int saleType;
    public final int id;

    public RefreshOnSaleProductListEvent(int saleType, int id) {
        this.saleType = saleType;
        this.id = id;
    }

    public final int getId() {
        return this.id;
    }

    public final int getSaleType() {
        return this.saleType;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RefreshOnSaleProductListEvent)) {
            return false;
        } else {
            RefreshOnSaleProductListEvent event = (RefreshOnSaleProductListEvent) other;
            // Fields are compared in declaration order, and the first mismatch returns false. A
            // null or foreign argument already failed the instanceof test above.
            if (this.saleType != event.saleType) {
                return false;
            } else {
                if (this.id == event.id) {
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    @Override
    public int hashCode() {
        // For saleType 2 and id 5 the hash is 2*31+5 = 67. Int overflow simply wraps, which still
        // keeps equal events hashing alike.
        return this.saleType * 31 + this.id;
    }

    @Override
    public String toString() {
        return "RefreshOnSaleProductListEvent(saleType=" + this.saleType + ", id=" + this.id + ")";
    }
}
