/*
 * Pairs zlib deflate with Base64 text. compress deflates the string's bytes in the default charset
 * and Base64-encodes them; decompress reverses those steps. Both return an empty string on any
 * exception.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterOutputStream;

public class CompressUtil {
    public static String decompress(String mystr) {
        String outStr = "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            InflaterOutputStream infout = new InflaterOutputStream(out);
            try {
                // A null input gives a null array here, which write rejects, so decompress(null)
                // ends in the catch and returns "".
                infout.write(decodeBase64(mystr));
            } finally {
                // Closing finishes inflation and flushes the remaining output into out, which is
                // why out is read only after this block.
                infout.close();
            }
            outStr = new String(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    public static String compress(String inStr) {
        String outStr = "";
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            DeflaterOutputStream infout = new DeflaterOutputStream(out);
            infout.write(inStr.getBytes());
            infout.close();
            outStr = encodeBase64(out.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return outStr;
    }

    public static byte[] decodeBase64(String src) {
        byte[] dst = null;
        if (src != null) {
            dst = Base64Utils.decode(src, 0);
        }
        return dst;
    }

    public static String encodeBase64(byte[] bytes) {
        String sdst = null;
        if (bytes != null) {
            sdst = Base64Utils.encodeToString(bytes, 0);
        }
        return sdst;
    }
}
