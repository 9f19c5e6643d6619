/*
 * Requests cashier report and settings data and passes every result back to the UI as a Handler
 * message through the inherited MessageSender. Most methods build a parameter map with the shared
 * SingletonHolder builders plus the current access token, send it to the cloud URL through
 * HttpUtil, and parse the reply into a typed model. On success the model goes out with
 * sendMessageWithObject under a message code fixed for that request. On an IOException the same
 * code is sent through sendMessageWithCode with -99, so the receiver tells success from failure by
 * the message payload, not by the code. updateBatchStatus instead uses the registered StorageApi
 * service and has three outcomes.
 */
package app.printer;

import android.os.Handler;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.SingletonHolder;
import com.cydatra.cxm.caixm.base.bean.HttpResult;
import com.cydatra.cxm.caixm.base.bean.ResultCallback;
import com.cydatra.cxm.caixm.base.network.BaseCallback;
import com.cydatra.cxm.caixm.base.network.CallHolder;
import com.cydatra.cxm.caixm.utils.HttpUtil;
import com.cydatra.cxm.caixm.utils.RawValue;

import app.cashier.api.MessageSender;
import app.cashier.api.PrintLayoutSetter;
import app.sale.model.BatchFinanceSummary;
import app.sale.model.OptionPage;
import app.sale.model.OrderItemPage;
import app.sale.model.SaleSettlement;
import app.startup.ServiceRegistry;
import api.StorageApi;
import okhttp3.Request;

import java.io.IOException;
import java.util.Map;

public class ReportService extends MessageSender implements PrintLayoutSetter {

    public ReportService(Handler handler) {
        super(handler);
    }

    @Override
    public void requestBatchSale(int fontSize) {
        // Posts the result as a SaleSettlement under code 2003, or sends 2003 with -99 if the
        // request fails.
        Map<Object, Object> map = SingletonHolder.getInstance().buildBatchSaleParams(fontSize, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<SaleSettlement>(SaleSettlement.class) {
            @Override
            public void onSuccess(Request call, SaleSettlement response) {
                ReportService.this.sendMessageWithObject(2003, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2003, -99);
            }
        });
    }

    @Override
    public void requestBatchFinance(long timestamp) {
        // The reply is kept as a RawValue and sent under code 2037, or 2037 with -99 on failure.
        Map<Object, Object> map = SingletonHolder.getInstance().buildBatchFinanceParams(timestamp, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<RawValue>(RawValue.class) {
            @Override
            public void onSuccess(Request call, RawValue response) {
                ReportService.this.sendMessageWithObject(2037, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2037, -99);
            }
        });
    }

    @Override
    public void requestTotalBatchItemSale(int preId, int afterId) {
        // Sends the RawValue reply under 2043, or -99 under the same code when the request fails.
        Map<Object, Object> map = SingletonHolder.getInstance().buildTotalBatchItemSaleParams(preId, afterId, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<RawValue>(RawValue.class) {
            @Override
            public void onSuccess(Request call, RawValue response) {
                ReportService.this.sendMessageWithObject(2043, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2043, -99);
            }
        });
    }

    @Override
    public void addDictData(String key, String value) {
        // The callback overrides are in reverse order here, but each outcome still goes out under
        // 2019: the HttpResult on success, -99 on failure.
        Map<Object, Object> map = SingletonHolder.getInstance().buildAddDictDataParams(key, value, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<HttpResult>(HttpResult.class) {
            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2019, -99);
            }

            @Override
            public void onSuccess(Request call, HttpResult response) {
                ReportService.this.sendMessageWithObject(2019, response);
            }
        });
    }

    @Override
    public void requestFinanceDetailList(int alignment) {
        // Parses the reply as a BatchFinanceSummary and sends it under 2021, or -99 on failure.
        Map<Object, Object> map = SingletonHolder.getInstance().buildFinanceDetailListParams(alignment, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<BatchFinanceSummary>(BatchFinanceSummary.class) {
            @Override
            public void onSuccess(Request call, BatchFinanceSummary response) {
                ReportService.this.sendMessageWithObject(2021, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2021, -99);
            }
        });
    }

    @Override
    public void requestRevocationSettlement(int spacing) {
        // Like addDictData, failure sends 2029 with -99 and success sends the HttpResult.
        Map<Object, Object> map = SingletonHolder.getInstance().buildRevocationSettlementParams(spacing, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<HttpResult>(HttpResult.class) {
            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2029, -99);
            }

            @Override
            public void onSuccess(Request call, HttpResult response) {
                ReportService.this.sendMessageWithObject(2029, response);
            }
        });
    }

    @Override
    public void requestDictDataList(String footer) {
        // Results arrive as an OptionPage under 2017, or -99 under the same code when the request
        // fails.
        Map<Object, Object> map = SingletonHolder.getInstance().buildDictDataListParams(footer, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<OptionPage>(OptionPage.class) {
            @Override
            public void onSuccess(Request call, OptionPage response) {
                ReportService.this.sendMessageWithObject(2017, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2017, -99);
            }
        });
    }

    @Override
    public void updateBatchStatus(int columnCount) {
        // The StorageApi is looked up from the application's ServiceRegistry on every call instead
        // of being held in a field.
        StorageApi storageApi = BaseApplication.getInstance2().getManager(ServiceRegistry.class).getService(StorageApi.class);
        storageApi.updateBatchStatus(columnCount, 5).enqueue(new BaseCallback<Boolean>(true, createAlwaysTrueCallback()) {
            @Override
            public void onResponseResult(CallHolder callHolder, Boolean aBoolean) {
                // A successful call is reported as a synthetic HttpResult("200", "Success"); the
                // Boolean body is ignored.
                ReportService.this.sendMessageWithObject(2039, new HttpResult("200", "Success"));
            }

            @Override
            public void handException(String errCode, String err) {
                // A server-side error keeps its code and text in an HttpResult, so only a network
                // failure produces -99 under 2039.
                ReportService.this.sendMessageWithObject(2039, new HttpResult(errCode, err));
            }

            @Override
            public void onNetworkFail(String errCode, String err) {
                ReportService.this.sendMessageWithCode(2039, -99);
            }
        });
    }

    @Override
    public void requestBatchItemSettle(int preId, int subId, int postId, int afterId) {
        // Takes four ids and sends an OrderItemPage under 2033, or 2033 with -99 on failure.
        Map<Object, Object> map = SingletonHolder.getInstance().buildBatchItemSettleParams(preId, subId, postId, afterId, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<OrderItemPage>(OrderItemPage.class) {
            @Override
            public void onSuccess(Request call, OrderItemPage response) {
                ReportService.this.sendMessageWithObject(2033, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2033, -99);
            }
        });
    }

    @Override
    public void requestTotalBatchItemSettle(int preId, int subId) {
        // The two-id total sends a RawValue under 2035, or -99 on failure.
        Map<Object, Object> map = SingletonHolder.getInstance().buildTotalBatchItemSettleParams(preId, subId, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<RawValue>(RawValue.class) {
            @Override
            public void onSuccess(Request call, RawValue response) {
                ReportService.this.sendMessageWithObject(2035, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2035, -99);
            }
        });
    }

    @Override
    public void requestBatchItemSale(int preId, int subId, int postId, int afterId) {
        // Same parameter shape and result model as requestBatchItemSettle, but reported under 2041
        // instead of 2033.
        Map<Object, Object> map = SingletonHolder.getInstance().buildBatchItemSaleParams(preId, subId, postId, afterId, getAccessToken());
        HttpUtil.getInstance().request(getCloudUrl(), map, new ResultCallback<OrderItemPage>(OrderItemPage.class) {
            @Override
            public void onSuccess(Request call, OrderItemPage response) {
                ReportService.this.sendMessageWithObject(2041, response);
            }

            @Override
            public void onError(Request call, IOException e) {
                ReportService.this.sendMessageWithCode(2041, -99);
            }
        });
    }
}
