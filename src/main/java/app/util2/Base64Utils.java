/*
 * Wraps android.util.Base64 and SHA-1. The String-returning encode and the one-argument decode use
 * NO_WRAP, so output carries no line breaks and input is read under the same flag. The overloads
 * that take flags pass them through unchanged. Text is turned into UTF-8 bytes before it is
 * encoded or hashed.
 */
package app.util2;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Base64 编解码与摘要工具
 */
public final class Base64Utils {

    private Base64Utils() {
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] encode(byte[] data, int flags) {
        return Base64.encode(data, flags);
    }

    public static String encodeToString(byte[] data, int flags) {
        return Base64.encodeToString(data, flags);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data, int flags) {
        return Base64.decode(data, flags);
    }

    /** Text (passwords, aliases, ids) is sent Base64-encoded (UTF-8), as PushUtil notes for aliases. */
    public static String encode(String text) {
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    public static String sha1(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            return toHexString(digest.digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must support SHA-1, so the checked exception is rethrown
            // unchecked rather than passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    public static String toHexString(byte[] data) {
        StringBuilder builder = new StringBuilder(data.length * 2);
        for (byte b : data) {
            // Each byte gives two lowercase hex digits, high nibble first, and masking keeps
            // negative bytes right: byte 0xAB (-85) gives 'a' then 'b', so a SHA-1 digest becomes
            // 40 characters.
            builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
        }
        return builder.toString();
    }
}
