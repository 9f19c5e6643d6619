/*
 * Holds printing settings. A cached default printer setting and a print on/off flag live in
 * fields, while paper size, print copy counts and the product-number limit are read from the
 * session config on every call. The connect-type getters read only the cached setting, so they
 * return "PRINTER_CONNECT_TYPE_NONE" until setDefaultPrinterSetting has run, and again after
 * cleanDefaultPrinterSetting.
 */
package app.printer.config;

import android.print.PrintAttributes.MediaSize;
import android.text.TextUtils;

import com.cydatra.cxm.caixm.base.bean.PrintConstants;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.base.bean.printer.PrinterSetting;
import com.cydatra.cxm.caixm.utils.DecimalUtils;

import pro.cn.com.common.log.LogUtil;

public class PrintConfig {

    private static final String TAG = "PrintConfig";

    /**
     * Starts true, so printing stays on until setEnablePrint(false) is called.
     */
    private boolean enablePrint = true;// default yes
    private PrinterSetting defaultPrinterSetting;

    public void cleanDefaultPrinterSetting(){

        defaultPrinterSetting = null;
    }

    public MediaSize getA4DefaultPrintSize() {
        MediaSize paperSize = null;
        String printType = SessionManager.getInstance().getConfig().getA4PrintType();
        // Only a non-empty, digits-only value is mapped, so "-1" or "a" skip the lookup; for
        // example "2" gives ISO_A6.
        if (!TextUtils.isEmpty(printType) && TextUtils.isDigitsOnly(printType)) {
            int type = DecimalUtils.toInt(printType);
            if (type == 0) {
                paperSize = MediaSize.ISO_A4;
            }
            else if (type == 1) {
                paperSize = MediaSize.ISO_A5;
            }
            else if (type == 2) {
                paperSize = MediaSize.ISO_A6;
            }
            else if (type == 3) {
                paperSize = PrintConstants.SIZE_4X6;
            }
        }
        // This fallback to ISO_A4 covers an empty or non-numeric type and any number above 3, such
        // as "7".
        if (paperSize == null) {
            paperSize = MediaSize.ISO_A4;
        }

        return paperSize;
    }


    /**
     * •	授信商品明细打印份数
     */
    public int getDoCreditPrintCount(){
        return SessionManager.getInstance().getConfig().getCreditPrintCount();
    }
    /**
     * Like the credit count, this is read live from the session config without caching.
     */
    public int getDoRepayPrintCount(){
        return SessionManager.getInstance().getConfig().getRepayPrintCount();
    }

    public int getDoCheckoutPrintCount(){
        return SessionManager.getInstance().getConfig().getCheckoutPrintCount();
    }

    public int getPrintProductNum(){
        String printProductNumModel = SessionManager.getInstance().getConfig().getPrintProductNumModel();
        // A null or any other model value yields 10; only the exact string "15" yields 99.
        if ("15".equals(printProductNumModel)){
            return 99;
        }else {
            return 10;
        }
    }

    public PrinterSetting getDefaultPrinterSetting() {

        return defaultPrinterSetting;
    }

    public void setDefaultPrinterSetting(PrinterSetting defaultPrinterSetting) {
        this.defaultPrinterSetting = defaultPrinterSetting;
    }

    public boolean isEnablePrint() {
        return enablePrint;
    }

    public void setEnablePrint(boolean enablePrint) {
        this.enablePrint = enablePrint;
    }

    public String getPrinterConnectType() {

        String printerConnectionType = "PRINTER_CONNECT_TYPE_NONE";


        // Being logged out only logs a warning; the method still goes on to read the cached
        // setting.
        if (!SessionManager.getInstance().isLogin()){
            LogUtil.w(TAG,"getPrinterConnectType: Login status is false.");
        }

        PrinterSetting printerSetting = this.getDefaultPrinterSetting();

        if (printerSetting == null)
            return printerConnectionType;

        // Returned as stored, whereas the sub-type getter maps null to an empty string.
        printerConnectionType = printerSetting.getPrinterType();

        return printerConnectionType;
    }


    public String getPrinterConnectSubType() {

        String printerConnectionType = "PRINTER_CONNECT_TYPE_NONE";

        if (!SessionManager.getInstance().isLogin()){
            LogUtil.w(TAG,"getPrinterConnectType: Login status is false.");
        }

        PrinterSetting printerSetting = this.getDefaultPrinterSetting();

        if (printerSetting == null)
            return printerConnectionType;

        // Mapping null to "" lets callers tell a setting with no sub-type apart from having no
        // setting at all, which returns the NONE constant.
        printerConnectionType = printerSetting.getSubType() == null ? "" : printerSetting.getSubType();

        return printerConnectionType;
    }
}
