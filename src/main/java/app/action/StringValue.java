/*
 * An event that carries one String, which may be null.
 */
package app.action;

public class StringValue implements BaseEvent {
    public String value;
    public StringValue(String value) {
        this.value = value;
    }
    public String getValue() {
        return value;
    }
}
