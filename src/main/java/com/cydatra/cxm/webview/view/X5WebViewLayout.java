package com.cydatra.cxm.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layouts' web view container: a FrameLayout holding one X5WebView.
 */
public class X5WebViewLayout extends FrameLayout {

    private final X5WebView webView;

    public X5WebViewLayout(Context context) {
        this(context, null);
    }

    public X5WebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new X5WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public X5WebView getWebView() {
        return webView;
    }

    /** Tells the listener when the page has loaded or failed. */
    public void setWebListener(web.WebListener listener) {
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient() {
            @Override
            public void onPageFinished(com.tencent.smtt.sdk.WebView view, String url) {
                listener.onPageFinished();
            }

            @Override
            public void onReceivedError(com.tencent.smtt.sdk.WebView view, int code, String description, String url) {
                listener.onPageError();
            }
        });
    }
}
