/*
 * Holds positions for a simple page: a QR pair, a padding, one int pair and float pairs for
 * stacked lines.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

public class SimplePageLayout {

    public float[] qrPoi=new float[]{370,5};
    public float paddingRight=20;
    public int[] line1_totalCount_right_and_end_parent=new int[] {-5,80};
    /**
     * Down these six pairs the second slot climbs by 40, from 50 to 250; the three simple_ pairs
     * then climb by 50, from 300 to 400.
     */
    public float[] line2_totalAmountSimple=new float[]{30,50};
    public float[] line1_discountSimple=new float[]{30,90};
    public float[] line3_thisTimeHuanSimple=new float[]{30,130};
    public float[] line4_totalHuanSimple=new float[]{30,170};
    public float[] line5_qianSimple=new float[]{30,210};
    public float[] line6_payMethodSimple=new float[]{30,250};

    public float[] simple_creator=new float[]{30,300};
    public float[] simple_addressStr=new float[]{30,350};
    public float[] simple_printSn=new float[]{30,400};

}
