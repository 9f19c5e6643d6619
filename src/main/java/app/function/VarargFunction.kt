package app.function

import kotlin.jvm.internal.FunctionBase

/**
 * Function that is invoked with any number of arguments.
 */
interface VarargFunction<R> : Function<R>, FunctionBase<R> {

    /**
     * Callers may pass any number of arguments, including none; they arrive as one array.
     */
    operator fun invoke(vararg args: Any?): R
}
