/*
 * Plays one scratch card. Each finger lift on the cover counts as a stroke. When the count reaches
 * the threshold given by the list, the card is submitted once behind a loading dialog.
 * showScrapResult then hides the cover, shows the coins won and records the play. When the server
 * allows it, a button offers a video. Its reward makes IDoubleCoinPresenter request the multiplied
 * coins, and updateCoin stores the new balance and removes the button. The multiple from the
 * result is kept in a field until the video pays out.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.CoinTask;
import com.jalrivo.movement.ConfigSwitch;
import com.jalrivo.movement.GiftAdBean;
import com.jalrivo.movement.IDoubleCoinView;
import com.jalrivo.movement.R;
import com.jalrivo.movement.ScrapCardRunnable;
import com.jalrivo.movement.ScrapCardView;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.response.CardListBean;
import com.jalrivo.movement.mvp.presenter.IDoubleCoinPresenter;
import com.jalrivo.movement.mvp.presenter.ScrapCardPresenter;
import com.money.common.utils.thread.ThreadPool;

import java.util.List;

/**
 * One scratch card. Once it has been scratched the threshold number of strokes it is played on the
 * server and shows the coins it won, with a video that multiplies them when the server offers one.
 */
public class ScrapCardFragment extends BaseMvpFragment implements ScrapCardView, IDoubleCoinView {

    public ScrapCardPresenter presenter;
    public IDoubleCoinPresenter doubleCoinPresenter;
    public CardListBean card;
    /**
     * Strokes needed before the card is played, read from the arguments. At 0 or below, the first
     * stroke already plays it.
     */
    public int threshold;
    public int strokes;
    /**
     * Set once the card is submitted and never cleared, so each fragment plays its card at most
     * once.
     */
    public boolean submitted;
    /**
     * The multiplier from the last result. The video reward sends it to the double-coin request.
     */
    public int multiple;

    public View coverView;
    public TextView tvResult;
    public TextView tvDouble;
    public LoadingFragment loadingFragment;
    /**
     * Built on the first tap of the double button and reused after that; released in
     * onDestroyView.
     */
    public CoinTask videoTask;

    public static ScrapCardFragment newInstance(CardListBean card, int threshold) {
        ScrapCardFragment fragment = new ScrapCardFragment();
        Bundle args = new Bundle();
        args.putSerializable("card", card);
        args.putInt("threshold", threshold);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_scrap_card;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new ScrapCardPresenter(getActivity());
        doubleCoinPresenter = new IDoubleCoinPresenter(getActivity());
        presenters.add(presenter);
        presenters.add(doubleCoinPresenter);
    }

    @Override
    public void initViews(View view) {
        // Card and threshold come back from the arguments, so both survive the fragment being
        // recreated.
        card = (CardListBean) getArguments().getSerializable("card");
        threshold = getArguments().getInt("threshold");
        coverView = view.findViewById(R.id.view_card_cover);
        tvResult = view.findViewById(R.id.tv_card_result);
        tvDouble = view.findViewById(R.id.tv_double);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
        view.findViewById(R.id.iv_back).setOnClickListener(v -> handleBack());
        view.findViewById(R.id.tv_card_rules).setOnClickListener(v -> CardRulesFragment.show(getFragmentManager()));
        tvDouble.setOnClickListener(v -> playDoubleVideo());
        // Returning true consumes every touch on the cover, so nothing beneath it reacts. Only
        // ACTION_UP counts, so one drag of any length is one stroke.
        coverView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                onStroke();
            }
            return true;
        });
    }

    /**
     * A stroke over the cover ended; enough of them play the card.
     */
    public void onStroke() {
        // Strokes keep counting after submission, but the guard ignores them. With threshold 3,
        // strokes 1 and 2 return, stroke 3 submits, and stroke 4 returns.
        strokes++;
        if (submitted || strokes < threshold) {
            return;
        }
        // The flag is set before the loading dialog and task start, so a stroke arriving in the
        // meantime cannot submit twice.
        submitted = true;
        loadingFragment = new LoadingFragment();
        loadingFragment.show(getFragmentManager(), "LoadingFragment");
        ThreadPool.runUITask(new ScrapCardRunnable(this));
    }

    @Override
    public void showScrapResult(int obtainCoin, boolean displayIncentiveVideo, int multiple, boolean displayVideo, int activeCoin, int activeCoinPage) {
        // The loading dialog may be null if a result arrives without a submission from this
        // fragment.
        if (loadingFragment != null) {
            loadingFragment.dismissAllowingStateLoss();
        }
        // The play is counted as soon as a result arrives, whether or not a video is offered.
        AppCache.incrementPlayCardCount();
        coverView.setVisibility(View.GONE);
        tvResult.setText("+" + obtainCoin + "金币");
        this.multiple = multiple;
        // The button only ever turns visible here. With multiple 3 and obtainCoin 20 the card
        // shows "+20金币" and the button reads "看视频金币x3".
        if (displayIncentiveVideo) {
            tvDouble.setText("看视频金币x" + multiple);
            tvDouble.setVisibility(View.VISIBLE);
        }
    }

    public void playDoubleVideo() {
        if (videoTask == null) {
            // The CoinTask's numeric and string arguments are passed as they stand. The callback
            // is attached only when the task is first built.
            videoTask = new CoinTask(getActivity(), AppEnvironment.getInstance().getAdConfig().getVideoAdId(),
                    65536L, GiftAdBean.class, null, "cardDoubleVideoad", "card");
            videoTask.setCallback(new CoinTask.Callback() {
                @Override
                public void onFailed(int code) {
                    ToastUtil.show(R.string.no_vail_ad);
                }

                @Override
                public void onReward(int addCoin, int balance, boolean isAddBalance) {
                    // The reward's own coin values are ignored. The multiplied amount comes from
                    // the separate double-coin request, made with the stored multiple and the card
                    // source name.
                    doubleCoinPresenter.requestDoubleCoin(multiple, CoinRecordFromWhere.FROM_CARD.name, 0);
                }
            });
        }
        // The switch is read again on each tap, so a change in ConfigSwitch applies to the next
        // video.
        videoTask.setEnabled(ConfigSwitch.isEnabled());
        videoTask.report(1, 0, 0, 0);
    }

    /**
     * The multiplied coins arrived.
     */
    @Override
    public void updateCoin(int currentCoin, int obtainCoin) {
        // The server's balance overwrites the cached coin count.
        UserManager.getInstance().setCurrentCoin(currentCoin);
        // Hiding the button stops a second doubling from this view.
        tvDouble.setVisibility(View.GONE);
        showToast("+" + obtainCoin + "金币");
    }

    @Override
    public void onDestroyView() {
        // Released and nulled before super, so a recreated view builds a new task with a fresh
        // callback.
        if (videoTask != null) {
            videoTask.release();
            videoTask = null;
        }
        super.onDestroyView();
    }
}
