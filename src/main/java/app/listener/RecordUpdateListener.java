/*
 * Callback receiving a record id together with a status text and code.
 */
package app.listener;

public interface RecordUpdateListener {
    void onRecordUpdated(long id, String status, int statusCode);
}
