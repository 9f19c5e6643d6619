package app.api;

import app.cart.FillPriceContainer;
import app.cart.FirstSpellList;

import order.model.CheckedState;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * 拼音搜索
 */
public interface CartMemoApi{
    /**
     * 获取拼音列表
     */
    @GET("cartMemo/getAllFirstSpell")
    Call<FirstSpellList> getAllFirstSpells();

    /**
     * 获取补货单总数
     */
    @GET("cartMemo/memoTotalCount")
    Call<Integer> getMemoTotalCount();

    /**
     * 查询所有的补货单
     */
    @POST("cartMemo/v518/getReplenishMemoList")
    Call<FillPriceContainer> getReplenishMemoList(@Body CheckedState checkedState);
}
