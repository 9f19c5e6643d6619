/*
 * Declares the Retrofit endpoints for orders. They create orders and memo orders, list and
 * calculate them, manage prestore and basket records, and obtain printouts in three forms:
 * streamed PDFs, direct device prints keyed by deviceId, and MQTT prints keyed by topic. Creation
 * calls carry the caller's token in the idempotentToken header, and getOrderNoByToken reads an
 * order number back by that same token value. Each method only yields an unsent Call.
 */
package app.api;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditStatResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.OrderFilter;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RevertRepayEntity;

import app.cart.AmountValue;
import app.cart.OrderPrintInfo;
import app.cart.PageResult;
import app.buyer.AmountTimeRange;
import app.buyer.OrderNoListRequest;
import app.model2.BasketBean;

import java.math.BigDecimal;

import app.order2.CheckoutOrder;
import app.order2.DeviceOrderSettlement;
import app.order2.OperateRecord;
import app.order2.OrderListItem;
import app.order2.OrderSettlement;
import app.order.model2.CartMemoOrder;
import app.order.model2.CashierCalcRequest;
import app.order.model2.ModifyOrder;
import app.order.model2.OrderSaleSummary;
import app.order.model2.OrderSummary;
import app.order.model2.PostOrder4Reopen;
import app.order.model2.ReturnOrder;
import app.order3.OrderListResponse;
import app.order3.SettlementOrder;
import app.refund.bean.CreateStamp;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

import okhttp3.ResponseBody;

/**
 * Inherits BaseApi's members. The interface's three creation methods all post to order/add and
 * differ only in body and response types.
 */
public interface OrderApi extends BaseApi {
    // 添加订单
    @POST("order/add")
    Call<OrderListItem> addOrder(@Header("idempotentToken") String token, @Body ReturnOrder checkout);

    /**
     * Same route and header as addOrder, but it sends a ModifyOrder and reads the reply as
     * PostOrder4Reopen. Which bean is parsed depends on the method called, not on the route.
     */
    @POST("order/add")
    Call<PostOrder4Reopen> addOrderV2(@Header("idempotentToken") String token, @Body ModifyOrder order);

    // 按收银计算请求添加订单
    @POST("order/add")
    Call<OrderListItem> addOrderFromCalc(@Header("idempotentToken") String token, @Body CashierCalcRequest order);

    /**
     * The order numbers go in an OrderNoListRequest body, and the total credit comes back as one
     * BigDecimal.
     */
    @POST("order/credit/amount/get")
    Call<BigDecimal> getCreditAmount(@Body OrderNoListRequest orderList);

    /**
     * Here the token is a query value, not a header. Passing the exact string used with an
     * order/add call asks which order number that token produced.
     */
    @GET("order/getOrderNoByIdempotentToken")
    Call<String> getOrderNoByToken(@Query("idempotentToken") String token);

    /**
     * Filters travel as an OrderFilter body. The same OrderListResponse type is returned by
     * listAllDuty.
     */
    @POST("order/pos/list")
    Call<OrderListResponse> listPosOrders(@Body OrderFilter request);

    /**
     * Takes the same OrderFilter body and returns the same type as listPosOrders, but uses a
     * separate route.
     */
    @POST("order/v750/allDutyList")
    Call<OrderListResponse> listAllDuty(@Body OrderFilter request);

    /**
     * PUT with no body; the order is named only by its number in the path.
     */
    @PUT("order/share/{orderNo}")
    Call<ComposeStabilityMarker> shareOrder(@Path("orderNo") String orderNo);

    // 其他打印接口
    // 1. 订单
    @GET("orderPrint/orderPay/{orderNo}")
    Call<OrderPrintInfo> getOrderPayPrint(@Path("orderNo") String orderNo);

    /**
     * shareFlag is a primitive boolean, so it is always sent. The image reference comes back as a
     * String.
     */
    @GET("share/image/order/{orderNo}")
    Call<String> getOrderShareImage(@Path("orderNo") String orderNo, @Query("shareFlag") boolean shareFlag);

    @POST("pdf/print/preOrder")
    @Streaming
    Call<ResponseBody> getPreOrderPdf(@Body CheckoutOrder order);

    /**
     * Direct device print: the whole DeviceOrderSettlement is posted as the body.
     */
    @POST("poscom/print/preOrder")
    Call<ComposeStabilityMarker> printPreOrder(@Body DeviceOrderSettlement order);

    /**
     * Returns a single Long and takes no arguments.
     */
    @GET("order/replenish/time/get")
    Call<Long> getOrderReplenishTime();

    /**
     * Streamed like getPreOrderPdf, so the caller owns and must close the body. Both uuid and
     * boxSize are query Strings.
     */
    @GET("pdf/print/repay")
    @Streaming
    Call<ResponseBody> getRepayPdf(
            @Query("uuid") String uuid,
            @Query("boxSize") String boxSize
    );

    /**
     * Direct print of a repayment: the uuid picks the record and the deviceId the printer.
     */
    @GET("poscom/print/v640/repay")
    Call<ComposeStabilityMarker> printRepay(@Query("uuid") String uuid, @Query("deviceId") String deviceId);

    /**
     * The repayment uuid is a path segment, and the image reference comes back as a String.
     */
    @GET("share/image/repayment/{uuid}")
    Call<String> getRepaymentShareImage(@Path("uuid") String uuid);

    /**
     * Repayment counterpart of getOrderReplenishTime, again a bare Long.
     */
    @GET("repayment/replenish/time/get")
    Call<Long> getRepaymentReplenishTime();

    /**
     * Memo orders use the same idempotentToken header as order/add, so the caller supplies a token
     * for each creation.
     */
    @POST("order/memo/add")
    Call<OrderSummary> addOrderMemo(@Header("idempotentToken") String token, @Body CartMemoOrder order);

    /**
     * Streamed memo PDF; the caller must close the body.
     */
    @GET("pdf/print/memo")
    @Streaming
    Call<ResponseBody> getMemoPdf(
            @Query("boxSize") String boxSize,
            @Query("orderNo") String orderNo
    );

    /**
     * Device print of a memo, keyed by deviceId and orderNo query values.
     */
    @GET("poscom/print/memo")
    Call<ComposeStabilityMarker> printMemo(@Query("deviceId") String deviceId, @Query("orderNo") String orderNo);

    /**
     * Shares its query set with listPrestore. startTime and endTime are boxed, so null leaves that
     * bound out. operateTypeList is a single String, so any set of types has to be passed already
     * encoded as one value.
     */
    @GET("prestore/total")
    Call<AmountValue> getPrestoreTotal(
            @Query("buyerUid") int buyerUid,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("startTime") Long startTime,
            @Query("endTime") Long endTime,
            @Query("operateTypeList") String operateTypeList
    );

    /**
     * The uuid is sent as a query value here, unlike the path uuid of getRepaymentShareImage.
     */
    @GET("share/image/receive/basket")
    Call<String> getReceiveBasketShareImage(@Query("uuid") String uuid);

    /**
     * Same arguments as getPrestoreTotal, but it returns a PageResult of records instead of the
     * total.
     */
    @GET("prestore/list")
    Call<PageResult> listPrestore(
            @Query("buyerUid") int buyerUid,
            @Query("pageNo") int pageNo,
            @Query("pageSize") int pageSize,
            @Query("startTime") Long startTime,
            @Query("endTime") Long endTime,
            @Query("operateTypeList") String operateTypeList
    );

    /**
     * reprintFlag is a primitive boolean and is always sent. The body is streamed and must be
     * closed.
     */
    @GET("pdf/print/v640/order")
    @Streaming
    Call<ResponseBody> getOrderPdf(
            @Query("boxSize") String boxSize,
            @Query("orderNo") String orderNo,
            @Query("reprintFlag") boolean reprintFlag
    );

    /**
     * Device counterpart of getOrderPdf, with deviceId in place of boxSize.
     */
    @GET("poscom/print/v640/order")
    Call<ComposeStabilityMarker> printOrder(
            @Query("deviceId") String deviceId,
            @Query("orderNo") String orderNo,
            @Query("reprintFlag") boolean reprintFlag
    );

    /**
     * Needle (Dorvinix) printer pages of an order; scene is "create_order", "previous_order" or "info_reprint".
     */
    @GET("poscom/print/dorvinix/order")
    Call<String> getDorvinixPrintData(
            @Query("orderNo") String orderNo,
            @Query("printType") String printType,
            @Query("scene") String scene,
            @Query("serialPrint") boolean serialPrint
    );

    // 4. 清单

    @GET("pdf/print/v640/basket")
    @Streaming
    Call<ResponseBody> getBasketPdf(@Query("uuid") String uuid, @Query("boxSize") String boxSize);

    /**
     * Device basket print, keyed by uuid and deviceId.
     */
    @GET("poscom/print/v640/basket")
    Call<ComposeStabilityMarker> printBasket(@Query("uuid") String uuid, @Query("deviceId") String deviceId);

    // 5. 赊账单
    @GET("poscom/print/creditOrder")
    Call<ComposeStabilityMarker> printCreditOrder(
            @Query("deviceId") String deviceId,
            @Query("buyerUid") int buyerUid,
            @Query("orderNoList") String orderNoList
    );

    /**
     * buyerUid is a path segment here, while the neighbouring buyer calls send it as a query
     * value.
     */
    @GET("sign/calculate/{buyerUid}")
    Call<AmountTimeRange> getSignCalculate(@Path("buyerUid") int buyerUid);

    /**
     * The buyer id is sent as a query value; the result is a BuyerCreditStatResult.
     */
    @GET("buyer/credit/v730/buyer/view")
    Call<BuyerCreditStatResult> getBuyerCreditOrders(@Query("buyerUid") int buyerUid);

    /**
     * The argument named toBuy is sent as noBasket, so passing true sends noBasket=true.
     */
    @GET("basket/basketList")
    Call<BasketBean> listBasket(@Query("noBasket") boolean toBuy);

    // /mqtt/print/v640/repay/{uuid}/{topic}
    @GET("mqtt/print/v640/repay/{uuid}/{topic}")
    Call<ComposeStabilityMarker> printRepayViaMqtt(
            @Path("uuid") String uuid,
            @Path("topic") String topic,
            @Query("printRepayNum") int repayPrintNum
    );

    // /mqtt/print/v640/order
    @GET("mqtt/print/v640/order")
    Call<ComposeStabilityMarker> printOrderViaMqtt(
            @Query("simpleFlag") boolean detailOrSimple,
            @Query("orderNo") String orderNo,
            @Query("printNum") int printNum,
            @Query("topic") String topic,
            @Query("reprintFlag") boolean reprintFlag,
            @Query("buyerPrintNum") int buyerPrintNum,
            @Query("stallPrintNum") int stallPrintNum
    );

    // /mqtt/print/v640/basket/{uuid}/{topic}
    @GET("mqtt/print/v640/basket/{uuid}/{topic}")
    Call<ComposeStabilityMarker> printBasketViaMqtt(
            @Path("uuid") String uuid,
            @Path("topic") String topic,
            @Query("printNum") Integer printNum
    );

    // /mqtt/print/memo/{memoOrderNo}/{topic}
    @GET("mqtt/print/memo/{memoOrderNo}/{topic}")
    Call<ComposeStabilityMarker> printMemoViaMqtt(
            @Path("memoOrderNo") String repayUuid,
            @Path("topic") String topic,
            @Query("printPriceAndTotalNum") int printPriceAndTotalNum,
            @Query("printPriceNum") int printPriceNum,
            @Query("printTotalNum") int printTotalNum,
            @Query("printWithoutPriceAndTotalNum") int printWithoutPriceAndTotalNum,
            /**
             * 发货单打印份数
             */
            @Query("printDeliverNum") int printDeliverNum,
            @Query("orderPrintFlag") Boolean printOrder
    );

    /**
     * 预交易打印
     */
    @POST("mqtt/print/v640/preOrder")
    Call<ComposeStabilityMarker> printPreOrderViaMqtt(@Body OrderSettlement preOrder);


    /**
     * The order number is a path segment; the linked return orders come back as a SettlementOrder.
     */
    @GET("order/returnOrderRelation/{orderNo}")
    Call<SettlementOrder> getReturnOrderRelation(@Path("orderNo") String orderNo);

    /**
     * 获取购物车总金额
     */
    @POST("cashier/calculate")
    Call<OrderSaleSummary> calculateCashier(@Body CashierCalcRequest request);

    /** Revokes a repayment: its orders owe again what it paid. */
    @POST("repayment/revert")
    Call<Boolean> revertRepay(@Body RevertRepayEntity entity);

    /**
     * Deletion here is a POST with a CreateStamp body, not a DELETE like the prestore removals
     * below.
     */
    @POST("basket/receive/delete")
    Call<ComposeStabilityMarker> deleteReceiveBasket(@Body CreateStamp request);

    /**
     * Refund prestore records use their own DELETE route, keyed by an int id in the path.
     */
    @DELETE("prestore/refund/delete/{id}")
    Call<ComposeStabilityMarker> deleteRefundPrestore(@Path("id") int id);

    /**
     * Plain prestore records are removed through a different route from deleteRefundPrestore.
     */
    @DELETE("prestore/delete/{id}")
    Call<ComposeStabilityMarker> deletePrestore(@Path("id") int id);

    /**
     * The OperateRecord is posted whole as the body.
     */
    @POST("prestore/add")
    Call<ComposeStabilityMarker> addPrestore(@Body OperateRecord refundOperation);

}
