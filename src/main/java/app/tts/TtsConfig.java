/*
 * A lazily created singleton that reads speech credentials from a properties file in the app
 * assets. It returns the offline voice value from shared preferences instead of the file. Each
 * getter returns trimmed text or an empty string.
 */
package app.tts;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.utils.SharedPrefsUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class TtsConfig {

    /**
     * Asset path of the credentials file, read once per instance.
     */
    public static String PROPERTIES_FILE = "tts_portal.properties";

    public Properties properties;

    public static volatile TtsConfig instance;

    public TtsConfig() {
        loadProperties();
    }

    /**
     * The first call creates the instance, which loads the properties file.
     */
    public static TtsConfig getInstance() {
        if (instance == null) {
            synchronized (TtsConfig.class) {
                instance = new TtsConfig();
            }
        }
        return instance;
    }

    public String getAppId() {
        return getProperty("appId");
    }

    public String getAppKey() {
        return getProperty("appKey");
    }

    public final String getProperty(String key) {
        // A missing file or key yields an empty string, and values are trimmed, so " 123 " gives
        // "123".
        return properties == null ? "" : (properties.getProperty(key) == null ? "" : properties.getProperty(key).trim());
    }

    public String getSecretKey() {
        return getProperty("secretKey");
    }


    public String getOfflineVoice() {
        return SharedPrefsUtil.getBttsSn();
    }

    /**
     * If the asset cannot be opened, properties stays null and every getter returns an empty
     * string.
     */
    public final void loadProperties() {
        InputStream is = null;
        try {
            is = BaseApplication.getInstance2().getAssets().open(PROPERTIES_FILE);
            properties = new Properties();
            properties.load(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
