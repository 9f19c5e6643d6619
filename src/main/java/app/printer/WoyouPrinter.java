/*
 * Drives a built-in printer through the IWoyouService that BuiltInPrinter exposes, fetching the
 * service anew on every call through getService. Most methods first call isServiceAvailable, then
 * make one or more service calls inside try blocks, logging any exception. Many of them still
 * return true after an exception, so true often means only that the service looked available.
 * Every service call receives the shared callback, which discards all results. Font levels go
 * through mapFontSize before reaching the service, and the flag passed to setFontStyle is applied
 * as an ESC/POS bold command.
 */
package app.printer;

import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.Nullable;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.PrinterFactory;

import app.printer3.PrinterConnection;
import app.printer4.BuiltInPrinter;

import pro.cn.com.common.log.LogUtil;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class WoyouPrinter extends DefaultPrinter{
    public static final String TAG = "";
    /**
     * Every result, string and exception reported through this callback is dropped, and asBinder
     * returns null.
     */
    public ICallback callback = new ICallback() {
        @Override
        public void onRunResult(boolean isSuccess) {

        }

        @Override
        public void onReturnString(String result) {

        }

        @Override
        public void onRaiseException(int code, String msg) {

        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    };
    public BuiltInPrinter manager;

    public WoyouPrinter(){
        // A factory failure is only logged and leaves manager null; isServiceAvailable and
        // getStatus check for that, while getService would throw NullPointerException.
        try {
            manager = (BuiltInPrinter) PrinterFactory.createPrinterSender();
        } catch (Exception e) {
            LogUtil.e(TAG, "ServiceFactory.createPrinterManager error.", e);
        }
    }

    /**
     * Needs a non-null manager, manager.getStatus(true) equal to 0, and a service status other
     * than 4 or 6. The service status starts at 0, so an absent service or an exception while
     * reading it counts as available when the manager status is 0; e.g. manager 0 and service 6
     * gives false, manager 0 and no service gives true.
     */
    private boolean isServiceAvailable(){
        if(null == manager){
            return false;
        }
        int serviceStatus = 0;
        try{
            if(manager.getWoyouService() != null){
                serviceStatus = manager.getWoyouService().e();
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return 0 == manager.getStatus(true) && 4 != serviceStatus
                && serviceStatus != 6;
    }

    @Override
    public boolean initPrinter() {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // A failed call returns false here, unlike most methods below.
            getService().y(callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
            return false;
        }
        return true;
    }

    @Override
    public PrinterConnection getConnection() {
        return manager;
    }

    @Override
    public boolean printText(String text) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // Returns true once the service looked available even if this call threw; the
            // exception is only logged.
            getService().M(text, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "printText error.", e);
        }
        return true;
    }

    @Override
    public boolean printTableRow(String[] texts, int[] spaces,
                     int[] aligns) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // The three arrays go to the service unchanged, nulls included; only an exception
            // turns the result into false.
            getService().t(texts, spaces, aligns, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "printColumnsString error.", e);
            return  false;
        }
        return true;
    }

    /**
     * Resets to level 0 (service size 25), calls feedLines(1), then calls printText and
     * feedLines(1) once per requested line, so a count of 2 makes three feedLines(1) calls. Each
     * inner call repeats the availability check, and their results are ignored.
     */
    @Override
    public boolean printLines(int feedLines){
        if(!isServiceAvailable()){
            return false;
        }
        try {
            getService().W(mapFontSize(0), callback);// Font size
            feedLines(1);// Feed paper one line.
            for(int i=0; i< feedLines; ++i){
                printText("");
                feedLines(1);// Feed paper one line.
            }
        } catch (Exception e) {
            LogUtil.e(TAG, "printLine error.", e);
        }
        return true;
    }

    /**
     * Returns true after the availability check whether or not the two service calls succeed.
     */
    @Override
    public boolean printBitmap(Bitmap bitmap) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            getService().L(bitmap, callback);// Print
            getService().d0(1, callback);// Feed paper one line.
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
        }
        return true;
    }

    /**
     * Skips its own availability check, though setAlignment runs one; a null manager makes
     * getService throw inside the try, which is logged before true is returned. The alignment
     * stays set after printing.
     */
    @Override
    public boolean printQrCode(int alignMode, String data) {
        setAlignment(alignMode);
        try {
            getService().H(data, 6, 4, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
        }
        return true;
    }

    @Override
    public int getStatus() {
       // A null manager gives -1 and skips the paper check.
       int printerStatus = null == manager ? -1 : manager.getStatus(false);

        // The service status is consulted only when the printer reports 0 and the session config
        // turns paper checking on; 4 or 6 then becomes -5, e.g. raw 0 with service 6 returns -5.
        if(printerStatus == 0
                && SessionManager.getInstance() != null
                && SessionManager.getInstance().getConfig() != null
                && SessionManager.getInstance().getConfig().isEnableCheckPrinterPaper()){
            // Starts at -1 so that a failed read leaves the status at 0.
            int serviceStatus = -1;
            try {
                serviceStatus = manager.getWoyouService().e();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(4 == serviceStatus || 6 == serviceStatus){
                printerStatus = -5;
            }
        }

        return printerStatus;
    }

    @Override
    public boolean printNewLine() {
        try {
            // The availability check is bypassed and the setFontSize result is ignored; only an
            // exception from the service call returns false.
            setFontSize(0);

            getService().M("\n", callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "printText error.", e);
            return  false;
        }
        return true;
    }

    @Override
    public boolean setFontSize(int fontSize) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            getService().W(mapFontSize(fontSize), callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
        }
        return true;
    }

    @Override
    public boolean setBold(boolean isBold) {
        try {
            // ESC E n, the ESC/POS emphasis command, with n 0x0F for bold and 0x00 for normal. It
            // is sent without an availability check, and an exception is logged while true is
            // still returned.
            byte[] cmd = new byte[3];
            cmd[0] = 0x1B;
            cmd[1] = 0x45;
            if(isBold){
                cmd[2] = 0x0F;
            }else{
                cmd[2] = 0x00;
            }
            getService().k(cmd, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "printText error.", e);
        }
        return true;
    }

    @Override
    public boolean printTableRowNoLineFeed(@Nullable String[] text, @Nullable int[] width,
                     @Nullable int[] align) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // Same service call with the same arguments as printTableRow, so both methods send
            // identical requests.
            getService().t(text,width, align, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "printColumnsStringNoLineFeed error.", e);
            return  false;
        }
        return true;
    }

    @Override
    public boolean setAlignment(int alignMode) {
        if(!isServiceAvailable()){
            return false;
        }

        // Modes 1 and 2 pass through and any other value becomes 0.
        int align=0;
        if(2 == alignMode){
            align=2;
        }else if(1 == alignMode){
            align=1;
        }

        try {
            getService().h(align, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "setAlignment error.", e);
        }

        return true;
    }

    @Override
    public boolean printLine(){
        if(!isServiceAvailable()){
            return false;
        }
        // Only an exception from getService or the size call is caught here; printText's own
        // result is ignored.
        try {
            getService().W(mapFontSize(0), callback);// Font size
            printText("");// Print empty line
        } catch (Exception e) {
            LogUtil.e(TAG, "printLine error.", e);
        }
        return true;
    }

    @Override
    public boolean feedLines(int feedLines) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // The count is passed through unchanged; zero or negative values are not filtered
            // here.
            getService().d0(feedLines, callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
        }
        return true;
    }

    @Override
    public boolean setFontStyle(int lines, boolean isCut) {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // lines is a font level mapped by mapFontSize; isCut becomes the bold flag through
            // setBold, whose result is ignored.
            getService().W(mapFontSize(lines), callback);// Font size
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
        }
        setBold(isCut);
        return true;
    }

    @Override
    public boolean cutPaper() {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            // Exceptions are logged and true is still returned.
            getService().O(callback);
        } catch (Exception e) {
            LogUtil.e(TAG, "setFontSize error.", e);
        }
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        if(!isServiceAvailable()){
            return false;
        }
        try {
            getService().W(mapFontSize(0), callback);// Font size
            // Unlike printLine, only RemoteException is caught; any other exception from the
            // service call propagates to the caller.
            printText("");
        } catch (RemoteException e) {
            LogUtil.e(TAG, "printLineNoEnter error.", e);
            return  false;
        }

        return true;
    }

    /***
     * @return  IWoyouService
     */
    public final IWoyouService getService(){
        // Returns whatever the manager currently holds, which can be null; callers that skip
        // isServiceAvailable rely on their try blocks.
        return manager.getWoyouService();
    }

    public final int mapFontSize(int viewFontSize){
        final int SMALL = 0;
        final int NORMAL = 1;
        final int LARGE = 2;
        final int EXTRA_LARGE = 3;
        final int GREAT_LARGE = 4;
        // Levels 0 to 4 map to 25, 35, 45, 28 and 40 in that order, so level 3 gets a lower value
        // than level 2; any other value, e.g. 7, is passed through unchanged as the size.
        int result = viewFontSize;
        // Map the view's font size level to the service's font size.
        if(SMALL == viewFontSize){
            result = 25;
        }else if(NORMAL == viewFontSize){
            result = 35;
        }else if(LARGE == viewFontSize){
            result = 45;
        }else if(EXTRA_LARGE == viewFontSize){
            result = 28;
        }else if(GREAT_LARGE == viewFontSize){
            result = 40;
        }
        return result;
    }
}
