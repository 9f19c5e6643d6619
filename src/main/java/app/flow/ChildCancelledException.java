/*
 * A cancellation with a fixed message whose fillInStackTrace sets an empty trace, so no stack walk
 * is made.
 */
package app.flow;

import java.util.concurrent.CancellationException;

public final class ChildCancelledException extends CancellationException {

	public ChildCancelledException() {
		super("Child of the scoped flow was cancelled");
	}
	
	@Override
	public Throwable fillInStackTrace() {
		setStackTrace(new StackTraceElement[0]);
		return this;
	}
}
