package jsbridge

import com.cydatra.cxm.webview.view.X5WebView

/**
 * Calls a function of the loaded page with one string argument, already escaped for a
 * double-quoted script string by the caller.
 */
object AppLifecycleHook {
    @JvmStatic
    fun callJsFunction(webView: X5WebView?, function: String, argument: String) {
        webView?.evaluateJavascript("javascript:$function(\"$argument\")", null)
    }
}
