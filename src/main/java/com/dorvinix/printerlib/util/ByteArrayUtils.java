package com.dorvinix.printerlib.util;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * 字节数组工具
 */
public class ByteArrayUtils {
    /** Joins two arrays; a null part counts as empty. */
    public static byte[] twoToOne(byte[] first, byte[] second) {
        if (first == null) first = new byte[0];
        if (second == null) second = new byte[0];
        byte[] out = new byte[first.length + second.length];
        System.arraycopy(first, 0, out, 0, first.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Text in the printer's GBK encoding. */
    public static byte[] stringToByte(String text) {
        if (text == null) return new byte[0];
        try {
            return text.getBytes("GBK");
        } catch (UnsupportedEncodingException e) {
            return text.getBytes();
        }
    }

    /** Splits data into pieces of at most size bytes. */
    public static List<byte[]> fen(byte[] data, int size) {
        List<byte[]> pieces = new ArrayList<>();
        for (int start = 0; start < data.length; start += size) {
            byte[] piece = new byte[Math.min(size, data.length - start)];
            System.arraycopy(data, start, piece, 0, piece.length);
            pieces.add(piece);
        }
        return pieces;
    }

    /** System.arraycopy into dest, which is enlarged when too short; returns the target array. */
    public static byte[] arraycopy(byte[] src, int srcPos, byte[] dest, int destPos, int length) {
        if (dest == null || dest.length < destPos + length) {
            byte[] bigger = new byte[destPos + length];
            if (dest != null) System.arraycopy(dest, 0, bigger, 0, dest.length);
            dest = bigger;
        }
        System.arraycopy(src, srcPos, dest, destPos, length);
        return dest;
    }

    /** The bytes from start to end inclusive, or null when that range is empty. */
    public static byte[] getByteArray(byte[] data, int start, int end) {
        end = Math.min(end, data.length - 1);
        if (start < 0 || start > end) return null;
        byte[] out = new byte[end - start + 1];
        System.arraycopy(data, start, out, 0, out.length);
        return out;
    }
}
