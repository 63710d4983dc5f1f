/*
 * Shows a question page with a count of right answers out of 5, an ad in a bottom container, and a
 * listener on the answer view. After each right answer it reads the running total from AppCache
 * again and updates the label. When that total is exactly 5, it starts
 * AnswerQuestionRedBagActivity. The fragment is also the AdHost for its AdLoader2 and supplies a
 * container, a layout id and margins through those methods.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.activity.AnswerQuestionRedBagActivity;
import com.jalrivo.movement.widget.AnswerQuestionView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AnswerQuestionFragment extends BaseMvpFragment implements AdHost {
    @BindView(R.id.aq_view)
    public AnswerQuestionView mAqView;

    @BindView(R.id.tv_answer_count)
    public TextView mTvAnswerCount;
    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;
    public AdLoader2 adPresenter;

    public static AnswerQuestionFragment newInstance() {
        return new AnswerQuestionFragment();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        adPresenter = new AdLoader2(getActivity(), 120, 32768L, "mepagebottomad", null, null, "pageBottom", "mineTab");
        presenters.add(adPresenter);
    }

    @Override
    public int getLayoutId() {
        return 2131493030;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View view) {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(R.id.status_view)
                .init();
        int correctAnswerTime = AppCache.getSumCorrectAnswerTime();
        // With 3 stored, the label reads "3/5"; 5 is the fixed target.
        mTvAnswerCount.setText(String.format("%d/%d", correctAnswerTime, 5));

        int adWidth = DensityUtils.getScreenWidthDp();
        // Uses the same width rule as RetailUserDialog, for example 360 and 344 on a 360 dp
        // screen.
        adPresenter.loadAd(getActivity(), adWidth
            , adWidth - 16);
    }

    @Override
    public void initListeners(View view) {
        mAqView.setOnAnswerStateListener(new AnswerQuestionView.OnAnswerStateListener() {
            @Override
            public void onAnswerRight(int answerIndex) {
                AnswerQuestionFragment.this.showToast("回答正确");
                // Reads AppCache again rather than counting here, so the label shows whatever
                // total the cache now holds.
                mTvAnswerCount.setText(String.format("%d/%d", AppCache.getSumCorrectAnswerTime(), 5));
                // The fifth right answer earns the answer red bag.
                if (AppCache.getSumCorrectAnswerTime() == 5) {
                    // Because the check is for equality, a total of 6 or more starts nothing.
                    AnswerQuestionRedBagActivity.startActivity(getActivity(), 0);
                }
            }

            @Override
            public void onAnswerWrong() {

            }
        });
    }

    @Override
    public void onAdShown() {

    }

    @Override
    public void onAdStateChanged(boolean pre, boolean reported) {

    }

    @Override
    public void onAdClose() {

    }

    @Override
    public int[] getAdMargins() {
        // The first element combines Gravity.BOTTOM and Gravity.RIGHT; the four numbers after it
        // are passed as they stand.
        return new int[]{Gravity.BOTTOM | Gravity.RIGHT, 0, 30, 0, 4};
    }

    @Override
    public int getAdLayoutId() {
        return 2131492931;
    }

    @Override
    public ViewGroup getAdContainerView() {
        // Returns the bound FrameLayout, which becomes null once the binding's unbind has run.
        return mFlAdContainer;
    }
}
