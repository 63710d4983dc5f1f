package com.jalrivo.movement.mvp.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

/**
 * A web page shown in the app under the title it is started with; links open in the same view.
 */
public class BrowserActivity extends BaseMvpActivity {
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_TITLE = "title";

    public WebView webView;

    /**
     * Opens url under title. from tells where the page is opened from (the sign-in banner passes
     * -10001); the page shows the same for every caller.
     */
    public static void start(Activity activity, String url, int from, String title) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra(EXTRA_URL, url);
        intent.putExtra(EXTRA_TITLE, title);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy_webview;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView tvNavTitle = findViewById(R.id.tv_nav_title);
        tvNavTitle.setText(getIntent().getStringExtra(EXTRA_TITLE));

        ImmersionBar.with(this)
                .statusBarView(R.id.view_status_bar)
                .statusBarDarkFont(true, 0.2f)
                .init();

        webView = findViewById(R.id.wv_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra(EXTRA_URL);
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
    }
}
