/*
 * Declares Retrofit endpoints for batch settlement: reading items, settlement views and print data
 * for a batch, saving settlement rules and bills, and asking the server to print settlement sheets
 * to an MQTT topic. Summary and detail print views come in pairs. One member of each pair is keyed
 * by an int batchId, the other by a String docCode, and both return SettleBatch.
 */
package app.api;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import app.order.pricing.PriceRevision;
import app.order.pricing.ProductGroup;
import app.sale.model.BatchRemark;
import app.sale.model.BatchSettlement;
import app.sale.model.BatchSettlement2;
import app.sale.model.CalcBatchConfig;
import app.sale.model.FeeRule;
import app.sale.model.SettleBatch;
import app.sale.model.SettlementBatch;
import app.sale.model.SettlementBatch2;

public interface SettlementApi extends BaseApi {
    /**
     * endTime is a boxed Long, so null leaves the time bound out of the query, while batchId is
     * always sent.
     */
    @GET("batchSettlement/item/list")
    Call<ProductGroup> listBatchItems(@Query("batchId") int batchId, @Query("endTime") Long endTime);

    /**
     * Same batchId path as getSettlementPrintView, but the reply is read into a different bean,
     * SettlementBatch.
     */
    @GET("settlement/print/{batchId}")
    Call<SettlementBatch> getSettlementPrint(@Path("batchId") int batchId);

    @GET("settlement/print/view/{batchId}")
    Call<SettlementBatch2> getSettlementPrintView(@Path("batchId") int batchId);

    @GET("settlement/forSettlement/{batchId}")
    Call<BatchSettlement> getSettlementForSettlement(@Path("batchId") int batchId);

    /**
     * Batch-keyed summary; the docCode form below returns the same SettleBatch type.
     */
    @GET("batchSettlement/batch/summary/view/print/{batchId}")
    Call<SettleBatch> getBatchSummaryPrint(@Path("batchId") int batchId);

    @GET("batchSettlement/doc/summary/view/print/{docCode}")
    Call<SettleBatch> getDocSummaryPrint(@Path("docCode") String docCode);

    /**
     * Batch-keyed detail view, paired with getDocDetailPrint for a docCode.
     */
    @GET("batchSettlement/batch/detail/view/print/{batchId}")
    Call<SettleBatch> getBatchDetailPrint(@Path("batchId") int batchId);

    @GET("batchSettlement/doc/detail/view/print/{docCode}")
    Call<SettleBatch> getDocDetailPrint(@Path("docCode") String docCode);

    /**
     * The batchId goes in the query, and the latest revised prices come back as a PriceRevision.
     */
    @GET("batchSettlement/item/latestRevisedUnitPrice/list")
    Call<PriceRevision> listLatestRevisedUnitPrice(@Query("batchId") int batchId);

    /**
     * The CalcBatchConfig is posted as the body, and success is read as a bare Boolean.
     */
    @POST("settlementRule/add")
    Call<Boolean> addSettlementRule(@Body CalcBatchConfig calcBatchConfig);

    /**
     * Both keys are path segments, so batch 5 with code X becomes settlementRule/get/5/X.
     */
    @GET("settlementRule/get/{batchId}/{financeDictCode}")
    Call<FeeRule> getSettlementRule(@Path("batchId") int batchId, @Path("financeDictCode") String financeDictCode);

    /**
     * Both arguments are boxed, and a null one is left out of the query, so the count can be
     * requested by batchId, by docCode or by both.
     */
    @GET("batchSettlement/order/item/count")
    Call<Integer> getBatchOrderItemCount(@Query("batchId") Integer batchId, @Query("docCode") String docCode);

    @GET("settlement/view/{batchId}")
    Call<BatchSettlement2> getSettlementView(@Path("batchId") int batchId);

    /**
     * Returns a bare Integer count for the batch named in the path.
     */
    @GET("settlement/print/view/count/{batchId}")
    Call<Integer> getSettlementPrintCount(@Path("batchId") int batchId);

    /**
     * The BatchRemark is posted whole as the body.
     */
    @POST("settlement/bill/add")
    Call<ComposeStabilityMarker> addSettlementBill(@Body BatchRemark settleRemark);

    /**
     * /mqtt/print/batch/product/sale/sum/list/{batchId}/{topic}
     */
    @GET("mqtt/print/batch/product/sale/sum/list/{batchId}/{topic}")
    Call<ComposeStabilityMarker> printBatchProductSaleSum(
            @Path("batchId") long batchId,
            @Path("topic") String topic
    );

    /**
     * /mqtt/print/settlement/batch/deatil/{topic}/{batchId}
     */
    @GET("mqtt/print/settlement/batch/deatil/{topic}/{batchId}")
    Call<ComposeStabilityMarker> printBatchDetailViaMqtt(
            @Path("topic") String topic,
            @Path("batchId") int batchId
    );

    // /mqtt/print/settlement/doc/detail/{topic}/{docCode}
    @GET("mqtt/print/settlement/doc/detail/{topic}/{docCode}")
    Call<ComposeStabilityMarker> printDocDetailViaMqtt(
            @Path("topic") String topic,
            @Path("docCode") String docCode
    );

    // /mqtt/print/settlement/batch/summary/{topic}/{batchId}
    @GET("mqtt/print/settlement/batch/summary/{topic}/{batchId}")
    Call<ComposeStabilityMarker> printBatchSummaryViaMqtt(
            @Path("topic") String topic,
            @Path("batchId") int batchId
    );


    // /mqtt/print/settlement/doc/summary/{topic}/{docCode}
    @GET("mqtt/print/settlement/doc/summary/{topic}/{docCode}")
    Call<ComposeStabilityMarker> printDocSummaryViaMqtt(
            @Path("topic") String topic,
            @Path("docCode") String docCode
    );

    // /mqtt/print/settlement/detail/{topic}
    @GET("mqtt/print/settlement/detail/{topic}")
    Call<ComposeStabilityMarker> printSettlementDetailViaMqtt(
            @Path("topic") String topic,
            @Query("batchId") int batchId
    );

    /**
     * Unlike the path-only print routes above, batchId here is a query value, while topic stays in
     * the path.
     */
    @GET("mqtt/print/settlement/{topic}")
    Call<ComposeStabilityMarker> printSettlementViaMqtt(
            @Path("topic") String topic,
            @Query("batchId") int batchId
    );

    /**
     * 打印批次商品销售明细
     *
     * @param batchId 批次 id
     * @param topic   指定topic
     */
    @GET("mqtt/print/batch/product/sale/item/list/{batchId}/{topic}")
    Call<ComposeStabilityMarker> printBatchProductSaleItems(
            @Path("batchId") long batchId,
            @Path("topic") String topic
    );

}
