/*
 * Retrofit declarations for goods categories: listing, adding, updating, deleting, per-category
 * statistics and reordering. Requests are built lazily and sent only when executed or enqueued.
 */
package api;

import app.api.BaseApi;

import app.model2.AddCategoryBean;
import app.model2.GoodsCategoryListBean;
import app.model2.UpdateCategoryBean;
import app.model2.UpdateCategoryNum;
import app.model2.CategoryNumListBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CategoryApi extends BaseApi {
    @GET("category/list")
    Call<GoodsCategoryListBean> listCategories(@Query("withNone") boolean needNoneCategory);

    @DELETE("category/delete/{id}")
    Call<Boolean> deleteCategory(@Path("id") int categoryId);

    @POST("category/add")
    Call<Integer> addCategory(@Body AddCategoryBean updateCategoryBean);

    @PUT("category/update")
    Call<Boolean> updateCategory(@Body UpdateCategoryBean updateCategoryBean);

    @GET("category/stat")
    Call<CategoryNumListBean> getCategoryStat();

    @PUT("category/order/update")
    Call<Boolean> updateCategoryOrder(@Body UpdateCategoryNum categoryNum);
}
