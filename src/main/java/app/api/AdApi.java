/*
 * Retrofit endpoint that fetches the ad list from index/adList.
 */
package app.api;

import app.ad.model.AdItem;

import retrofit2.Call;
import retrofit2.http.GET;

public interface AdApi extends BaseApi {
    /**
     * 获取广告列表
     */
    @GET("index/adList")
    Call<AdItem> fetchAds();
}
