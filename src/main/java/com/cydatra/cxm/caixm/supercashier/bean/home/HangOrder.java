/*
 * HangOrder is a LitePal-backed, serializable record holding an order's title, remarks, seller,
 * items, customer and header. Customer and header are kept twice: as live objects and as JSON
 * strings produced by JsonUtil2. The setters write both forms together. The getters parse the JSON
 * lazily when only the string is present and cache the parsed object for later calls.
 */
package com.cydatra.cxm.caixm.supercashier.bean.home;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.supercashier.bean.ordercenter.HangOrderItem;

import app.cart.CustomerInfo;

import app.order.model3.HangHeader;

import app.util2.JsonUtil2;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class HangOrder extends LitePalSupport implements Serializable{
    private String                    additional;
    private String                    chargeOrderFeeRemark;
    private String                    create_time;
    /**
     * Starts as an empty LinkedList and has no setter; callers add and remove items through the
     * list returned by getItemList.
     */
    private List<HangOrderItem> itemList = new LinkedList<>();
    private String                    remark;
    private String                    remarkImgListJson;
    private int                       saleId;
    private String                    saleName;
    private String                    title;
    private CustomerInfo customer;
    private String customerJson;
    private HangHeader hangHeader;
    private String hangHeaderJson;

    public HangOrder(){
    }

    public String getAdditional(){
        return this.additional;
    }

    public String getChargeOrderFeeRemark(){
        return this.chargeOrderFeeRemark;
    }

    public String getCreate_time(){
        return this.create_time;
    }

    @Nullable
    public CustomerInfo getCustomer(){
        // Returns the cached object when one exists. It returns null when there is neither an
        // object nor JSON, so it parses only when just the JSON is set.
        if(this.customer != null || TextUtils.isEmpty(this.customerJson)){
            return this.customer;
        }
        // Cached after parsing, so later calls skip JSON parsing. A null parse result leaves the
        // field null and is parsed again next time.
        this.customer = JsonUtil2.fromJson(this.customerJson, CustomerInfo.class);
        return this.customer;
    }

    public HangHeader getHangHeader(){
        if(this.hangHeader != null || TextUtils.isEmpty(this.hangHeaderJson)){
            return this.hangHeader;
        }
        this.hangHeader = JsonUtil2.fromJson(this.hangHeaderJson, HangHeader.class);
        return this.hangHeader;
    }

    public List<HangOrderItem> getItemList(){
        return this.itemList;
    }

    public String getRemark(){
        return this.remark;
    }

    public String getRemarkImgListJson(){
        return this.remarkImgListJson;
    }

    public int getSaleId(){
        return this.saleId;
    }

    public String getSaleName(){
        return this.saleName;
    }

    public String getTitle(){
        return this.title;
    }

    public void setAdditional(String additional){
        this.additional = additional;
    }

    public void setChargeOrderFeeRemark(String chargeOrderFeeRemark){
        this.chargeOrderFeeRemark = chargeOrderFeeRemark;
    }

    public void setCreate_time(String create_time){
        this.create_time = create_time;
    }

    public void setCustomer(CustomerInfo customer){
        this.customer = customer;
        String json;
        // A null customer stores "" as JSON, so getCustomer returns null instead of rebuilding a
        // customer from an older string.
        if(customer != null){
            json = JsonUtil2.toJson(customer);
        }else{
            json = "";
        }

        this.customerJson = json;
    }

    public void setHangHeader(HangHeader hangHeader){
        this.hangHeader = hangHeader;
        String json;
        if(hangHeader != null){
            json = JsonUtil2.toJson(hangHeader);
        }else{
            json = "";
        }

        this.hangHeaderJson = json;
    }

    public void setRemark(String remark){
        this.remark = remark;
    }

    public void setRemarkImgListJson(String remarkImgListJson){
        this.remarkImgListJson = remarkImgListJson;
    }

    public void setSaleId(int saleId){
        this.saleId = saleId;
    }

    public void setSaleName(String saleName){
        this.saleName = saleName;
    }

    /**
     * Returns this so the title can be set in a call chain.
     */
    public HangOrder setTitle(String title){
        this.title = title;
        return this;
    }

    @Override
    public String toString(){
        // Prints the customer field directly, not getCustomer, so it shows null until the JSON has
        // been parsed; the header is not printed.
        return "HangOrder{title=\'" + this.title + '\'' + ", create_time=\'" + this.create_time + '\'' + ", customer=" + this.customer + ", customerJson=\'" + this.customerJson + '\'' + ", itemList=" + this.itemList + '}';
    }
}
