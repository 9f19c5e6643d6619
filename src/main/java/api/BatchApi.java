/*
 * Retrofit declarations for batch work: reading assignable batches, listing a batch's salespeople,
 * assigning salespeople, invoicers or a batch, and deleting an agent payment. Each method returns
 * an unsent Call, and no request goes out until execute or enqueue is called.
 */
package api;

import app.staff.AssignEmployeesRequest;
import app.staff.AssignSalerRequest;
import app.staff.SalerList;

import app.model2.AssignBatchEntity;
import app.model2.RequestAssignBatch;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface BatchApi {

    @GET("batchResource/getAssignBatch")
    Call<AssignBatchEntity> getAssignBatch();

    @POST("batchResource/assignSaler")
    Call<String> assignSaler(@Body AssignSalerRequest requestAssignSaler);


    @GET("batchResource/getSalerList")
    Call<SalerList> getSalerList(@Query("batchId") int batchId);


    @POST("batchResource/assignBatch")
    Call<Boolean> assignBatch(@Body RequestAssignBatch requestAssignBatch);


    @POST("batchResource/assignInvoicer")
    Call<String> assignInvoicer(@Body AssignEmployeesRequest assignEmployeesRequest);

    /**
     * The id is placed in a path segment. getSalerList instead sends its batch id as a query
     * parameter.
     */
    @DELETE("agentPayResource/deleteAgentPay/{id}")
    Call<Boolean> deleteAgentPay(@Path("id") int id);
}
