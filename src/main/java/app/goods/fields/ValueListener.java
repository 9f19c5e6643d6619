/*
 * Callback interface that receives one PersonalInventoryDetail through onValue.
 */
package app.goods.fields;

import app.model2.PersonalInventoryDetail;

public interface ValueListener {
    void onValue(PersonalInventoryDetail personalStock);
}
