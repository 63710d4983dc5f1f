/*
 * Shows a full-screen dialog with a "+count" reward and two buttons. newInstance stores the count
 * both in the arguments and in a static field, and initViews prefers the arguments. The get-reward
 * button calls the listener's onRewardClick and the close button calls its close method; both then
 * dismiss the dialog. The listener is optional and is set through setListener. onResume stretches
 * the dialog window to fill the screen.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.FontHelper;
import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class TreasureVideoDialogFragment extends BaseMvpDialogFragment {


    @BindView(R.id.tv_get_reward)
    public TextView tvGetReward;
    @BindView(R.id.tv_reward_count)
    public TextView tvRewardCount;
    @BindView(R.id.rl_content)
    public RelativeLayout rlContent;
    @BindView(R.id.iv_close)
    public ImageView ivClose;

    /**
     * Static, so it is shared by every instance: it holds the latest newInstance count, while
     * initViews shows the count from this instance's arguments.
     */
    public static int rewardCount = 0;
    private static final String ARG_REWARD_COUNT = "reward_count";
    /**
     * When null, both buttons only dismiss the dialog.
     */
    public RewardListener listener;

    /**
     * The count goes into the static field and into the arguments bundle.
     */
    public static TreasureVideoDialogFragment newInstance(int i) {

        rewardCount = i;
        TreasureVideoDialogFragment fragment = new TreasureVideoDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_REWARD_COUNT, i);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void initViews(View rootView) {
        FontHelper.applyFont(tvRewardCount);

        // The static value is used only when there are no arguments or the key is absent. With
        // newInstance(30) followed by newInstance(50), the first dialog still shows "+30" from its
        // own bundle, although rewardCount is 50.
        int count = getArguments() != null ? getArguments().getInt(ARG_REWARD_COUNT, rewardCount) : rewardCount;
        tvRewardCount.setText("+" + count);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dialog_treausre;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume, making the window match its parent in both directions and
        // centering it.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void onViewsReady() {

    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {
    }

    @OnClick({R.id.tv_get_reward, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_reward:
                // The listener runs before the dismiss, while the dialog is still attached.
                if (listener != null) {
                    listener.onRewardClick();
                }
                // dismissAllowingStateLoss does not throw when the host's state has already been
                // saved.
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                if (listener != null) {
                    listener.close();
                }
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Callbacks for the two buttons; each is called once before the dialog dismisses.
     */
    public interface RewardListener {
        void close();

        void onRewardClick();
    }

    public void setListener(RewardListener l) {
        this.listener = l;
    }

}
