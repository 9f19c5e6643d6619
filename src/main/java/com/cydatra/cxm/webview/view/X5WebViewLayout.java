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
}
