package web

/** Told when the page of an X5WebViewLayout starts and finishes loading. */
interface WebListener {
    fun onPageStarted()

    fun onPageFinished()
}
