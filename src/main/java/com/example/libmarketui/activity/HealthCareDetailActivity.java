/*
 * startActivity packs a HealthInfoBean under the extra key that initView reads back. If the extra
 * is missing, both text views keep what the layout gives them. The back icon only finishes the
 * activity. The status bar setup runs the base hook first, then sets up ImmersionBar with dark
 * icons and a status bar placeholder view.
 */
package com.example.libmarketui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.example.libmarketui.R;
import com.example.libmarketui.bean.HealthInfoBean;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * One health tip in full: title and text from the Parcelable extra "info_extra_key_health".
 */
public class HealthCareDetailActivity extends BaseMvpActivity {

    public TextView titleView;
    public TextView contentView;

    /**
     * The intent is started from the given activity. A null bean leads to a null extra, so the
     * texts are left unset.
     */
    public static void startActivity(Activity activity, HealthInfoBean bean) {
        Intent intent = new Intent(activity, HealthCareDetailActivity.class);
        intent.putExtra("info_extra_key_health", bean);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_care_detail;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    @Override
    public void initStatusBar() {
        // The base initStatusBar only forwards to initImmersionBar, which this class leaves empty,
        // so the ImmersionBar call below does the actual setup.
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.v_status)
                .init();
    }

    @Override
    public void initView() {
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        // The back icon just closes the screen; nothing is returned to the caller.
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // This key must equal the one startActivity writes, or the bean reads back as null and
        // nothing is shown.
        HealthInfoBean bean = getIntent().getParcelableExtra("info_extra_key_health");
        if (bean != null) {
            titleView.setText(bean.getTitle());
            contentView.setText(bean.getContent());
        }
    }
}
