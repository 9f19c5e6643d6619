// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.support.listener;

/** Synthesis progress callbacks; the stand-in engine calls onSpeechStart and onSpeechFinish. */
public class MessageListener {
    public void onSpeechStart(String utteranceId) {
    }

    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
    }

    public void onSpeechFinish(String utteranceId) {
    }
}
