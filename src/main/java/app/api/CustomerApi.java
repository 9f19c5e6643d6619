/*
 * Retrofit endpoints for customers and their credit: basket types, adding cashier customers,
 * merged and master customer lists, detail views, enabling and categorising customers, credit and
 * basket sums, basket adjustments, and credit print jobs sent by MQTT topic. Several queries take
 * an Integer categoryId, which Retrofit drops from the URL when it is null, so passing null sends
 * no categoryId at all.
 */
package app.api;

import app.buyer.BatchUpdateBuyerRequest;
import app.buyer.BuyerListState;
import app.buyer.TopicOrderNoList;
import app.buyer.TopicOrderNos;
import app.buyer.UpdateBasketRequest;
import app.buyer.UpdateBuyerStatus;
import app.cart.CustomerPage;
import app.order2.BuyerCreditBasketItem;
import app.order2.BuyerInfo;
import app.order2.PlateCustomerInfo;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.CustomerBasketBean;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.GetBuyerDetailResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.GetBuyerListResult;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.PagedBuyerList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerApi extends BaseApi {
    @GET("customer/credit/basket/type/list")
    Call<CustomerBasketBean> listCustomerBasketTypes(@Query("categoryId") Integer categoryId);

    @POST("customer/cashier/add")
    Call<BuyerInfo> addCashierCustomer(@Body PlateCustomerInfo request);

    /**
     * containsMasterFlag is a primitive, so it is always sent, as true or false.
     */
    @GET("customer/merger/list")
    Call<PagedBuyerList> listMergedCustomers(@Query("buyerUid") int buyerUid,
                                             @Query("containsMasterFlag") boolean containsMasterFlag);

    /**
     * The path placeholder is named id, but the argument bound to it is the buyer uid.
     */
    @GET("customer/view/{id}")
    Call<GetBuyerDetailResult> getCustomerView(@Path("id") int buyerUid);

    /**
     * The MQTT topic travels in the path, so Retrofit URL-encodes it there.
     */
    @GET("mqtt/print/credit/buyer/{topic}")
    Call<ComposeStabilityMarker> printCreditBuyer(@Path("topic") String topic);

    /**
     * The new status goes in a PUT body rather than in the path.
     */
    @PUT("customer/enable")
    Call<ComposeStabilityMarker> enableCustomer(@Body UpdateBuyerStatus request);

    @GET("customer/master/brief/list")
    Call<BuyerListState> listMasterBriefCustomers();

    @POST("customer/category/update")
    Call<ComposeStabilityMarker> updateCustomerCategory(@Body BatchUpdateBuyerRequest request);

    @GET("customer/cashier/list")
    Call<CustomerPage> listCashierCustomers();

    /*用户账本*/
    /** The buyer's owed amount, prestore balance and credit alarm, as checkout shows them. */
    @GET("buyer/credit/info")
    Call<com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo> getBuyerCredit(@Query("buyerUid") int buyerUid);

    /**
     * Returns the same item type as getCreditBasketAdjustSum; the two differ only in path, receive
     * versus adjust.
     */
    @GET("buyer/credit/basket/receive/sum")
    Call<BuyerCreditBasketItem> getReceiveBasketSum(@Query("buyerUid") int buyerUid);

    @GET("buyer/credit/basket/adjust/sum")
    Call<BuyerCreditBasketItem> getCreditBasketAdjustSum(@Query("buyerUid") int buyerUid);

    /**
     * 打印赊账单汇总
     */
    @POST("mqtt/print/buyer/credit/order/sum/list")
    Call<ComposeStabilityMarker> getBuyerCreditOrderSumList(@Body TopicOrderNoList topicOrderNoList);

    /**
     * 打印赊账单
     */
    @POST("mqtt/print/buyer/credit/order")
    Call<ComposeStabilityMarker> addBuyerCreditOrder(@Body TopicOrderNos topicOrderNos);

    @POST("basket/adjust/add")
    Call<ComposeStabilityMarker> addBasketAdjust(@Body UpdateBasketRequest basketRequest);

    /**
     * orderType is part of the path and cannot be omitted, unlike the optional categoryId query.
     */
    @GET("customer/v761/pos/list/{orderType}")
    Call<GetBuyerListResult> listPosCustomers(@Path("orderType") int orderType, @Query("categoryId") Integer categoryId);
}
