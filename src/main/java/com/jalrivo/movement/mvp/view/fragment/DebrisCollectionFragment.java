/*
 * Drives the debris collection screen through DebrisCollectionPresenter: initData loads the task
 * config, showDebrisConfig fills the task list and then asks for the cards, and showCards turns
 * the cards into the progress bar. A tap on the wheel's centre, or a used privilege card, asks for
 * a draw; showLuck spins the wheel to the piece or coin slot and, in the wheel's callback, stores
 * the new piece count or the new coin balance. Tasks at status 0 end in findFragment, whose reply
 * comes back in showFragment, saves the count and reloads the config, so list and bar refresh.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.BaseListAdapter;
import com.jalrivo.movement.BaseViewHolder;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinTask;
import com.jalrivo.movement.ConfigSwitch;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.DebrisCard;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.GiftAdBean;
import com.jalrivo.movement.PlayRecommendEvent;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RewardView;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.FindFragmentRequest;
import com.jalrivo.movement.bean.request.LuckRequest;
import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.FindFragmentResponse;
import com.jalrivo.movement.bean.response.LuckResponse;
import com.jalrivo.movement.mvp.presenter.DebrisCollectionPresenter;
import com.jalrivo.movement.widget.LotteryView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Debris collection: draws on the lottery wheel win coins or a piece, the tasks below give pieces,
 * and the bar shows the pieces held out of those the collection needs.
 */
public class DebrisCollectionFragment extends BaseMvpFragment implements RewardView {

    /**
     * Index 0 carries the piece label set in initViews and index 4 one of the coin labels, so
     * showLuck stops the wheel on a label that matches the prize.
     */
    public static final int PIECE_SLOT = 0;
    public static final int COIN_SLOT = 4;

    @BindView(R.id.lottery_view)
    public LotteryView mLotteryView;
    @BindView(R.id.iv_center_top)
    public ImageView mIvCenterTop;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.tv_progress)
    public TextView mTvProgress;
    @BindView(R.id.recycler_times)
    public RecyclerView mRecyclerTimes;
    @BindView(R.id.nested_scroll_vew)
    public NestedScrollView mNestedScrollVew;

    public DebrisCollectionPresenter presenter;
    public BaseListAdapter<ConfigResponse.DebrisCfgBean.DebrisConfigBean, BaseViewHolder> taskAdapter;
    /**
     * Built on the first video task tap and reused, then released and cleared in onDestroyView.
     */
    public CoinTask videoTask;

    public static DebrisCollectionFragment newInstance() {
        return new DebrisCollectionFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_debris_collection;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        presenter = new DebrisCollectionPresenter(getActivity());
        presenters.add(presenter);
    }

    @Override
    public void initViews(View view) {
        mLotteryView.setLabels(new String[]{"碎片", "金币", "金币", "金币", "金币", "金币", "金币", "金币"});
        taskAdapter = new BaseListAdapter<ConfigResponse.DebrisCfgBean.DebrisConfigBean, BaseViewHolder>(R.layout.item_debris_task, new ArrayList<>()) {
            @Override
            public void convert(@NonNull BaseViewHolder helper, ConfigResponse.DebrisCfgBean.DebrisConfigBean item) {
                // Item 1001 is the video task; it shows no progress count, and its claimable state
                // reads as watch instead of claim.
                boolean video = item.getItem_id() == 1001;
                helper.setText(R.id.tv_task_name, taskName(item.getItem_id())
                        + (video ? "" : " " + item.getCurrentProgress() + "/" + item.getPlayCount()));
                // Status 2 reads as done, 1 as still to do, and any other value (0 is the one
                // onTaskClick acts on) as a piece ready to take.
                helper.setText(R.id.tv_task_state, item.getStatus() == 2 ? "已完成" : item.getStatus() == 1 ? "去完成" : video ? "去观看" : "领取");
            }
        };
        taskAdapter.setOnItemClickListener((a, v, position) -> onTaskClick(taskAdapter.getItem(position)));
        mRecyclerTimes.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerTimes.setAdapter(taskAdapter);
    }

    /**
     * Any id other than 1001 to 1003, 1004 included, falls through to the idiom task name.
     */
    public static String taskName(int itemId) {
        switch (itemId) {
            case 1001:
                return "看视频得碎片";
            case 1002:
                return "玩转盘";
            case 1003:
                return "转盘抽奖";
            default:
                return "答成语";
        }
    }

    @Override
    public void initData() {
        presenter.loadDebrisConfig();
    }

    @Override
    public void initListeners(View view) {
        mIvCenterTop.setOnClickListener(v -> draw(0));
    }

    public void draw(int privileged) {
        // While the wheel's running flag is set no new draw is requested, so taps during a spin
        // are dropped, not queued.
        if (mLotteryView.running) {
            return;
        }
        // privileged is 0 for a plain tap and 1 for a draw granted by the privilege card; it goes
        // to the server unchanged.
        presenter.drawLuck(new LuckRequest(UserManager.getInstance().getUserInfo().getUserUuid(), AppInfo2.getAppName(), privileged));
    }

    @Override
    public void showLuck(LuckResponse response) {
        // A reply with zero coins counts as a piece; any other amount is a coin prize, e.g.
        // obtainCoin 30 sends the wheel to slot 4 and toasts "+30金币".
        boolean piece = response.getObtainCoin() == 0;
        mLotteryView.start(piece ? PIECE_SLOT : COIN_SLOT, index -> {
            if (piece) {
                // The count, reloads and toasts run inside the callback passed to start, not when
                // the reply arrives.
                presenter.saveDebrisCount(response.getDebrisCount());
                presenter.loadDebrisList(true);
                showToast("获得1个碎片");
            } else {
                UserManager.getInstance().setCurrentCoin(response.getCurrentCoin());
                // The balance is set from the server's total, while the coin record gets only this
                // draw's amount under the debris source.
                CoinRecordManager.getInstance(getContext()).addCoinRecord(CoinRecordFromWhere.FROM_DEBRIS.name, response.getObtainCoin());
                showToast("+" + response.getObtainCoin() + "金币");
            }
        });
    }

    /**
     * A task still to do leads to its play (the idiom tab or the turntable); a task that is done
     * gives its piece, which counts against the task's daily pieces; the video task plays its
     * video first.
     */
    public void onTaskClick(ConfigResponse.DebrisCfgBean.DebrisConfigBean item) {
        if (item.getStatus() == 1) {
            // The event carries 2 for the idiom task 1004 and 1 for every other task.
            EventBus2.getDefault().post(new PlayRecommendEvent(item.getItem_id() == 1004 ? 2 : 1));
            return;
        }
        // Done tasks (status 2) and any unknown status end here without a request.
        if (item.getStatus() != 0) {
            return;
        }
        if (item.getItem_id() == 1001) {
            playVideo();
            return;
        }
        // Each claimed task bumps its own AppCache counter before the piece is asked for; the
        // turntable play task also resets the debris turntable counter first.
        if (item.getItem_id() == 1002) {
            AppCache.resetDebrisAddTurntableTimes();
            AppCache.incrementEachTurntableTimes();
        } else if (item.getItem_id() == 1003) {
            AppCache.incrementAllTurntableTimes();
        } else if (item.getItem_id() == 1004) {
            AppCache.incrementAllIdiomTimes();
        }
        findFragment();
    }

    public void findFragment() {
        presenter.findFragment(new FindFragmentRequest(UserManager.getInstance().getUserInfo().getUserUuid(), AppInfo2.getAppName()));
    }

    /**
     * Only the first call builds the task; each call re-reads the config switch into setEnabled
     * before reporting, so a switch change takes effect on the next tap.
     */
    public void playVideo() {
        if (videoTask == null) {
            videoTask = new CoinTask(getActivity(), AppEnvironment.getInstance().getAdConfig().getVideoAdId(),
                    131072L, GiftAdBean.class, null, "collectPieces", "pieces");
            videoTask.setCallback(new CoinTask.Callback() {
                @Override
                public void onFailed(int code) {
                    ToastUtil.show(R.string.no_vail_ad);
                }

                @Override
                public void onReward(int addCoin, int balance, boolean isAddBalance) {
                    // A finished video counts toward the watch tally and then claims the piece
                    // through the same findFragment path as the other tasks.
                    AppCache.incrementDebrisWatchTimes();
                    findFragment();
                }
            });
        }
        videoTask.setEnabled(ConfigSwitch.isEnabled());
        videoTask.report(1, 0, 0, 0);
    }

    @Override
    public void showFragment(FindFragmentResponse response) {
        presenter.saveDebrisCount(response.getDebrisCount());
        // Reloading the config refreshes task statuses, and showDebrisConfig then reloads the
        // cards, so one reply updates both list and bar.
        presenter.loadDebrisConfig();
        showToast("获得1个碎片");
    }

    @Override
    public void showCards(List<DebrisCard> data, boolean isChange) {
        int collected = 0;
        // The bar's max is the card count and its progress the collected ones; e.g. 3 of 12
        // collected reads 3/12, and an empty list gives 0/0.
        for (DebrisCard card : data) {
            if (card.collected) {
                collected++;
            }
        }
        mProgressBar.setMax(data.size());
        mProgressBar.setProgress(collected);
        mTvProgress.setText(collected + "/" + data.size());
    }

    /**
     * The tasks with their statuses; the pieces are counted against the limit they set.
     */
    @Override
    public void showDebrisConfig(ConfigResponse.DebrisCfgBean bean) {
        taskAdapter.setNewData(bean.getCfgList());
        // Cards load only after the task list is set; false is passed here, against true after a
        // piece is won on the wheel.
        presenter.loadDebrisList(false);
    }

    @OnClick({R.id.tv_debris_rule, R.id.tv_operator_rule})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_debris_rule) {
            Calendar end = Calendar.getInstance();
            // Moves the date to the last day of the current month, e.g. the 30th in a 30-day
            // month, and passes it as yyyy-MM-dd to the rules dialog.
            end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            DebrisRuleDialogFragment.newInstance(DateUtils.format2(end.getTime(), "yyyy-MM-dd"))
                    .show(getFragmentManager(), "DebrisRuleDialogFragment");
        } else if (AppCache.hasObtainDebrisFree()) {
            // Reached once AppCache.hasObtainDebrisFree is true; the card's listener sets that
            // flag before its privileged draw, so a second tap ends here.
            showToast("今天的特权卡已经用过了");
        } else {
            PrivilegeCardFragment card = PrivilegeCardFragment.newInstance(100);
            card.setListener(() -> {
                AppCache.markHasObtainDebrisFree();
                draw(1);
            });
            card.show(getFragmentManager(), "PrivilegeCardFragment");
        }
    }

    @Override
    public void onDestroyView() {
        // Releasing and clearing the task lets the next view build a new one against the activity
        // it then has.
        if (videoTask != null) {
            videoTask.release();
            videoTask = null;
        }
        super.onDestroyView();
    }
}
