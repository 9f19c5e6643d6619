/*
 * Passes each value a flow emits into a send channel.
 */
package app.flow;

import coroutines.CoroutineUtils;

import app.channels.SendChannel;
import app.coroutines.Continuation;
import app.core.UnitValue;

import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelCollector<T> implements FlowCollector<T> {
	
	public final SendChannel<T> channel;
	
	public ChannelCollector(SendChannel<? super T> channel) { this.channel = (SendChannel<T>) channel; }
	
	@Override
	public Object emit(T value, Continuation<? super UnitValue> continuation) {
		Object result = channel.send(value, continuation);
		// If send suspended, the suspension marker is passed up so the caller suspends too; any
		// other result counts as done and becomes UnitValue.INSTANCE.
		return result == CoroutineUtils.getCoroutineSuspended() ? result : UnitValue.INSTANCE;
	}
}
