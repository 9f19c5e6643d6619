/*
 * Receives the JSON array under key relenishMemoVOList, which Gson maps into buyer fill-price
 * groups; only a getter exists.
 */
package app.cart;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class FillPriceContainer {

    @SerializedName("relenishMemoVOList")
    private ArrayList<BuyerFillPriceGroup> fillPriceListByBuyer;

    public ArrayList<BuyerFillPriceGroup> getFillPriceListByBuyer() {
        return fillPriceListByBuyer;
    }
}
