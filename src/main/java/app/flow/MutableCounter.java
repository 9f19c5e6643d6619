package app.flow;

import app.channels.BufferOverflow;

import kotlinx.coroutines.flow.SharedFlowImpl;
import kotlinx.coroutines.flow.StateFlow;

/**
 * A counter backed by a shared flow that keeps only the latest value.
 */
public final class MutableCounter extends SharedFlowImpl<Integer> implements StateFlow<Integer> {

    public MutableCounter(int initialValue) {
        // Replay 1 with DROP_OLDEST keeps only the latest value as the current one.
        super(1, 0, BufferOverflow.DROP_OLDEST);
        tryEmit(initialValue);
    }

    /**
     * Adds the given value to the current value and emits the result.
     */
    public final boolean tryAdd(int value) {
        // Read and emit under one lock so concurrent adds both count; e.g. from 5, adding 2 and
        // adding 3 gives 10.
        synchronized (this) {
            return tryEmit(((Number) L()).intValue() + value);
        }
    }

    @Override
    public Integer getValue() {
        synchronized (this) {
            return ((Number) L()).intValue();
        }
    }
}
