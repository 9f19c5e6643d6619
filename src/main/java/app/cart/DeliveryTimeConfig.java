/*
 * Keeps the last chosen delivery time in memory and writes each new value through to local
 * configuration.
 */
package app.cart;

import app.cashier.api.LocalConfigStore;
import com.cydatra.cxm.caixm.base.bean.LocalConfig;
import com.cydatra.cxm.caixm.utils.PrinterFactory;

@SuppressWarnings("unused")
public final class DeliveryTimeConfig {
    private long deliveryTime;

    public DeliveryTimeConfig() {
    }

    public final long getDeliveryTime() {
        return this.deliveryTime;
    }

    /**
     * Every call saves the value under LOCAL_SHOPPING_LAST_DELIVERY_TIME as a decimal string, so
     * 1500 becomes "1500". getDeliveryTime only returns the field and never reads the store back.
     */
    public final void setDeliveryTime(long value) {
        this.deliveryTime = value;
        LocalConfigStore localConfigStore = PrinterFactory.createScannerDriver();
        LocalConfig localConfig = new LocalConfig();
        localConfig.setKey("LOCAL_SHOPPING_LAST_DELIVERY_TIME");
        localConfig.setValue(String.valueOf(deliveryTime));
        localConfigStore.saveConfig(localConfig);
    }
}
