/*
 * Retrofit declarations for storage and batch endpoints: listing and viewing inventory, adding,
 * updating and deleting storage records, purchase returns, batch status and assignments, and
 * printing by topic. Posts that create or change records carry an idempotentToken header with the
 * body. Null boxed query values are dropped from the URL, while primitive path and query values
 * are always sent.
 */
package api;

import app.api.BaseApi;

import app.staff.BillEmployees;

import app.model2.AgentBatchDetail;
import app.model2.InWarehouseBean;
import app.model2.LastBatchProducts;
import app.model2.PersonalInventoryDetail;

import app.batch.BatchListPage;
import app.batch.InventoryListBean;
import app.batch.ModifyInWarehouseRequest;
import app.batch.RefundRequest;
import app.batch.SaleQuery;
import app.batch.StockBatch;
import app.batch.UuidHolder;

import app.order.model2.OnSaleBatch;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface StorageApi extends BaseApi {
    @GET("storage/last/batch/capitationWay/{managerType}")
    Call<Integer> getLastCapitationWay(@Path("managerType") int managerType);

    /**
     * showMyAssign is always sent, while a null orderNo or showSold is omitted from the query
     * string.
     */
    @GET("batch/cashier/list")
    Call<OnSaleBatch> listCashierBatches(
            /*是否显示我已分配*/ @Query("showMyAssign") boolean showMyAssign,
            @Query("orderNo") String orderNo,
            @Query("showSaleOut") Boolean showSold
    );

    /**
     * The topic fills the path segment and is URL-encoded by Retrofit. The uuid is sent as a query
     * value.
     */
    @GET("mqtt/print/storage/{topic}")
    Call<ComposeStabilityMarker> printStorageByTopic(
            @Path("topic") String topic, @Query("uuid") String uuid
    );

    @POST("storage/list")
    Call<InventoryListBean> listStorage(@Body SaleQuery query);

    /**
     * Uses the same request type as addPurchaseReturn, and both carry an idempotentToken header; a
     * null token leaves the header out.
     */
    @POST("purchaseReturn/update")
    Call<ComposeStabilityMarker> updatePurchaseReturn(
            @Header("idempotentToken") String idempotentToken, @Body RefundRequest requestBody
    );

    @GET("batch/assign/list/{batchId}")
    Call<BillEmployees> listBatchAssignments(
            @Path("batchId") int batchId
    );

    @GET("storage/personal/view/{uuid}")
    Call<PersonalInventoryDetail> viewPersonalStorage(@Path("uuid") String uuid);

    /**
     * Both ids fill path segments, and include is sent under the query name bringStock.
     */
    @GET("batch/last/batch/products/{supplierId}/{managerType}")
    Call<LastBatchProducts> listBatchProducts(
            @Path("supplierId") long supplierId,
            @Path("managerType") int managerType,
            @Query("bringStock") boolean include
    );

    @GET("storage/stuff/view/{uuid}")
    Call<AgentBatchDetail> viewStuff(
            @Path("uuid") String uuid
    );

    /**
     * Both the batch id and the target status are embedded in the path; there is no body
     * parameter.
     */
    @PUT("batch/status/update/{batchId}/{status}")
    Call<Boolean> updateBatchStatus(
            @Path("batchId") int batchId, @Path("status") int batchStatus
    );

    @POST("purchaseReturn/add")
    Call<ComposeStabilityMarker> addPurchaseReturn(
            @Header("idempotentToken") String token, @Body RefundRequest request
    );

    @GET("batch/v670/list")
    Call<BatchListPage> listBatchV670(@Query("showMyAssign") boolean showMyAssign);

    @POST("storage/v670/add")
    Call<String> addStorageV670(
            @Header("idempotentToken") String idempotentToken, @Body InWarehouseBean request
    );

    @PUT("storage/v622/update")
    Call<ComposeStabilityMarker> updateStorageV622(
            @Header("idempotentToken") String idempotentToken,
            @Body ModifyInWarehouseRequest request
    );

    /**
     * Deletion is a POST whose target travels in the request body rather than in the path.
     */
    @POST("storage/v790/delete")
    Call<Boolean> deleteStorageV790(@Body UuidHolder request);

    @POST("batch/product/status/update")
    Call<Boolean> updateBatchProductStatus(
            @Body StockBatch request
    );

    @GET("batch/newCarNo/{supplierId}")
    Call<Integer> getNewCarNo(
            @Path("supplierId") long supplierId
    );
}
