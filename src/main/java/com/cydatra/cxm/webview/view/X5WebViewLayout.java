/*
 * Hosts one X5WebView that fills the frame and, after a load error, lays a full-size retry text
 * over it. setWebListener installs the web view client, which hides the overlay when a page
 * starts, shows it on an error and passes each event to the WebListener. setErrorRefreshListener
 * supplies the action run when the overlay is tapped. The overlay is built on the first error and
 * from then on only switched between visible and gone.
 */
package com.cydatra.cxm.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import web.ErrorRefreshListener;
import web.WebListener;

/**
 * The layouts' web view container: a FrameLayout holding one X5WebView.
 */
public class X5WebViewLayout extends FrameLayout {

    private final X5WebView webView;
    private ErrorRefreshListener errorRefreshListener;
    /** Covers the page after a load error; tapping it asks the error-refresh listener to retry. */
    private TextView errorView;

    public X5WebViewLayout(Context context) {
        this(context, null);
    }

    public X5WebViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in code with the layout's context and added first, so the overlay added later
        // sits on top of it.
        webView = new X5WebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public X5WebView getWebView() {
        return webView;
    }

    /** The listener hears the web view's page start, finish and load error. */
    public void setWebListener(final WebListener listener) {
        // Replaces any client set earlier, including one set directly through getWebView(), so
        // only the last WebListener hears events.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Null until the first error; hiding it here clears the overlay when a retry or a
                // new URL starts loading.
                if (errorView != null) {
                    errorView.setVisibility(GONE);
                }
                // The listener must not be null; a null passed to setWebListener fails only when
                // the first page event arrives.
                listener.onPageStarted();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished();
            }

            @Override
            public void onReceivedError(WebView view, int code, String description, String url) {
                // The overlay is shown before the listener is told, so isErrorShowing is already
                // true inside onPageError.
                showError();
                listener.onPageError();
            }
        });
    }

    public void setErrorRefreshListener(ErrorRefreshListener listener) {
        // Read when the overlay is tapped, so it can be set before or after an error appears;
        // while it is null, a tap does nothing.
        errorRefreshListener = listener;
    }

    public boolean isErrorShowing() {
        return errorView != null && errorView.getVisibility() == VISIBLE;
    }

    private void showError() {
        if (errorView == null) {
            errorView = new TextView(getContext());
            errorView.setText("页面加载失败，点击重试");
            errorView.setGravity(Gravity.CENTER);
            errorView.setBackgroundColor(Color.WHITE);
            errorView.setOnClickListener(v -> {
                if (errorRefreshListener != null) {
                    errorRefreshListener.onRetry();
                }
            });
            // Added after the web view, so it covers the page; later errors reuse this view
            // instead of adding another.
            addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        errorView.setVisibility(VISIBLE);
    }
}
