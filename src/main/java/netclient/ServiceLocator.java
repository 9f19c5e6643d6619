package netclient;

/**
 * Hands out Retrofit services of one registered client.
 */
public interface ServiceLocator {
    <T> T getService(Class<T> klass);
}
