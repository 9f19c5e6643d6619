// Stand-in for the Baidu TTS SDK's synthesis mode (the SDK is not on Maven Central): online+offline mix or offline only.
package com.baidu.tts.client;

public enum TtsMode {
    MIX,
    OFFLINE
}
