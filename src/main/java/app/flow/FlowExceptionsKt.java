/*
 * Lets an abort pass through only to collectors that did not raise it.
 */
package app.flow;

import kotlinx.coroutines.flow.FlowCollector;

public final class FlowExceptionsKt {

	public static final void checkFlowAbort(AbortFlowException exception, FlowCollector<?> owner) {
		// A reference comparison: the check passes only for the very collector object stored at
		// construction, not for an equal one.
		if (exception.owner != owner) {
			throw exception;
		}
	}

}
