/*
 * A coroutine context that carries a Throwable beside another context. fold, get, minusKey and
 * plus forward unchanged to the wrapped context, so it looks up and combines elements exactly as
 * that context does.
 */
package app.flow;

import app.coroutines.CoroutineContext;
import app.function.Function2;

/**
 * Holds an exception together with a context to which all operations are delegated.
 */
public final class ExceptionContext implements CoroutineContext {

    /**
     * None of the four context operations reads this field; only code holding the ExceptionContext
     * itself can reach it.
     */
    public final Throwable exception;
    public final CoroutineContext context;

    public ExceptionContext(Throwable exception, CoroutineContext context) {
        this.exception = exception;
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return context.get(key);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // The result comes from the wrapped context, so it no longer carries the exception.
        return context.minusKey(key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // Returns what the wrapped context's plus returns, so the exception is not attached to the
        // combined context.
        return this.context.plus(context);
    }

}
