/*
 * Holds two producer helpers. awaitClose2 parks the producer until its channel is closed and then
 * runs a cleanup block. produce creates a Channel with the given capacity and overflow policy,
 * wraps it in a ProducerCoroutine on the scope's derived context and starts block on it. It
 * returns the coroutine itself as the ReceiveChannel.
 */
package channels

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.experimental.ExperimentalTypeInference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // Ensures invokeOnClose registers on this producer's own channel.
    check(kotlin.coroutines.coroutineContext[Job] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        return suspendCancellableCoroutine { cont ->
            invokeOnClose {
                cont.resume(Unit)
            }
        }
    } finally {
        // Runs whether the wait ends because the channel closed or because the caller was
        // cancelled.
        block()
    }
}
@OptIn(ExperimentalTypeInference::class)
public fun <E> CoroutineScope.produce(
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = 0,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: ((Throwable?) -> Unit)? = null,
    @BuilderInference block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The handler is registered before start, so a block that finishes at once still triggers
    // onCompletion.
    if (onCompletion != null)coroutine.invokeOnCompletion(handler = onCompletion)
    coroutine.start(start, coroutine, block)
    return coroutine
}
