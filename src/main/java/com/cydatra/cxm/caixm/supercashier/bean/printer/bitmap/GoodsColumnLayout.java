/*
 * Holds positions for a goods row as public two-number float arrays plus two float paddings; each
 * instance owns fresh arrays that callers may change.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

/**
 * 商品行布局类
 */
public class GoodsColumnLayout {
    public float[] goodsNamePoi=new float[]{30, 40};
    public float[] numPoi = new float[]{80, 150};
    public float[] weightPoi = new float[]{195, 150};
    public float[] priceAmountPoi = new float[]{260, 150};
    public float[] packFeeTitle=new float[]{491, 93};
    public float[] packFeeAmountPoi = new float[]{440, 150};
    public float[] orderAmountPoi=new float[]{500, 40};
    public float[] totalBillFeeAmountPoi=new float[]{360, 215};
    public float[] goodsAmountPoi=new float[]{110, 215};

    public float pricePaddingLeft=58;
    public float paddingRight=20;

    /**
     * A second group of three pairs, all with 35 in the second slot and with first values 100, 350
     * and 500.
     */
    public float[] simpleGoodsName=new float[]{100, 35};
    public float[] simpleGoodsNameSumWeight=new float[]{350, 35};
    public float[] simpleGoodsNameAmount=new float[]{500, 35};

}
