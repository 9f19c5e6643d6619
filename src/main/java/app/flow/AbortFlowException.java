/*
 * A cancellation that records which flow collector aborted the flow, with a fixed message and an
 * empty stack trace.
 */
package app.flow;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

public final class AbortFlowException extends CancellationException {

    /**
     * Marked transient, so the owner is not serialized with the exception.
     */
    public final transient FlowCollector<?> owner;

    public AbortFlowException(FlowCollector<?> owner) {
        super("Flow was aborted, no more elements needed");
        this.owner = owner;
    }

    // Skips capturing the stack trace
    @Override
    public Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
