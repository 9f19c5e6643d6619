/*
 * Retrofit endpoints for credit customers: a buyer's supplier list, the stall's credit customer
 * search, editing buyer info, order and repayment lookups for printing, and the repayment record
 * list.
 */
package app.api;

import app.buyer.UpdateBuyerEntity;
import app.cart.OrderSignInfo;
import app.goods.model.CreditCustomerListResult;
import app.print.order.ReceiptPrint;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BackRecordPageBean;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RequestBuyerRecordListEntity;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.SupplierPageResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CreditCustomerApi {
    @GET("customer/v601/supplierList")
    Call<SupplierPageResult> listSuppliers(@Query("buyerUid") int buyerUid);

    /**
     * A POST with no body, so the request carries no search terms of its own.
     */
    @POST("order/searchCreditCustomerListByStall")
    Call<CreditCustomerListResult> searchCreditCustomersByStall();

    /**
     * The buyer is named twice, by uid in the path and again in the body, and both are sent as
     * given.
     */
    @POST("customer/updateBuyerInfo/{buyerUid}")
    Call<Boolean> updateBuyerInfo(@Path("buyerUid") int buyerUid, @Body UpdateBuyerEntity request);

    @GET("order/v503/searchOrderForPrint")
    Call<OrderSignInfo> searchOrderForPrint(@Query("orderNo") String orderNo);

    @POST("customer/v601/repayRecordList")
    Call<BackRecordPageBean> listRepayRecords(@Body RequestBuyerRecordListEntity request);

    @GET("printer/v503/orderRepay/{uuid}")
    Call<ReceiptPrint> getOrderRepay(@Path("uuid") String uuid);
}
