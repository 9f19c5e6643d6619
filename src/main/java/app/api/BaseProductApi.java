package app.api;

/**
 * Marks the interfaces served by the unify gateway with the long read timeout
 * (TAG_UNIFY_CXM_LONG_TIME).
 */
public interface BaseProductApi {
}
