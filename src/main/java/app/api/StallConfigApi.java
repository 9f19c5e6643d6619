/*
 * Retrofit endpoints for stall and device setup: device and disable codes, stall info and config,
 * POS system config, sticky notices, the unit library, printer and cashier app settings, pay
 * methods, the idempotency token, employee choice, renewal info and payment, version checks, the
 * mini program QR code, log and share reporting, and file upload. getPosConfig turns the reply
 * into a String-to-String HashMap. addScanParam streams the QR image back as a raw body that the
 * caller must read and close.
 */
package app.api;

import app.checkout.model.ChatMessage;
import app.checkout.model.PayMethodOption;
import app.checkout.model.TitleItem;
import app.order.model2.PersonInfo;
import app.pay.RenewalRequest;
import app.pay.WechatPayParams;
import app.renew.model.CashierConfigList;
import app.renew.model.ConfigCheck;
import app.renew.model.ConfigGroup;
import app.renew.model.MiniProgramParams;
import app.renew.model.RenewInfo;
import app.renew.model.RenewalProduct;

import com.cydatra.cxm.caixm.base.bean.AnalyticsEvent;
import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.base.bean.UnitInfo;
import com.cydatra.cxm.caixm.login.bean.ContractStatus;
import com.cydatra.cxm.caixm.login.bean.PageData;
import com.cydatra.cxm.caixm.login.bean.PrinterRequest;
import com.cydatra.cxm.caixm.login.bean.UpdateInfo;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import units.IdentifiedUnit;

/**
 * Several query names differ from their argument names: deviceId goes out as deviceSn, disableCode
 * as code, stallConfig as config and posAttribute as padFlag.
 */
public interface StallConfigApi extends BaseApi {
    /**
     * 设备设备初始化码
     */
    @GET("device/code")
    Call<String> getDeviceCode(@Query("deviceSn") String deviceId, @Query("deviceName") String deviceName);

    /**
     * 设备失效码
     */
    @PUT("device/disable/code")
    Call<String> updateDeviceDisableCode(@Query("code") String disableCode, @Query("remark") String remark);

    /**
     * 查询店铺信息
     */
    @GET("stall/view")
    Call<ContractStatus> viewStall();

    /**
     * 商家配置-查询配置信息
     */
    @GET("config/stall/view")
    Call<String> getStallConfigView(@Query("config") String stallConfig);

    /**
     * 查询系统配置列表
     */
    @GET("config/pos")
    Call<HashMap<String, String>> getPosConfig(@Query("padFlag") boolean posAttribute);

    @GET("sysNotice/stick")
    Call<TitleItem> listStickNotices();

    /**
     * 更新商家配置
     */
    @PUT("config/stall/update")
    Call<ComposeStabilityMarker> updateStallConfig(@Body ConfigCheck configCheck);

    /**
     * 单位管理
     */
    @GET("unitLibrary/list")
    Call<UnitInfo> listUnitLibrary(@Query("enable") Boolean status);

    /**
     * Unlike AccountsActApi.enableAccountsAct, the enable flag here is an int, so the path carries
     * a number rather than true or false.
     */
    @PUT("unitLibrary/enable/{id}/{enable}")
    Call<ComposeStabilityMarker> enableUnitLibrary(@Path("id") int id, @Path("enable") int enable);

    /**
     * The body type is units.UnitInfo, written out in full because the simple name UnitInfo
     * already means the imported base.bean.UnitInfo that listUnitLibrary returns.
     */
    @POST("unitLibrary/add")
    Call<ComposeStabilityMarker> addUnitLibrary(@Body units.UnitInfo unitInfo);

    /**
     * Updates take an IdentifiedUnit, while additions take units.UnitInfo.
     */
    @PUT("unitLibrary/update")
    Call<ComposeStabilityMarker> updateUnitLibrary(@Body IdentifiedUnit unitInfo);

    /**
     * 打印机设置
     */
    @GET("config/printer/config/list")
    Call<PageData> listPrinterConfigs();

    /**
     * Counterpart to listPrinterConfigs; the update answers only with a status marker.
     */
    @PUT("config/printer/update")
    Call<ComposeStabilityMarker> updatePrinterConfig(@Body PrinterRequest printerRequest);

    /**
     * 店铺应用列表
     */
    @GET("config/cashier/list")
    Call<CashierConfigList> listCashierConfigs(@Query("padFlag") boolean posAttribute);

    /**
     * 更新应用开关
     */
    @PUT("config/cashier/update")
    Call<ComposeStabilityMarker> updateCashierConfig(@Body ConfigGroup configGroup);

    /**
     * 支付方式列表
     */
    @GET("config/payMethod/list")
    Call<PayMethodOption> listPayMethods();

    /**
     * 获取幂等令牌
     */
    @GET("system/idempotent/get")
    Call<String> getIdempotentToken();

    /**
     * 选择员工
     */
    @GET("employ/choose")
    Call<PersonInfo> chooseEmploy(@Query("roleName") String roleName);

    /**
     * 剩余天数
     */
    @GET("stall/getLeftDay")
    Call<String> getStallLeftDay();

    /**
     * 商家续费码
     */
    @GET("pay/getQrCodeForRenew")
    Call<RenewInfo> getRenewQrCode(@Query("yearCount") int count);

    /**
     * 获取续费套餐列表
     */
    @GET("stall/renewal/package/list")
    Call<RenewalProduct> listRenewalPackages();

    /**
     * 获取续费信息
     */
    @GET("stall/renewal/package/{stallId}/{year}")
    Call<RenewalProduct> getRenewalPackage(@Path("stallId") String stallId, @Path("year") int year);

    /**
     * 查询版本表
     */
    @GET("version/pos/versionCheck")
    Call<UpdateInfo> checkVersion(@Query("channel") int channel);

    /**
     * 新增小程序二维码
     */
    @POST("scanParam/add")
    @Streaming
    Call<ResponseBody> addScanParam(@Body MiniProgramParams miniProgramParams);

    /**
     * 续费
     */
    @POST("stall/renewal/renewalCreate")
    Call<WechatPayParams> createRenewal(@Body RenewalRequest renewalRequest);

    /**
     * 埋点上报
     */
    @POST("app/log/buried/point")
    Call<ComposeStabilityMarker> recordBuriedPointLog(@Body AnalyticsEvent analyticsEvent);

    /**
     * 添加日志
     */
    @POST("app/log/add")
    Call<ComposeStabilityMarker> addAppLog(@Body ChatMessage baseAppLog);

    /**
     * Shares its path with recordBuriedPointLog. The two are told apart by HTTP method: GET with a
     * pointKey query, versus POST with an AnalyticsEvent body.
     */
    @GET("app/log/buried/point")
    Call<ComposeStabilityMarker> recordBuriedPoint(@Query("pointKey") String pointKey);



    /**
     * 文件上传
     */
    @Multipart
    @POST("fileUpload//v800/uploadFile/{folderType}")
    Call<String> uploadFile(@Path("folderType") int folderType, @Part MultipartBody.Part images);

    /** Counts one share of the given kind (SignShare, CustomShare, RepayImageShare); the answer is not read. */
    @GET("share/event/report")
    Call<ComposeStabilityMarker> reportShareEvent(@Query("shareType") String shareType);
}
