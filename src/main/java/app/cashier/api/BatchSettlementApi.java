/*
 * Declares Retrofit endpoints for batch orders: a paged list query posted as a SaleListQuery, two
 * print-data fetches by batch id, a remark update and a product-sale count. The PrintReceipt and
 * BatchSummary responses match the argument types of CashierView's printBatchSaleStatistics and
 * printBatchSaleDetail.
 */
package app.cashier.api;

import app.batch.BatchRemark;
import app.sale.model.BatchSummary;
import app.sale.model.PrintReceipt;
import app.sale.model.SaleListQuery;
import app.sale.model.SaleTypePage;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface BatchSettlementApi {


    /**
     * 批单查询
     */
    @POST("settlement/v603/batchList")
    Call<SaleTypePage> getBatchList(@Body SaleListQuery request);

    /**
     * 批单详情
     */
    @GET("settlement/getBatchSaleForPrint/{batchId}")
    Call<PrintReceipt> getBatchSaleForPrint(@Path("batchId") long billId);


    /**
     * 批单商品详情
     */
    @GET("settlement/batchProductSaleForPrint/{batchId}")
    Call<BatchSummary> getBatchProductSaleForPrint(@Path("batchId") long billId);


    /**
     * 设置批单备注
     */
    @POST("batchResource/updateBatchInfo")
    Call<Boolean> updateBatchInfo(@Body BatchRemark billId);


    /**
     * 批单商品总数
     */
    @GET("settlement/countBatchProductSale/{batchId}")
    Call<Integer> countBatchProductSale(@Path("batchId") long billId);


}
