/*
 * Printer model identifiers matched against a device's model: a default model, single Sunmi
 * models, and lists that group the models of one series.
 */
package com.cydatra.cxm.caixm.base.bean;

import java.util.Arrays;
import java.util.List;

/**
 * The t1host value appears both on its own and as the first entry of the T1 series list.
 */
public interface PrinterModelConstants {

    /**
     * 默认打印机型号
     * */
   String MODEL_TYPE_DEFAULT = "W501";

    /**
     * 商米一代打印机型号
     * */
    String MODEL_TYPE_SUNMI_T1 = "t1host";

    /**
     * 商米一代打印机型号-系列
     * */
    List<String> MODEL_TYPE_SUNMI_T1_SERIAL = Arrays.asList("t1host", "T2");

    /**
     * 商米二代打印机型号-系列
     * */
    List<String> MODEL_TYPE_SUNMI_T2_MINI_SERIAL = Arrays.asList("T2mini_s","T2mini");

    /**
     * 商米一代Mini打印机型号
     * */
    String MODEL_TYPE_SUNMI_T1_MINI = "T1mini";

    /**
     * 商米D2型号
     * */
    String MODEL_TYPE_SUNMI_D2 = "D2";
}
