/*
 * Retrofit declarations for product, price, stock and purchase-return endpoints, plus a helper
 * that fills left-out product-list filters with null. The stock-changing posts (loss, intake,
 * callout, take-stock) send an idempotentToken header along with their body. Boxed query
 * parameters are dropped from the URL when null, while primitive ones are always sent. Calls are
 * lazy, and each Call instance can be executed only once.
 */
package api;

import app.api.BaseApi;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import app.model2.GoodsBatchUpdateRequest;
import app.model2.UpdateCategoryMultiProductBean;
import app.model2.UpdateProductBean4MultipleClass;
import app.model2.ProductDetailInfo;
import app.model2.BatchUpdatePriceRequest;
import app.model2.CategoryBatchItem;
import app.model2.CategoryProductQuery;
import app.model2.ProductLevelQuery;
import app.model2.ReturnDeleteBody;

import app.product.pack.CategoryProductItem;
import app.product.pack.ManagedProductItem;
import app.product.pack.StockOptions;
import app.product.pack.CreditInfo;
import app.product.pack.GrossProfitInfo;

import app.batch.TransferBatchRequest;
import app.batch.GoodsStockEditRequestList;
import app.batch.InBatchStockRequest;
import app.batch.RefundDetail;

import app.cart.GoodsStockItem;
import app.cart.GoodsStockRequest;

import app.order.model2.RefundCostUpdate;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ProductApi extends BaseApi {
    /**
     * All four filters are boxed, so any that are null are left out of the query string. The
     * DefaultImpls helper below relies on this to drop the last three.
     */
    @GET("storage/v720/productList")
    Call<CategoryProductItem> getProductManageListWithClass(@Query("categoryId") Long categoryId,
                                                            @Query("saleType") Integer saleType,
                                                            @Query("productStatus") Integer productStatus,
                                                            @Query("productNameEqual") String productNameEqual);
    @GET("product/productView/{id}")
    Call<ProductDetailInfo> getProductView(@Path("id") long productId, @Query("existLevel") boolean existLevel);

    @PUT("product/price/update")
    Call<ComposeStabilityMarker> updateProductPrice(@Body BatchUpdatePriceRequest request);

    /**
     * The token travels as the idempotentToken request header, and a null token leaves the header
     * out.
     */
    @POST("stock/v782/lostStock")
    Call<String> addLostStock(@Header("idempotentToken") String idempotentToken,
                              @Body GoodsStockEditRequestList request);

    @POST("stock/v782/inStock")
    Call<String> addInStock(@Header("idempotentToken") String idempotentToken, @Body InBatchStockRequest request);

    @PUT("product/batch/update")
    Call<ComposeStabilityMarker> updateProductBatch(@Body GoodsBatchUpdateRequest request);

    /**
     * Takes the same five query parameters as listStockProducts but targets a different path.
     * saleType is an int and is always sent, even when the boxed filters are null and omitted.
     */
    @GET("product/price/list")
    Call<CategoryBatchItem> listProductPrices(@Query("categoryId") Long categoryId,
                                              @Query("productStatus") Integer productStatus,
                                              @Query("batchId") Long batchId,
                                              @Query("saleType") int saleType,
                                              @Query("withStock") Boolean withStock);

    @GET("stock/productList")
    Call<CategoryBatchItem> listStockProducts(@Query("categoryId") Long categoryId,
                                              @Query("productStatus") Integer productStatus,
                                              @Query("batchId") Long batchId,
                                              @Query("saleType") int saleType,
                                              @Query("withStock") Boolean withStock);

    @GET("product/lastUniteStock")
    Call<StockOptions> getLastUniteStock();

    /**
     * This lookup is a POST, so its criteria travel in the request body rather than the query
     * string.
     */
    @POST("stock/batchProductStock")
    Call<GoodsStockItem> getBatchProductStock(@Body GoodsStockRequest request);

    @PUT("product/productStatus/update")
    Call<ComposeStabilityMarker> updateProductStatus(@Body UpdateProductBean4MultipleClass updateProductBean4MultipleClass);

    @PUT("product/category/update")
    Call<ComposeStabilityMarker> updateProductCategory(@Body UpdateCategoryMultiProductBean updateCategoryMultiProductBean);

    @GET("product/productList")
    Call<ManagedProductItem> listProducts(@Query("categoryId") Long categoryId,
                                          @Query("saleType") Integer saleType);

    @POST("stock/v782/callout")
    Call<String> addCalloutStock(@Header("idempotentToken") String idempotentToken,
                                 @Body TransferBatchRequest request);

    @POST("order/update/return/cost")
    Call<ComposeStabilityMarker> updateReturnCost(@Body RefundCostUpdate request);

    @POST("product/addProduct")
    Call<CategoryProductQuery> addProduct(@Body ProductLevelQuery levelQuery);

    @GET("purchaseReturn/productList")
    Call<CategoryBatchItem> listPurchaseReturnProducts(@Query("purchaseUuid") String purchaseUuid);

    @POST("stock/v782/takeStock")
    Call<String> takeStock(@Header("idempotentToken") String idempotentToken, @Body GoodsStockEditRequestList request);
    @POST("purchaseReturn/deletePurchaseReturn")
    Call<ComposeStabilityMarker> deletePurchaseReturn(@Body ReturnDeleteBody request);

    /**
     * Takes the same arguments as getProductView: the id goes in the path and existLevel in the
     * query.
     */
    @DELETE("product/delete/{id}")
    Call<ComposeStabilityMarker> deleteProduct(@Path("id") long productId, @Query("existLevel") boolean existLevel);

    /**
     * startTime and endTime are primitive longs and always sent, while a null headId or productId
     * is omitted.
     */
    @GET("profit/product/total")
    Call<GrossProfitInfo> getProfitTotal(@Query("headId") Long headId,
                                         @Query("productId") Long productId,
                                         @Query("startTime") long startTime,
                                         @Query("endTime") long endTime);

    /**
     * Same filters as getProfitTotal but with no time range; a null headId or productId is left
     * out.
     */
    @GET("buyer/credit/product/total")
    Call<CreditInfo> getBuyerCreditTotal(@Query("headId") Long headId,
                                         @Query("productId") Long productId);

    @GET("purchaseReturn/view/{id}")
    Call<RefundDetail> viewPurchaseReturn(@Path("id") int refundId);

    /**
     * Default-argument helper: parameters whose bit is set in the mask are replaced with null.
     */
    final class DefaultImpls {
        /**
         * Bit 2 controls saleType, bit 4 productStatus and bit 8 productNameEqual; categoryId is
         * always passed through. With mask 6, saleType and productStatus become null and
         * productNameEqual keeps its value, so the query carries only categoryId and
         * productNameEqual when those are non-null.
         */
        public static Call getProductManageListWithClass$default(ProductApi api, Long categoryId, Integer saleType,
                                                                 Integer productStatus, String productNameEqual,
                                                                 int mask, Object superMarker) {
            // Any non-null superMarker is rejected with UnsupportedOperationException before the
            // interface method is reached.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getProductManageListWithClass");
            }
            // The request is built on the passed api instance, so a null api throws
            // NullPointerException here.
            return api.getProductManageListWithClass(categoryId, (mask & 2) != 0 ? null : saleType,
                    (mask & 4) != 0 ? null : productStatus, (mask & 8) != 0 ? null : productNameEqual);
        }
    }
}
