/*
 * Process-wide session state is kept in a lazily created singleton. It holds the login flag, the
 * shopping carts, print, scale and label settings, cached key-value data and a renewal counter.
 * Fee and stall settings are not stored here; each call looks them up in the StallConfigManager
 * registered with the application, through getSessionManage. While an order is being changed,
 * getShoppingCart returns the separate cart opened by beginOrderChange until endOrderChange drops
 * it. logout empties carts and caches, resets the fee config and clears isInit, so the next
 * getInstance call runs init again on the same object.
 */
package com.cydatra.cxm.caixm.base.bean;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.login.bean.DeviceInfo2;
import com.cydatra.cxm.caixm.login.bean.LoginSession;
import com.cydatra.cxm.caixm.login.bean.LoginSettings;
import com.cydatra.cxm.caixm.login.bean.StallConfigManager;
import com.cydatra.cxm.caixm.login.bean.StallFeeConfig;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;

import app.init.AppLifecycleCallback;
import app.model2.SelectionState;
import app.model2.SettlementBuffer;
import app.printer.config.PrintConfig;
import app.renew.model.LocalContract;
import app.cart.CustomerInfo;
import app.cart.DeliveryTimeConfig;
import app.cart.ShoppingCart;
import label.LabelPrintConfig;
import scale.ScaleState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import pro.cn.com.common.log.LogUtil;

public final class SessionManager {
    private static  final String TAG = "c0";
    /**
     * Created once and never set back to null, so after logout the same object is reused with only
     * the fields that logout reset.
     */
    private static  SessionManager instance = null;

    private String lastMainPageToken;

    /**
     * 续费操作计数，大于0表示正在续费
     */
    private AtomicInteger renewFeeOperate = new AtomicInteger(0);

    //是否已经自动显示过版本检查
    private boolean isAlreadyShowAppVersionCheckInSession = false;

    /**
     * 缓存键值对
     */
    private Map<String, Object> cacheBuffer;

    /**
     * 登录状态
     */
    private boolean isLogin = false;

    /**
     * 打印成功后是否显示打印机异常提示
     */
    private boolean enableShowPrinterErrorAfterPrintSuccess = true;

    /**
     * Starts as an empty string rather than null.
     */
    private String lastH5PageKey = "";

    /**
     * 选中的补货单创建时间
     */
    private long selectReplenishCreateTime = 0;

    /**
     * Result of the last app version check, kept until it is replaced; logout does not clear it.
     */
    private UpdateInfo appCheckVersionResult;

    private int patchReleaseVersion;

    /**
     * 合同信息
     */
    private LocalContract localContract;

    /**
     * 打印相关配置
     */
    private PrintConfig printConfig = new PrintConfig();

    /**
     * 秤相关配置
     */
    private ScaleState scaleConfig = new ScaleState();

    /**
     * 标签打印相关配置
     */
    private LabelPrintConfig labelPrintConfig = new LabelPrintConfig();

    /**
     * 档口下单配置
     */
    private StallFeeConfig stallOrderConfig;

    /**
     * 用户详情
     */
    private LoginSession userInfo = new LoginSession();

    /**
     * 购物车
     */
    private ShoppingCart shoppingCart = new ShoppingCart();

    /**
     * 修改订单时的购物车
     */
    private ShoppingCart shoppingCart4OrderChange;

    /**
     * H5数据管理
     */
    private SettlementBuffer h5DataManager = new SettlementBuffer();

    /**
     * 档口商品 - 商品数据管理。
     */
    private SelectionState wareHouseManager = new SelectionState();

    /**
     * 本地会话数据
     */
    private DeliveryTimeConfig localSession = new DeliveryTimeConfig();

    /**
     * Set and read only through its accessors, and logout does not reset it.
     */
    private CustomerInfo lastCustomerWithAlias;

    /**
     * Cleared by logout and set again by init; getInstance reads it to decide whether to run init.
     */
    private transient boolean isInit = true;

    /**
     * Private, so getInstance is the only way to obtain the instance.
     */
    private SessionManager(){
    }

    /**
     * 清空缓存
     */
    private void cleanCache() {
        isAlreadyShowAppVersionCheckInSession = false;
        if (cacheBuffer != null) {
            cacheBuffer.clear();
        }
        // Nulled so that the next getLocalContract call builds a fresh LocalContract.
        localContract = null;
        // A new counter at zero replaces the old one, so a renewal started before logout no longer
        // counts as in progress.
        renewFeeOperate = new AtomicInteger(0);
    }

    /**
     * 清空配置
     */
    private void cleanConfig() {
        // Replaced by an empty StallFeeConfig rather than null, so getStallOrderConfig returns an
        // object after logout.
        stallOrderConfig = new StallFeeConfig();
    }

    public static SessionManager getInstance(){
        // Entered when no instance exists yet or when logout has cleared isInit; in the second
        // case the existing object is kept and only init runs.
        if(instance == null
                ||!instance.isInit){
            synchronized (SessionManager.class){
                if (instance==null) {
                    instance = new SessionManager();
                }
            }

            // Runs outside the lock; all it does is set isInit back to true.
            instance.init();
        }

        return instance;
    }

    private void init(){
        isInit = true;
    }

    /**
     * Any previous order-change cart is emptied first. From here on getShoppingCart returns the
     * new cart instead of the main one.
     */
    public void beginOrderChange(){
        if(shoppingCart4OrderChange != null){
            shoppingCart4OrderChange.clearAllData();
        }
        shoppingCart4OrderChange = new ShoppingCart();
    }

    /**
     * Nulling the field makes getShoppingCart fall back to the main cart.
     */
    public void endOrderChange(){
        if(shoppingCart4OrderChange != null){
            shoppingCart4OrderChange.clearAllData();
        }
        shoppingCart4OrderChange = null;
    }

    /**
     * Like the other fee and config getters here, this reads live from the StallConfigManager
     * rather than from a field of this class.
     */
    public String getAdditionalFeeTitle() {
        return getSessionManage(StallConfigManager.class).getAdditionalFeeTitle();
    }

    public UpdateInfo getAppCheckVersionResult() {
        return appCheckVersionResult;
    }

    /**
     * Created on first use under a lock on this object. cleanCache clears its entries but keeps
     * the map itself.
     */
    public Map<String, Object> getCacheBuffer(){
        if(cacheBuffer==null){
            synchronized(this){
                if(cacheBuffer==null){
                    cacheBuffer = new HashMap<String, Object>();
                }
            }
        }
        return cacheBuffer;
    }

    public LoginSettings getConfig() {
        return getSessionManage(StallConfigManager.class).getConfig();
    }


    public ToggleItem getCustomBillFee() {
        return getSessionManage(StallConfigManager.class).getCustomBillFee();
    }

    public ToggleItem getCustomIceWeight() {
        return getSessionManage(StallConfigManager.class).getCustomIceWeight();
    }

    public ToggleItem getCustomPackFee() {
        return getSessionManage(StallConfigManager.class).getCustomPackFee();
    }

    public ToggleItem getCustomTradeFee() {
        return getSessionManage(StallConfigManager.class).getCustomTradeFee();
    }

    public SettlementBuffer getH5DataManager(){
        return h5DataManager;
    }

    public LabelPrintConfig getLabelPrintConfig() {
        return labelPrintConfig;
    }

    public CustomerInfo getLastCustomerWithAlias() {
        return lastCustomerWithAlias;
    }

    public String getLastH5PageKey() {
        return lastH5PageKey;
    }

    public String getLastMainPageToken() {
        return lastMainPageToken;
    }

    /**
     * Built lazily; cleanCache nulls it so that a fresh contract is made after logout.
     */
    public LocalContract getLocalContract() {
        if(localContract==null){
            synchronized(this){
                if(localContract==null){
                    localContract = new LocalContract();
                }
            }
        }
        return localContract;
    }

    public DeliveryTimeConfig getLocalSession() {
        return localSession;
    }

    public int getPatchReleaseVersion(){
        return patchReleaseVersion;
    }

    public PrintConfig getPrintConfig() {
        return printConfig;
    }

    public ScaleState getScaleConfig() {
        return scaleConfig;
    }

    public long getSelectReplenishCreateTime() {
        return selectReplenishCreateTime;
    }

    /**
     * Looks up the manager registered with the application for the given class and casts it to T.
     * The cast is unchecked, so the registered object must really be of the requested type.
     */
    @SuppressWarnings("unchecked")
    public <T extends AppLifecycleCallback> T getSessionManage(Class<T> type) {
        return (T) BaseApplication.getInstance2().getManager(type);
    }

    /**
     * Example: after beginOrderChange, items added through this getter go to the order-change
     * cart, and the main cart is untouched until endOrderChange.
     */
    public ShoppingCart getShoppingCart() {
        return shoppingCart4OrderChange == null ? shoppingCart : shoppingCart4OrderChange;
    }

    public StallFeeConfig getStallOrderConfig() {
        return stallOrderConfig;
    }

    public List<DeviceInfo2> getSysPrinterList() {
        return getSessionManage(StallConfigManager.class).getSysPrinterList();
    }

    /**
     * Recreates the session object if the field is null, so callers never receive null.
     */
    public LoginSession getUserInfo() {
        if(userInfo==null){
            userInfo = new LoginSession();
        }
        return userInfo;
    }

    public SelectionState getWareHouseManager() {
        return wareHouseManager;
    }

    public boolean isAlreadyShowAppVersionCheckInSession() {
        return isAlreadyShowAppVersionCheckInSession;
    }

    public boolean isEnableChargeOrderFee() {
        return getSessionManage(StallConfigManager.class).isEnableChargeOrderFee();
    }

    /**
     * Before login, or after logout, this returns false without reading the stall config.
     */
    public boolean isEnableHideNavigator() {
        if (isLogin()) {
            return getConfig().isEnableHideNavigator();
        } else {
            return false;
        }
    }

    public boolean isEnableShowPrinterErrorAfterPrintSuccess() {
        return enableShowPrinterErrorAfterPrintSuccess;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public boolean isOrderFeeProvideByBuyer() {
        return getSessionManage(StallConfigManager.class).isOrderFeeProvideByBuyer();
    }

    public boolean isOrderFeeProvideByStall() {
        return getSessionManage(StallConfigManager.class).isOrderFeeProvideByStall();
    }

    /**
     * True while calls to setRenewFeeOperate(true) outnumber calls with false; for example, two
     * starts and one finish leave 1, which still counts as renewing.
     */
    public boolean isRenewFeeOperate() {
        return renewFeeOperate.get()>0;
    }

    public void logout(){
        LogUtil.d(TAG,"Session logout.");
        setLogin(false);

        // The order-change cart is emptied but not nulled, so getShoppingCart keeps returning it
        // until endOrderChange.
        if(shoppingCart4OrderChange != null){
            shoppingCart4OrderChange.clearAllData();
        }

        if(shoppingCart != null) {
            shoppingCart.clearAllData();
        }

        if(wareHouseManager != null) {
            wareHouseManager.clearAllData();
        }

        cleanCache();
        cleanConfig();

        // Marks the instance for init on the next getInstance call. The object is not discarded,
        // so print, scale and label settings, user info, the H5 buffer and the local session
        // survive logout.
        isInit = false;
    }

    public void setAlreadyShowAppVersionCheckInSession(boolean alreadyShowAppVersionCheckInSession) {
        isAlreadyShowAppVersionCheckInSession = alreadyShowAppVersionCheckInSession;
    }

    public void setAppCheckVersionResult(UpdateInfo appCheckVersionResult) {
        this.appCheckVersionResult = appCheckVersionResult;
    }

    public synchronized void setEnableShowPrinterErrorAfterPrintSuccess(boolean enableShowPrinterErrorAfterPrintSuccess) {
        this.enableShowPrinterErrorAfterPrintSuccess = enableShowPrinterErrorAfterPrintSuccess;
    }

    public void setLastCustomerWithAlias(CustomerInfo lastCustomerWithAlias) {
        this.lastCustomerWithAlias = lastCustomerWithAlias;
    }

    public void setLastH5PageKey(String lastH5PageKey) {
        this.lastH5PageKey = lastH5PageKey;
    }

    public void setLastMainPageToken(String lastMainPageToken) {
        this.lastMainPageToken = lastMainPageToken;
    }

    /**
     * Returns this so that calls can be chained.
     */
    public SessionManager setLogin(boolean login) {
        isLogin = login;
        return this;
    }

    public void setPatchReleaseVersion(int patchReleaseVersion) {
        this.patchReleaseVersion = patchReleaseVersion;
    }

    /**
     * Each true should be paired with a false. A false with no earlier true takes the count below
     * zero, and a later true then only brings it back to zero, which reads as not renewing.
     */
    public void setRenewFeeOperate(boolean renewFeeOperate) {
        if (renewFeeOperate) {
            this.renewFeeOperate.getAndIncrement();
        } else {
            this.renewFeeOperate.getAndDecrement();
        }
    }

    public void setSelectReplenishCreateTime(long selectReplenishCreateTime) {
        this.selectReplenishCreateTime = selectReplenishCreateTime;
    }

    public void setStallOrderConfig(StallFeeConfig stallOrderConfig) {
        this.stallOrderConfig = stallOrderConfig;
    }
}
