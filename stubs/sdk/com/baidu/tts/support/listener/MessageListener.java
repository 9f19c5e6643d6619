// Stand-in for the Baidu TTS sample app's synthesizer listener (the SDK is not on Maven Central):
// the engine reports each utterance's start, audio chunks and finish here.
package com.baidu.tts.support.listener;

public class MessageListener {
    public void onSpeechStart(String utteranceId) {
    }

    public void onSynthesizeDataArrived(String utteranceId, byte[] data, int progress) {
    }

    public void onSpeechFinish(String utteranceId) {
    }
}
