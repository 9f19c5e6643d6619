/*
 * Retrofit endpoints for reopening a sale order: reading the reopen info, cancelling or refunding
 * the order, and asking how many sale bills to print.
 */
package app.api;

import app.goods.model.OrderStatusInfo;
import app.goods.model.PrintOrderInfo;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderDetail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface OrderReopenApi {

    /**
     * 重开
     */
    @GET("order/v602/orderReopenInfo/{orderNo}")
    Call<OrderDetail> getOrderReopenInfo(@Path("orderNo") String orderNo);

    /**
     * Hand-order twin of getOrderReopenInfo, with the same result type; it pairs with
     * cancelOrRefundHandSaleOrder as the plain versions pair with each other.
     */
    @GET("order/v602/handOrderReopenInfo/{orderNo}")
    Call<OrderDetail> getHandOrderReopenInfo(@Path("orderNo") String orderNo);

    /**
     * 作废重开订单
     */
    @PUT("orderOperation/v608/cancelOrRefundSaleOrder/{orderNo}")
    Call<String> cancelOrRefundSaleOrder(@Path("orderNo") String orderNo);

    /**
     * 作废重开订单
     */
    @PUT("orderOperation/v608/cancelOrRefundHandSaleOrder/{orderNo}")
    Call<String> cancelOrRefundHandSaleOrder(@Path("orderNo") String orderNo);

    /**
     * 开单打印，请求打印数量
     */
    @POST("cashier/v609/requestSaleBillPrintCount")
    Call<PrintOrderInfo> requestSaleBillPrintCount(@Body OrderStatusInfo info);
}
