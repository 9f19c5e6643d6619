/*
 * Marker event with no fields; its type alone is the message.
 */
package app.renew.model;

import androidx.compose.runtime.internal.StabilityInferred;

import app.action.BaseEvent;

@StabilityInferred(parameters = 1)
public final class UnitChangedEvent implements BaseEvent {
    public static final int $stable = 0;
}
