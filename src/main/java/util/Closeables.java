/*
 * Closes a resource the way try-with-resources does: a null resource is ignored; with no prior
 * cause, a close failure is rethrown unchanged, even a checked one; with a cause, the failure is
 * added to it as suppressed.
 */
package util;

import kotlin.ExceptionsKt;

import java.io.Closeable;

public final class Closeables {
    public static final void closeAndSuppress(Closeable closeable, Throwable cause) {
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    // 关闭时的异常附加到原有异常上
                    try {
                        closeable.close();
                    } catch (Throwable e) {
                        ExceptionsKt.addSuppressed(cause, e);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable escapes as it is; the RuntimeException return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
