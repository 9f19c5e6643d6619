/*
 * Gates app entry behind a privacy agreement stored in preferences. Once the user has agreed,
 * later launches go straight to LoadingADActivity and close this screen. Otherwise the policy is
 * shown in a WebView, where every link opens in that same view and reveals a back control that
 * returns to the policy page. Agreeing saves the flag and moves on. The first cancel switches to a
 * second page with a smaller view and an exit label, and only a second cancel closes the activity.
 */
package com.cydatra.cxm.caixm.activity.privacy;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cydatra.cxm.caixm.R;
import com.cydatra.cxm.caixm.activity.LoadingADActivity;
import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PreferenceHelper;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

public class PrivacyActivity extends AppCompatActivity {
    /**
     * False until the first cancel press. Once it is true, the next cancel press finishes the
     * activity instead of showing the second page.
     */
    public boolean exitMode = false;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

        Object hasAgree = PreferenceHelper.getValue(BaseApplication.getInstance2(), "hasAgree_privacy", "0");
        // Concatenating with "" turns any stored type into text, so only a value reading exactly
        // "1" skips the screen. The default "0", or any other value, shows the policy.
        if ("1".equals("" + hasAgree)) {
            startActivity(new Intent(PrivacyActivity.this, LoadingADActivity.class));
            finish();
            // Returning here stops the rest of setup from running on an activity that is already
            // finishing.
            return;
        }

        WebView tvContent = (WebView) findViewById(R.id.wvWebView);
        OrderPrintUtils.loadWebUrl(tvContent, "https://www.market-app.example/privacy.html?app=market");
        tvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                findViewById(R.id.tvBack).setVisibility(View.VISIBLE);
                tvContent.loadUrl(url);
                // Returning true after loading the URL by hand keeps every navigation inside this
                // WebView.
                return true;
            }
        });

        findViewById(R.id.tvBack).setOnClickListener(v -> reloadPrivacy(tvContent, v));

        (findViewById(R.id.btnOK)).setOnClickListener(this::onAgree);

        TextView btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> onCancelClick(btnCancel, tvContent, v));
    }


    public final void reloadPrivacy(WebView tvContent, View v) {
        findViewById(R.id.tvBack).setVisibility(View.GONE);
        tvContent.loadUrl("https://www.market-app.example/privacy.html?app=market");
    }


    public final void onAgree(View v) {
        // Saving "1" here is what makes the check in onCreate skip this screen on later launches.
        PreferenceHelper.setValue(BaseApplication.getInstance2(), "hasAgree_privacy", "1");
        startActivity(new Intent(PrivacyActivity.this, LoadingADActivity.class));
        finish();
    }

    public final void onCancelClick(TextView btnCancel, WebView tvContent, View v) {
        if (exitMode) {
            finish();
        } else {
            ViewGroup layoutWebView = findViewById(R.id.layoutWebView);
            ViewGroup.LayoutParams layoutParams = layoutWebView.getLayoutParams();
            if (layoutParams != null) {
                // The web view container's height becomes 80 dp, converted to pixels for this
                // screen's density.
                layoutParams.height = PrinterUtils.dp2px(this, 80.0F);
                layoutWebView.setLayoutParams(layoutParams);
            }

            exitMode = true;
            findViewById(R.id.tvBack).setVisibility(View.GONE);
            btnCancel.setText("退出程序");
            tvContent.loadUrl("https://www.market-app.example/privacy2.html?app=market");
        }
    }

}
