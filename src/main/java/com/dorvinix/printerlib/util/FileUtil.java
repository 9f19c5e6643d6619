/*
 * Reports whether a path exists, returning false both when it does not and when the File check
 * throws.
 */
package com.dorvinix.printerlib.util;

import java.io.File;

public class FileUtil {

    public static boolean fileExists(String fileName) {
        boolean status;

        try {
            File f = new File(fileName);
            status = f.exists();
        }
        catch(Exception e) {
            return false;
        }

        if(!status) {
            return false;
        }
        return true;
    }
}
