/*
 * An event with no fields, marked for Compose stability inference.
 */
package app.action;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StatelessMarker implements BaseEvent {
    public StatelessMarker() {}
}
