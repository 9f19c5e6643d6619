// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.support.util;

import android.content.Context;

import java.io.File;

/** Paths of the offline voice model files in the app's files directory. */
public class OfflineResource {
    private final File dir;

    public OfflineResource(Context context) {
        this.dir = context.getFilesDir();
    }

    public String getTextFilename() {
        return new File(dir, "bd_etts_text.dat").getAbsolutePath();
    }

    public String getModelFilename() {
        return new File(dir, "bd_etts_speech.dat").getAbsolutePath();
    }
}
