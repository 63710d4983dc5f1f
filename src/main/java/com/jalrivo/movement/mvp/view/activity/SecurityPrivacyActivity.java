/*
 * Shows the privacy document bundled in the app's assets inside a WebView, under a fixed title
 * with a back button that closes the screen. initViews does the wiring: the back button, the
 * title, the status-bar styling and the web view. getLayoutId supplies the layout those views are
 * found in, and createPresenters registers no presenters.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.R;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * describe：安全与隐私政策
 */
public class SecurityPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent it = new Intent(context, SecurityPrivacyActivity.class);
        // NEW_TASK lets a non-activity context start this screen, and SINGLE_TOP reuses the
        // instance if it is already on top instead of stacking a second copy.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(it);
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is passed to VdsAgent before the screen closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        TextView tvNavTitle = findViewById(R.id.tv_nav_title);
        tvNavTitle.setText(R.string.main_menu_security_privacy);

        // Styles the status bar with dark text, using view_status_bar from the layout as its
        // placeholder.
        ImmersionBar.with(this)
                .statusBarView(R.id.view_status_bar)
                .keyboardEnable(true)
                .statusBarDarkFont(true,0.2f)
                .init();

        WebView webView = findViewById(R.id.wv_view);
        webView.loadUrl("file:///android_asset/privacy.html");
        // The same asset path is also passed to VdsAgent.
        VdsAgent.loadUrl(webView, "file:///android_asset/privacy.html");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // Returning the default result (false) keeps link navigation inside this WebView
                // instead of handing it to another app.
                return super.shouldOverrideUrlLoading(webView, webResourceRequest);
            }
        });
        // Used as the encoding for pages that do not declare their own.
        webView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_privacy_webview;
    }

    @Override
    public void createPresenters(List<BasePresenter> mPresenters) {
    }


}
