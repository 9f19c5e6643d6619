/*
 * A Compose-annotated event that carries one final String.
 */
package app.action;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class TextHolder implements BaseEvent {
    /**
     * Final, so the text is fixed once the object is built.
     */
    public final String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public final String getText() {
        return text;
    }
}
