/*
 * Retrofit endpoints for customer categories: listing, adding, updating, reordering and deleting
 * them, and checking whether a category still has relations.
 */
package app.api;

import app.buyer.AddBuyerCategory;
import app.buyer.BuyerCategory;
import app.buyer.UpdateBuyerCategory;
import app.buyer.UpdateBuyerCategoryNum;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CustomerCategoryApi extends BaseApi {
    /**
     * The argument includeNone is sent under the query name withNone.
     */
    @GET("customerCategory/list")
    Call<BuyerCategory> listCategories(@Query("withNone") boolean includeNone);

    @PUT("customerCategory/update")
    Call<ComposeStabilityMarker> updateCategory(@Body UpdateBuyerCategory request);

    @PUT("customerCategory/order/update")
    Call<ComposeStabilityMarker> updateCategoryOrder(@Body UpdateBuyerCategoryNum request);

    /**
     * Answers with an Integer rather than the status marker the other writes return.
     */
    @POST("customerCategory/add")
    Call<Integer> addCategory(@Body AddBuyerCategory request);

    @DELETE("customerCategory/delete/{id}")
    Call<ComposeStabilityMarker> deleteCategory(@Path("id") int categoryId);

    /**
     * Takes the same id as deleteCategory, so a caller can check for relations before deleting.
     */
    @GET("customerCategory/existRelation/{id}")
    Call<Boolean> existRelation(@Path("id") int categoryId);
}
