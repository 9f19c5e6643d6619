/*
 * Keeps at most one buffered element, so a later send overwrites an earlier unreceived one and
 * passes the dropped element to onUndeliveredElement. The single field state holds either that
 * element or EMPTY. Every read or write of it in offerInternal, pollInternal, onCancelIdempotent,
 * enqueueReceive and debugString happens under lock. A send first tries to hand its element
 * straight to a waiting receiver, and it finishes that hand-off after the lock is released.
 */
package channels

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.internal.callUndeliveredElementCatchingException

internal open class ConflatedChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : AbstractChannel<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()

    protected final override val isBufferAlwaysEmpty: Boolean get() = false
    protected final override val isBufferEmpty: Boolean get() = lock.withLock { state === EMPTY }
    protected final override val isBufferAlwaysFull: Boolean get() = false
    protected final override val isBufferFull: Boolean get() = false

    // result is `OFFER_SUCCESS`, `Closed` or the offer result of a resumed receiver
    protected override fun offerInternal(element: E): Any {
        // update state under lock
        val resumed = lock.withLock {
            closedForSend?.let { return it }
            // Waiting receivers are searched only while the buffer is empty; a filled buffer is
            // overwritten directly.
            if (state === EMPTY) {
                // check for receivers that were waiting on buffer empty
                while (true) {
                    val receive = takeFirstReceiveOrPeekClosed() ?: break
                    if (receive is Closed<*>) return receive
                    // A null token leaves that receiver unresumed, and the loop moves on to the
                    // next queued one.
                    val token = receive.tryResumeReceive(element, null)
                    if (token !== null) return@withLock receive
                }
            }
            // put element into buffer
            setValueAndGetUndelivered(element)?.let { throw it }
            return OFFER_SUCCESS
        }
        // notify outside of the lock
        resumed.completeResumeReceive(element)
        return resumed.offerResult
    }

    protected override fun pollInternal(): Any? {
        var state: Any? = null
        // update state under lock
        lock.withLock {
            state = this.state
            // An empty buffer reports the Closed marker once the channel is closed, and
            // POLL_FAILED otherwise.
            if (state === EMPTY) return closedForSend ?: POLL_FAILED
            this.state = EMPTY
        }
        return state
    }

    protected override fun onCancelIdempotent(wasClosed: Boolean) {
        // update state under lock
        val value = lock.withLock {
            // Cancelling clears the buffer, and any element still held goes to
            // onUndeliveredElement.
            setValueAndGetUndelivered(EMPTY)
        }
        super.onCancelIdempotent(wasClosed)
        // rethrow the undelivered element failure outside of the lock
        if (value != null) throw value
    }

    private fun setValueAndGetUndelivered(value: Any?): Throwable? {
        val old = state
        var undelivered: Throwable? = null
        if (old !== EMPTY) undelivered = onUndeliveredElement?.callUndeliveredElementCatchingException(old as E)
        state = value
        return undelivered
    }

    protected override fun enqueueReceive(receive: Receive<E>): Boolean {
        // Enqueuing under the same lock keeps a receiver from being queued between offerInternal's
        // empty check and its write to state.
        lock.withLock { return super.enqueueReceive(receive) }
    }

    private var state: Any? = EMPTY

    override fun debugString(): String = lock.withLock { "(value=$state)" }
}
