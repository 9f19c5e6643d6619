// Stand-in for the Baidu TTS sample app's synthesizer that initialises the engine off the calling
// thread (the SDK is not on Maven Central); see MySyntherizer.
package com.baidu.tts.support.control;

import android.content.Context;
import android.os.Handler;

public class NonBlockSyntherizer extends MySyntherizer {
    public NonBlockSyntherizer(Context context, InitConfig config, Handler handler) {
        super(context, config, handler);
    }
}
