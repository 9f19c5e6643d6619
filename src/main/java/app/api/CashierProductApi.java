/*
 * Retrofit endpoints the cashier screen uses for products and checkout: the paged product list,
 * saving a merchant's own product order, cost and last-price lookups by batch, buyer, product and
 * unit, and submitting return, normal and modified cashier orders. The three order submissions
 * each carry an idempotentToken header next to their body, so the server can recognise a repeated
 * submission of the same order.
 */
package app.api;

import app.order.model2.CashierProductQuery;
import app.order.model2.LastPriceInfo;
import app.order.model2.PagedProducts;
import app.order.model2.ProductOrderUpdateRequest;
import app.order.model2.ProductUnitInfo;
import app.order.model2.SupplierOrderDetail;
import app.order.model3.ProductState;
import app.order2.CheckoutOrder;
import app.order2.OrderBuyerSummary;
import app.order2.OrderPaymentDraft;
import app.order2.ScanPaymentOrder;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 商品相关接口
 */
public interface CashierProductApi extends BaseApi {
    /**
     * 前台商品列表
     */
    @POST("cashier/product/list")
    Call<PagedProducts> listCashierProducts(@Body CashierProductQuery query);

    /**
     * 退货商品成本
     */
    @GET("cashier/return/product/cost/{batchId}/{productId}")
    Call<ProductUnitInfo> getReturnProductCost(@Path("batchId") int batchId,
                                               @Path("productId") int productId,
                                               @Query("unitKey") String unitKey);
    /**
     * 前台商品(商家自定义商品排序)
     */
    @PUT("cashier/product/order/update")
    Call<ComposeStabilityMarker> updateProductOrder(@Body ProductOrderUpdateRequest productListBean);

    /**
     * Unlike the other lookups here, buyerUid is a long; Retrofit writes it into the path as its
     * decimal text.
     */
    @GET("cashier/product/lastOrder/{buyerUid}")
    Call<ProductState> getLastOrder(@Path("buyerUid") long buyerUid);

    /**
     * unitKey is a query value, so a null unitKey is left out of the URL, while buyerUid and
     * productId always stay in the path.
     */
    @GET("cashier/product/lastUnitPrice/{buyerUid}/{productId}")
    Call<LastPriceInfo> getLastUnitPrice(@Path("buyerUid") int buyerUid,
                                         @Path("productId") int productId,
                                         @Query("unitKey") String unitKey);

    /**
     * 成本价
     */
    @GET("cashier/product/cost")
    Call<SupplierOrderDetail> getProductCost(@Query("batchId") Integer batchId,
                                             @Query("buyerUid") int buyerUid,
                                             @Query("productId") int productId,
                                             @Query("unitKey") String unitKey,
                                             @Query("modifyFLag") boolean modifyFlag);

    /**
     * 退货收银
     */
    @POST("order/v650/returnCashier")
    Call<OrderBuyerSummary> returnCashierOrder(@Header("idempotentToken") String idempotentToken,
                                                   @Body OrderPaymentDraft id);
    /**
     * Same path, header and body as ProductApi.submitNormalCashier. Retrofit omits a header whose
     * value is null, so a missing token sends the order without one.
     */
    @POST("order/v640/normalCashier")
    Call<ScanPaymentOrder> normalCashierOrder(@Header("idempotentToken") String idempotentToken,
                                                  @Body CheckoutOrder request);
    /**
     * Shares body and result types with normalCashierOrder; only the path differs.
     */
    @POST("order/v640/modifyCashier")
    Call<ScanPaymentOrder> modifyCashierOrder(@Header("idempotentToken") String idempotentToken,
                                                  @Body CheckoutOrder request);
}
