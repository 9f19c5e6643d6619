/*
 * Appends text entries to two rotating log files in a PrintLog directory on external storage, and
 * does nothing when storage is not mounted. Entries go to log1.txt until it passes 10362880 bytes,
 * then to log2.txt. When both are past the cap, log1.txt is emptied and reused, and an isClearLog2
 * flag kept through PrefsHelper makes the next overflow of log1.txt empty log2.txt first. Each
 * entry is the AppConfig log prefix, then the text, then CRLF. I/O errors are printed and
 * swallowed.
 */
package app.log;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

//一般日志文件，当填写日志后进行输出
public class FileLogger {

    /**
     * Rewritten on every writeLog call: the PrintLog path under external storage, or null when
     * storage is not mounted.
     */
    public static String logDirPath;

    /**
     * @param context   context of application
     * @param printInfo print command info
     */
    public static void writeLog(Context context, String printInfo) {
        //判断是否有有效的SD卡
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File externalPath = Environment.getExternalStorageDirectory();
            logDirPath = externalPath.getAbsolutePath() + File.separator + "PrintLog";
        } else {
            logDirPath = null;
            return;
        }

        if (logDirPath == null) {
            return;
        }
        File logDir = new File(logDirPath);
        if ((!logDir.exists())) {
            logDir.mkdirs();
        }
        try {
            File file_log1 = new File(logDir, "log1.txt");
            File file_log2 = new File(logDir, "log2.txt");
            long log1_size = file_log1.length();

            // The size is checked before writing, so a file can end one entry beyond the cap. A
            // file of exactly 10362880 bytes still takes the entry; one of 10362881 bytes sends it
            // to the log2.txt branch.
            if (log1_size <= 10362880L)//log1.txt未超过上限，写到log1.txt
            {
                FileOutputStream fos = new FileOutputStream(file_log1, true);
                try {
                    // Prefix and text are encoded with the platform default charset.
                    fos.write(AppConfig.getLogPrefix().getBytes());
                    fos.write((printInfo + "\r\n").getBytes());
                } finally {
                    fos.close();
                }
            } else//判断log2.txt是否要清空
            {
                // Set when log1.txt was last reset, so log2.txt, still full from the previous
                // round, is emptied before log1.txt's overflow goes there again.
                boolean isClearLog2 = PrefsHelper.getConfigBoolean(context, "isClearLog2", false);
                if (isClearLog2)//清空log2.txt
                {
                    // Opening without append truncates the file; the empty write adds nothing.
                    FileOutputStream out = new FileOutputStream(file_log2, false);
                    String str_out = "";
                    out.write(str_out.getBytes());
                    out.close();
                    PrefsHelper.putConfigBoolean(context, "isClearLog2", false);
                }
                //将日志写到log2.txt文件
                long log2_size = file_log2.length();
                if (log2_size <= 10362880L)//log2.txt大小没有超过上限
                {
                    FileOutputStream fos = new FileOutputStream(file_log2, true);
                    try {
                        fos.write(AppConfig.getLogPrefix().getBytes());
                        fos.write((printInfo + "\r\n").getBytes());
                    } finally {
                        fos.close();
                    }
                } else//log2.txt也超过上限，清空log1.txt后写入，并标记下次清空log2.txt
                {
                    // Truncates log1.txt, then reopens it in append mode for the entry, so
                    // rotation starts over from log1.txt.
                    FileOutputStream out = new FileOutputStream(file_log1, false);
                    String str_out = "";
                    out.write(str_out.getBytes());
                    out.close();

                    FileOutputStream fos2 = new FileOutputStream(file_log1, true);
                    try {
                        fos2.write(AppConfig.getLogPrefix().getBytes());
                        fos2.write((printInfo + "\r\n").getBytes());
                    } finally {
                        fos2.close();
                    }
                    PrefsHelper.putConfigBoolean(context, "isClearLog2", true);
                }
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
