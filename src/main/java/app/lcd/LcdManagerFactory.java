/*
 * Picks WoyouPrinter as the lcd manager for the T1mini model or any model listed in
 * MODEL_TYPE_SUNMI_T2_MINI_SERIAL. For any other model the result is null, so callers must check
 * for null before using it.
 */
package app.lcd;

import com.cydatra.cxm.caixm.base.bean.PrinterModelConstants;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import app.printer3.PrintBuffer;

import app.printer4.WoyouPrinter;

/**
 * 按设备型号创建 lcd manager，不支持的型号返回 null
 */
public final class LcdManagerFactory {

    private LcdManagerFactory() {
    }

    public static PrintBuffer createLcdManager() {
        String device_model = PrinterUtils.getDeviceModel();
        if ("T1mini".equals(device_model) || PrinterModelConstants.MODEL_TYPE_SUNMI_T2_MINI_SERIAL.contains(device_model)) {
            return new WoyouPrinter();
        }

        return null;
    }
}
