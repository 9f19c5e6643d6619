/*
 * Retrofit endpoints for product updates, batch replenishment, cashier checkout, repayments,
 * basket receipts and the daily shift statistics, added to those BaseProductApi declares.
 */
package app.api;

import app.model2.ProductLevelQuery;
import app.order.model.PageList;
import app.order2.CheckoutOrder;
import app.order2.CheckoutOrder2;
import app.order2.RefundBasket4Request;
import app.order2.RefundReceipt;
import app.order2.RepayResult;
import app.order2.ScanPaymentOrder;
import app.refund.bean.ShiftReport;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;

/**
 * submitNormalCashier posts to the same path with the same header and body as
 * CashierProductApi.normalCashierOrder, so both send identical requests, and a change to that
 * endpoint affects both.
 */
public interface ProductApi extends BaseProductApi {
    /**
     * 更新商品
     */
    @PUT("product/updateProduct")
    Call<ComposeStabilityMarker> updateProduct(@Body ProductLevelQuery productParams);

    /**
     * 批量补货
     */
    @PUT("cartMemo/batch/replenish")
    Call<ComposeStabilityMarker> updateBatchReplenish(@Body PageList prices);

    /**
     * 收银
     */
    @POST("order/v640/normalCashier")
    Call<ScanPaymentOrder> submitNormalCashier(@Header("idempotentToken") String idempotentToken,
                                               @Body CheckoutOrder request);

    /**
     * 还款
     */
    @POST("repayment/add")
    Call<RepayResult> addRepayment(@Body CheckoutOrder2 request);

    /**
     * 添加收款
     */
    @POST("basket/receive/add")
    Call<RefundReceipt> addBasketReceive(@Body RefundBasket4Request request);

    /**
     * 交接班
     */
    @GET("stat/daily/index")
    Call<ShiftReport> getDailyStat();
}
