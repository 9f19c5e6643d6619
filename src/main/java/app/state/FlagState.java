/*
 * Holds one mutable enabled flag, settable directly or through setEnabled, and can be used as a
 * BaseEvent.
 */
package app.state;

import androidx.compose.runtime.internal.StabilityInferred;

import app.action.BaseEvent;

@StabilityInferred(parameters = 0)
public final class FlagState implements BaseEvent {
    public boolean enabled;

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
