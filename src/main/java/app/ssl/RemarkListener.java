package app.ssl;

/**
 * Single-method callback taking two strings, so a lambda can implement it.
 */
public interface RemarkListener {
    void onResult(String first, String second);
}
