/*
 * Retrofit endpoints for the dict accounts-act entries: fetching the edit list by attribute,
 * switching one entry on or off, and deleting one by id.
 */
package app.api;

import app.sale.model.StallSetting;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * The enable flag goes into the path as the text true or false, so the URL ends in /id/true or
 * /id/false.
 */
public interface AccountsActApi {
    /**
     * 编辑排序
     */
    @GET("dict/accountsActEditList/{attribute}")
    Call<StallSetting> getAccountsActEditList(@Path("attribute") String attribute);

    /**
     * 启用/禁用
     */
    @PUT("dict/enableAccountsAct/{id}/{enable}")
    Call<Boolean> enableAccountsAct(@Path("id") int id, @Path("enable") boolean enable);

    /**
     * 删除
     */
    @DELETE("dict/deleteAccountsAct/{id}")
    Call<Boolean> deleteAccountsAct(@Path("id") int id);
}
