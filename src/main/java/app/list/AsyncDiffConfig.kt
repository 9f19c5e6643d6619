/*
 * Holds the executors and item callback an asynchronous list diff needs, built through a nested
 * builder. The builder passes its main-thread executor through as given, which may be null. When
 * no background executor is set, build() lazily creates one process-wide fixed pool of two threads
 * under a lock and hands it to every such config.
 */
package app.list

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class AsyncDiffConfig<T>(
    @field:RestrictTo(RestrictTo.Scope.LIBRARY)
    val mainThreadExecutor: Executor?,
    val backgroundThreadExecutor: Executor,
    val diffCallback: DiffUtil.ItemCallback<T>
) {

    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {

        private var mainThreadExecutor: Executor? = null

        private var backgroundThreadExecutor: Executor? = null

        fun build(): AsyncDiffConfig<T> {
            if (backgroundThreadExecutor == null) {
                // One background pool is shared by every config built without its own executor.
                synchronized(sExecutorLock) {
                    if (sDiffExecutor == null) {
                        sDiffExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundThreadExecutor = sDiffExecutor
            }
            // The !! holds because the branch above assigns the shared pool whenever the field was
            // null.
            return AsyncDiffConfig(mainThreadExecutor, backgroundThreadExecutor!!, mDiffCallback)
        }

        companion object {
            private val sExecutorLock = Any()

            private var sDiffExecutor: Executor? = null
        }
    }
}
