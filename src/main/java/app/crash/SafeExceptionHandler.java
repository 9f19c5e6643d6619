/*
 * On API 26 and 27 only, passes exceptions given to handleException to the current thread's
 * uncaught-exception pre-handler. The pre-handler comes from the static
 * Thread.getUncaughtExceptionPreHandler, reached by reflection. findPreHandler keeps the Method,
 * or null, in a volatile field so later calls skip reflection. Errors during lookup are swallowed,
 * while errors while invoking are rethrown unchanged.
 */
package app.crash;

import android.os.Build;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import na.j0_2;

import u9.g_2;

/**
 * 在 Android 8.x (API 26-27) 上把协程异常交给 Thread 的 uncaught exception pre-handler
 */
public final class SafeExceptionHandler extends u9.a_2 implements j0_2 {

    // 值为 this 表示尚未查找 pre-handler
    private volatile Object _preHandler = this;

    /**
     * Two threads calling at once may both run the lookup, but both store the same result, so the
     * race does no harm.
     */
    public final Method findPreHandler() {
        Object local = _preHandler;
        if (local != this) return (Method) local;

        Method handler = null;
        try {
            handler = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            // The method is invoked with a null receiver below, so only a public static method is
            // usable; anything else is stored as null.
            if (!Modifier.isPublic(handler.getModifiers()) || !Modifier.isStatic(handler.getModifiers())) {
                handler = null;
            }
        } catch (Throwable ignored) {

        }

        // Storing null also marks the lookup as done, because null differs from this, so a missing
        // method is not searched for again.
        _preHandler = handler;
        return handler;
    }

    public SafeExceptionHandler() {
        super(j0_2.a0);
    }

    @Override
    public void handleException(g_2 context, Throwable exception) {
        try {
            if (Build.VERSION.SDK_INT >= 26 && Build.VERSION.SDK_INT < 28) {
                Object localThreadGroup;
                Method preHandler = findPreHandler();
                if (preHandler != null) {
                    // Returns the installed pre-handler or null; a non-handler result is ignored
                    // by the instanceof check below.
                    localThreadGroup = preHandler.invoke(null);
                } else {
                    localThreadGroup = null;
                }
                if (localThreadGroup instanceof Thread.UncaughtExceptionHandler) {
                   ((Thread.UncaughtExceptionHandler) localThreadGroup).uncaughtException(Thread.currentThread(), exception);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出受检异常，不做包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
