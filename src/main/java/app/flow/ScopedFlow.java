/*
 * A Flow that can be fused with a coroutine context, a capacity and a buffer overflow strategy.
 * DefaultImpls fills in defaults for fuse from a bitmask.
 */
package app.flow;

import app.channels.BufferOverflow;
import app.coroutines.CoroutineContext;
import app.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.flow.Flow;

public interface ScopedFlow<T> extends Flow<T> {

	public Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

	public static final class DefaultImpls {

        // Each bit set in pad replaces the matching argument with its default value
        public static Flow fuse(ScopedFlow $this, CoroutineContext before, int after, BufferOverflow bbefore, int pad, Object superCallMarker) {
            // Any non-null superCallMarker throws, so the defaults apply only to plain calls that
            // pass null.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            } else {
                // Example: pad 6 has bits 2 and 4 set, so after becomes -3 and bbefore becomes
                // SUSPEND while the given context is kept; pad 0 passes all three arguments
                // through unchanged.
                if ((pad & 1) != 0) {
                    before = EmptyCoroutineContext.INSTANCE;
                }

                if ((pad & 2) != 0) {
                    after = -3;
                }

                if ((pad & 4) != 0) {
                    bbefore = BufferOverflow.SUSPEND;
                }

                // Once the defaults are filled in, the call goes to the instance's own fuse
                // implementation.
                return $this.fuse(before, after, bbefore);
            }
        }
	}

}
