/*
 * An event carrying one string, set at construction.
 */
package app.action;

public class TextEvent implements BaseEvent {

    public String text;

    public TextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
