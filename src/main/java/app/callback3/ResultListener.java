/*
 * Callback that receives an id together with its batch fee save model.
 */
package app.callback3;

import app.batch.BatchFeeSaveModel;

public interface ResultListener {
    void onResult(Long id, BatchFeeSaveModel batchFeeSaveModel);
}
