// Stand-in for the Alibaba Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not on Maven Central).
package com.taobao.sophix;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;

/**
 * The manifest's application. It creates the real application named by the @SophixEntry on one of
 * its nested classes, attaches it to the same base context and runs its onCreate after its own;
 * activity lifecycle callbacks registered on the real application are fed from this one.
 */
public class SophixApplication extends Application {
    private Application realApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        Class<? extends Application> entry = null;
        for (Class<?> k = getClass(); k != null && entry == null; k = k.getSuperclass()) {
            for (Class<?> c : k.getDeclaredClasses()) {
                SophixEntry e = c.getAnnotation(SophixEntry.class);
                if (e != null) entry = e.value();
            }
        }
        if (entry == null) return;
        try {
            realApplication = entry.newInstance();
            Method attach = Application.class.getDeclaredMethod("attach", Context.class);
            attach.setAccessible(true);
            attach.invoke(realApplication, getBaseContext());
            Field f = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            f.setAccessible(true);
            final List<?> callbacks = (List<?>) f.get(realApplication);
            registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) Proxy.newProxyInstance(
                    getClassLoader(), new Class<?>[]{ActivityLifecycleCallbacks.class}, (proxy, method, args) -> {
                        if (method.getDeclaringClass() == Object.class) return method.invoke(this, args);
                        for (Object cb : callbacks.toArray()) method.invoke(cb, args);
                        return null;
                    }));
        } catch (Exception ex) {
            throw new RuntimeException("Sophix entry " + entry + " failed", ex);
        }
        realApplication.onCreate();
    }
}
