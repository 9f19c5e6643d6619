/*
 * Retrofit endpoints that build a pre-order receipt from a checkout order and list the batches of
 * an item.
 */
package app.api;

import app.cart.BatchListByItemEntity;
import app.order2.CheckoutOrder;
import app.order2.OrderDetail;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface PreOrderPrintApi {
    /**
     * 获取小票
     */
    @POST("printer/v608/preOrderPrint")
    Call<OrderDetail> preOrderPrint(@Body CheckoutOrder order);

    /**
     * 商品批次列表
     */
    @GET("batchResource/batchs/{itemId}")
    Call<BatchListByItemEntity> getBatchResources(@Path("itemId") int itemId);
}
