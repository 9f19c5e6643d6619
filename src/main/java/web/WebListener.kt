package web

/**
 * Told when the page of an X5WebViewLayout starts, finishes or fails loading
 * (X5WebViewLayout.setWebListener); the pages' hosts override the ones they need.
 */
interface WebListener {
    fun onPageStarted() {}

    fun onPageFinished()

    fun onPageError() {}
}
