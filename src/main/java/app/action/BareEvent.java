/*
 * An event type with no fields, so instances carry no data.
 */
package app.action;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class BareEvent implements BaseEvent {
}
