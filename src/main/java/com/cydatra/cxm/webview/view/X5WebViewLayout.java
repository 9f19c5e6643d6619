package com.cydatra.cxm.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import web.WebListener;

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

    /** The listener hears the web view's page start and finish. */
    public void setWebListener(final WebListener listener) {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished();
            }
        });
    }
}
