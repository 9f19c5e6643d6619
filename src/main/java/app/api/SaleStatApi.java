/*
 * Declares four read-only GET endpoints for sale-batch and duty-daily statistics and the agent-pay
 * type list. Unlike the other API interfaces here, it extends no interface.
 */
package app.api;

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.FeeCategory;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleBatchPage;

import app.print2.SaleStatList4NoDuty;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SaleStatApi {
    /**
     * handId is a String path segment, whereas several other calls use numeric ids.
     */
    @GET("saleStatResource/getSaleBatchList/{handId}")
    Call<SaleBatchPage> listSaleBatchesByHand(@Path("handId") String handId);

    @GET("saleStatResource/dutyDailyBatchList")
    Call<SaleBatchPage> listDutyDailyBatches();

    @GET("saleStatResource/dutyDailyProductList")
    Call<SaleStatList4NoDuty> listDutyDailyProducts(@Query("batchId") Long batchId, @Query("categoryId") Long categoryId);

    // 缴费类型列表
    @GET("agentPayResource/agentPayTypeList")
    Call<FeeCategory> listAgentPayTypes();


}
