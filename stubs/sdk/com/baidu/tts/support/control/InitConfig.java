// Stand-in for the Baidu TTS sample app's engine configuration (the SDK is not on Maven Central).
package com.baidu.tts.support.control;

import com.baidu.tts.client.TtsMode;
import com.baidu.tts.support.listener.MessageListener;

import java.util.Map;

public class InitConfig {
    public final String appId;
    public final String appKey;
    public final String secretKey;
    public final String sn;
    public final TtsMode ttsMode;
    public final Map<String, String> params;
    public final MessageListener listener;

    public InitConfig(String appId, String appKey, String secretKey, TtsMode ttsMode,
                      Map<String, String> params, MessageListener listener) {
        this(appId, appKey, secretKey, null, ttsMode, params, listener);
    }

    public InitConfig(String appId, String appKey, String secretKey, String sn, TtsMode ttsMode,
                      Map<String, String> params, MessageListener listener) {
        this.appId = appId;
        this.appKey = appKey;
        this.secretKey = secretKey;
        this.sn = sn;
        this.ttsMode = ttsMode;
        this.params = params;
        this.listener = listener;
    }
}
