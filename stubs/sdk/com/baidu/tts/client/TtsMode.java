// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE, OFFLINE, MIX
}
