/*
 * Converts Android bitmaps into packed one-bit-per-pixel rows and builds printer command text from
 * coordinates, sizes and strings. The bitmap helpers read pixels with getPixel and pack eight per
 * byte, with the leftmost pixel in the most significant bit. bitmapToBytes and bitmapToHex share
 * one layout, while bitmapToRaster uses the opposite bit sense. Each build method is a stateless
 * static formatter that concatenates its arguments into text ending in CRLF and logs it, except
 * buildBitmapCommand, which ends after a comma. LabelSize maps a font size setting to a height and
 * offset pair.
 */
package com.printer.sdk;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import app.log.BitmapUtils;
import app.log.Logger;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class LabelPrinter {

    /**
     * Holds the height and offset chosen by setSize; both public fields stay 0 until setSize runs.
     */
    public static class LabelSize {

        public int height;
        public int offset;

        public int getHeight(){
            return this.height;
        }

        /**
         * Sizes 24, 48, 72 and 96 all give height 24 with offsets 0, 11, 22 and 33. Sizes 16, 32
         * and 64 give height 55 with offsets 0, 11 and 33. Any other constant takes the default of
         * 24 and 0, and a null size throws NullPointerException from the switch.
         */
        public void setSize(final PrinterConfig.FontSize size){
            switch (size){
                default:
                    this.height = 24;
                    this.offset = 0;
                    break;
                case Size_24:
                    this.height = 24;
                    this.offset = 0;
                    break;
                case Size_48:
                    this.height = 24;
                    this.offset = 11;
                    break;
                case Size_72:
                    this.height = 24;
                    this.offset = 22;
                    break;
                case Size_96:
                    this.height = 24;
                    this.offset = 33;
                    break;
                case Size_16:
                    this.height = 55;
                    this.offset = 0;
                    break;
                case Size_32:
                    this.height = 55;
                    this.offset = 11;
                    break;
                case Size_64:
                    this.height = 55;
                    this.offset = 33;
                    break;
            }
        }

        public int getOffset(){
            return this.offset;
        }
    }

    /**
     * pageWidth counts bytes per row, so the bitmap must be at least 8 * pageWidth pixels wide and
     * pageHeight tall, or getPixel throws IllegalArgumentException. The result is pageWidth *
     * pageHeight bytes with the rows back to back, and only exact opaque white counts as white.
     */
    public static byte[] bitmapToRaster(Bitmap bitmap, int pageWidth, int pageHeight, int pageNum){
        StringBuffer rasterText = new StringBuffer("");

        int rasterSize = pageWidth * pageHeight;
        byte[] imgbuf=new byte[rasterSize];

        int[] bit=new int[8];
        byte[] components = new byte[pageWidth];
        // k is the write position in imgbuf and keeps running across rows, so row i starts at i *
        // pageWidth.
        int k = 0;

        // each byte holds 8 pixels of a row, a white pixel sets its bit
        for(int i=0;i<pageHeight;i++)
        {
            for (int j = 0; j < pageWidth; j++) {
                for (int m = 0; m < 8; m++) {
                    int pixelValue = bitmap.getPixel(j*8+m, i);
                    if(pixelValue== Color.WHITE)
                    {
                        bit[m]=1;
                    }else
                    {
                        bit[m]=0;
                    }
                }
                // Example: white, six black pixels, then white give 128 + 1 = 0x81. All eight
                // entries of bit are rewritten for each byte, so nothing carries over between
                // bytes.
                components[j]=(byte)(bit[0]*128+bit[1]*64+bit[2]*32+bit[3]*16+bit[4]*8+bit[5]*4+bit[6]*2+bit[7]);
            }

            for (int k1 = 0; k1 < pageWidth; k1++)
            {
                rasterText.append(imgbuf[k] = components[k1]);
                k++;
            }
        }

        // The whole buffer is logged as hex at verbose level on every call.
        Logger.verbose("jdoe", BitmapUtils.toHexString(imgbuf, rasterSize));

        Logger.verbose("jdoe","imgbuf\u7684\u957f\u5ea6\u4e3a\uff1a----------------------------"+rasterSize);

        return imgbuf;
    }

    public static byte buffer[] = new byte[8192];

    /**
     * Here non-white pixels set bits, the reverse of bitmapToRaster. Each row takes w = ceil(width
     * / 8) bytes, so a bitmap 20 pixels wide and 2 rows tall gives w = 3 and a 6-byte result.
     */
    public static byte[] bitmapToBytes(Bitmap mBitmap){
        int height = mBitmap.getHeight();
        int width = mBitmap.getWidth();
        int bit[] = new int[8];
        final int w;
        if(mBitmap.getWidth()%8 != 0){
            w = width / 8 + 1;
        } else {
            w = width / 8;
        }
        byte[] data = new byte[height * w];
        // pixels left over after the last full byte of a row
        int ramain = mBitmap.getWidth()%8;

        for(int i=0;i<mBitmap.getHeight();i++)
        {
            byte[] components = new byte[w];
            // Only full groups of eight are packed here; for width 20 that is j = 0 and 1,
            // covering x 0 to 15.
            for (int j = 0; j < width / 8; j++) {
                // a non-white pixel sets its bit
                for (int m = 0; m < 8; m++) {
                    int pixelValue = mBitmap.getPixel(j * 8 + m, i);
                    if (pixelValue == Color.WHITE) {
                        bit[m] = 0;
                    } else {
                        bit[m] = 1;
                    }
                }
                components[j] = (byte) (bit[0] * 128 + bit[1] * 64 + bit[2] * 32 + bit[3] * 16 + bit[4] * 8 + bit[5] * 4 + bit[6] * 2 + bit[7]);
            }

            if(ramain>0){
                int leftpixels = 0;
                // the remaining pixels sit at the right edge of the row
                for(int k=0;k<ramain;k++){
                    // The leftover pixels fill the high bits and the low bits stay 0. For width
                    // 20, pixels 16..19 as black, white, black, black give 128 + 32 + 16 = 176,
                    // which is stored as byte 0xB0. The compound assignment narrows the double
                    // from Math.pow back to int.
                    leftpixels += (mBitmap.getPixel(mBitmap.getWidth()-ramain+k, i)==Color.WHITE)?0:(Math.pow(2,7-k));
                }
                components[components.length-1]= (byte)leftpixels;
            }

            // Row i lands at offset i * w, so rows are packed with no gap between them.
            System.arraycopy(components, 0, data, i*components.length, components.length);
        }

        return data;
    }

    /** Same bit layout as {@link #bitmapToBytes(Bitmap)}, written as hex text. */
    public static String bitmapToHex(Bitmap mBitmap){
        // Builds the string by repeated concatenation, two characters per packed byte; a 20 by 2
        // bitmap yields 12 characters.
        String hex = "";
        for(int i=0;i<mBitmap.getHeight();i++)
        {
            int ramain = mBitmap.getWidth()%8;
            for (int j = 0; j < mBitmap.getWidth() - ramain; j += 8) {
                int value = 0;
                for (int m = 0; m < 8; m++) {
                    if (mBitmap.getPixel(j + m, i) != Color.WHITE) {
                        // 128 >> m puts pixel m of the group at bit 7 - m, which matches the
                        // weights used in bitmapToBytes.
                        value += 128 >> m;
                    }
                }
                hex = hex + byteToHex((byte) value);
            }

            if(ramain>0){
                int leftpixels = 0;
                for(int k=0;k<ramain;k++){
                    leftpixels += (mBitmap.getPixel(mBitmap.getWidth()-ramain+k, i)==Color.WHITE)?0:(Math.pow(2,7-k));
                }
                hex = hex + byteToHex((byte) leftpixels);
            }
        }
        return hex;
    }

    /** Two upper-case hex digits of the byte. */
    public static String byteToHex(byte value){
        // The mask applies to the int-promoted value before the shift, so high is 0..15 even for
        // negative bytes.
        int high = (byte) ((value & 0xF0) >> 4);
        int low = (byte) (value & 0x0F);
        if (high >= 0 && high <= 9) {
            high = (byte) (high | 0x30);
        } else if (high >= 10 && high <= 15) {
            // Adding 55 maps 10..15 to 'A'..'F', and OR with 0x30 maps 0..9 to '0'..'9'. Example:
            // 0xB0 gives 'B' and '0'.
            high = (byte) (high + 55);
        }
        if (low >= 0 && low <= 9) {
            low = (byte) (low | 0x30);
        } else if (low >= 10 && low <= 15) {
            low = (byte) (low + 55);
        }
        byte[] chars = {(byte) high, (byte) low};
        String hex;
        try {
            // Both bytes are ASCII, which GBK decodes unchanged; if the charset is unsupported the
            // method returns an empty string.
            hex = new String(chars, "GBK");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            hex = "";
        }
        return hex;
    }

    public static  String buildPageSetup(final PrinterConfig.Rotation rotation, final int cpcl_230){

        int rot = 0;

        // Rotate_90 maps to 1 and Rotate_270 to 2; every other rotation, Rotate_180 included,
        // leaves 0. A null rotation throws NullPointerException.
        switch (rotation){
            case Rotate_90:
                rot = 1;
                break;
            case Rotate_270:
                rot = 2;
                break;
            default:
                break;
        }

        // Only cpcl_230 == 1 inserts a FORM line between PR and PRINT; for Rotate_90 that gives PR
        // 1, FORM, PRINT, each ending in CRLF.
        String pageSetup = cpcl_230 == 1 ? "PR "+rot+"\r\nFORM\r\nPRINT\r\n":"PR "+rot+"\r\nPRINT\r\n";

        Logger.verbose("mroe", pageSetup);

        return pageSetup;

    }

    public static String buildPrintCommand(int pageSet, int copySet) {
        // For pageSet 1 and copySet 2 this gives PRINT 1,2 followed by CRLF.
        String begin = "PRINT " + pageSet + "," + copySet + "\r\n";
        Logger.verbose("jdoe", begin);
        return begin;
    }

    /**
     * One-dimensional barcode; a non-zero {@code angle} prints it vertically.
     */
    public static String buildBarcode(int xstart, int ystart, String barcode, String barcodetype, int angle, int barheight, int narrowvalue) {
        // Fields are space-separated in the order type, bar height, a fixed 2, narrowvalue, x, y,
        // data, which differs from the parameter order. The data is appended exactly as given.
        String strTmp = (angle == 0) ? ("B" + " " + barcodetype + " " + barheight + " 2" + " "
                + narrowvalue + " " + xstart + " " + ystart + " " + barcode + "\r\n")
                : ("VB"+ " " + barcodetype + " " + barheight + " 2" + " "
                + narrowvalue + " " + xstart + " " + ystart + " " + barcode + "\r\n");

        Logger.verbose("jdoe", "jdoe at LabelPrint.java label_put_barcode() str:" + strTmp);
        return strTmp;
    }

    public static String buildBoxFormatted(int width, int topleft_x, int topleft_y, int bottemright_x, int bottemright_y) {
        // Same fields as buildBox but separated by spaces, with the line width last after the two
        // corners.
        String str = "BOX " + topleft_x + " " + topleft_y + " " + bottemright_x + " " + bottemright_y + " " + width + "\r\n";
        Logger.verbose("mroe", str);
        return str;
    }

    public static String buildBox(int width, int topleft_x, int topleft_y, int bottemright_x, int bottemright_y) {
        // Comma-separated form of buildBoxFormatted; width still comes after both corners.
        String str = "BOX " + topleft_x + "," + topleft_y + "," + bottemright_x + "," + bottemright_y + "," + width + "\r\n";
        Logger.verbose("jdoe", str);
        return str;
    }

    /**
     * The barcode type and the data are each wrapped in double quotes as written, and the numeric
     * fields follow the parameter order.
     */
    public static String buildBarcodeCommand(int topleft_x, int topleft_y, String barcode_Code, int ratio, int width,
                                      int height, int value, int LorR, String add_Code_String) {
        // BARCODE 20,50,"128",1,1,50,0,0,"1234567890"

        String strTmp = "BARCODE " + topleft_x + "," + topleft_y + ",\"" + barcode_Code + "\"," + ratio + ","
                + width + "," + height + "," + value + "," + LorR + ",\"" + add_Code_String + "\"\r\n";

        Logger.verbose("jdoe", "------------" + strTmp);
        return strTmp;
    }

    public static String buildDataMatrix(int xstart, int ystart, int cellSize, int datamatrixHWIncludeBorder, String dataMatrixData) {
        // cellSize appears twice, once as the third field and once after an x, and the two fields
        // after it are fixed at 0. For x 10, y 20, cellSize 4, size 30 and data AB the result is
        // DMATRIX 10,20,4,30,x4,0,0,"AB" followed by CRLF.
        String mystr = "DMATRIX " + xstart + "," + ystart + "," + cellSize + ","
                + datamatrixHWIncludeBorder + ","
                + "x" + cellSize + "," + 0 + "," + 0 + "," + "\""
                + dataMatrixData + "\"" + "\r\n";
        Logger.verbose("jdoe", mystr);
        return mystr;
    }

    public static String buildBitmapCommand(int xStart, int yStart, int byteSize, int height,int type) {
        // The command ends with a comma and no CRLF, so whatever is written next continues this
        // line.
        String str = "BITMAP " + xStart + "," + yStart + "," + byteSize + "," + height + "," + type + ",";
        Logger.verbose("jdoe", str);
        return str;

    }

    public static String buildQrCode(int topleft_x, int topleft_y, String errCorr_H_M_L, int cellwidth, int mode, String code) {
        // A fixed A field sits between cellwidth and mode, and the code is quoted as given.
        String str = "QRCODE " + topleft_x + "," + topleft_y + "," + errCorr_H_M_L
                + "," + cellwidth + "," + "A" + "," + mode + ","
                + "\"" + code + "\"" + "\r\n";
        Logger.verbose("jdoe", str);
        return str;
    }

    /**
     * Solid line, or a dashed one when {@code isSolid} is false.
     */
    public static String buildLine(int width, int topleft_x, int topleft_y, int bottemright_x, int bottemright_y, final boolean isSolid) {
        String str;
        // The solid form uses LINE and the dashed form uses DL with two extra trailing 1 fields.
        // Both are space-separated with width last.
        if(isSolid) {
            str = "LINE " + topleft_x + " " + topleft_y + " " + bottemright_x + " "
                    + bottemright_y + " " + width + "\r\n";

        } else {
            str = "DL " + topleft_x + " " + topleft_y + " " + bottemright_x + " "
                    + bottemright_y + " " + width + " 1 1\r\n";

        }
        Logger.verbose("mroe", str);
        return str;
    }

    public static String buildBar(int topleft_x, int topleft_y, int bottemright_x, int bottemright_y) {
        // Only the two corners are sent, separated by commas, with no width field.
        String str = "BAR " + topleft_x + "," + topleft_y + "," + bottemright_x
                + "," + bottemright_y + "\r\n";

        Logger.verbose("jdoe", str);
        return str;
    }

    public static String buildRotatedText(int topleft_x, int topleft_y, String Data, int width, int height,
                                   PrinterConfig.Rotation rotate, int bold, final int underLine, int italic){
        // Underline, bold and italic setting lines come first, each ending in CRLF, followed by
        // the text command. Rotate_90, Rotate_180 and Rotate_270 pick T90, T180 and T270, and
        // anything else, null included, picks TEXT. Example: Rotate_90 with width 4, height 0, x
        // 10, y 20 and text Hi ends with T90 4 0 10 20 Hi. The text is not quoted.
        String str = "UT "+ underLine +"\r\nSETBOLD "+ bold +"\r\nIT " + italic + "\r\n" + ((rotate == PrinterConfig.Rotation.Rotate_90) ? "T90":((rotate == PrinterConfig.Rotation.Rotate_180) ? "T180":((rotate == PrinterConfig.Rotation.Rotate_270) ?"T270":"TEXT")))+ " "
                + width + " "
                + height + " "
                + topleft_x + " "
                + topleft_y + " "
                + Data + "\r\n";

        Logger.verbose("mroe",str);
        return str;
    }

    public static String buildFontText(int width, int height, boolean isBold, int font, int size, PrinterConfig.Rotation rotate, String Data)  {
        //	TEXT 26,35,"ROMAN.TTF",0,15,15,"AA
        String strTmp = "TEXT "+width+","+height+","+((isBold)?"\"TSS24.BF2\"" : "\"TST24.BF2\"")+","+ ((rotate == PrinterConfig.Rotation.Rotate_90) ? 90:((rotate == PrinterConfig.Rotation.Rotate_180) ? 180:((rotate == PrinterConfig.Rotation.Rotate_270) ? 270 : 0)))
                +","+font+","
                +size +",\""+Data+"\"\r\n";
        Logger.verbose("jdoe",strTmp);
        return strTmp;
    }

    public static String buildPageHeader(int width, int height, int k){
        // height goes into the header line and width into the PW line; width 576 and height 400
        // give ! 0 200 200 400 1 and PW 576, each ending in CRLF.
        String str = "! 0 200 200 " + height + " 1" + "\r\n" + "PW " + width + "\r\n";
        Logger.verbose("mroe", str);
        return str;
    }

    public static String buildSizeCommand( int width, int height){
        int w ;
        int h ;
        // Each dimension is divided by 8 and rounded up, so 321 becomes 41 and 240 becomes 30.
        if(width%8 != 0){
            w = width / 8 + 1;
        } else {
            w = width / 8;
        }

        if(height%8 != 0){
            h = height / 8 + 1;
        } else {
            h = height / 8;
        }

        Logger.verbose("jdoe", "SIZE "+ w +" mm,"+h+" mm");
        return  "SIZE "+ w +" mm,"+h+" mm" + "\r\n";	//  SIZE 40 mm,30 mm
    }

    public static byte[] readRawBytes(Context context, InputStream is) {

        Logger.verbose("LabelPrint", "jdoe at LabelPrint.java readFromRaw()  ----begin");

        int count = 0;
        byte[] b = null;
        try {
            // The array is sized from available() and filled by one read() call whose return value
            // is not checked. The stream is closed only when both calls succeed. If available()
            // throws, the method returns null, and a failure after allocation returns the
            // allocated array.
            count = is.available();
            b = new byte[count];
            is.read(b);
            is.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        // On success the length and the full content as hex are logged.
        if(b != null){
            Logger.verbose("LabelPrint", "jdoe at LabelPrint.java readFromRaw() \u4eceraw\u4e0b\u8bfb\u5230\u7684\u56fe\u7247byte\u6570\u7ec4\u957f\u5ea6\u4e3a:"+b.length);
            Logger.verbose("LabelPrint", "jdoe at LabelPrint.java readFromRaw() \u4eceraw\u4e0b\u8bfb\u5230\u7684\u56fe\u7247byte\u6570\u7ec4\u6570\u636e\u4e3a:"+BitmapUtils.toHexString(b, b.length));
        }

        Logger.verbose("LabelPrint", "jdoe at LabelPrint.java readFromRaw()  ----end");
        return b;
    }
}
