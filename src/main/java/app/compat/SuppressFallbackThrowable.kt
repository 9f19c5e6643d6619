/*
 * Adds a suppressed exception through Throwable.addSuppressed when the SDK level is unknown or at
 * least 19, and otherwise defers to PlatformSupport.
 */
package app.compat

import app.platform.PlatformSupport

open class SuppressFallbackThrowable : PlatformSupport() {

    /** True when the SDK level is unknown or at least [version]. */
    private fun sdkIsNullOrAtLeast(version: Int): Boolean {
        val sdkInt = SdkVersion.SDK_INT
        return sdkInt == null || sdkInt >= version
    }

    object SdkVersion {
        @JvmField
        val SDK_INT: Int? = runCatching {
            val field = Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
            field.get(null) as? Int
        }.getOrNull()?.takeIf { value -> value > 0 }
    }

    override fun addSuppressed(
        cause: Throwable,
        exception: Throwable
    ) {
        if (sdkIsNullOrAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }
}
