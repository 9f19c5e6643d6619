/*
 * A flow collector that drops every value.
 */
package app.flow;

import app.coroutines.Continuation;
import app.core.UnitValue;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * No-effect collector that ignores any input.
 */
public final class NopCollector implements FlowCollector<Object> {

    public static final NopCollector INSTANCE = new NopCollector();

    @Override
    public Object emit(Object value, Continuation<? super UnitValue> continuation) {
        // Never suspends, so each emit finishes right away with UnitValue.INSTANCE and the
        // continuation is never used.
        return UnitValue.INSTANCE;
    }
}
