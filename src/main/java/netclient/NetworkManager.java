package netclient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import network.RequestConfig;
import okhttp3.OkHttpClient;
import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Registry of the app's HTTP clients: one Retrofit per registered RequestConfig, looked up by its
 * tag. The config registered with enabled=true is the default client.
 */
public class NetworkManager {
    private static final Map<String, RequestConfig> configs = new ConcurrentHashMap<>();
    private static final Map<String, ServiceLocator> locators = new ConcurrentHashMap<>();
    private static volatile String defaultTag;

    public static void registerConfig(RequestConfig config) {
        configs.put(config.getConverterFactory(), config);
        locators.remove(config.getConverterFactory());
        if (config.isEnabled()) {
            defaultTag = config.getConverterFactory();
        }
    }

    public static ServiceLocator getDefaultLocator() {
        return getLocator(defaultTag);
    }

    public static synchronized ServiceLocator getLocator(String tag) {
        ServiceLocator locator = locators.get(tag);
        if (locator == null) {
            RequestConfig config = configs.get(tag);
            if (config == null) {
                throw new IllegalStateException("No client registered for " + tag);
            }
            Retrofit.Builder builder = new Retrofit.Builder()
                    .baseUrl(config.getKey())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post) // as Retrofit does on Android: callbacks on the main thread
                    .client(config.getClient() != null ? config.getClient() : new OkHttpClient())
                    .addConverterFactory(config.getConverterFactoryOverride() != null
                            ? config.getConverterFactoryOverride() : GsonConverterFactory.create());
            if (config.getCallAdapterFactory() != null) {
                builder.addCallAdapterFactory(config.getCallAdapterFactory());
            }
            final Retrofit retrofit = builder.build();
            locator = retrofit::create;
            locators.put(tag, locator);
        }
        return locator;
    }
}
