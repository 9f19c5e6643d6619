package com.cydatra.cxm.caixm;

import android.content.Context;

import com.cydatra.cxm.caixm.base.SophixStubApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import stub.Backend;
import stub.StubServer;

/**
 * The host's part before the app starts: the server stand-in runs on this machine, and the app's own
 * setting points at it (server environment "local" and the URL override files that
 * DebugConfigReceiver reads). Everything after that is the manifest's application chain.
 */
public class TestApp extends SophixStubApplication {

    public static StubServer server;

    public static synchronized StubServer server() {
        if (server == null) {
            try {
                server = Backend.create().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return server;
    }

    @Override
    public void attachBaseContext(Context base) {
        StubServer s = server();
        base.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit()
                .putString("SERVER_ENV_NAME", "local").commit();
        File dir = base.getExternalFilesDir("debug");
        write(new File(dir, "setServerUrl.txt"), s.baseUrl("market-cloud"));
        write(new File(dir, "setUnifyServerUrl.txt"), s.baseUrl("market-unify"));
        write(new File(dir, "setH5Url.txt"), s.baseUrl("h5"));
        write(new File(dir, "setFinanceUrl.txt"), s.baseUrl("mmp"));
        write(new File(dir, "setPrinterUrl.txt"), s.baseUrl("o2oprint"));
        s.state.remove("goodsStall"); // this app entered no stall yet: goods set up before its login go to the one it enters
        androidPlatformForRetrofit();
        freshClickTimes();
        // Pages of screens left open by earlier tests stay on the event bus (a singleton): each test starts on a fresh one.
        com.cydatra.cxm.caixm.utils.EventBusHelper.instance = null;
        // The debounced click's lock is lifted by a runnable posted on the clicked view; a screen closed before it ran
        // leaves it locked.
        app.ui.ClickThrottle.enabled = true;
        app.ui.ClickThrottle.lastClickTime = 0;
        super.attachBaseContext(base);
    }

    /**
     * On a device the app's statics start with its process; here the sandbox keeps them from test to test
     * while each test's clock starts again, so the click/navigation throttles' last times would lie ahead.
     */
    private static void freshClickTimes() {
        for (String c : new String[]{"app.util2.ViewClickKtKt", "app.util2.NavControllerKt", "app.version.BaseActivityPresenter"}) {
            try {
                for (java.lang.reflect.Field f : Class.forName(c).getDeclaredFields()) {
                    if (f.getType() == long.class && f.getName().startsWith("last")) {
                        f.setAccessible(true);
                        f.setLong(null, 0L);
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * On a device Retrofit sees the Dalvik VM and answers on the main thread; on this JVM it would
     * answer on OkHttp's threads. Retrofit decides once, when its Platform class loads.
     */
    private static void androidPlatformForRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    private static void write(File file, String text) {
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
