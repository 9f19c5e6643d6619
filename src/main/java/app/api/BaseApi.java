package app.api;

/**
 * Marks the interfaces served by the unify gateway (ServiceRegistry hands them the TAG_CXM_UNIFY
 * client).
 */
public interface BaseApi {
}
