package app.action;

/**
 * Settlement pages' refresh event: a message (e.g. "switch2Settlement", handed to the H5 page as the
 * refresh argument), whether to refresh, and the kind of change (e.g. "batchFee").
 */
public class EventMessage implements BaseEvent {
    private String message;
    private boolean refresh;
    private String type;

    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public boolean isRefresh() { return refresh; }
    public void setRefresh(boolean refresh) { this.refresh = refresh; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public void setAction(String type) { this.type = type; }
}
