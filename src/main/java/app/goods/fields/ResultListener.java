/*
 * Callback interface that delivers one AgentBatchDetail to its implementer.
 */
package app.goods.fields;

import app.model2.AgentBatchDetail;

public interface ResultListener {
    void onResult(AgentBatchDetail detail);

}
