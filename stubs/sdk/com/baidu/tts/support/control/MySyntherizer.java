// Stand-in for the Baidu TTS sample app's synthesizer wrapper (the SDK and its engine are not on
// Maven Central): there is no engine here, so speak only records what it was asked to say and
// reports the utterance's start and finish to the configured listener.
package com.baidu.tts.support.control;

import android.content.Context;
import android.os.Handler;

import com.baidu.tts.client.TtsMode;

import java.util.ArrayList;
import java.util.List;

public class MySyntherizer {
    protected final InitConfig config;
    protected final Handler handler;
    public final List<String> spoken = new ArrayList<>();
    private boolean released;

    public MySyntherizer(Context context, InitConfig config, Handler handler) {
        this.config = config;
        this.handler = handler;
    }

    public boolean isOK() {
        return config != null && !released;
    }

    public TtsMode getTtsMode() {
        return config.ttsMode;
    }

    public int speak(String text, String utteranceId) {
        spoken.add(text);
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
