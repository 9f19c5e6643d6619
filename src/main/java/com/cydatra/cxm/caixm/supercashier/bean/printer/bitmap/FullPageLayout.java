/*
 * Holds fixed two-number positions for one page layout as public float arrays, plus two float
 * paddings, with first-slot values from 65 to 1100 and second-slot values from 0 to 560. Every
 * field is public and mutable, and each instance gets its own arrays, so changing one instance
 * leaves the others untouched.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

public class FullPageLayout {
    public float[] statusPoi=new float[]{1097,60};
    public float[] marketTipPoi=new float[]{700,42};
    public float[] titlePoi=new float[]{700,100};
    public float[] todayNoPoi=new float[]{1100,120};
    public float[] qrPoi=new float[]{65,0};
    /**
     * These four share 160 in the second slot and step up in the first slot (250, 440, 580, 940),
     * so they form one row.
     */
    public float[] buyerNamePoi = new float[]{250, 160};
    public float[] buyerPhonePoi = new float[]{440, 160};
    public float[] orderCreditDatePoi = new float[]{580, 160};
    public float[] orderDatePoi = new float[]{940, 160};
    public float[] goodsNamePoi=new float[]{452, 230};
    public float[] supplierNamePoi=new float[]{900, 230};
    public float[] numPoi = new float[]{130, 360};
    public float[] weightPoi = new float[]{270, 360};
    public float[] priceAmountPoi = new float[]{480, 360};
    public float[] packFeeTitlePoi=new float[]{705, 292};
    public float[] packFeeAmountPoi = new float[]{650, 360};
    public float[] goodsTitlePoi=new float[]{840, 294};
    public float[] goodsAmountPoi=new float[]{840, 360};
    public float[] totalBillTitlePoi=new float[]{1020, 294};
    public float[] totalBillFeeAmountPoi=new float[]{1020, 360};
    public float[] orderAmountPoi=new float[]{1005, 460};

    public float[] stallInfoTipPoi=new float[]{90, 410};

    public float[] addressPoi=new float[]{90, 440};
    public float[] idNumPoi=new float[]{90, 470};
    public float[] stallPhonePoi=new float[]{90, 500};
    public float[] salerManagerPoi=new float[]{90, 560};
    public float[] createrPoi=new float[]{600, 560};
    public float[] cashierPoi=new float[]{850, 560};
    public float[] printNumPoi=new float[]{1050, 560};

    public float pricePaddingLeft=58;
    public float paddingRight=20;

    public float[] totalTitleAmountPoi=new float[]{846, 461};
}
