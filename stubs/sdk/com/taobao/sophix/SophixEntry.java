// Stand-in for the Alibaba Sophix hot-fix SDK (com.aliyun.ams:alicloud-android-hotfix, not on Maven Central).
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Put on a nested class of the SophixApplication subclass; names the real application class. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {
    Class<? extends Application> value();
}
