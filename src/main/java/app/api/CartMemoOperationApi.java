/*
 * Declares the Retrofit endpoints around cart memos: reading a memo's detail, counting and listing
 * memos by search criteria, listing the order numbers of a batch, editing and viewing a POS memo,
 * sending memos on to payment through forPay, and unlocking, deleting and printing them. It also
 * builds buyer and product statistics. Each kind of statistics comes in three forms for the same
 * filters: a print job addressed by an MQTT topic, a print job addressed by a POS device id, or a
 * PDF streamed back as a raw body. No method sends anything by itself: each returns a Call that
 * only runs when executed or enqueued, and a Call runs once.
 */
package app.api;

import app.cart.OrderCustomerItem;
import app.cart.SaleOrderSelection;
import app.cart.SimpleBasketItem;
import app.order.model.OrderGroup;
import app.order.model.OrderMemo;
import app.order.model2.OrderDraft;
import app.pay.ForPayResult;
import app.order2.BatchOrderState;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerStatsBean;

import okhttp3.ResponseBody;

import order.model.MemoOrderNoList;
import order.model.OrderSearchCriteria;
import order.model.ResponseMemoListEntity;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * Optional Integer query values such as productId, buyerUid and orderType are left out of the URL
 * when passed as null, since Retrofit skips null query parameters. String path values such as
 * orderNo must not be null, or building the request fails.
 */
public interface CartMemoOperationApi extends BaseApi {
    /**
     * 补货
     */
    @GET("cartMemo/getMemoReplenish/detail")
    Call<OrderMemo> getReplenishMemoDetail(@Query("orderNo") String orderNo);



    /*PC批量补货*/
    @POST("cartMemo/memoCount")
    Call<Integer> countMemo(@Body OrderSearchCriteria searchCheck);

    /**
     * Takes the same criteria type as countMemo, so one OrderSearchCriteria object can be posted
     * to both to get a page of memos and the total count. The two calls are separate requests and
     * can disagree if memos change between them.
     */
    @POST("cartMemo/memoList")
    Call<ResponseMemoListEntity> listMemos(@Body OrderSearchCriteria checkBean);

    /**
     * 翻转汇总
     */
    @GET("cartMemo/orderNoList/{batchId}")
    Call<MemoOrderNoList> listOrderNosByBatch(@Path("batchId") int batchId, @Query("productId") Integer productId);

    /**
     * 修改补货单
     */
    @PUT("cartMemo/pos/replenish")
    Call<OrderCustomerItem> replenishPosMemo(@Body OrderGroup orderGroup);

    /**
     * 补货单显示
     */
    @GET("cartMemo/pos/view")
    Call<OrderCustomerItem> getPosMemoView(@Query("orderNo")  String orderNo,
                                      @Query("scanOrderNo") String scanOrderNo);

    /**
     * 补货单审核,转购物车
     */
    @POST("cartMemo/forPay")
    Call<ForPayResult> forPay(@Body BatchOrderState checkBean);

    /**
     * 单据详情
     */
    @GET("cartMemo/takeOutMemo")
    Call<OrderDraft> getTakeOutMemo(@Query("orderNo") String orderNo);

    /**
     * 购买数统计
     */
    @GET("mqtt/print/memo/stat/buyer/sum")
    Call<ComposeStabilityMarker> printBuyerMemoStat(@Query("topic") String topic, @Query("buyerUid") Integer buyerUid,
                                                    @Query("productIdList")  String productIds,
                                                    @Query("categoryIdList") String categoryIds,
                                                    @Query("orderType") Integer orderType);
    @GET("pdf/print/memo/stat/buyer/sum")
    @Streaming
    Call<ResponseBody> exportBuyerMemoStatPdf(@Query("boxSize") String boxSize, @Query("buyerUid") Integer buyerUid,
                                              @Query("productIdList")  String productIds,
                                              @Query("categoryIdList") String categoryIds,
                                              @Query("orderType") Integer orderType);

    /**
     * 商品数统计
     */
    @GET("pdf/print/memo/stat/product/sum")
    @Streaming
    Call<ResponseBody> exportProductMemoStatPdf(@Query("boxSize") String boxSize,
                                              @Query("productIdList") String productIdList,
                                              @Query("buyerUidList")  String buyerUidList,
                                              @Query("categoryIdList")  String categoryIds,
                                              @Query("orderType") Integer orderType);

    /**
     * 补货图片分享
     */
    @GET("share/image/memo/{orderNo}")
    Call<String> getMemoShareImage(@Path("orderNo") String orderNo);

    /**
     * PC补货购买数统计
     */
    @GET("poscom/print/memo/stat/buyer/sum")
    Call<ComposeStabilityMarker> printPosBuyerMemoStat(@Query("deviceId") String deviceId, @Query("buyerUid") Integer buyerUid,
                                                       @Query("productIdList")  String productIds,
                                                       @Query("categoryIdList") String categoryIds,
                                                       @Query("orderType") Integer orderType);

    /**
     * PC补货商品数统计
     */
    @GET("poscom/print/memo/stat/product/sum")
    Call<ComposeStabilityMarker> printPosProductMemoStat(@Query("deviceId") String deviceId,
                                                         @Query("buyerUidList") String buyerUidList,
                                                         @Query("productIdList")  String productIds,
                                                         @Query("categoryIdList") String categoryIds,
                                                         @Query("orderType") Integer orderType);
    @GET("mqtt/print/memo/stat/product/sum")
    Call<ComposeStabilityMarker> printProductMemoStatMqtt(@Query("topic") String topic,
                                                           @Query("deviceId") String deviceId,
                                                           @Query("productIdList")  String productIds,
                                                           @Query("buyerUidList") String buyerUidList,
                                                           @Query("categoryIdList") String categoryIds,
                                                           @Query("orderType") Integer orderType);

    /**
     * 总金额
     */
    @POST("cartMemo/total")
    Call<BuyerStatsBean> getCartMemoTotal(@Body SaleOrderSelection saleOrderSelection);


    /**
     * 解锁补货单
     */
    @DELETE("cartMemo/unlock/{orderNo}")
    Call<ComposeStabilityMarker> unlockMemo(@Path("orderNo") String orderNo);

    /**
     * 删除补货单
     */
    @DELETE("cartMemo/delete/{orderNo}")
    Call<ComposeStabilityMarker> deleteMemo(@Path("orderNo") String orderNo);

    /**
     * 打印pos端补货单
     */
    @GET("cartMemo/pos/printMemo")
    Call<SimpleBasketItem> printPosMemo(@Query("orderNo") String orderNo);

    /**
     * 云打印机打印交货单的发货单
     */
    @GET("poscom/print/memo/deliver")
    Call<ComposeStabilityMarker> printDeliverDocker(@Query("orderNo") String orderNo, @Query("reprintFlag") boolean reprintFlag,
                                                    @Query("printNum") int printNum, @Query("deviceId") String deviceId);
}
