package web

/**
 * Told when the user taps the load-error view of an X5WebViewLayout to load its page again
 * (X5WebViewLayout.setErrorRefreshListener).
 */
interface ErrorRefreshListener {
    fun onRetry()
}
