/*
 * Shows the user agreement page bundled in the app's assets inside a WebView, under a title bar
 * whose back button finishes the screen.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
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

public class UserPrivacyActivity extends BaseMvpActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, UserPrivacyActivity.class);
        // NEW_TASK lets callers outside an activity start it, and SINGLE_TOP reuses an instance
        // already on top instead of stacking another.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 2131492925;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initView() {
        findViewById(R.id.leftImg).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                // Passes the click to VdsAgent before closing the screen.
                VdsAgent.onClick(this, view);
                finish();
            }
        });
        TextView mTitle = findViewById(R.id.titleTxt);
        mTitle.setText(2131689843);

        // Ties the status bar padding to statusBarView and uses dark status bar icons;
        // keyboardEnable lets the layout adjust when the soft keyboard opens.
        ImmersionBar.with(this)
                .statusBarView(R.id.statusBarView)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.2f)
                .init();

        WebView webView = findViewById(R.id.webView);
        webView.loadUrl("file:///android_asset/user_agreement.html");
        VdsAgent.loadUrl(webView, "file:///android_asset/user_agreement.html");
        // Returning the default result keeps link navigation inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });

        WebSettings settings = webView.getSettings();
        // UTF-8 is used for pages that do not declare their own encoding.
        settings.setDefaultTextEncodingName("utf-8");
    }
}
