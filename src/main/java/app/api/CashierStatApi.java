/*
 * Declares the Retrofit endpoints a cashier client uses for shift and daily statistics. List and
 * sum calls return report beans to the client. Print calls ask the server to send a sheet to an
 * MQTT topic and answer only with a ComposeStabilityMarker. Each method just builds a Call, and
 * nothing is sent until the caller executes or enqueues it. The cashier-scope cancel, change,
 * credit and history-repay lists take a handId that their daily-scope counterparts lack. Sorting
 * travels as two ints in the order and sort query values.
 */
package app.api;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.BasketSummary;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierBasketSummary;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrder3;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierPageList;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierQuery;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary2;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierTimeRange;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CreditOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SaleOrderReport;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SelectableOption;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.ShiftHandover;
import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.SupplierBatch;

import print.basket.BasketPrintReceipt;
import dict.model.DictItem;
import app.report.DailyStatisticsResult;
import app.model2.RequestAgentPayBean;
import app.refund.bean.RecordSummary;
import app.print2.PrintSheet;
import app.print2.SaleStatPrintList;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation of this interface at runtime from the annotations. Each
 * relative path is resolved against the base URL of the Retrofit instance that created it, and the
 * members inherited from BaseApi sit on the same proxy.
 */
public interface CashierStatApi extends BaseApi {

    /**
     * The whole CashierQuery goes in the request body rather than the query string, so its fields
     * alone decide which expends come back.
     */
    @POST("stat/cashier/expend/list")
    Call<CashierSummary2> listCashierExpends(@Body CashierQuery cashierExpendQuery);

    /**
     * The id is sent as a query value (?id=…), not as a path segment, unlike cancelSupplierPay
     * below, which puts its id in the path.
     */
    @GET("supplier/pay/expend/view")
    Call<SupplierBatch> getSupplierPayExpend(@Query("id") int id);

    // 缴费
    @POST("agentPay/add")
    Call<ComposeStabilityMarker> addAgentPay(@Body RequestAgentPayBean agentPayBean);

    /**
     * PUT with no body: the record is named only by the path, so recordId 42 produces
     * supplier/pay/v630/cancel/42.
     */
    @PUT("supplier/pay/v630/cancel/{recordId}")
    Call<ComposeStabilityMarker> cancelSupplierPay(@Path("recordId") int recordId);

    // 废单流水
    @GET("stat/cashier/cancel/list")
    Call<SaleOrderReport> listCashierCancels(
            @Query("handId") String handId,
            @Query("order") int report,
            @Query("sort") int order
    );

    /**
     * The first int is sent as the order query value and the second as sort, whatever the Java
     * names say. Callers must pass them in that position order. No handId is sent, so the list
     * covers the day rather than one hand.
     */
    @GET("stat/daily/change/list")
    Call<CashierOrderReport> listDailyChanges(@Query("order") int report, @Query("sort") int order);

    /**
     * Cashier-scope twin of listDailyChanges, with handId as an extra query value. The same
     * mapping holds: the report argument is sent as order and the order argument as sort.
     */
    @GET("stat/cashier/change/list")
    Call<CashierOrderReport> listCashierChanges(@Query("handId") String handId, @Query("order") int report, @Query("sort") int order);

    @GET("stat/cashier/history/list")
    Call<ShiftHandover> listCashierHistory();

    /**
     * Paging goes in the path, while payment method and sorting go in the query. With pageNo 1 and
     * pageSize 20 the path becomes stat/cashier/reality/income/list/1/20. Unlike the cashier
     * cancel and change lists, no handId is sent.
     */
    @GET("stat/cashier/reality/income/list/{pageNo}/{pageSize}")
    Call<CashierOrder3> listCashierRealityIncome(
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            @Query("payMethod") int payMethod,
            @Query("order") int report,
            @Query("sort") int order
    );

    /**
     * Same arguments in the same order as listCashierRealityIncome; only the stat/daily prefix
     * differs. A caller switches scope by picking the method, with nothing to change in the
     * argument list.
     */
    @GET("stat/daily/reality/income/list/{pageNo}/{pageSize}")
    Call<CashierOrder3> listDailyRealityIncome(
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            @Query("payMethod") int payMethod,
            @Query("order") int report,
            @Query("sort") int order
    );

    /**
     * The time window travels as a CashierTimeRange body rather than as query values.
     */
    @POST("stat/cashier/prestore/list")
    Call<RecordSummary> listCashierPrestores(@Body CashierTimeRange time);


    // ======== 缴费
    @DELETE("agentPay/delete/{id}")
    Call<ComposeStabilityMarker> deleteAgentPay(@Path("id") int agentPayId);

    /**
     * This route sits under agentPay/handAgentPay, separate from deleteAgentPay's route, though
     * the id is placed in the path the same way.
     */
    @DELETE("agentPay/handAgentPay/delete/{id}")
    Call<ComposeStabilityMarker> deleteHandAgentPay(@Path("id") int handAgentPayId);

    /**
     * The hand account id is a path segment, and the answer is read as a CashierSummary.
     */
    @GET("handAcc/view/{id}")
    Call<CashierSummary> getHandAccView(@Path("id") int handAccId);

    /**
     * The response is read as a bare BigDecimal, so the body has to be a single number the
     * converter can map. The sum is filtered only by payMethod.
     */
    @GET("stat/cashier/reality/income/sum")
    Call<BigDecimal> getCashierRealityIncomeSum(@Query("payMethod") int payMethod);

    /**
     * Daily-scope counterpart of getCashierRealityIncomeSum, with the same single payMethod filter
     * and the same BigDecimal result.
     */
    @GET("stat/daily/reality/income/sum")
    Call<BigDecimal> getDailyRealityIncomeSum(@Query("payMethod") int payMethod);

    /**
     * startTime and endTime are primitive longs, so both bounds are always sent. cashierUid is a
     * String, and when it is null Retrofit leaves it out of the query.
     */
    @GET("handAcc/list/{pageNo}/{pageSize}")
    Call<CashierPageList> listHandAccs(
            @Path("pageNo") int pageNo,
            @Path("pageSize") int pageSize,
            @Query("cashierUid") String cashierUid,
            @Query("startTime") long startTime,
            @Query("endTime") long endTime
    );

    // 精细化 duty * stat 接口
    // 品类统计
    @GET("stat/cashier/category/stat")
    Call<SaleStatPrintList> getCashierCategoryStat(@Query("categoryId") Long categoryId, @Query("handId") Long handId);

    /**
     * Both arguments are boxed Longs. A null batchId or handId is dropped from the query string
     * instead of being sent empty.
     */
    @GET("stat/cashier/duty/stat")
    Call<SaleStatPrintList> getCashierDutyStat(@Query("batchId") Long batchId, @Query("handId") Long handId);

    /**
     * The batch stat has no hand filter. A null batchId leaves the query empty.
     */
    @GET("stat/cashier/batch/stat")
    Call<SaleStatPrintList> getCashierBatchStat(@Query("batchId") Long batchId);

    // batch
    @GET("mqtt/print/duty/sale/batch/product/{handId}/{batchId}/{topic}")
    Call<ComposeStabilityMarker> printDutySaleBatchProduct(
            @Path("handId") long handId,
            @Path("batchId") long batchId,
            @Path("topic") String topic
    );

    // category 总类
    @GET("mqtt/print/duty/sale/category/product/{handId}/{topic}")
    Call<ComposeStabilityMarker> printDutySaleCategoryProduct(
            @Path("handId") long handId,
            @Path("topic") String topic,
            @Query("categoryId") Long categoryId
    );

    /**
     * The receiveOrGuaranty argument fills the type path segment, and the topic is sent as a query
     * value. The only result is a ComposeStabilityMarker.
     */
    @POST("mqtt/basket/statistics/print/{type}")
    Call<ComposeStabilityMarker> printBasketStatisticsViaMqtt(
            @Path("type") int receiveOrGuaranty,
            @Query("topic") String topic
    );

    /**
     * Takes no arguments; the guaranty basket list comes back as a CashierBasketSummary.
     */
    @GET("basket/getGuarantyBasketList")
    Call<CashierBasketSummary> listGuarantyBaskets();

    // /mqtt/print/spend/work/{topic}
    @GET("mqtt/print/spend/work/{topic}")
    Call<ComposeStabilityMarker> printSpendWorkViaMqtt(
            @Path("topic") String topic,
            @Query("inOutEnumType") String spendStat
    );

    // /mqtt/print/spend/{topic}
    @GET("mqtt/print/spend/{topic}")
    Call<ComposeStabilityMarker> printSpendViaMqtt(
            @Path("topic") String topic,
            @Query("inOutEnumType") String spendStat
    );

    // cancel
    @GET("mqtt/print/cancel/work/{topic}")
    Call<ComposeStabilityMarker> printCancelWorkViaMqtt(
            @Path("topic") String topic,
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );

    // /mqtt/print/cancel/{topic}
    @GET("mqtt/print/cancel/{topic}")
    Call<ComposeStabilityMarker> printCancelViaMqtt(
            @Path("topic") String topic,
            @Query("order") int order,
            @Query("sort") int sort
    );

    // /mqtt/print/change/work/{topic}
    @GET("mqtt/print/change/work/{topic}")
    Call<ComposeStabilityMarker> printChangeWorkViaMqtt(
            @Path("topic") String topic,
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );

    // /mqtt/print/change/{topic}
    @GET("mqtt/print/change/{topic}")
    Call<ComposeStabilityMarker> printChangeViaMqtt(
            @Path("topic") String topic,
            @Query("order") int order,
            @Query("sort") int sort
    );

    // /mqtt/print/reality/income/work/{topic}
    @GET("mqtt/print/reality/income/work/{topic}")
    Call<ComposeStabilityMarker> printRealityIncomeWorkViaMqtt(
            @Path("topic") String topic,
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * Despite print in its path, this call returns DailyStatisticsResult data to the client
     * instead of the ComposeStabilityMarker that the mqtt print calls return.
     */
    @GET("stat/cashier/reality/income/print")
    Call<DailyStatisticsResult> printRealityIncome(@Query("order") int order, @Query("sort") int sort);

    // /mqtt/print/todayRepay/work/{topic}
    @GET("mqtt/print/todayRepay/work/{topic}")
    Call<ComposeStabilityMarker> printTodayRepayWorkViaMqtt(
            @Path("topic") String topic,
            @Query("isWork") boolean isWork,
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * The int type fills the path segment. The answer is BasketPrintReceipt data for the client,
     * not a marker.
     */
    @GET("basket/print/{type}")
    Call<BasketPrintReceipt> printBasketByType(@Path("type") int type);

    /** The stall's baskets with what the buyer owes of each (checkout basket rows). */
    @GET("buyer/credit/basket/list")
    Call<app.order2.BuyerCreditBasketItem> getBasketConfigs(@Query("buyerUid") int buyerUid);

    // /mqtt/print/saleItem/work/{topic}
    @GET("mqtt/print/saleItem/work/{topic}")
    Call<ComposeStabilityMarker> printSaleItemWorkViaMqtt(
            @Path("topic") String topic,
            @Query("batchId") Long batchId,
            @Query("categoryId") Long categoryId
    );

    /**
     * A null batchId or categoryId is left out of the query, so either filter can be dropped
     * independently.
     */
    @GET("stat/cashier/saleItem/list")
    Call<PrintSheet> listCashierSaleItems(@Query("batchId") Long batchId, @Query("categoryId") Long categoryId);

    /**
     * Daily-scope twin of listCashierSaleItems, with the same two optional Long filters and the
     * same PrintSheet result.
     */
    @GET("stat/daily/saleItem/list")
    Call<PrintSheet> listDailySaleItems(@Query("batchId") Long batchId, @Query("categoryId") Long categoryId);

    // =========== duty
    @GET("mqtt/print/saleItem/{topic}")
    Call<ComposeStabilityMarker> printSaleItemViaMqtt(
            @Path("topic") String topic,
            @Query("batchId") Long batchId,
            @Query("categoryId") Long categoryId
    );


    /**
     * handId is an int here, where the duty print calls take long and the list calls take String,
     * so callers convert ids per method. historyHand is a primitive boolean and is always sent.
     */
    @GET("mqtt/print/handAcc/{handId}")
    Call<ComposeStabilityMarker> printHandAccViaMqtt(
            @Path("handId") int handId,
            @Query("topic") String topic,
            @Query("historyHand") boolean historyHand
    );

    // /mqtt/print/historyRepay/work/{topic}
    @GET("mqtt/print/historyRepay/work/{topic}")
    Call<ComposeStabilityMarker> printHistoryRepayWorkViaMqtt(
            @Path("topic") String topic,
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );


    // /mqtt/print/historyRepay/{topic}
    @GET("mqtt/print/historyRepay/{topic}")
    Call<ComposeStabilityMarker> printHistoryRepayViaMqtt(
            @Path("topic") String topic,
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * The handId narrows the list to one hand. Sorting follows the usual order, then sort query
     * pair.
     */
    @GET("stat/cashier/todayRepay/list")
    Call<CreditOrderReport> listCashierTodayRepay(
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * No handId is sent, so the list is day-scoped; the result is a CreditOrderReport, like the
     * other repay lists.
     */
    @GET("stat/daily/historyRepay/list")
    Call<CreditOrderReport> listDailyHistoryRepay(@Query("order") int order, @Query("sort") int sort);

    /**
     * Cashier-scope history-repay list with the same handId, order, sort arguments as
     * listCashierTodayRepay.
     */
    @GET("stat/cashier/historyRepay/list")
    Call<CreditOrderReport> listCashierHistoryRepay(
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );


    // /mqtt/print/today/sale/product/{topic}
    @GET("mqtt/print/today/sale/product/{topic}")
    Call<ComposeStabilityMarker> printTodaySaleProduct(
            @Path("topic") String topic,
            @Query("batchId") Long batchId,
            @Query("categoryId") Long categoryId
    );


    /**
     * Day-scoped credit list; only the two sort values are sent.
     */
    @GET("stat/daily/credit/list")
    Call<CreditOrderReport> listDailyCredits(
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * Cashier-scope credit list; handId is sent as a String query value.
     */
    @GET("stat/cashier/credit/list")
    Call<CreditOrderReport> listCashierCredits(
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * The report argument is sent as order and the order argument as sort, as in
     * listCashierCancels.
     */
    @GET("stat/daily/cancel/list")
    Call<SaleOrderReport> listDailyCancels(@Query("order") int report, @Query("sort") int order);

    /**
     * Same path shape as printDutySaleBatchProduct, minus the handId segment: batchId comes before
     * topic.
     */
    @GET("mqtt/print/batch/sale/product/{batchId}/{topic}")
    Call<ComposeStabilityMarker> printBatchSaleProduct(
            @Path("batchId") long batchId,
            @Path("topic") String topic
    );

    // /mqtt/print/credit/work/{topic}
    @GET("mqtt/print/credit/work/{topic}")
    Call<ComposeStabilityMarker> printCreditWorkViaMqtt(
            @Path("topic") String topic,
            @Query("handId") String handId,
            @Query("order") int order,
            @Query("sort") int sort
    );

    // /mqtt/print/credit/{topic}
    @GET("mqtt/print/credit/{topic}")
    Call<ComposeStabilityMarker> printCreditViaMqtt(
            @Path("topic") String topic,
            @Query("order") int order,
            @Query("sort") int sort
    );

    /**
     * The DictItem is posted whole as the request body.
     */
    @POST("dictionary/add")
    Call<ComposeStabilityMarker> addDictionary(@Body DictItem dict);

    /**
     * Both the id and the flag are path segments, so enabling item 7 yields
     * dictionary/enable/7/true.
     */
    @PUT("dictionary/enable/{id}/{enable}")
    Call<ComposeStabilityMarker> setDictionaryEnabled(@Path("id") long dictId, @Path("enable") boolean enable);

    /**
     * showEnable is a boxed Boolean. Passing null omits the enable filter, while true or false
     * sends it.
     */
    @GET("dictionary/list")
    Call<SelectableOption> listDictionaries(
            @Query("dictTypeCode") String dictTypeCode,
            @Query("attribute") String attribute,
            @Query("enable") Boolean showEnable
    );

    /**
     * Deletion needs both the id and its dictTypeCode in the path; neither can be left out.
     */
    @DELETE("dictionary/delete/{id}/{dictTypeCode}")
    Call<ComposeStabilityMarker> deleteDictionary(@Path("id") long dictId, @Path("dictTypeCode") String dictTypeCode);

    /**
     * Takes no arguments and reads the receive-basket detail as a BasketSummary.
     */
    @GET("basket/getReceiveBasketDetail")
    Call<BasketSummary> getReceiveBasketDetail();

}
