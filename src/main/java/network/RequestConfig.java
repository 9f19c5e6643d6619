/*
 * Holds per-request network settings: an enabled flag, a key, a converter factory name, optional
 * Retrofit converter and call-adapter factories, and an OkHttp client. The two-argument
 * constructor sets only the name and key, so enabled starts false and the three factory and client
 * references start null until their setters or direct field writes fill them. The copy constructor
 * duplicates every field.
 */
package network;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;

public class RequestConfig{
    /**
     * Defaults to false; only setEnabled or a direct write to this public field changes it.
     */
    public boolean enabled;
    public String key;
    public String converterFactory;
    public Converter.Factory converterFactoryOverride;
    public CallAdapter.Factory callAdapterFactory;
    public OkHttpClient client;

    public RequestConfig(String converterFactory, String key){
        this.converterFactory = converterFactory;
        this.key = key;
    }


    public Converter.Factory getConverterFactoryOverride() {
        return converterFactoryOverride;
    }

    public CallAdapter.Factory getCallAdapterFactory() {
        return callAdapterFactory;
    }

    public String getConverterFactory() {
        return converterFactory;
    }

    public String getKey() {
        return key;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setConverterFactoryOverride(Converter.Factory converterFactoryOverride) {
        this.converterFactoryOverride = converterFactoryOverride;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setClient(OkHttpClient client) {
        this.client = client;
    }

    public void setCallAdapterFactory(CallAdapter.Factory adapterFactory) {
        this.callAdapterFactory = adapterFactory;
    }

    /**
     * Copies field references, so the copy and the source share the same factory and client
     * objects rather than clones of them.
     */
    public RequestConfig(RequestConfig requestConfig) {
        this.converterFactory = requestConfig.converterFactory;
        this.key = requestConfig.key;
        this.enabled = requestConfig.enabled;
        this.callAdapterFactory = requestConfig.callAdapterFactory;
        this.converterFactoryOverride = requestConfig.converterFactoryOverride;
        this.client = requestConfig.client;
    }
}
