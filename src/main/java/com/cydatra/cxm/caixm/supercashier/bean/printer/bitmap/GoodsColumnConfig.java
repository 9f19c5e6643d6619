/*
 * Holds five two-number pairs per instance; the last three start equal at 500 and 35 but are
 * separate arrays.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

/**
 * 商品行类
 */
public class GoodsColumnConfig {

    public float[] configGoodsName={100, 35};
    public float[] configSumWeight={350, 35};
    public float[] configUnitPrice={500, 35};
    public float[] configTradeFee={500, 35};
    public float[] configAmount={500, 35};
}
