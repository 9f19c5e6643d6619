/*
 * Prepares the speech synthesizer. Static shared params set speaker, volume, speed, pitch and mix
 * mode, plus model file paths when offline resource files are found. buildInitConfig reads
 * credentials from TtsConfig, picks MIX or OFFLINE mode and bundles the params and a
 * PcmSynthListener into config. createSynthesizer then builds a NonBlockSyntherizer from that
 * config, so buildInitConfig must run first.
 */
package app.tts;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.baidu.tts.client.SpeechSynthesizer;
import com.baidu.tts.client.TtsMode;
import com.baidu.tts.support.control.InitConfig;
import com.baidu.tts.support.control.NonBlockSyntherizer;
import com.baidu.tts.support.util.OfflineResource;
import com.cydatra.cxm.caixm.base.BaseApplication;

import app.util2.ImageIoUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 合成的辅助类
 */
public class SpeechManager {
    //日志标签
    public final static String TAG = "a";
    //合成参数
    public static Map<String, String> params = new HashMap<String, String>();
    /**
     * Created by setCacheDir, either called directly or by buildInitConfig when still null.
     */
    public PcmSynthListener listener;

    public InitConfig config;
    public TtsMode ttsMode;

    static {
        //发音人
        params.put(SpeechSynthesizer.PARAM_SPEAKER, "0");
        //音量
        params.put(SpeechSynthesizer.PARAM_VOLUME, "9");
        //语速
        params.put(SpeechSynthesizer.PARAM_SPEED, "9");
        //语调
        params.put(SpeechSynthesizer.PARAM_PITCH, "5");
        //混合模式策略
        params.put(SpeechSynthesizer.PARAM_MIX_MODE, SpeechSynthesizer.MIX_MODE_HIGH_SPEED_NETWORK);
        // 初始化离线资源文件
        try {
            // Runs once at class load and needs the application instance to exist by then; any
            // failure is logged and leaves params without model paths.
            OfflineResource offlineResource = new OfflineResource(BaseApplication.getInstance2());
            // The paths are only set when both file names are non-empty.
            if(
                    TextUtils.isEmpty(offlineResource.getTextFilename())==false
                    && TextUtils.isEmpty(offlineResource.getModelFilename())==false
            ){
                //文本模型文件路径
                params.put(SpeechSynthesizer.PARAM_TTS_TEXT_MODEL_FILE, offlineResource.getTextFilename());
                //声学模型文件路径
                params.put(SpeechSynthesizer.PARAM_TTS_SPEECH_MODEL_FILE, offlineResource.getModelFilename());
            }
        } catch (Exception e) {
            Log.e(TAG, "OfflineResource init fail.", e);
        }
    }

    /**
     * Returns this on every path. With an empty appId, config keeps its previous value, which is
     * null on a new instance.
     */
    public SpeechManager buildInitConfig() {
        //读取合成所需的凭据
        String appId = TtsConfig.getInstance().getAppId();
        String appKey = TtsConfig.getInstance().getAppKey();
        String secretKey = TtsConfig.getInstance().getSecretKey();
        String offlineVoice = TtsConfig.getInstance().getOfflineVoice();

        if (TextUtils.isEmpty(appId)) {
            Log.w(TAG, "buildInitConfig fail, appId is null.");
            return this;
        }
        // A directory set earlier through setCacheDir takes precedence; otherwise PCM files go to
        // a pcm folder under ImageIoUtil's cache path.
        if (listener == null) setCacheDir(ImageIoUtil.getCacheDirPath() + File.separator + "pcm" + File.separator);
        // An empty offline voice value selects MIX mode; otherwise OFFLINE mode is used and the
        // value is passed into the config.
        if (TextUtils.isEmpty(offlineVoice)) {
            ttsMode = TtsMode.MIX;
            config = new InitConfig(appId, appKey, secretKey, ttsMode, params, listener);
        } else {
            ttsMode = TtsMode.OFFLINE;
            config = new InitConfig(appId, appKey, secretKey, offlineVoice, ttsMode, params, listener);
        }
        return this;
    }

    /**
     * Returns null if construction throws; updateHandler may be null.
     */
    public NonBlockSyntherizer createSynthesizer(@Nullable Handler updateHandler) {
        try {
            return new NonBlockSyntherizer(BaseApplication.getInstance2(), config, updateHandler);
        } catch (Exception e) {
            Log.e(TAG, "createSynthesizer fail.", e);
        }
        return null;
    }

    /**
     * Replaces any existing listener, so call it before buildInitConfig; a config built earlier
     * keeps the old listener.
     */
    public SpeechManager setCacheDir(String mCacheDir) {
        listener = new PcmSynthListener(mCacheDir);
        return this;
    }

    public PcmSynthListener getListener() {
        return listener;
    }
}
