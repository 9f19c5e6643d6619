/*
 * Drives a USB receipt printer obtained from PrinterFactory, writing raw bytes and strings through
 * UsbPrinter3 and using its PosPrinter channel for images, barcodes and alignment. Most print
 * methods first call isReady, which needs a channel and a connection status of 0, and return false
 * otherwise. The fields feedLines and cutPaper hold the font level and bold flag last applied, so
 * setFontSize, setBold and printLines can reapply or restore the other half of the style. Table
 * rows are joined with ';' and their relative widths scaled to 48 columns before CodeBuilder
 * formats them.
 */
package app.printer;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.cydatra.cxm.caixm.utils.PrinterFactory;

import app.printer3.PrinterConnection;
import app.printer4.UsbPrinter3;
import app.util2.ImageIoUtil;
import app.format.CodeBuilder;
import printer.driver.PosPrinter;

import pro.cn.com.common.log.LogUtil;

public class DefaultPrinter2 extends DefaultPrinter {
    public static final String TAG = "";

    /**
     *  Font size last set by setFontStyle.
     */
    public int feedLines = 0;
    /**
     *  Whether bold text is on.
     */
    public boolean cutPaper = false;
    public UsbPrinter3 service;

    public DefaultPrinter2(){
        // The cast requires PrinterFactory to return a UsbPrinter3 here; any other sender type
        // throws ClassCastException at construction.
        service = (UsbPrinter3) PrinterFactory.createPrinterSender();
    }

    @Override
    public PrinterConnection getConnection() {
        return service;
    }

    @Override
    public boolean initPrinter(){
        service.write(new byte[]{});
        return true;
    }

    @Override
    public boolean printText(String text) {
        if(!isReady()){
            return false;
        }else{
            return service.writeString(text) > 0;
        }
    }

    /**
     * Relative widths are scaled to a 48-column line and rounded per column, so totals can drift:
     * spaces {1,2,1} sum to 4 and give {12,24,12}, but seven columns of 1 each round 48/7≈6.86 up
     * to 7, totalling 49. A ';' inside a cell text cannot be told apart from a separator in the
     * joined string.
     */
    @Override
    public boolean printTableRow(String[] texts, int[] spaces, int[] aligns) {
        if(!isReady()){
            return false;
        }
        StringBuilder bf = new StringBuilder();
        for(String text : texts){
            bf.append(text).append(";");
        }
        // Drops the trailing ';' so n texts give n−1 separators; an empty texts array leaves the
        // builder empty and nothing is removed.
        if(bf.length() > 0){
            bf.deleteCharAt(bf.length()-1);
        }
        int[] cols = new int[spaces.length];
        // All-zero widths give a sum of 0, so every column becomes Math.round(NaN), which is 0.
        float widthSum = sumOf(spaces) * 1.0f;
        int index = 0;
        // Columns of one printed line.
        int codeCols = 48;
        for(int col : spaces){
            cols[index] = Math.round(col/widthSum*codeCols);
            ++index;
        }
        CodeBuilder formatter = new CodeBuilder(bf.toString(), ";", cols, aligns);
        return service.writeString(formatter.format()) > 0;
    }

    /**
     * Writes feedLines strings at the default style and reports true if at least one write
     * returned a positive count; a count of 0 gives false.
     */
    @Override
    public boolean printLines(int feedLines){
        if(!isReady()){
            return false;
        }
        // Style is captured before setFontStyle(0, false) overwrites both fields, so it can be
        // reapplied afterward.
        int orgnLines = this.feedLines;
        boolean isCutPaper = this.cutPaper;
        setFontStyle(0, false);

        int lineCount=0;
        for(int i=0; i< feedLines; ++i){
            if(service.writeString("") > 0){
                ++lineCount;
            }
        }
        // Restoring is skipped when the saved style was already level 0 without bold, since the
        // reset left it that way; e.g. saved (3, true) is reapplied, saved (0, false) is not.
        if(0 != orgnLines || isCutPaper){
            setFontStyle(orgnLines, isCutPaper);
        }
        return lineCount > 0;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        if(!isReady()){
            return false;
        }
        // Shrink images larger than 1 MB before printing.
        if(bitmap.getByteCount() > 1048576){
            // For an ARGB_8888 bitmap at 4 bytes per pixel, 600×600 is 1,440,000 bytes and is
            // recompressed, while 500×500 is 1,000,000 and passes unchanged.
            bitmap = ImageIoUtil.recompressBitmap(bitmap, 1048576);
        }
        // The channel prints at the width of the bitmap actually sent, the recompressed one if it
        // was replaced; true is returned without checking the channel's result.
        getPrinterHandle().printBitmap(bitmap, bitmap.getWidth(), 0,0);
        return true;
    }

    @Override
    public boolean printQrCode(int alignMode, String data) {
        if(!isReady()){
            return false;
        }
        // Null or empty data is logged and rejected before alignment is touched, so the previous
        // alignment stays in place.
        if(TextUtils.isEmpty(data)){
            LogUtil.w(TAG, "printQRCode fail,return, text: "+data);
            return false;
        }
        // Modes 1 and 2 pass through and every other value, negative included, becomes 0;
        // setAlignment remaps it again with the same result.
        int align=0;
        if(1 == alignMode){
            align=1;
        }else if(2 == alignMode){
            align=2;
        }
        setAlignment(align);
        return getPrinterHandle().printBarcode(data, 6, 0, 1);
    }

    @Override
    public int getStatus() {
        // Unlike isReady, any status is returned as is, including nonzero ones; -1 only means
        // there is no channel.
        int printerStatus = -1;
        if(getPrinterHandle() != null){
            printerStatus = getConnection().getStatus(false);
        }

        return printerStatus;
    }

    @Override
    public boolean printNewLine() {
        if(!isReady()){
            return false;
        }
        try {
            // setFontSize keeps the current bold flag, so a new line resets size to level 0 but
            // leaves bold unchanged.
            setFontSize(0);

            return printText("\n");
        } catch (Exception e) {
            LogUtil.e(TAG, "printText error.", e);
            return  false;
        }
    }

    @Override
    public boolean setFontSize(int fontSize) {
        if(!isReady()){
            return false;
        }
        // Passing cutPaper carries the bold flag set by setBold or setFontStyle into the new
        // style.
        setFontStyle(fontSize, cutPaper);
        return true;
    }

    @Override
    public boolean setBold(boolean isBold) {
        if(!isReady()){
            return false;
        }
        // Stored so later setFontSize and printLines calls reapply this bold state.
        this.cutPaper = isBold;
        if(isBold){
            service.write(new byte[]{});
        }else{
            service.write(new byte[]{});
        }
        return true;
    }

    /**
     * Same 48-column scaling and rounding as printTableRow; only the final call differs, using
     * formatNoLineFeed.
     */
    @Override
    public boolean printTableRowNoLineFeed(String[] texts, int[] spaces,
                     int[] aligns) {
        if(!isReady()){
            return false;
        }
        StringBuilder bf = new StringBuilder();
        for(String text : texts){
            bf.append(text).append(";");
        }
        if(bf.length() > 0){
            bf.deleteCharAt(bf.length()-1);
        }
        int[] cols = new int[spaces.length];
        float widthSum = sumOf(spaces) * 1.0f;
        int index = 0;
        // Columns of one printed line.
        int codeCols = 48;
        for(int col : spaces){
            cols[index] = Math.round(col/widthSum*codeCols);
            ++index;
        }
        CodeBuilder formatter = new CodeBuilder(bf.toString(), ";", cols, aligns);
        return service.writeString(formatter.formatNoLineFeed()) > 0;
    }

    @Override
    public boolean setAlignment(int alignMode) {
        if(!isReady()){
            return false;
        }

        int align=0;
        if(1 == alignMode){
            align=1;
        }else if(2 == alignMode){
            align=2;
        }
        // Only 0, 1 or 2 reaches the channel's setMode.
        getPrinterHandle().setMode(align);
        return true;
    }

    @Override
    public boolean printLine(){
        return printLines(1);
    }

    @Override
    public boolean feedLines(int feedLines) {
        if(!isReady()){
            return false;
        }
        // ESC d n, the ESC/POS print-and-feed command; the count is cast to a byte, so values
        // above 255 wrap, e.g. 300 sends 44.
        service.write(new byte[]{0x1b, 0x64, (byte) feedLines});
        return true;
    }

    @Override
    public boolean setFontStyle(int lines, boolean isCut) {
        if(!isReady()){
            return false;
        }
        // Both fields are set before any write, so printLines and setFontSize see the requested
        // style.
        this.feedLines = lines;
        this.cutPaper = isCut;
        if(isCut){
            service.write(new byte[]{});
        }else{
            service.write(new byte[]{});
        }

        // Levels 0 to 2 each write their own fixed byte array, 3 and 4 go through setPrintStyle
        // with the bold flag as its fourth argument, and any other level only gets the bold bytes
        // above while still being stored in feedLines.
        switch (lines){
            case 0:
                service.write(new byte[]{});
                break;
            case 1:
                service.write(new byte[]{});
                break;
            case 2:
                service.write(new byte[]{});
                break;
            case 3:
                service.setPrintStyle(0x00,0x00, 0x01,
                        isCut ? 0x01 : 0x00, 0x00);
                break;
            case 4:
                service.setPrintStyle(0x00,0x00, 0x02,
                        isCut ? 0x01 : 0x00, 0x00);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean cutPaper() {
        // Not gated by isReady; this only flushes buffered output through service and always
        // reports true.
        service.flush();
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        if(!isReady()){
            return false;
        }
        // The writeString result is ignored, so any ready printer gives true.
        service.writeString("");
        return true;
    }

    private int sumOf(int[] aArr){
        int sum = 0;
        for(int value : aArr){
            sum+=value;
        }
        return sum;
    }

    /**
     * Ready means a channel exists and getStatus(false) is exactly 0; any other status is logged
     * at debug level and treated as not ready.
     */
    private boolean isReady(){
        boolean result = getPrinterHandle() != null;
        if(result){
            int state = getConnection().getStatus(false);
            LogUtil.d(TAG, "check status: "+state);
            if(state != 0){
                result = false;
            }
        }
        return  result;
    }

    private PosPrinter getPrinterHandle(){
        return service.getChannel();
    }
}
