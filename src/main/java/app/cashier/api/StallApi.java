/*
 * One parameterless Retrofit GET call returning a ContractInfo.
 */
package app.cashier.api;

import app.renew.model.ContractInfo;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StallApi {

    /**
     * 获取摊位结束时间
     */
    @GET("stall/getEndTime")
    Call<ContractInfo> getStallEndTime();

}
