/*
 * Shows a dimmed overlay guide that displays one of three text layouts, chosen by an int passed in
 * through the TASK_ID extra. onCreate reads that value and hands it to showGuideStep. Each
 * visibility change there is also reported to the GrowingIO VdsAgent. A tap on ll_dissmiss
 * finishes the screen, and both opening and closing skip the transition animation.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.money.common.app.BaseActivity;

public class PermissionGuideActivity extends BaseActivity {
    @BindView(R.id.ll_dissmiss)
    public LinearLayout llDissmiss;
    @BindView(R.id.tv_top)
    public TextView tvTop;
    @BindView(R.id.tv_lock)
    public TextView tvLock;
    @BindView(R.id.tv_back)
    public TextView tvBack;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.tv_float_window)
    public TextView tvFloatWindow;

    /**
     * Holds the value read from TASK_ID, or 0 when the extra is absent.
     */
    public int taskId ;

    public static void start(Context context, int taskId){
        Intent intent = new Intent(context, PermissionGuideActivity.class);
        // NEW_TASK allows starting from a non-activity context. REORDER_TO_FRONT brings an
        // existing instance forward. In that case onCreate does not run again, so the step stays
        // as first read.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.putExtra("TASK_ID",taskId);
        context.startActivity(intent);
    }

    @OnClick(R.id.ll_dissmiss)
    public void onViewClicked() {
        finish();
    }

    /**
     * Zeroing the transition here and in onCreate makes the overlay appear and vanish without
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide_layout);
        overridePendingTransition(0, 0);
        ButterKnife.bind(this);
        // Dims the window behind at 0.3. The flag is needed for dimAmount to take effect.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.dimAmount = 0.3f;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // With no extra the value is 0, which matches no case, so the views keep their
        // layout-defined visibility.
        taskId = getIntent().getIntExtra("TASK_ID",0);
        showGuideStep(taskId);
    }

    /**
     * Step 1001 shows the lock and back texts, 1002 shows only the float-window text, and 1003
     * shows only the back text. Any other value changes nothing.
     */
    public final void showGuideStep(int step) {
        switch (step) {
            case 1001:
                tvLock.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvLock, View.VISIBLE);
                tvBack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBack, View.VISIBLE);
                tvFloatWindow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.GONE);
                break;
            case 1002:
                tvLock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLock, View.GONE);
                tvBack.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvBack, View.GONE);
                tvFloatWindow.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.VISIBLE);
                break;
            case 1003:
                tvLock.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvLock, View.GONE);
                tvBack.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(tvBack, View.VISIBLE);
                tvFloatWindow.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(tvFloatWindow, View.GONE);
                break;
        }
    }
}
