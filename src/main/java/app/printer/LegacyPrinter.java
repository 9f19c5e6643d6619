/*
 * Prints through a USB printer wrapper from PrinterFactory, sending output through an EscPosWriter
 * built on the wrapper's underlying printer. Text is encoded to bytes and written directly. Tables
 * are scaled to 51 columns and formatted by LineFormatter or CodeBuilder, and images, QR codes,
 * sizes, alignment and cuts go to writer methods. isReady always returns true, so the guards at
 * the top of many methods never stop a call and getStatus never returns -1.
 */
package app.printer;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.printer.sdk.LineFormatter;
import com.cydatra.cxm.caixm.utils.PrinterFactory;

import app.printer3.PrinterConnection;
import app.printer4.UsbSnbcPrinter;
import escpos.EscPosWriter;
import escpos.PrinterHelper;
import app.format.CodeBuilder;

import pro.cn.com.common.log.LogUtil;

@Deprecated
public class LegacyPrinter extends DefaultPrinter{
    public static final String TAG = "";
    public UsbSnbcPrinter manager;
    public EscPosWriter printer;
    public PrinterHelper helper;

    public LegacyPrinter(){
        // The cast requires the factory to return a UsbSnbcPrinter; writer and helper both wrap
        // the same manager.getPrinter() object.
        manager = (UsbSnbcPrinter) PrinterFactory.createPrinterSender();
        printer = new EscPosWriter(manager.getPrinter());
        helper = new PrinterHelper(manager.getPrinter());
    }

    @Override
    public PrinterConnection getConnection() {
        return  manager;
    }

    @Override
    public boolean initPrinter(){
        return true;
    }

    @Override
    public boolean printText(String text) {
        if(!isReady()){
            return false;
        }
        try{
            // An encoding failure is caught, logged and reported as false; otherwise true is
            // returned without any result from the writer.
            byte[] msgBytes = text.getBytes("");
            printer.writeBytes(msgBytes, msgBytes.length);
            return true;
        }catch(Exception e){
            LogUtil.e(TAG, "Charset fail.", e);
            return  false;
        }
    }

    /**
     * Widths are scaled to 51 columns and rounded, e.g. {1,2} sums to 3 and gives {17,34}. Only
     * aligns[0] is read: 0 clears right alignment, 2 sets it, and any other value leaves
     * LineFormatter's default. An empty aligns array skips alignment, but a null texts, spaces or
     * aligns array throws NullPointerException.
     */
    @Override
    public boolean printTableRow(String[] texts, int[] spaces, int[] aligns) {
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
        int codeCols = 51;
        for(int col : spaces){
            cols[index] = Math.round(col/widthSum*codeCols);
            ++index;
        }
        LineFormatter formatter = new LineFormatter(bf.toString(), ";", cols);
        if(aligns.length > 0){
            if(0 == aligns[0]){
                formatter.setRightAlign(false);
            }else if(2 == aligns[0]){
                formatter.setRightAlign(true);
            }
        }

        return printText(formatter.format());
    }

    @Override
    public boolean printLines(int feedLines){
        if(!isReady()){
            return false;
        }
        // Each requested line prints the fixed dotted string through printText; true if any of
        // them succeeded, so 0 lines gives false.
        int lineCount=0;
        for(int i=0; i< feedLines; ++i){
            if(printText("................................................")){
                ++lineCount;
            }
        }
        return lineCount > 0;
    }

    @Override
    public boolean printBitmap(Bitmap bitmap) {
        if(!isReady()){
            return false;
        }
        LogUtil.d(TAG, "printImage bitmap.getByteCount: "+bitmap.getByteCount());
        LogUtil.d(TAG, "printImage imageStandardModeRasterPrint begin.");
        // The image is always sent with the fixed argument 504, whatever the bitmap's own width.
        printer.printRasterImage(bitmap,504);
        LogUtil.d(TAG, "printImage imageStandardModeRasterPrint end.");
        return true;
    }

    @Override
    public boolean printQrCode(int alignMode, String data) {
        if(!isReady()){
            return false;
        }
        // Alignment is applied before the code is printed and stays set afterward; the length
        // passed with the data is its encoded byte count.
        setAlignment(alignMode);
        try{
            byte[] msgBytes = data.getBytes("");
            printer.printQRCode(data,msgBytes.length,0,5,1, 0);
            return true;
        }catch(Exception e){
            LogUtil.e(TAG, "printQRCode fail.", e);
            return  false;
        }
    }

    @Override
    public int getStatus() {
        if(!isReady()){
            return -1;
        }
        int printerStatus = getConnection().getStatus(false);

        // Statuses -2 and -4 are both reported as -5, e.g. a raw -4 becomes -5 while 0 or -1 pass
        // through.
        if(-2 == printerStatus
                || -4 == printerStatus){
            printerStatus = -5;
        }

        return printerStatus;
    }

    @Override
    public boolean printNewLine() {
        try{
            // Skips isReady and writes the encoded newline directly.
            byte[] msgBytes = "\n".getBytes("");
            printer.writeBytes(msgBytes, msgBytes.length);
            return true;
        }catch(Exception e){
            LogUtil.e(TAG, "Charset fail.", e);
            return  false;
        }
    }

    @Override
    public boolean setFontSize(int fontSize) {
        if(!isReady()){
            return false;
        }
        // Levels are shifted by one for the writer, so level 0 becomes width and height 1 and
        // level 2 becomes 3.
        printer.setCharacterSize(fontSize+1,fontSize+1);
        return true;
    }

    @Override
    public boolean setBold(boolean isBold) {
        // Bold is not applied here; the call always reports success.
        return true;
    }

    @Override
    public boolean printTableRowNoLineFeed(@Nullable String[] texts, @Nullable int[] spaces,
                     @Nullable int[] aligns) {
        StringBuilder bf = new StringBuilder();
        // Null texts or spaces return false before any formatting; null aligns is allowed and just
        // skips alignment.
        if(texts == null || spaces == null){
            return false;
        }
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
        int codeCols = 51;
        for(int col : spaces){
            cols[index] = Math.round(col/widthSum*codeCols);
            ++index;
        }
        // CodeBuilder is used here with the same 51-column scaling and the same aligns[0] rule as
        // printTableRow.
        CodeBuilder formatter = new CodeBuilder(bf.toString(), ";", cols);
        if(aligns != null && aligns.length > 0){
            if(0 == aligns[0]){
                formatter.setRightAlign(false);
            }else if(2 == aligns[0]){
                formatter.setRightAlign(true);
            }
        }

        return printText(formatter.formatNoLineFeed());
    }


    @Override
    public boolean setAlignment(int alignMode) {
        if(!isReady()){
            return false;
        }

        // Modes 1 and 2 pass through; every other value becomes 0.
        int align=0;
        if(1 == alignMode){
            align=1;
        }else if(2 == alignMode){
            align=2;
        }
        printer.setAlignment(align);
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
        printer.feedLines(feedLines);
        return true;
    }

    @Override
    public boolean setFontStyle(int lines, boolean isCut) {
        if(!isReady()){
            return false;
        }
        // isCut is ignored; the size shift matches setFontSize and the print mode is always set
        // with the fixed pair 3, 8.
        printer.setCharacterSize(lines+1, lines+1);
        printer.setPrintMode(3,8);
        return true;
    }


    @Override
    public boolean cutPaper() {
        // Not gated by isReady and always reports true.
        printer.cutPaper(66,0);
        return true;
    }

    @Override
    public boolean printLineNoLineFeed() {
        // Prints the same dotted string as one line of printLines.
        return printText("................................................");
    }

    private int sumOf(int[] aArr){
        int sum = 0;
        for(int value : aArr){
            sum+=value;
        }
        return sum;
    }

    private boolean isReady(){
        return true;
    }
}
