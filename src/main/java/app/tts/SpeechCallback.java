package app.tts;

/**
 * Speech events. onFinish carries the utterance id, so callers can tell which text ended.
 */
public interface SpeechCallback {

    void onStart();

    void onFinish(String utteranceId);

    void onError();

}
