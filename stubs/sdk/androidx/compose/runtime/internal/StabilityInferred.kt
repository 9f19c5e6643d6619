// Stand-in for Compose runtime's StabilityInferred marker (the real runtime would bring half of
// Compose for one annotation).
package androidx.compose.runtime.internal

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class StabilityInferred(val parameters: Int)
