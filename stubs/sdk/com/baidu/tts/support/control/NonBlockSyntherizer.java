// Stand-in for the Baidu TTS SDK and its sample-app helpers (com.baidu.tts.*, not on Maven Central).
package com.baidu.tts.support.control;

import android.content.Context;
import android.os.Handler;

public class NonBlockSyntherizer extends MySyntherizer {
    public NonBlockSyntherizer(Context context, InitConfig config, Handler mainHandler) {
        super(context, config);
    }
}
