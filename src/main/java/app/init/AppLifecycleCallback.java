/*
 * Re-declares AppInitializer's init and release, each receiving the Application instance.
 */
package app.init;

import android.app.Application;

import app.startup.AppInitializer;

/**
 * 接收应用实例的初始化与释放回调
 */
public interface AppLifecycleCallback extends AppInitializer {

 @Override
 void init(Application application);

 @Override
 void release(Application application);
}
