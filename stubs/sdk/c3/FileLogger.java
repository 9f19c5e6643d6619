// Stand-in for the label printer SDK's log file writer (c3.FileLogger): writes to
// <app files dir>/<dir>/<name>, appending when asked, a line break after each entry when asked.
package c3;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

public class FileLogger {
    public static void writeToFile(Context context, byte[] data, String dir, String name, boolean append, boolean newLine) {
        File folder = new File(context.getFilesDir(), dir);
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name), append)) {
            out.write(data);
            if (newLine) {
                out.write('\n');
            }
        } catch (Exception ignored) {
        }
    }
}
