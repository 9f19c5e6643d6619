// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.client;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "PARAM_SPEAKER";
    public static final String PARAM_VOLUME = "PARAM_VOLUME";
    public static final String PARAM_SPEED = "PARAM_SPEED";
    public static final String PARAM_PITCH = "PARAM_PITCH";
    public static final String PARAM_MIX_MODE = "PARAM_MIX_MODE";
    public static final String MIX_MODE_HIGH_SPEED_NETWORK = "MIX_MODE_HIGH_SPEED_NETWORK";
    public static final String PARAM_TTS_TEXT_MODEL_FILE = "PARAM_TTS_TEXT_MODEL_FILE";
    public static final String PARAM_TTS_SPEECH_MODEL_FILE = "PARAM_TTS_SPEECH_MODEL_FILE";
}
