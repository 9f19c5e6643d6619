// Stand-in for Compose runtime's Stable marker.
package androidx.compose.runtime

@Retention(AnnotationRetention.BINARY)
annotation class Stable
