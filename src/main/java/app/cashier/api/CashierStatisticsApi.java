/*
 * Declares Retrofit calls for the cashier's current shift statistics, the hand-over submission, an
 * order's status code and repay merge print data. Both statistics calls yield a CashierSummary,
 * which is the type CashierView.printHandOverSummary takes.
 */
package app.cashier.api;

import app.refund.bean.RemarkInfo;

import com.cydatra.cxm.caixm.supercashier.bean.cashierstatistics.CashierSummary;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RepayMergePrintResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CashierStatisticsApi {


    /**
     * 获取收银员当班统计
     */
    @GET("statCashier/v604/cashierCurrWorkStatHome")
    Call<CashierSummary> getCashierWorkStat();

    /**
     * 进行交班记录上报
     */
    @POST("statCashier/v601/handAccRecOpera")
    Call<CashierSummary> submitHandAccount(@Body RemarkInfo remark);


    @GET("orderOperation/{orderNo}/action/getOrderStatus")
    Call<Integer> getOrderStatus(@Path("orderNo") String orderNo);

    /**
     * The RepayMergePrintResult fits CashierView's printRepayReceipt and
     * printRepayReceiptWithTotalCredit directly.
     */
    @GET("printer/repayMergePrint/{uuid}")
    Call<RepayMergePrintResult> getRepayMergePrint(@Path("uuid") String uuid);

}
