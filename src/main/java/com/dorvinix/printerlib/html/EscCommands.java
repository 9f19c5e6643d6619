package com.dorvinix.printerlib.html;

/**
 * ESC/POS 指令
 */
public class EscCommands {
    /** ESC a n: 0 left, 1 centre, 2 right. */
    public static byte[] setAlignment(int n) {
        return new byte[]{0x1B, 0x61, (byte) n};
    }

    /** GS ! n: high nibble width, low nibble height multiplier. */
    public static byte[] setCharacterSize(int n) {
        return new byte[]{0x1D, 0x21, (byte) n};
    }

    /** ESC ! n: print mode bits, 0x08 bold. */
    public static byte[] setPrintMode(int n) {
        return new byte[]{0x1B, 0x21, (byte) n};
    }

    /** GS L nL nH: left margin in dots. */
    public static byte[] setLeftMargin(int dots) {
        return new byte[]{0x1D, 0x4C, (byte) (dots & 0xFF), (byte) ((dots >> 8) & 0xFF)};
    }

    /** GS W nL nH: print area width in dots. */
    public static byte[] setPrintWidth(int dots) {
        return new byte[]{0x1D, 0x57, (byte) (dots & 0xFF), (byte) ((dots >> 8) & 0xFF)};
    }

    /** GS k m d1...dk NUL: barcode system m (0 UPC-A ... 6 CODABAR). */
    public static byte[] printBarcode(int m, byte[] data) {
        byte[] out = new byte[data.length + 4];
        out[0] = 0x1D;
        out[1] = 0x6B;
        out[2] = (byte) m;
        System.arraycopy(data, 0, out, 3, data.length);
        return out;
    }
}
