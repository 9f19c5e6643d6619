/*
 * Fetches and saves cashier data from the cloud endpoint and turns each reply into a message for
 * the Handler given to the constructor. Every request method builds its parameters through
 * SingletonHolder with the current access token. It posts them to getCloudUrl() through HttpUtil
 * and supplies a ResultCallback that calls one of the static notify helpers. On success the parsed
 * response becomes the message object; on an IOException the code -99 is sent instead. Each
 * request has its own what value, shared by its success and failure messages, so the what value
 * alone does not tell a result from a failure.
 */
package app.printer;

import android.os.Handler;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.ResultCallback;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.PagedOrderList;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PrintableOrderBill;
import com.cydatra.cxm.caixm.utils.HttpUtil;
import com.cydatra.cxm.caixm.utils.RawValue;

import app.cashier.api.CashierCallback;
import app.cashier.api.MessageSender;
import app.goods.model.DynamicConfigGroup;
import app.goods.model.QueryDynamicConfigResult;
import okhttp3.Request;

public class CashierDataRepository extends MessageSender implements CashierCallback {
    /**
     * The Handler is passed straight to MessageSender; every notify helper below sends through
     * this instance's sendMessageWithObject or sendMessageWithCode.
     */
    public CashierDataRepository(Handler handler){
        super(handler);
    }

    /**
     * Loads the dynamic config stored under key; both outcomes are reported under what value
     * 70053.
     */
    @Override
    public void queryDynamicConfig(String key) {
        Map<Object, Object> reqArgs =
                SingletonHolder.getInstance().buildDynamicConfigParams(key, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), reqArgs,
                new ResultCallback<QueryDynamicConfigResult>(QueryDynamicConfigResult.class){
                    @Override
                    public void onSuccess(Request httpCall,
                                          QueryDynamicConfigResult response) {
                        // The response is stamped with the requested key before it is sent, so a
                        // receiver that issued several queries can tell which key a reply answers;
                        // a null response skips the stamp but is still forwarded as a null object.
                        if(response != null) {
                            response.setRequestConfigKey(key);
                        }
                        notifyHeaderLoaded(CashierDataRepository.this,
                                70053,
                                response);
                    }

                    @Override
                    public void onError(Request httpCall, IOException e) {
                        // Failure carries no exception detail, only -99 under the same 70053, so
                        // the receiver has to inspect the message content to tell it from a loaded
                        // config.
                        notifyHeaderFailed(CashierDataRepository.this,
                                70053,
                                -99);
                    }
                });
    }

    /**
     * Loads memos for key filtered by status and reports under 70067; the PagedOrderList response
     * is forwarded as is, with no null check.
     */
    @Override
    public void queryMemos(String key, int status) {
        Map<Object, Object> reqArgs =
                SingletonHolder.getInstance().buildQueryMemoParams(key, status, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), reqArgs,
                new ResultCallback<PagedOrderList>(PagedOrderList.class){
                    @Override
                    public void onSuccess(Request httpCall,
                                          PagedOrderList response) {
                        notifyStatisticsLoaded(CashierDataRepository.this,
                                70067,
                                response);
                    }

                    @Override
                    public void onError(Request httpCall, IOException e) {
                        notifyStatisticsFailed(CashierDataRepository.this,
                                70067,
                                -99);
                    }
                });
    }

    /**
     * Requests details for all the given credit order ids in one call and reports under 70014; how
     * the list is encoded, and what an empty list sends, is left to buildCreditOrderDetailsParams.
     */
    @Override
    public void requestCreditOrderDetails(List<String> ids) {
        Map<Object, Object> reqArgs =
                SingletonHolder.getInstance().buildCreditOrderDetailsParams(ids, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), reqArgs,
                new ResultCallback<PrintableOrderBill>(PrintableOrderBill.class){
                    @Override
                    public void onSuccess(Request httpCall,
                                          PrintableOrderBill response) {
                        notifyOrderLoaded(CashierDataRepository.this,
                                70014,
                                response);
                    }

                    @Override
                    public void onError(Request httpCall, IOException e) {
                        notifyOrderFailed(CashierDataRepository.this,
                                70014,
                                -99);
                    }
                });
    }

    /**
     * Requests the repay split for one order number and reports under 70093; the reply is parsed
     * as RawValue rather than a typed bean.
     */
    @Override
    public void requestOrderRepaySplit(String orderNo) {
        Map<Object, Object> reqArgs =
                SingletonHolder.getInstance().buildOrderRepaySplitParams(orderNo, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), reqArgs, new ResultCallback<RawValue>(RawValue.class){
            @Override
            public void onSuccess(Request httpCall, RawValue response) {
                notifyDetailLoaded(CashierDataRepository.this,
                        70093,
                        response);
            }

            @Override
            public void onError(Request httpCall, IOException e) {
                notifyDetailFailed(CashierDataRepository.this,
                        70093,
                        -99);
            }
        });
    }

    @Override
    public void saveDynamicConfig(Collection<DynamicConfigGroup> list) {
        // The collection is wrapped under the key "configList" in a fresh map, and that map, not
        // the collection, is what buildSaveDynamicConfigParams receives.
        Map<Object, Object> args = new HashMap<>();
        args.put("configList", list);
        Map<Object, Object> reqArgs =
                SingletonHolder.getInstance().buildSaveDynamicConfigParams(args, getAccessToken());
        // Reports under 70055; the generic HttpResult is enough here, since the reply is forwarded
        // without reading any field.
        HttpUtil.getInstance().request(getCloudUrl(), reqArgs, new ResultCallback<HttpResult>(HttpResult.class) {

            @Override
            public void onError(Request httpCall, IOException e) {
                notifyConfigFailed(CashierDataRepository.this, 70055,
                        -99);
            }

            @Override
            public void onSuccess(Request httpCall, HttpResult response) {
                notifyConfigLoaded(CashierDataRepository.this,
                        70055,
                        response);
            }
        });
    }

    /**
     * The helpers are static and take the receiver explicitly, so the anonymous callbacks pass
     * CashierDataRepository.this; each Loaded and Failed pair differs only in name. Because every
     * callback hands its own response type to a Loaded helper, each of those response types is an
     * HttpResult.
     */
    public static void notifyConfigLoaded(CashierDataRepository receiver, int what, final HttpResult result){
        receiver.sendMessageWithObject(what, result);
    }

    /**
     * Failure helpers send only the numeric code, -99 from every caller in this class, with no
     * object attached.
     */
    public static void notifyConfigFailed(CashierDataRepository receiver, int what, final int code){
        receiver.sendMessageWithCode(what, code);
    }

    public static void notifyStatisticsLoaded(CashierDataRepository receiver, int what, final HttpResult result){
        receiver.sendMessageWithObject(what, result);
    }

    public static void notifyStatisticsFailed(CashierDataRepository receiver, int what, final int code){
        receiver.sendMessageWithCode(what, code);
    }

    public static void notifyDetailLoaded(CashierDataRepository receiver, int what, final HttpResult result){
        receiver.sendMessageWithObject(what, result);
    }

    public static void notifyDetailFailed(CashierDataRepository receiver, int what, final int code){
        receiver.sendMessageWithCode(what, code);
    }

    public static void notifyOrderLoaded(CashierDataRepository receiver, int what, final HttpResult result){
        receiver.sendMessageWithObject(what, result);
    }

    public static void notifyOrderFailed(CashierDataRepository receiver, int what, final int code){
        receiver.sendMessageWithCode(what, code);
    }

    public static void notifyHeaderLoaded(CashierDataRepository receiver, int what, final HttpResult result){
        receiver.sendMessageWithObject(what, result);
    }

    public static void notifyHeaderFailed(CashierDataRepository receiver, int what, final int code){
        receiver.sendMessageWithCode(what, code);
    }
}
