package web

/** What the H5 pages' hosts hear from their web view container (X5WebViewLayout.setWebListener). */
interface WebListener {
    fun onPageFinished()

    fun onPageError()
}
