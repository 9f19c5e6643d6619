/*
 * Holds a shared list of ad items that other code fills through getItems; init does nothing and
 * release empties the list.
 */
package app.startup;

import android.app.Application;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.AdItem;

@StabilityInferred(parameters = 0)
public final class ItemListInitializer implements AppInitializer {

    public final List<AdItem> items = new ArrayList<AdItem>();

    /**
     * Returns the live list, not a copy.
     */
    public final List<AdItem> getItems() {
        return this.items;
    }

    @Override
    public void init(Application app) {
    }

    @Override
    public void release(Application app) {
        items.clear();
    }
}
