package androidx.compose.ui.modifier

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier

/**
 * A [Modifier.Element] that provides the [ModifierLocal] with [key] to descendants.
 */
@Stable
interface ModifierLocalProvider<T> : Modifier.Element {
    /**
     * The key used to lookup the [value].
     */
    val key: ProvidableModifierLocal<T>

    /**
     * The value to be provided.
     */
    val value: T
}
