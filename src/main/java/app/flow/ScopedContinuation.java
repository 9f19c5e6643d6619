/*
 * Wraps a continuation so it runs with a different coroutine context while results still reach the
 * wrapped one. The stack frame chain is exposed only when the delegate supports it.
 */
package app.flow;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.jvm.StackFrame;

public final class ScopedContinuation<T> implements Continuation<T>, StackFrame {

	public final Continuation<T> delegate;
    public final CoroutineContext context;

    public ScopedContinuation(Continuation<? super T> delegate, CoroutineContext context) {
        // An unchecked cast that widens the wildcard type so the field can hold the delegate.
        this.delegate = (Continuation<T>) delegate;
        this.context = context;
    }

	@Override
	public StackFrame getCallerFrame() {
		Continuation<T> continuation = this.delegate;
		// Returns null when the delegate is not a StackFrame, which ends the caller frame chain
		// here.
		return continuation instanceof StackFrame ? (StackFrame) continuation : null;
	}

    @Override
	public CoroutineContext getContext() {
		return this.context;
	}

    @Override
	public void resumeWith(Object result) {
        // The result goes to the delegate unchanged; only getContext differs from the delegate.
        this.delegate.resumeWith(result);
	}
	
}
