/*
 * Shows the coins earned from a red bag together with an ad; tapping finish posts a HomeJumpEvent.
 * newInstance stores the red bag id, ad scene and statistic entrance in the arguments. The getters
 * read these back, returning 0 or null when the arguments are missing. initData loads an ad
 * through the inherited presenter and picks a coin request based on the id. The results come back
 * through showNewUserRedBag or showRedBagCoin, which write the formatted amount into tvCoin. This
 * page asks to skip the countdown, and its countdown hooks are empty.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AdCallback;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CashManager;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.HomeJumpEvent;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagRefreshEvent;
import com.jalrivo.movement.RedBagTaskManager;
import com.jalrivo.movement.RedBagView;
import com.jalrivo.movement.bean.response.NewUserRedBagResponse;
import com.jalrivo.movement.bean.response.RedBagCoinResponse;
import com.jalrivo.movement.mvp.presenter.RedBagCoinPresenter;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class RedBagResultFragment extends BaseRedBagFragment implements RedBagView, AdCallback {

    @BindView(R.id.fl_ad_container)
    public FrameLayout mFlAdContainer;

    @BindView(R.id.tv_coin)
    public TextView tvCoin;

    /**
     * Created in createPresenters and added to the shared presenter list. It must exist before
     * initData calls it.
     */
    public RedBagCoinPresenter coinPresenter;

    /**
     * adSence is stored under EXTRA_AD_SCENE and returned by getAdUnitId. statisticEntrance is
     * returned by getAdPosition.
     */
    public static RedBagResultFragment newInstance(long redBagId, String adSence, String statisticEntrance) {
        Bundle args = new Bundle();
        RedBagResultFragment fragment = new RedBagResultFragment();
        args.putLong("EXTRA_ENTRANCE_ID", redBagId);
        args.putString("EXTRA_AD_SCENE", adSence);
        args.putString("EXTRA_STATISTIC_ENTRANCE", statisticEntrance);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        // super runs first so the parent's presenters are in the list before coinPresenter is
        // added.
        super.createPresenters(presenters);
        coinPresenter = new RedBagCoinPresenter(getContext());
        presenters.add(coinPresenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_red_bag_result;
    }

    @Override
    public ViewGroup findAdContainer() {
        return mFlAdContainer;
    }

    @Override
    public String getAdPosition() {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getString("EXTRA_STATISTIC_ENTRANCE") : null;
    }

    @Override
    public long getRedBagId() {
        Bundle bundle = getArguments();
        // Missing arguments give an id of 0, which falls through to the requestRedBagCoin branch
        // in initData.
        return bundle != null ? bundle.getLong("EXTRA_ENTRANCE_ID") : 0;
    }

    @Override
    public String getAdUnitId() {
        Bundle bundle = getArguments();
        return bundle != null ? bundle.getString("EXTRA_AD_SCENE") : null;
    }

    @Override
    public void initData() {
        super.initData();
        presenter.loadAd(getActivity(), 4, true, null);
        // Example: id 2 calls requestNewUserRedBag(1) and reportTask(80); id 4 calls
        // requestNewUserRedBag(2) and reportTask(81). Any other id, including 0, calls
        // requestRedBagCoin.
        if (getRedBagId() == 2L) {
            coinPresenter.requestNewUserRedBag(1);
            RedBagTaskManager.getInstance().reportTask(80);
        } else if (getRedBagId() == 4L) {
            coinPresenter.requestNewUserRedBag(2);
            RedBagTaskManager.getInstance().reportTask(81);
        } else {
            coinPresenter.requestRedBagCoin();
        }
    }

    @Override
    public void showNewUserRedBag(NewUserRedBagResponse data) {
        if (data != null) {
            // Example: an obtainCoin of 120 gives "120金币". The span runs from the suffix's index
            // to the end, so only the two-character suffix is drawn at 15 dp converted to pixels.
            // A null response leaves the text unchanged.
            SpannableString string = new SpannableString(String.format("%s%s", data.getObtainCoin(), "金币"));
            string.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(15)), string.toString().indexOf("金币"), string.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCoin.setText(string);
        }
    }

    @Override
    public void showRedBagCoin(RedBagCoinResponse data) {
        if (data != null) {
            // Same formatting as showNewUserRedBag, but the number comes from getNo.
            SpannableString string = new SpannableString(String.format("%s%s", data.getNo(), "金币"));
            string.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(15)), string.toString().indexOf("金币"), string.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tvCoin.setText(string);
        }
    }

    @Override
    public void initViews(View view) {
        // The entrance is reported for every id. Only id 256 also resets the cached red bag state
        // and posts a RedBagRefreshEvent for subscribers to reload.
        presenter.reportEntrance(getRedBagId());
        if (256L == getRedBagId()) {
            AppCache.resetRedBagState();
            EventBus2.getDefault().post(new RedBagRefreshEvent());
        }
        // The current activity is handed to CashManager each time the views are initialized.
        CashManager.getInstance().bindActivity(getActivity());
    }

    @Override
    public void onCountdownTick(long countdown) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public boolean isAdWatched() {
        return false;
    }

    @Override
    public boolean shouldSkipCountdown() {
        // Returns true to request that the countdown be skipped, which is why both countdown hooks
        // above are empty.
        return true;
    }

    @OnClick(R.id.tv_finish)
    public void onViewClicked(View view) {
        // Only posts the event; any navigation is left to whoever subscribes to HomeJumpEvent.
        EventBus2.getDefault().post(new HomeJumpEvent());
    }
}
