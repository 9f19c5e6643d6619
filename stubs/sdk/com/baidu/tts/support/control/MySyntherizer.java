// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.support.control;

import android.content.Context;

import com.baidu.tts.client.TtsMode;

import java.util.List;
import java.util.Vector;

/** A silent engine: speak keeps the text in SPOKEN and reports start and finish to the config's listener. */
public class MySyntherizer {
    public static final List<String> SPOKEN = new Vector<>();
    protected final InitConfig config;
    private boolean released;

    public MySyntherizer(Context context, InitConfig config) {
        this.config = config;
    }

    public boolean isOK() {
        return !released && config != null && config.appId != null && !config.appId.isEmpty(); // the engine needs an app id
    }

    public TtsMode getTtsMode() {
        return config.ttsMode;
    }

    public int speak(String text, String utteranceId) {
        SPOKEN.add(text);
        if (config.listener != null) {
            config.listener.onSpeechStart(utteranceId);
            config.listener.onSpeechFinish(utteranceId);
        }
        return 0;
    }

    public int stop() {
        return 0;
    }

    public void release() {
        released = true;
    }
}
