/*
 * A continuation that does nothing: resumeWith ignores its result and the context is always the
 * empty context.
 */
package app.flow;

import app.coroutines.Continuation;
import app.coroutines.CoroutineContext;
import app.coroutines.EmptyCoroutineContext;

public final class EmptyContinuation implements Continuation<Object> {

	/**
	 * One shared instance is enough because the object has no state.
	 */
	public static final EmptyContinuation INSTANCE = new EmptyContinuation();
	public static final CoroutineContext EMPTY_CONTEXT = EmptyCoroutineContext.INSTANCE;

    @Override
	public CoroutineContext getContext() {
		return EMPTY_CONTEXT;
	}

    @Override
	public void resumeWith(Object result) { }
}
