package network;

import retrofit2.Converter;

import http.z_2;

/**
 * Every field is public, so it can be changed directly as well as through the setters.
 */
public class RequestConfig{
    public boolean enabled;
    public String key;
    public String converterFactory;
    public Converter.Factory converterFactoryOverride;
    public z_2 callAdapterFactory;

    /**
     * enabled starts false, and both factory objects start null until they are set.
     */
    public RequestConfig(String converterFactory, String key){
        this.converterFactory = converterFactory;
        this.key = key;
    }


    public Converter.Factory getConverterFactoryOverride() {
        return converterFactoryOverride;
    }

    public z_2 getCallAdapterFactory() {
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

    public void setCallAdapterFactory(z_2 adapterFactory) {
        this.callAdapterFactory = adapterFactory;
    }

    /**
     * A shallow copy: the converter and call adapter factory objects are shared with the source,
     * not duplicated.
     */
    public RequestConfig(RequestConfig requestConfig) {
        this.converterFactory = requestConfig.converterFactory;
        this.key = requestConfig.key;
        this.enabled = requestConfig.enabled;
        this.callAdapterFactory = requestConfig.callAdapterFactory;
        this.converterFactoryOverride = requestConfig.converterFactoryOverride;
    }
}
