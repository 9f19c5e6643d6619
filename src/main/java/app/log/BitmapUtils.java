/*
 * Converts Android bitmaps into monochrome byte streams for a printer, and measures text for line
 * wrapping. Most encoders pack eight horizontal pixels per byte with the leftmost pixel in bit 7.
 * They frame each pixel row as a marker byte, a length byte, zero bytes for the left margin, the
 * data and a 0x15 0x01 trailer. encodeBitImage instead packs eight vertical pixels per byte in
 * bands of eight rows. encodeBitmapWithRle, and ditherBitmap when compress is true, pass each row
 * through compressRle and mark it 0x18 rather than 0x16, while toHexString only feeds the log
 * output. The text helpers estimate width by counting wide characters as full width and all others
 * as half width.
 */
package app.log;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.Log;

import com.printer.sdk.PrinterConfig;
import com.printer.sdk.PrinterConfig.Align;
import com.printer.sdk.PrinterConfig.FontSize;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no per-instance state: every method is static and depends only on its arguments,
 * PrinterConfig.PAPER_WIDTH and the log tag.
 */
public class BitmapUtils {

    /**
     * Convert bitmap to byte array.
     *
     * @param bitmap the bitmap image
     * @param align  the align property: Align.CENTER, Align.START, Align.END
     * @param left   the left space
     * @return byte[] array
     */
    public static byte[] encodeBitmap(Bitmap bitmap, Align align, int left) {
        // The margin is rounded down to a whole number of bytes, since each output byte covers
        // eight pixels. START gives 0, CENTER half the free paper width, END all of it, and NONE
        // or any other value uses the caller's left. For example, a computed margin of 101 becomes
        // 96.
        int leftSpace = 0;
        switch (align) {
            case START:
                leftSpace = 0;
                break;
            case CENTER:
                leftSpace = (PrinterConfig.PAPER_WIDTH - bitmap.getWidth()) / 2;
                if (leftSpace % 8 != 0) {
                    leftSpace = (leftSpace / 8) * 8;
                }
                break;
            case END:
                leftSpace = PrinterConfig.PAPER_WIDTH - bitmap.getWidth();
                if (leftSpace % 8 != 0) {
                    leftSpace = (leftSpace / 8) * 8;
                }
                break;
            case NONE:
                if (left % 8 != 0) {
                    leftSpace = (left / 8) * 8;
                } else {
                    leftSpace = left;
                }
                break;
            default:
                if (left % 8 != 0) {
                    leftSpace = (left / 8) * 8;
                } else {
                    leftSpace = left;
                }
                break;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Rounds the width up to whole bytes, so a 100-pixel row needs 13 bytes: 12 full ones and
        // one partial.
        int wBytes;
        if (bitmap.getWidth() % 8 != 0) {
            wBytes = (bitmap.getWidth() / 8) + 1;
        } else {
            wBytes = bitmap.getWidth() / 8;
        }
        Logger.info(TAG, "wBytes " + wBytes);

        int leftBytes;
        if (leftSpace % 8 != 0) {
            leftBytes = (leftSpace / 8) + 1;
        } else {
            leftBytes = leftSpace / 8;
        }

        // Counts the leftover pixels past the last full byte, from 0 to 7, for example 4 for a
        // 100-pixel width.
        int rightBytes = (bitmap.getWidth() % 8);
        // 0x16 + length + data + 0x15 + 0x01
        int mBytes = wBytes + leftBytes + 1 + 2 + 1;
        // Each row takes exactly mBytes: marker, length, margin bytes, data bytes and two trailer
        // bytes. The switch already made leftSpace a multiple of 8, so leftBytes equals leftSpace
        // / 8 and the loops below fill the buffer with no gap.
        int l = mBytes * height;
        byte[] rowByte = new byte[l];
        int[] b = new int[8];
        Logger.info(TAG, "+++++++++++++++ Total Bytes: " + l);
        // k always points at the last byte written. The first row writes its marker at index 0,
        // and every later write advances k first.
        for (int i = 0, k = 0; i < height; i++) {
            byte[] valueBuffer = new byte[wBytes];
            for (int j = 0; j < width / 8; j++) {
                for (int a = 0; a < 8; a++) {
                    int pixelColor = bitmap.getPixel(j * 8 + a, i);
                    // Only exact opaque white counts as blank. Any other colour, including
                    // off-white or fully transparent, sets the bit.
                    if (pixelColor == Color.WHITE) {
                        b[a] = 0;
                    } else {
                        b[a] = 1;
                    }
                    pixelColor = bitmap.getPixel(j * 8 + a, i);
                }
                valueBuffer[j] = (byte) (b[0] * 128 + b[1] * 64 + b[2] * 32
                        + b[3] * 16 + b[4] * 8 + b[5] * 4 + b[6] * 2 + b[7]);
            }
            // Leftover pixels fill the top bits of the last byte and the low bits stay 0. For
            // width 100, pixels 96 to 99 go to bits 7 to 4 of byte 12.
            if (rightBytes > 0) {
                double value = 0;
                for (int a = 0; a < rightBytes; a++) {
                    int pixelColor = bitmap.getPixel(bitmap.getWidth() - rightBytes + a, i);
                    if (pixelColor == Color.WHITE) {
                        value += 0;
                    } else {
                        value += Math.pow(2, 7 - a);
                    }
                }
                valueBuffer[wBytes - 1] = (byte) value;
            }

            // k+1
            if (i != 0) {
                k++;
                rowByte[k] = 0x16;
            } else {
                rowByte[k] = 0x16;
            }
            // k+2
            k++;
            // The length byte counts margin plus data bytes, not the marker or the trailer.
            rowByte[k] = (byte) (wBytes + leftBytes);
            for (int a = 0; a < leftSpace / 8; a++) {
                // k+3~
                k++;
                rowByte[k] = 0x00;
            }

            for (int a = 0; a < wBytes; a++) {
                // k+3~
                k++;
                rowByte[k] = valueBuffer[a];
            }

            k++;
            rowByte[k] = 0x15;
            k++;
            rowByte[k] = 0x01;
        }
        return rowByte;
    }

    /**
     * Encodes column-wise: the image is cut into bands of eight rows, and each byte holds one
     * column of a band with the top pixel in bit 7. left adds blank columns before the image, and
     * val is copied unchanged into the third header byte of every band. There are height / 8 + 1
     * bands, so a height divisible by 8 still gets a final all-blank band.
     */
    public static byte[] encodeBitImage(Bitmap bmp, int val, int left) {
        int k = 0;
        int i;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int w = width + left;

        byte[] r;
        int numm = 0;
        // Each band needs w + 8 bytes: five header bytes, w column bytes and three feed bytes.
        // When w is 240 or more, two further bytes hold the closing 0x0d 0x0a, and numm records
        // which case applies.
        if (w < 240) {
            r = new byte[(height / 8 + 1) * (w + 8)];
            numm = 1;
        } else {
            r = new byte[(height / 8 + 1) * (w + 8) + 2];
            numm = 0;
        }
        int size = 0;

        // buf is reused for every band and fully overwritten each time, since k ends at w + 4.
        byte[] buf = new byte[w + 5];
        int value;
        int[] b = new int[8];
        for (i = 0; i < height / 8 + 1; i++) {

            buf[0] = 0x1b;
            buf[1] = 0x2a;
            buf[2] = (byte) val;
            // Example: w = 300 gives buf[3] = 44 and buf[4] = 1. Any w below 256 leaves buf[4] at
            // 0.
            buf[3] = (byte) (w % 256);
            buf[4] = (byte) (w / 256);
            k = 4;
            for (int j = 0; j < w; j++) {
                for (int a = 0; a < 8; a++) {
                    // Rows below the bottom of the image and columns inside the left margin stay
                    // 0.
                    if (i * 8 + a < height && j >= left) {
                        int color = bmp.getPixel(j - left, i * 8 + a);
                        if (color == Color.WHITE) {
                            b[a] = 0;
                        } else {
                            b[a] = 1;
                        }
                    } else {
                        b[a] = 0;
                    }
                }
                value = b[0] * 128 + b[1] * 64 + b[2] * 32 + b[3] * 16 + b[4] * 8
                        + b[5] * 4 + b[6] * 2 + b[7];
                k++;
                buf[k] = (byte) value;
            }

            // The first byte of the stream goes to r[0] without advancing size, so size keeps
            // pointing at the last byte written. That is why ret takes size + 1 bytes.
            for (int j = 0; j <= k; j++) {
                if (i != 0 || j != 0) {
                    size++;
                }
                r[size] = buf[j];
            }

            // ESC J 8
            size++;
            r[size] = 0x1b;
            size++;
            r[size] = 0x4a;
            size++;
            r[size] = (byte) 0x08;
        }

        if (numm != 1) {
            size++;
            r[size] = 0x0d;
            size++;
            r[size] = 0x0a;
        }
        int count = size;
        byte[] ret = new byte[count + 1];
        for (i = 0; i < ret.length; i++) {
            ret[i] = r[i];
        }

        return ret;
    }

    /**
     * Formats the first l bytes as two-digit lowercase hex, each followed by a space: {0x0A,
     * (byte) 0xFF} gives "0a ff ". A null or empty array returns null, and l must not exceed
     * b.length.
     */
    public static String toHexString(byte[] b, int l) {
        StringBuilder builder = new StringBuilder("");
        if (b == null || b.length <= 0) {
            return null;
        }

        for (int i = 0; i < l; i++) {
            // Masking turns the signed byte into 0 to 255, so a negative byte prints as two digits
            // instead of a sign-extended int.
            int v = b[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                builder.append(0);
            }

            builder.append(hv);
            builder.append(" ");
        }

        return builder.toString();
    }

    /**
     * Works like encodeBitmap, but each row, margin included, is run-length compressed by
     * compressRle and framed as 0x18, compressed length, runs, 0x15 0x01. Alignment here uses a
     * fixed width of 576: a 100-pixel bitmap centred gives (576 - 100) / 2 = 238, rounded down to
     * 232, which is 29 margin bytes.
     */
    public static byte[] encodeBitmapWithRle(Bitmap bitmap, Align align, int left) {
        int leftSpace = 0;
        switch (align) {
            case START:
                leftSpace = 0;
                break;
            case CENTER:
                leftSpace = (576 - bitmap.getWidth()) / 2;
                if (leftSpace % 8 != 0) {
                    leftSpace = (leftSpace / 8) * 8;
                }
                break;
            case END:
                leftSpace = 576 - bitmap.getWidth();
                if (leftSpace % 8 != 0) {
                    leftSpace = (leftSpace / 8) * 8;
                }
                break;
            case NONE:
                if (left % 8 != 0) {
                    leftSpace = (left / 8) * 8;
                } else {
                    leftSpace = left;
                }
                break;
            default:
                if (left % 8 != 0) {
                    leftSpace = (left / 8) * 8;
                } else {
                    leftSpace = left;
                }
                break;
        }

        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();

        // Rows are staged in a fixed 10 MiB buffer, and only the used prefix of numrow bytes is
        // returned.
        byte[] rowByte = new byte[1024 * 1024 * 10];

        int wBytes;
        // Only full bytes are encoded, so the last width % 8 pixels are dropped: a 100-pixel row
        // yields 12 bytes covering pixels 0 to 95.
        wBytes = (width / 8);

        byte[] valueBuffer = new byte[wBytes];
        int[] b = new int[8];
        System.out.println("+++++++++++++++ Total Bytes: " + ((wBytes + 4) * height));
        int k = 0;
        int numrow = 0;
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < wBytes; j++) {
                //对8个像素点颜色取反
                for (int a = 0; a < 8; a++) {
                    //取一个像素点颜色
                    int pixelColor = bitmap.getPixel(j * 8 + a, i);
                    if (pixelColor == Color.WHITE) {
                        b[a] = 0;
                    } else {
                        b[a] = 1;
                    }
                }
                //8个像素点，转成一个字节
                valueBuffer[j] = (byte) (b[0] * 128 + b[1] * 64 + b[2] * 32
                        + b[3] * 16 + b[4] * 8 + b[5] * 4 + b[6] * 2 + b[7]);
            }
            // A fresh array starts all zero, so the margin bytes are already 0. Margin plus data
            // must fit in its 1024 bytes.
            byte[] valueBuffer1 = new byte[1024];

            //添加左边距
            for (int m = 0; m < (leftSpace / 8); m++) {
                valueBuffer1[m] = 0x00;
            }

            System.arraycopy(valueBuffer, 0, valueBuffer1, (leftSpace / 8), wBytes);
            // tmp holds exactly the margin and data bytes, so no trailing zeros from valueBuffer1
            // enter the compressed runs.
            byte[] tmp = new byte[(leftSpace / 8) + wBytes];
            System.arraycopy(valueBuffer1, 0, tmp, 0, tmp.length);

            //压缩当前行
            byte[] tmpRle = compressRle(tmp);

            // Same index rule as encodeBitmap: k points at the last byte written, and only the
            // very first marker goes in without advancing it.
            if (i != 0) {
                //k+1
                ++k;
                rowByte[k] = 0x18;
            } else {
                rowByte[k] = 0x18;
            }
            //k+2
            ++k;
            // The length is the count of compressed bytes, stored in a single byte.
            rowByte[k] = (byte) tmpRle.length;
            //数据发送长度累加器
            numrow += 2;


            for (int a = 0; a < tmpRle.length; a++) {
                //k+3~
                ++k;
                rowByte[k] = tmpRle[a];
            }

            //数据发送长度累加器
            numrow += tmpRle.length;
            Logger.info("acme", "长度:" + tmpRle.length);

            //结束符
            ++k;
            rowByte[k] = 0x15;
            ++k;
            rowByte[k] = 0x01;
            //数据发送长度累加器
            numrow += 2;
        }

        Logger.info("acme", "count:" + numrow);
        // numrow ends equal to k + 1, the number of bytes written, so ret is the exact used part
        // of rowByte.
        byte[] ret = new byte[numrow];
        System.arraycopy(rowByte, 0, ret, 0, ret.length);
        Logger.error("imgbuf", "数据长度:" + numrow);

        Logger.error("imgbuf", toHexString(ret, numrow));
        return ret;
    }

    /**
     * Encodes src as (count, value) byte pairs, one pair per run of equal bytes, in order. For
     * example, {00, 00, 00, FF} gives {03, 00, 01, FF}. Each count is a single byte, and the
     * output is staged in a 768-byte array, so it can hold at most 384 pairs. Empty input is
     * logged and then returns null.
     */
    public static byte[] compressRle(byte[] src) {
        Logger.info("acme", "压缩前：" + toHexString(src, src.length));

        byte[] dst = new byte[768];


        if (src.length == 0) {
            return null;
        }

        int count = 0;

        byte pre = -1;
        int numrow = 0;
        for (int i = 0; i < src.length; i++) {
            // On the first pass pre is set to src[0], so the comparison below takes the else
            // branch and starts the run count at 1.
            if (i == 0) {
                pre = src[0];
            }

            // A change of value closes the previous run with the byte src[i - 1] and starts a new
            // run of 1 at the current byte.
            if (pre != src[i]) {
                dst[numrow++] = (byte) count;
                dst[numrow++] = src[i - 1];
                pre = src[i];
                count = 1;
            } else {
                count++;
            }

            // The final run is flushed after the last byte is counted, including when that byte
            // has just started a new run of 1.
            if (i == (src.length - 1)) {
                dst[numrow++] = (byte) count;
                dst[numrow++] = src[src.length - 1];
            }
        }


        byte[] ret = new byte[numrow];
        System.arraycopy(dst, 0, ret, 0, ret.length);
        Logger.info("acme", "压缩后：" + toHexString(ret, ret.length));

        return ret;
    }

    /**
     * Generate gray dithering printing data.
     *
     * @param bitmap   the bitmap image
     * @param align    the align property: Align.CENTER, Align.START, Align.END
     * @param left     the start left position
     * @param compress compressible or not
     * @return byte[] array
     */
    public static byte[] ditherBitmap(Bitmap bitmap, Align align, int left, boolean compress) {
        // The margin follows the same byte-aligned rules as encodeBitmap, based on
        // PrinterConfig.PAPER_WIDTH.
        int leftSpace = 0;
        switch (align) {
            case START:
                leftSpace = 0;
                break;
            case CENTER:
                leftSpace = (PrinterConfig.PAPER_WIDTH - bitmap.getWidth()) / 2;
                if (leftSpace % 8 != 0) {
                    leftSpace = (leftSpace / 8) * 8;
                }
                break;
            case END:
                leftSpace = PrinterConfig.PAPER_WIDTH - bitmap.getWidth();
                if (leftSpace % 8 != 0) {
                    leftSpace = (leftSpace / 8) * 8;
                }
                break;
            case NONE:
                if (left % 8 != 0) {
                    leftSpace = (left / 8) * 8;
                } else {
                    leftSpace = left;
                }
                break;
            default:
                if (left % 8 != 0) {
                    leftSpace = (left / 8) * 8;
                } else {
                    leftSpace = left;
                }
                break;
        }

        Logger.info("dither", "paperWidth" + PrinterConfig.PAPER_WIDTH);
        Logger.info("dither", "wid:" + bitmap.getWidth() + "---hei:" + bitmap.getHeight());
        Logger.info("dither", "left:" + leftSpace);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Shifting by depth scales the 0 to 255 gray value down to 0 to 63 before it is compared
        // with the table entries.
        int depth = 2;
        // The table is indexed by y % 8 and x % 8, so its 8x8 pattern repeats across the image.
        // Each entry is a threshold for the pixels that fall on it.
        byte[][] kTable = new byte[8][8];
        kTable[0] = new byte[]{
                0, 32, 8, 40, 2, 34, 10, 42
        };
        kTable[1] = new byte[]{
                48, 16, 56, 24, 50, 18, 58, 26
        };
        kTable[2] = new byte[]{
                12, 44, 4, 36, 14, 46, 6, 38
        };
        kTable[3] = new byte[]{
                60, 28, 52, 20, 62, 30, 54, 22
        };
        kTable[4] = new byte[]{
                3, 35, 11, 43, 1, 33, 9, 41
        };
        kTable[5] = new byte[]{
                51, 19, 59, 27, 49, 17, 57, 25
        };
        kTable[6] = new byte[]{
                15, 47, 7, 39, 13, 45, 5, 37
        };
        kTable[7] = new byte[]{
                63, 31, 55, 23, 61, 29, 53, 21
        };

        // Rounds the width up to whole bytes. Pixels past the width leave their low bits at 0.
        int wByte = (width + 7) / 8;
        int[] pixels = new int[width * height];
        // Reads every pixel once into row-major ARGB ints, where pixel (x, y) sits at y * width +
        // x.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);


        int x;
        int y;
        int index;

        byte[][] dithered = new byte[height][wByte];
        for (y = 0; y < height; y++) {
            for (x = 0; x < wByte; x++) {
                dithered[y][x] = (byte) 0x00;
            }
        }
        for (y = 0; y < height; y++) {
            for (x = 0; x < width; x++) {
                index = y * width + x;

                // The weighted RGB sum gives 0 to 255. The alpha byte is masked away, so
                // transparency plays no part.
                int gray = (int) (((pixels[index] & 0xff0000) >> 16) * 0.3
                        + ((pixels[index] & 0xff00) >> 8) * 0.59
                        + (pixels[index] & 0xff) * 0.11);
                int map = kTable[y % 8][x % 8];
                // A bit, meaning a dot, is set when the scaled gray is below the table entry. Pure
                // white (63 after the shift) never sets one, and mid-gray 128 (32 after the shift)
                // sets bits only where the entry exceeds 32. The pixel at x % 8 == 0 goes to bit
                // 7.
                if ((gray >> depth) < map) {
                    dithered[y][x / 8] |= 1 << (7 - x % 8);
                    pixels[index] = gray;
                }
            }
        }

        byte[] pic = new byte[]{0x15, 0x01};
        int packageLength;
        if (!compress) {
            // Uncompressed rows are exactly marker, length, margin, data and trailer. The
            // compressed size is doubled because compressRle can emit two bytes per input byte, so
            // even a row with no repeats still fits.
            packageLength = (2 + (leftSpace / 8) + wByte + 2) * height;
        } else {
            packageLength = (2 + (leftSpace / 8) + wByte + 2) * 2 * height;
        }

        byte[] ret = new byte[packageLength];
        int ret_position = 0;
        byte[] rowbuf;

        for (int i = 0; i < dithered.length; i++) {
            // Margin plus data plus the four framing bytes must fit in this 1024-byte row buffer.
            rowbuf = new byte[1024];
            rowbuf[0] = 0x16;
            rowbuf[1] = (byte) ((leftSpace / 8) + wByte);
            for (int m = 0, p = 2; m < (leftSpace / 8); m++, p++) {
                rowbuf[p] = 0x00;
            }
            for (int k = 0, r = (leftSpace / 8) + 2; k < wByte; k++, r++) {
                rowbuf[r] = dithered[i][k];
            }
            rowbuf[(leftSpace / 8) + wByte + 2] = 0x15;
            rowbuf[(leftSpace / 8) + wByte + 3] = 0x01;

            //压缩
            if (compress) {
                // Only the margin and data bytes are compressed; the marker and length are
                // replaced below.
                byte[] rowData = new byte[(leftSpace / 8) + wByte];
                System.arraycopy(rowbuf, 2, rowData, 0, rowData.length);
                byte[] compressed = compressRle(rowData);
                // A compressed row uses the 0x18 marker, then one length byte, data, then 0x15
                // 0x01. Here the length counts compressed bytes.
                System.arraycopy(new byte[]{0x18, (byte) compressed.length}, 0, ret, ret_position, 2);
                ret_position += 2;
                System.arraycopy(compressed, 0, ret, ret_position, compressed.length);
                ret_position += compressed.length;


                //结束标志
                System.arraycopy(pic, 0, ret, ret_position, pic.length);
                ret_position += pic.length;
            } else {
                // Uncompressed rows land at fixed offsets, row i at i times the row length, so
                // ret_position is not used on this path.
                System.arraycopy(rowbuf, 0, ret, (2 + (leftSpace / 8) + wByte + 2) * i, (2 + (leftSpace / 8) + wByte + 2));
            }
        }

        byte[] ret_compress;

        if (compress) {
            int length = (2 + (leftSpace / 8) + wByte + 2) * height;
            Logger.info("dither", "压缩前大小：" + length);

            // Trims the oversized compressed buffer to the bytes actually written.
            ret_compress = new byte[ret_position];
            System.arraycopy(ret, 0, ret_compress, 0, ret_position);

            // rate is the integer percentage saved: 1000 raw bytes shrinking to 400 gives 60.
            int rate = (length - ret_position) * 100 / length;
            Logger.info("dither", "压缩后大小：" + ret_position + "------相差：" + (length - ret_position) + "压缩率：" + rate + "%");

            return ret_compress;
        } else {
            Logger.info("dither", "原始大小:" + packageLength);
            return ret;
        }
    }

    /**
     * Breaks content into lines whose estimated width fits areawidth, keyed 0, 1, 2 and so on in
     * order, each value being {width as a decimal string, line text}. A character for which
     * isCjkChar is true counts as fontW and any other as fontW / 2, and areaheight is only logged.
     * Example: with fontW 24 and areawidth 60, "中文中" reaches 48 after "中文" and the next character
     * would bring it to 72, so {"48", "中文"} is emitted and the last character gives {"24", "中"}.
     */
    public static Map<Integer, String[]> splitTextByFontSize(String content, int areawidth, int areaheight, FontSize fontSize) {
        Logger.info("sp", "areaWidth:" + areawidth + "  areaHeight:" + areaheight);
        Logger.info("test1", "str:" + content);

        Map<Integer, String[]> map = new HashMap<Integer, String[]>();
        // Any font size without its own case below keeps a width of 24.
        int fontW = 24;
        switch (fontSize) {
            case Size_16:
                fontW = 16;
                break;
            case Size_32:
                fontW = 32;
                break;
            case Size_48:
                fontW = 48;
                break;
            case Size_64:
                fontW = 64;
                break;
            case Size_72:
                fontW = 72;
                break;
            case Size_96:
                fontW = 96;
                break;
            default:
                break;
        }

        char[] c = content.toCharArray();
        int oldposition = 0;
        int currentlength = 0;
        int mapNum = 0;


        for (int i = 0; i < c.length; i++) {

            if (isCjkChar(c[i])) {
                currentlength += fontW;
            } else {
                currentlength += (fontW / 2);
            }

            int nextLength = 0;
            // For the last character there is no next one, so a half width is assumed.
            if (i <= c.length - 2 && isCjkChar(c[i + 1])) {
                nextLength = fontW;
            } else {
                nextLength = (fontW / 2);
            }


            // A line is closed when it still fits but adding the next character would not, and the
            // character at i stays in that line.
            if (currentlength <= areawidth) {
                if (currentlength + nextLength > areawidth) {
                    Logger.info("acme", "curentXWidth:" + currentlength + "areawidth:" + areawidth);
                    map.put(mapNum++, new String[]{
                            currentlength + "", content.substring(oldposition, i + 1)
                    });
                    oldposition = i + 1;
                    currentlength = 0;
                }
            }

            // After the last character, any remaining text that fits becomes the final entry.
            if (i == (c.length - 1) && currentlength > 0) {
                if (currentlength <= areawidth) {
                    map.put(mapNum++, new String[]{
                            currentlength + "", content.substring(oldposition)
                    });
                }
            }
        }
        return map;
    }

    /**
     * Uses the same wrapping as splitTextByFontSize, with fontW taken from a numeric code: 1 to 4
     * map to 24, 48, 72 and 96, and any other code keeps 24.
     */
    public static Map<Integer, String[]> splitTextByFontCode(String content, int areawidth, int areaheight, int fontcode) {
        Logger.info("sp", "areaWidth:" + areawidth + "  areaHeight:" + areaheight);
        Logger.info("test1", "str:" + content);

        Map<Integer, String[]> map = new HashMap<Integer, String[]>();
        int fontW = 24;
        switch (fontcode) {
            case 1:
                fontW = 24;
                break;
            case 2:
                fontW = 48;
                break;
            case 3:
                fontW = 72;
                break;
            case 4:
                fontW = 96;
                break;
            default:
                break;
        }

        char[] c = content.toCharArray();
        int oldposition = 0;
        int currentlength = 0;
        int mapNum = 0;


        for (int i = 0; i < c.length; i++) {

            if (isCjkChar(c[i])) {
                currentlength += fontW;
            } else {
                currentlength += (fontW / 2);
            }

            int nextLength = 0;
            if (i <= c.length - 2 && isCjkChar(c[i + 1])) {
                nextLength = fontW;
            } else {
                nextLength = (fontW / 2);
            }


            if (currentlength <= areawidth) {
                if (currentlength + nextLength > areawidth) {
                    Logger.info("acme", "curentXWidth:" + currentlength + "areawidth:" + areawidth);
                    map.put(mapNum++, new String[]{
                            currentlength + "", content.substring(oldposition, i + 1)
                    });
                    oldposition = i + 1;
                    currentlength = 0;
                }
            }

            if (i == (c.length - 1) && currentlength > 0) {
                if (currentlength <= areawidth) {
                    map.put(mapNum++, new String[]{
                            currentlength + "", content.substring(oldposition)
                    });
                }
            }
        }
        return map;
    }

    /**
     * Counts characters above 0x100 as two and the rest as one, so "ab中" gives 4. The value 0x100
     * itself counts as one.
     */
    public static int getByteLength(String content) {
        int length = 0;
        for (int i = 0; i < content.length(); i++) {
            if (content.charAt(i) > 0x100) {    // 中文
                length += 2;
            } else {
                length++;
            }
        }

        return length;
    }

    /**
     * Returns the index at which to break content so that its measured length stays within maxlen,
     * using the same two-or-one count as getByteLength. If the whole string fits, it returns
     * content.length().
     */
    public static int findLineBreak(String content, int maxlen) {
        int l = 0;
        int i = 0;
        // 计算实际一行需要显示的长度
        for (i = 0; i < content.length(); i++) {
            if (content.charAt(i) > 0x100) {    // 中文
                l += 2;
            } else {
                l++;
            }

            if (l > maxlen) {
                // Prefers the last space before index i - 1. For example, "hello world" with
                // maxlen 8 first exceeds at i = 8, so n = 7 and the space at 5 is returned. With
                // no space, n is returned, or 1 when n is 0, so the break always takes at least
                // one character.
                int n = i - 1;
                int pos = content.substring(0, n).lastIndexOf(" ");
                if (pos != -1) {
                    return pos;
                } else {
                    return n == 0 ? 1 : n;
                }
            }
        }

        return content.length();
    }

    /**
     * Treats a character as full width when it falls in one of six Unicode blocks. Besides the CJK
     * ideograph blocks, these include General Punctuation, so marks such as '…' count as full
     * width, and the whole Halfwidth and Fullwidth Forms block, half-width forms included.
     */
    public static boolean isCjkChar(char cc) {
        Character.UnicodeBlock ub = Character.UnicodeBlock.of(cc);
        if ((ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
                || (ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
                || (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
                || (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION)
                || (ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
                || (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
            return true;
        }
        return false;
    }

    /**
     * Log tag shared by encodeBitmap and toThresholdBytes.
     */
    private static final String TAG = "Utils";
    /**
     * Converts to black and white by threshold: a pixel whose luminance is below THRESH prints as
     * a dot and others stay blank, with each row framed as in encodeBitmap using marker 0x16. A
     * THRESH outside 0 to 254 falls back to 128. With THRESH 100, gray 99 becomes a dot and gray
     * 100 stays blank.
     */
    public static byte[] toThresholdBytes(Bitmap bmp, Align align, int left,int THRESH)
    {
        int leftSpace=0;
        Logger.verbose(TAG,"jqp at Utils.java originalBmpToPrintByte() ----begin");
        boolean isFault= (THRESH<0)|(THRESH>255)|(THRESH==255);
         if (isFault)//阈值无效时，选择128来作为阈值
            {
                THRESH=128;//用于选择高亮边界的阈值
            }
        int i, j, k, l, wByte;
        int value;
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        switch (align) {
            case START:
                leftSpace = 0;
                break;
            case CENTER:
                leftSpace = (PrinterConfig.PAPER_WIDTH - width)/2;
                if (leftSpace%8 != 0){
                    leftSpace = (leftSpace/8)*8;
                }
                break;
            case END:
                leftSpace = PrinterConfig.PAPER_WIDTH - width;
                if (leftSpace%8 != 0){
                    leftSpace = (leftSpace/8)*8;
                }
                break;
            case NONE:
                if (left%8 != 0){
                    leftSpace = (left/8)*8;
                } else {
                    leftSpace = left;
                }
                break;
            default:
                if (left%8 != 0){
                    leftSpace = (left/8)*8;
                } else {
                    leftSpace = left;
                }
                break;

        }

        if (width % 8 != 0) {
            wByte = width/8 +1;
        } else {
            wByte = width/8;
        }
        Logger.verbose(TAG,"jqp at Utils.java originalBmpToPrintByte() 图片数据每点行有多少个字节："+wByte);
        // After the switch the margin is a multiple of 8, so rowBytes equals leftSpace / 8 +
        // wByte, matching the margin and data bytes written per row.
        int rowBytes = leftSpace%8!=0?leftSpace/8+1+wByte: leftSpace/8+wByte;
        int rightBytes = width%8;
        // Each row uses rowBytes plus four framing bytes, so r is filled exactly when no exception
        // occurs.
        int totalBytes = (1+2+rowBytes+1) * height;
        byte[] r = new byte[totalBytes];
        int[] b = new int[8];

        // Any exception in the loop is logged and the partly filled array is still returned, with
        // unwritten rows left as zero bytes.
        try {
            for (i = 0,k=0; i < height; i++) {
                byte[] buf = new byte[wByte];
                for (j = 0; j < width/8; j++) {
                    //对8个像素点颜色取反
                    for(int a=0;a<8;a++){
                        int color = bmp.getPixel(j*8+a, i);
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        int gray = (int) (0.299 * red + 0.587 * green + 0.114 * blue);// 根据RGB值，转成灰度值
                        if (gray < THRESH) {//比阈值小，就认为是黑色，用二进制位->1表示（认为黑色有颜色打印）
                            b[a] = 1;
                        } else {//比阈值大，就认为是白色，用二进制位->0表示（认为白色无颜色打印）
                            b[a] = 0;
                        }
                    }
                    //8个像素点，转成一个字节
                    value = b[0]*128+b[1]*64+b[2]*32+b[3]*16+b[4]*8+b[5]*4+b[6]*2+b[7];
                    buf[j] = (byte) value;
                }
                //假如右边边距值不为零时，需要对其对齐，不足8个二进制位，需要补“0”
                if(rightBytes>0){
                    // The width % 8 leftover pixels fill the high bits and the rest of rightByte
                    // stays 0, padding the low bits blank. For width 10, pixels 8 and 9 land in
                    // bits 7 and 6 of byte 1.
                    int rightByte[]=new int[8];
                    for(int a=0;a<rightBytes;a++){
                        int color = bmp.getPixel(width-rightBytes+a, i);
                        int red = Color.red(color);
                        int green = Color.green(color);
                        int blue = Color.blue(color);
                        int gray = (int) (0.299 * red + 0.587 * green + 0.114 * blue);// 根据RGB值，转成灰度值
                        if (gray < THRESH) {
                            rightByte[a] = 1;
                        } else {
                            rightByte[a] = 0;
                        }
                    }
                    buf[wByte-1] = (byte) (rightByte[0]*128+rightByte[1]*64+rightByte[2]*32+rightByte[3]*16
                            +rightByte[4]*8+rightByte[5]*4+rightByte[6]*2+rightByte[7]);
                }
                // Same index rule as the other encoders: k points at the last byte written, and
                // only the first marker is stored without advancing it.
                if(i != 0){
                    k = ++k;
                    r[k] = 0x16;
                } else {
                    r[k] = 0x16;
                }
                k = ++k;
                // The length byte covers margin plus data, excluding the marker and the 0x15 0x01
                // trailer.
                r[k] = (byte)rowBytes;//数据长度 len
                for(l = 0; l < leftSpace/8; l++){
                    k = ++k;
                    r[k] = 0x00;//数据值：都是“0”（空的） char
                }
                for(l = 0; l < wByte; l++){
                    k = ++k;
                    r[k] = buf[l];
                }

                k = ++k;
                r[k] = 0x15;

                k = ++k;
                r[k] = 0x01;
            }
        }catch(Exception e){
            Log.e(TAG,e.toString());
        }
        Logger.verbose(TAG,"jqp at Utils.java originalBmpToPrintByte() length:"+r.length);
        Logger.verbose(TAG,"jqp at Utils.java originalBmpToPrintByte() ----end");
        return r;
    }

}
