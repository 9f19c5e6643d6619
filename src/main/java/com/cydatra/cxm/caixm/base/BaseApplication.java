/*
 * Sets up the app once in the main process and coordinates login, reload and logout across a fixed
 * list of managers. onCreate finds the current process name and calls initApp only for the main
 * process. initApp stores the singleton, reads the market type, and creates and initializes the
 * managers in a set order. It then starts the database, the USB monitor, the helpers and screen
 * scaling. After login, onLoginSuccess records the session and reloadAfterLogin resets services,
 * reloads data and binds push aliases; logoutAndRelease tears these down and releases each manager
 * in init order.
 */
package com.cydatra.cxm.caixm.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.manager.WechatInitManager;
import com.cydatra.cxm.caixm.base.task.AppStartupTask;
import com.cydatra.cxm.caixm.base.task.InitDeviceTask;
import com.cydatra.cxm.caixm.login.bean.LoginUser;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.utils.AnalyticsHelper;
import com.cydatra.cxm.caixm.utils.CacheHelper;
import com.cydatra.cxm.caixm.utils.CrashLogger;
import com.cydatra.cxm.caixm.utils.DebugConfigReceiver;
import com.cydatra.cxm.caixm.utils.LcdManager;
import com.cydatra.cxm.caixm.utils.LitePalManager;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PushUtil;
import com.cydatra.cxm.caixm.utils.RouterManager;
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil;
import com.cydatra.cxm.caixm.utils.SoundPlayer;
import com.cydatra.cxm.caixm.utils.PermissionManager;
import com.cydatra.cxm.caixm.utils.TtsPlayer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.startup.AppInitializer;
import app.startup.ForegroundTracker;
import app.startup.ItemListInitializer;
import app.startup.LogInitializer;
import app.startup.NetworkInitializer;
import app.startup.NoOpInitializer;
import app.startup.PrinterDeviceManager;
import app.startup.ReloadManager;
import app.startup.ServiceRegistry;
import app.startup.StoragePathInitializer;
import app.startup.UserTokenProvider;
import app.startup.WechatCustomerService;
import app.startup.WechatPayLauncher;
import app.startup.WechatShareHelper;
import app.util.UtilManager;
import app.util2.TaskExecutor;
import app.session.AmountVisibilitySession;
import usb.UsbMonitor;
import print.order.UsbPrinterListener;
import o9.AppLifecycleHook;
import wb.TaskRegistry;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.task.TaskService;
import pro.cn.com.common.util.CommonApplication;

public class BaseApplication extends Application {
    public static final String TAG = "BaseApplication";
    /**
     * Set inside initApp, so it stays null in secondary processes and until the main process's
     * onCreate has run.
     */
    public static BaseApplication instance;

    public String marketType = "1";
    public String serverEnvName;
    public boolean initialized = false;
    /**
     * Keyed by each manager's runtime class. The linked map keeps insertion order, so release runs
     * in the same order as init.
     */
    public Map<Class, AppInitializer> managers = new LinkedHashMap<>();

    public static BaseApplication getInstance2() {
        return instance;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public BaseApplication() {
        Log.d(TAG, "BaseApplication init.");
    }

    private void initApp() {
        // Guards against a second call. The flag is set before any step runs, so a failure part
        // way through is not retried.
        if (initialized) {
            LogUtil.w(TAG, "Application init already.");
            return;
        }
        initialized = true;

        CommonApplication.init(this);
        instance = this;
        // The meta-data value is turned into text, so a missing "market_type" entry becomes the
        // text "null".
        setMarketType("" + getMetaData("market_type"));

        initManagers();
        LitePalManager.getInstance().initializeDatabase(this);
        initHttp();
        DebugConfigReceiver.getInstance().init();
        LcdManager.getInstance().init();

        // Warming the sound player and clearing the cache are queued on the task executor rather
        // than run inline during startup.
        TaskExecutor.getInstance().post(BaseApplication::initHelpers);

        AutoSize.checkAndInit(this);
        // This 1366 width matches the one BaseAct passes when converting density.
        AutoSizeConfig.getInstance().setDesignWidthInDp(1366).setBaseOnWidth(true);

        AppLifecycleHook.instance.register(this);
    }

    public static void initHelpers() {
        SoundPlayer.getInstance().warmUp();

        CacheHelper.getInstance().clearCache();
        LogUtil.d(TAG, "To Pinyin  \"中文\" "
                + CacheHelper.getInstance().getAbbreviation("123中文abc"));
    }

    public static void bindPushTags() {
        // 设置别名
        LoginUser loginUser = SessionManager.getInstance().getUserInfo().getLoginUser();
        // Needs a logged-in user with a stall. For stall id 42 the aliases are "S42" and, if the
        // user has the cashier role, also "C42stall_cashier".
        String stallId = loginUser.getCxmStall().getId();
        List<String> aliasList = new ArrayList<>();
        aliasList.add("S" + stallId); // 别名为：Sstallid,
        if (SessionManager.getInstance().getUserInfo().getCurrentRole(
                "stall_cashier") != null) {
            aliasList.add("C" + stallId + "stall_cashier");
        }

        PushUtil.getInstance().setAliases(aliasList.toArray(new String[0]));

        // 设置市场标签
        String tag = "M" + loginUser.getCxmStall().getMarketId();
        PushUtil.getInstance().setTags(tag);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    public Object getMetaData(String name) {
        Object resultData = null;
        try {
            // Returns null when the app has no meta-data, the key is absent, or the lookup throws.
            BaseBundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                resultData = metaData.get(name);
                Log.d(TAG, "Meta result=" + resultData);
            }
        } catch (Exception ex) {
            Log.w(TAG, "getApplicationMetaValue fail.", ex);
        }

        return resultData;
    }

    public String getMarketType() {
        return marketType;
    }

    public String getServerEnv() {
        // While the cached name is empty it is re-read on each call, first from saved preferences
        // and then from the channel. A non-empty result is kept for later calls.
        if (TextUtils.isEmpty(serverEnvName)) {
            serverEnvName = SharedPrefsUtil.getValue("SERVER_ENV_NAME", "");
        }
        if (TextUtils.isEmpty(serverEnvName)) {
            serverEnvName = CommonApplication.getInstance().getChannel();
        }
        return serverEnvName;
    }

    /**
     * Get manager by class type
     *
     * @param clazz Manager class
     * @param <T>
     * @return Manager or null if not exist.
     */
    public <T extends AppInitializer> T getManager(Class<T> clazz) {
        // Returns null for any class that is not in the initManagers list.
        return (T) managers.get(clazz);
    }

    /**
     * Reset some states.
     */
    public final void resetState() {
        // Re-initializes crash reporting, push and analytics. reloadAfterLogin runs this before
        // data is reloaded.
        CrashLogger.getInstance().initCrashReport();
        stopPushService();
        AnalyticsHelper.getInstance().initAnalytics();
    }

    public final void initManagers() {
        Class[] clazzArr = new Class[]{
            PrinterDeviceManager.class,
                StoragePathInitializer.class,
                LogInitializer.class,
                ReloadManager.class,
                NetworkInitializer.class,
                ForegroundTracker.class,
                NoOpInitializer.class,
                UserTokenProvider.class,
                ServiceRegistry.class,
                WechatInitManager.class,
                WechatShareHelper.class,
                WechatPayLauncher.class,
                WechatCustomerService.class,
                ItemListInitializer.class,
                AmountVisibilitySession.class,
                app.util.GoodsQueryInfo.class,
                dock.DockOrderSession.class,
                UtilManager.class,
                StallConfigManager.class
        };
        try {
            long now = System.currentTimeMillis();
            for (Class clazz : clazzArr) {
                // Each manager needs a public no-argument constructor. A missing constructor, or a
                // failure in any init, stops startup with a RuntimeException, and managers created
                // before it stay in the map.
                AppInitializer mgr = (AppInitializer) clazz.newInstance();
                mgr.init(this);
                // Registering only after init means a manager whose init throws is never stored.
                managers.put(mgr.getClass(), mgr);
            }
            Log.d(TAG, "Manager init in " + (System.currentTimeMillis() - now));
        } catch (Exception ex) {
            Log.e(TAG, "Init fail.", ex);
            throw new RuntimeException("Init fail.");
        }
    }


    public final void stopPushService() {
        PushUtil.getInstance().init();
    }

    public boolean isPortal() {
        String serverEnv = BaseApplication.getInstance2().getServerEnv();
        return "portal".equals(serverEnv);
    }

    public void setMarketType(String marketType2) {
        LogUtil.d(TAG, "loadMarketType origin-marketType: " + marketType + ", new marketType: "
                + marketType2);
        this.marketType = marketType2;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        int myPid = android.os.Process.myPid();
        ActivityManager acm = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = acm.getRunningAppProcesses();
        String procName = "";
        // If no running process matches this pid, the name stays empty and initialization still
        // runs.
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.pid == myPid) {
                procName = process.processName;
                break;
            }
        }

        // Only initialize in the main process.
        if (procName.contains(":")) {
            Log.d(TAG, "ProcName contains ':', skip. " + procName);
            return;
        }

        initApp();
    }

    public final void refreshUserName() {
        // 显示当前档口名称
        postUserNameUpdate();
    }

    public void initWorkAndTasks() {
        // WorkManager is initialized by hand only when no instance exists yet, with logging
        // reduced to assert level.
        if (WorkManagerImpl.getInstance() == null) {
            Configuration configuration = new Configuration.Builder()
                .setMinimumLoggingLevel(Log.ASSERT). // suppress logging
                build();

            WorkManager.initialize(CommonApplication.getInstance(), configuration);
        }

        TaskRegistry.register(AppStartupTask.class);
        TaskRegistry.register(InitDeviceTask.class);
        // Sends the stall name to the LCD three seconds later.
        refreshUserName();
    }

    public void logoutAndRelease(boolean clearCaches) {
        // 停止后台执行的service
        TaskService.stopService2();
        WorkManager.getInstance(CommonApplication.getInstance()).cancelAllWork();
        TtsPlayer.getInstance().release2();
        // Runs while the session is still logged in, so the stall nickname is sent to the LCD
        // before logout clears the session.
        updateUserNickname();
        PushUtil.getInstance().restoreBindings();
        RouterManager.getInstance().clear();
        // Logout comes after the background service, work and TTS are stopped; permission codes
        // are emptied right after.
        SessionManager.getInstance().logout();
        PermissionManager.getInstance().setPermissionCodes(new ArrayList<>(0));

        // Passing true also clears the login preferences and all shared preferences.
        if (clearCaches) {
            PreferenceHelper.clearLoginPrefs();
            SharedPrefsUtil.clear(this);
        }

        long now = System.currentTimeMillis();
        // Managers are released in the order they were initialized.
        for (AppInitializer mgr : managers.values()) {
            mgr.release(this);
        }
        Log.d(TAG, "Manager release in " + (System.currentTimeMillis() - now));
    }

    public final void initHttp() {
        new UsbMonitor(new UsbPrinterListener())
            .register();
    }

    /**
     * 在登录后重新加载
     */
    public void reloadAfterLogin() {
        // Requires the login flag, as set by onLoginSuccess; without it this logs a warning and
        // does nothing.
        if (! SessionManager.getInstance().isLogin()) {
            LogUtil.w(TAG, "Must be login before call reloadAfterLogin.");
            return;
        }

        resetState();

        ReloadManager reloadManager = getManager(ReloadManager.class);
        // ReloadManager is in the initManagers list, so this lookup returns it once initApp has
        // run.
        reloadManager.reload();
        DebugConfigReceiver.getInstance().reloadDebugConfig();

        // Push aliases and tags are bound five seconds later, on the task executor.
        TaskExecutor.getInstance().postDelayed(BaseApplication::bindPushTags, 5000);
    }

    public final void updateUserNickname() {
        if (SessionManager.getInstance().isLogin()) {
            String nickname = SessionManager.getInstance().getUserInfo()
                .getLoginUser().getCxmStall().getNickname();
            LcdManager.getInstance().sendText(nickname);
        }
    }

    public void onLoginSuccess(LoginUser loginUser) {
        // Marks the session as logged in and stores the access token and stall id.
        // reloadAfterLogin needs this flag before it does anything.
        SessionManager.getInstance().setLogin(true);
        PreferenceHelper.setAccessToken(loginUser.getAccessToken());
        PreferenceHelper.setSelectedStallId(loginUser.getCxmStall().getId());
    }


    public final void postUserNameUpdate() {
        // The stall name is read now, so the LCD shows the name from the time of the call even if
        // the session changes during the 3000 ms delay.
        String stallName = SessionManager.getInstance().getUserInfo()
            .getLoginUser().getCxmStall().getName();
        TaskExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                LcdManager.getInstance().sendText(stallName);
            }
        }, 3000);
    }
}
