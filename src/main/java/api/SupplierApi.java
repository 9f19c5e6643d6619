/*
 * Retrofit declarations for suppliers: adding and updating them, reading a supplier account and
 * fetching a drop-down list. Requests are sent only when executed or enqueued.
 */
package api;

import app.api.BaseApi;

import app.goods.model.SupplierInfo;

import app.supplier.SupplierPersonForm;
import app.supplier.SupplierSaleForm;

import com.cydatra.cxm.caixm.base.bean.ComposeStabilityMarker;

import app.model2.SupplierBean;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SupplierApi extends BaseApi {
    @POST("supplier/add")
    Call<Integer> addSupplier(@Body SupplierSaleForm addSupplierForm);

    @PUT("supplier/update")
    Call<ComposeStabilityMarker> updateSupplier(@Body SupplierPersonForm supplierForm);


    @GET("supplier/account/view/{supplierPersonId}")
    Call<SupplierInfo> getSupplierAccount(
            @Path("supplierPersonId") int supplierPersonId
    );

    /**
     * Every filter is boxed, so each null one is left out of the query. With all three null, the
     * request has no query string.
     */
    @GET("supplier/dropDown/list")
    Call<SupplierBean> listSupplierDropDown(
            @Query("enable") Boolean enable,
            @Query("supplierName") String supplierName,
            @Query("saleType") Integer saleType
    );
}
