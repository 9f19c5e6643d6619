package bus;

/**
 * Builds the app's event bus (EventBusHelper.bus).
 */
public class CacheFactory {

    public static CacheFactory create() {
        return new CacheFactory();
    }

    public <K, V> Cache<K, V> build() {
        return new Cache<>();
    }
}
