/*
 * Declares Retrofit endpoints for batch finance differences. Two create calls post a
 * BatchPaymentRequest to different paths, an update sends an ItemRecord by PUT, and a delete puts
 * the id into the URL path. Every method returns a Call of Boolean, which sends nothing until it
 * is executed or enqueued.
 */
package app.cashier.api;

import app.api.BaseApi;
import app.sale.model.BatchPaymentRequest;
import app.sale.model.ItemRecord;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface BatchFinanceApi extends BaseApi {

    /**
     * 创建差额 - 批量入库
     */
    @POST("batchFinance/addStorageFinance")
    Call<Boolean> addStorageFinance(@Body BatchPaymentRequest request);

    /**
     * 创建差额
     */
    @POST("batchFinance/add")
    Call<Boolean> addBatchFinance(@Body BatchPaymentRequest request);

    /**
     * 修改差额
     */
    @PUT("batchFinance/update")
    Call<Boolean> updateBatchFinance(@Body ItemRecord request);

    /**
     * 删除差额
     */
    @DELETE("batchFinance/delete/{id}")
    Call<Boolean> deleteBatchFinance(@Path("id") long id);

}
