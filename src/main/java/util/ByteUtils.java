package util;

/**
 * Byte helpers of the label printer code: joining command parts, and bytes as hex for the log.
 */
public class ByteUtils {

    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] result = new byte[length];
        int index = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, result, index, part.length);
            index += part.length;
        }
        return result;
    }

    public static String bytesToString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X ", b));
        }
        return sb.toString().trim();
    }
}
