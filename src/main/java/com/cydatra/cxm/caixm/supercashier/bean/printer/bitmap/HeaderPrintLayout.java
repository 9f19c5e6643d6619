/*
 * Holds header positions as public float pairs plus two paddings; each instance owns its own
 * arrays.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

public class HeaderPrintLayout {

    public float[] statusPoi=new float[]{10, 50};
    public float[] marketTipPoi=new float[]{290, 120};
    public float[] titlePoi=new float[]{290, 180};
    public float[] todayNoPoi=new float[]{450, 50};
    public float[] buyerNamePoi = new float[]{10, 240};
    public float[] orderDatePoi = new float[]{10, 290};
    /**
     * These two pairs hold the same values as buyerNamePoi and orderDatePoi but are separate
     * arrays, so changing one leaves the other as it is.
     */
    public float[] buyerNamePoiSimple = new float[]{10, 240};
    public float[] createDatePoi = new float[]{10, 290};
    public float[] billDatePoi = new float[]{10, 330};

    public float pricePaddingLeft=58;
    public float paddingRight=20;
}
