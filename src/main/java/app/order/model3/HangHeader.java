/*
 * Mutable holder for the order-header values that restoreHangOrder copies back onto the cart's
 * origin order: an idempotent token with its creation time, and a delivery time. Only the token
 * may be null. The two long fields stay 0 when never set, and that 0 is what gets copied.
 */
package app.order.model3;

public final class HangHeader {
    private long idempotentTokenCreateTime;
    @org.jetbrains.annotations.Nullable()
    private java.lang.String idempotentToken;
    private long deliveryTime;

    public HangHeader() {
        super();
    }

    public final long getIdempotentTokenCreateTime() {
        return idempotentTokenCreateTime;
    }

    public final void setIdempotentTokenCreateTime(long idempotentTokenCreateTime) {
        this.idempotentTokenCreateTime = idempotentTokenCreateTime;
    }

    @org.jetbrains.annotations.Nullable()
    public final java.lang.String getIdempotentToken() {
        return idempotentToken;
    }

    public final void setIdempotentToken(@org.jetbrains.annotations.Nullable()
    java.lang.String idempotentToken) {
        this.idempotentToken = idempotentToken;
    }

    public final long getDeliveryTime() {
        return deliveryTime;
    }

    public final void setDeliveryTime(long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }
}
