/*
 * Decrypts AES/CBC/PKCS5-padded text with the given key and IV, then inflates the result through
 * CompressUtil. Any failure prints the stack trace and returns null.
 */
package app.util2;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decrypt(String data, byte[] key, byte[] iv) {
        String result;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(2, secretKeySpec, ivParameterSpec);

            byte[] encrypted1 = Base64.decode(data, Base64.DEFAULT);
            // The input is Base64 of Base64 text, so it is decoded twice before decryption.
            byte[] encrypted2 = Base64.decode(encrypted1, Base64.DEFAULT);

            byte[] original = cipher.doFinal(encrypted2);
            result = new String(original);

            result = CompressUtil.decompress(result.trim());
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
