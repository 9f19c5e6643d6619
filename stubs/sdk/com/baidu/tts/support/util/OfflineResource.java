// Stand-in for the Baidu TTS sample app's offline model files (the SDK is not on Maven Central):
// no model files ship here, so both names are empty and the engine runs without them.
package com.baidu.tts.support.util;

import android.content.Context;

public class OfflineResource {
    public OfflineResource(Context context) {
    }

    public String getTextFilename() {
        return null;
    }

    public String getModelFilename() {
        return null;
    }
}
