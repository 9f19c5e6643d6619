// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.support.control;

import com.baidu.tts.client.TtsMode;
import com.baidu.tts.support.listener.MessageListener;

import java.util.Map;

public class InitConfig {
    public final String appId;
    public final TtsMode ttsMode;
    public final Map<String, String> params;
    public final MessageListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, MessageListener listener) {
        this.appId = appId;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }

    /**
     * Here offlineVoice, appKey and secretKey are dropped; the real helper keeps them for the
     * engine.
     */
    public InitConfig(String appId, String appKey, String secretKey, String offlineVoice, TtsMode ttsMode,
                      Map<String, String> params, MessageListener listener) {
        this(appId, appKey, secretKey, ttsMode, params, listener);
    }
}
