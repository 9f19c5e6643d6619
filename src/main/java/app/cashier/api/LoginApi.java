/*
 * Retrofit GET calls: token logout, and a paid check for an order number placed in the path.
 */
package app.cashier.api;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LoginApi {

    @GET("login/logoutByToken")
    Call<Boolean> logout();

    @GET("orderOperation/orderHavePaid/{orderNo}")
    Call<Boolean> isOrderPaid(@Path("orderNo") String orderNo);

}
