/*
 * Drives the shake red-envelope page from the RedBagStore singleton. refresh updates the store and
 * then reads the stage, today's remaining shakes, the cash progress and the amount, plus the
 * user's coins from UserManager, before asking the presenter to recompute the shake state. A shake
 * asks the presenter for a result, and RedBagStore decides cash or gold from its click count.
 * showResult then records the shake, opens the front dialog and refreshes again. The EventBus
 * handlers at the end refresh the page, mark the activity as ended, or open the end dialog.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CashReceiveEvent;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagEvent;
import com.jalrivo.movement.RedBagStore;
import com.jalrivo.movement.ShakeRedEnvelopeView;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.event.ActivityEndEvent;
import com.jalrivo.movement.mvp.presenter.ShakeRedEnvelopePresenter;
import com.jalrivo.movement.mvp.view.dialog.ActivityEndsDialog;
import com.jalrivo.movement.mvp.view.dialog.BasicRedEnvelopeFrontDialog;
import com.jalrivo.movement.mvp.view.dialog.CashProgressBarDialog;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * The shake red-envelope page: the stage (day) of the campaign, the shakes left today, the cash
 * collected with its progress, and the gold coins. A shake shows its result in the switcher and
 * opens that red envelope, gold or cash, through BasicRedEnvelopeFrontDialog; full cash is
 * received through CashProgressBarDialog.
 */
public class ShakeRedEnvelopeFragment extends BaseMvpFragment implements ShakeRedEnvelopeView {
    public ViewGroup ctlParent;
    public View v_start_point;
    public ImageView ivGuide;
    public TextView mNumberOfGoldCoins;
    public TextView mCashAmount;
    public RelativeLayout mRlGoldCoinExchange;
    public RelativeLayout mRlCashLayout;
    public TextView mGoldCoinExchange;
    public TextView mWithdraw;
    public TextSwitcher mTextSwitcher;
    public ImageView mShakeReceiveCash;
    public TextView mRuleDescription;
    public ImageView mImgCashRedIcon;
    public TextView mTvCashRedEnvelopeTips;
    public LinearLayout mRemind;
    public TextView mFrequency;
    public ProgressBar mProgressBar;
    public TextView mTvStageOne;
    public TextView mTvStageTwo;
    public TextView mTvStageThree;
    public TextView mTvReceive;

    public ShakeRedEnvelopePresenter presenter;

    public static ShakeRedEnvelopeFragment newInstance() {
        return new ShakeRedEnvelopeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shake_red_envelope;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new ShakeRedEnvelopePresenter(getContext());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View view) {
        // setText and setCurrentText further down write into the TextViews this factory makes, so
        // the factory has to be in place before any result or status is shown.
        mTextSwitcher.setFactory(() -> {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER);
            return textView;
        });
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void initListeners(View view) {
        // The receive and withdraw labels both go through receiveCash, so the full-progress check
        // guards both of them.
        mShakeReceiveCash.setOnClickListener(v -> shake());
        mTvReceive.setOnClickListener(v -> receiveCash());
        mWithdraw.setOnClickListener(v -> receiveCash());
    }

    /**
     * Back from a red envelope: the counts and the cash have changed.
     */
    @Override
    public void loadData() {
        refresh();
    }

    public final void refresh() {
        // update() runs before any getter, so every value shown below comes from the store's
        // refreshed state.
        RedBagStore store = RedBagStore.getInstance();
        store.update();
        TextView[] stages = {mTvStageOne, mTvStageTwo, mTvStageThree};
        // Exactly one stage label is selected when getStage() is 0, 1 or 2; stage 1, for example,
        // selects mTvStageTwo. A stage outside that range selects none of them.
        for (int i = 0; i < stages.length; i++) {
            stages[i].setSelected(i == store.getStage());
        }
        // The remaining count is computed against the current time, so the same store can give a
        // different number after the day changes.
        mFrequency.setText(String.valueOf(store.getRemainingCount(System.currentTimeMillis())));
        mProgressBar.setProgress(store.getCashProgress());
        mCashAmount.setText(store.getCashAmount().toString());
        mNumberOfGoldCoins.setText(String.valueOf(UserManager.getInstance().getCurrentCoin()));
        // false marks this as a plain refresh; shake passes true.
        presenter.refreshShakeState(false);
    }

    public final void shake() {
        RedBagStore store = RedBagStore.getInstance();
        // Puts the presenter in its shaking state before the result is asked for; showRefreshing
        // and showShakeButton are the callbacks that enable and disable the button.
        presenter.refreshShakeState(true);
        // Cash or gold is chosen by RedBagStore from the current click count. recordShake only
        // runs later, in showResult.
        presenter.showShakeResult(true, store.isCashShake(store.getClickTimes()));
    }

    public final void receiveCash() {
        // A progress of 100 or more counts as full. Anything below that only shows a toast naming
        // RedBagStore.CASH_TARGET.
        if (RedBagStore.getInstance().getCashProgress() >= 100) {
            CashProgressBarDialog.open(getActivity());
        } else {
            showToast("现金满" + RedBagStore.CASH_TARGET + "元可领取");
        }
    }

    @Override
    public void showRefreshing(boolean refreshing) {
        // While a refresh runs, the button is disabled so a tap cannot start another shake before
        // the presenter answers.
        mShakeReceiveCash.setEnabled(!refreshing);
    }

    /**
     * The guide points at the button until the first cash red envelope is shaken.
     */
    @Override
    public void showShakeButton(boolean firstBigRedEnvelope) {
        mShakeReceiveCash.setEnabled(true);
        ivGuide.setVisibility(firstBigRedEnvelope ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoChance() {
        mShakeReceiveCash.setEnabled(false);
        mTextSwitcher.setCurrentText("活动已结束");
    }

    @Override
    public void showEnd() {
        mShakeReceiveCash.setEnabled(false);
        mTextSwitcher.setText("今日次数已用完");
    }

    @Override
    public void showResult(String result, boolean isShake, boolean isRedEnvelope) {
        // The shake is recorded before the refresh at the end of this method, so the remaining
        // count shown already includes it.
        RedBagStore.getInstance().recordShake(System.currentTimeMillis());
        if (isRedEnvelope) {
            // Only a cash envelope clears the first-big-envelope flag, which is what keeps the
            // guide visible in showShakeButton.
            AppCache.setTheFirstBigRedEnvelope(false);
        }
        mTextSwitcher.setText(result);
        // The dialog type is "redEnvelope" for cash and "gold" otherwise; the last argument is the
        // negation of isShake.
        BasicRedEnvelopeFrontDialog.open(getActivity(), isRedEnvelope ? "redEnvelope" : "gold", isRedEnvelope, !isShake);
        refresh();
    }

    /**
     * The last day's red envelopes are gone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRedBagEvent(RedBagEvent event) {
        ActivityEndsDialog.open(getActivity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCashReceiveEvent(CashReceiveEvent event) {
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityEndEvent(ActivityEndEvent event) {
        // The end is stored in AppCache before the button is disabled, so it outlives this page.
        AppCache.setActivityEnd(true);
        showNoChance();
    }
}
