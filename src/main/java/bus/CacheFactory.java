package bus;

/**
 * Builds the event bus behind EventBusHelper.
 */
public final class CacheFactory {
    public static CacheFactory create() {
        return new CacheFactory();
    }

    public <K, V> Cache<K, V> build() {
        return new Cache<>();
    }
}
