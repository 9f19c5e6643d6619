/*
 * Declares Retrofit calls on a buyer: fetch credit info, delete, read the available credit amount
 * as a BigDecimal, and undo a repayment posted as a RevertRepayEntity. Buyer ids go into the URL
 * path.
 */
package app.cashier.api;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.BuyerCreditInfo;
import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.RevertRepayEntity;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * getBuyerInfo takes its uid as an int, while deleteCustomer and getCreditAmount take long.
 */
public interface CustomerApi {

    /**
     * 获取客户信息
     */
    @GET("customer/getBuyerInfo/{buyerUid}")
    Call<BuyerCreditInfo> getBuyerInfo(@Path("buyerUid") int uid);

    /**
     * 根据uid删除客户信息
     */
    @DELETE("customer/v511/delete/{buyerUid}")
    Call<Boolean> deleteCustomer(@Path("buyerUid") long buyerUid);

    /**
     * 获取客户可授信余额接口
     * 授信金额上限
     */
    @GET("customer/getCreditAmount/{buyerUid}")
    Call<BigDecimal> getCreditAmount(@Path("buyerUid") long buyerUid);

    /**
     * 撤销还款
     */
    @POST("customer/undoRepayment")
    Call<Boolean> undoRepayment(@Body RevertRepayEntity entity);


}
