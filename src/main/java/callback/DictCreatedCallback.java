package callback;

/**
 * Told when a new dictionary entry (a fee type) has been created, so the opener reloads its list.
 */
public interface DictCreatedCallback {
    void onCreated();
}
