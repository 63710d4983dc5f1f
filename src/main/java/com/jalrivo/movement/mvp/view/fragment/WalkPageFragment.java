/*
 * Builds the walk tab. initData starts and binds TodayStepService, and both the connection and
 * each page load read today's steps, refresh the notification and the sign-in count, and ask the
 * server for step bubbles. showBubbles matches the server's list to four slots by position. A slot
 * tap, the action button or a BubbleClickEvent collects a bubble, and the reply's list redraws the
 * slots. Empty slots 1-3 count down to midnight and request bubbles again when their clock ends.
 * All subscriptions, clocks and the service binding are released in onDestroyView.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.components.BaseMvpActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.jalrivo.movement.ActionEvent;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinChangeEvent;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.DateChangedEvent;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.GuideBubbleEvent;
import com.jalrivo.movement.BubbleClickEvent;
import com.jalrivo.movement.IdiomTabEvent;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.R;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.StepBubbleRepository;
import com.jalrivo.movement.StepCountNotifier;
import com.jalrivo.movement.StepServiceBinder;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.event.StepCountNotityBean;
import com.jalrivo.movement.bean.event.showNewGuideEvent;
import com.jalrivo.movement.bean.request.GetBubbleCoinRequest;
import com.jalrivo.movement.bean.request.StepBubbleRequest;
import com.jalrivo.movement.bean.response.BubbleInfoBean;
import com.jalrivo.movement.bean.response.GetBubbleResponse;
import com.jalrivo.movement.bean.response.Task;
import com.jalrivo.movement.mvp.view.activity.MainActivity;
import com.jalrivo.movement.mvp.view.activity.NewUserRedBagActivity;
import com.jalrivo.movement.mvp.view.activity.SurpriseRedBagActivity;
import com.jalrivo.movement.mvp.view.activity.WatchVideoActivity;
import com.jalrivo.movement.mvp.view.adapter.ChildTaskAdapter;
import com.jalrivo.movement.widget.ClockView;
import com.jalrivo.movement.widget.SuspendRedBagView;
import com.today.step.lib.TodayStepService;

import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Tab 0 of the coin main screen: today's steps, the four step bubbles (the server grants them as
 * the steps grow; a slot without one counts down to the day's renewal), the task list, the sign-in
 * count and, once, the new-user reward dialog.
 */
public class WalkPageFragment extends BaseMvpFragment {

    /**
     * True while NewRewardFragment is up; it clears the flag when it closes.
     */
    public static boolean newRewardShowing;

    public RecyclerView recyclerTask;
    public TextView tvSignCount;
    public RelativeLayout rlCoinClick;
    public RelativeLayout rlFlyCoin;
    public ImageView ivCoinLab;
    public TextView tvCoinDialogValue;
    public RelativeLayout rlContainer;
    public TextView mTvGetMoneyTip;
    public LinearLayout mLlGetMoneyTip;
    public ImageView ivBreatheIcon;
    public SuspendRedBagView srbView;
    public RelativeLayout rlRedbagLayout;
    public RelativeLayout rlRedbagView1;
    public ImageView ivRedbagIcon1;
    public ClockView tvRedbagText1;
    public RelativeLayout rlRedbagView2;
    public ImageView ivRedbagIcon2;
    public ClockView tvRedbagText2;
    public RelativeLayout rlRedbagView3;
    public ImageView ivRedbagIcon3;
    public ClockView tvRedbagText3;
    public RelativeLayout rlRedbagView4;
    public LottieAnimationView ivRedbagIcon4;

    public TextView tvTodaySteps;

    /**
     * The source of both the bubble-list and bubble-collect requests.
     */
    public StepBubbleRepository repository = new StepBubbleRepository();
    /**
     * Set in onServiceConnected and cleared on disconnect. While it is null, loadData keeps the
     * old step count and requestBubbles does nothing.
     */
    public StepServiceBinder stepService;
    /**
     * Kept so onDestroyView can unbind exactly once; it is set to null afterwards.
     */
    public ServiceConnection stepConnection;
    /**
     * The last step count read. It keeps its previous value when the service is missing or the
     * remote call fails, and it is what requestBubbles sends.
     */
    public int steps;
    /**
     * The bubbles open now, as the server last sent them.
     */
    public List<BubbleInfoBean> bubbles = new ArrayList<>();
    /**
     * Every request subscription of this page; they are all disposed together in onDestroyView.
     */
    public List<Disposable> disposables = new ArrayList<>();

    public static WalkPageFragment newInstance() {
        return new WalkPageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_walk_page;
    }

    @Override
    public void createPresenters(List<BasePresenter> sink) {
    }

    @Override
    public void initViews(View view) {
        tvTodaySteps = view.findViewById(R.id.tv_today_steps);
        srbView.setResourceId(R.drawable.suspend_red_bag);
        srbView.setSuspend(true);
        ivRedbagIcon4.setImageResource(R.drawable.ic_red_bag);
        recyclerTask.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with an empty task list; openTask maps row positions to their
        // actions.
        recyclerTask.setAdapter(new ChildTaskAdapter(new ArrayList<Task>(), getContext()));
    }

    @Override
    public void initData() {
        Context context = getActivity();
        Intent intent = new Intent(context, TodayStepService.class);
        // The service is started as well as bound, so it keeps running after this page unbinds in
        // onDestroyView.
        context.startService(intent);
        stepConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // Wraps the binder in the step-service interface that loadData calls.
                stepService = StepServiceBinder.StepServiceStub.asInterface(service);
                // loadData writes to views, so it runs only while the fragment still has a view.
                if (getView() != null) {
                    loadData();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                stepService = null;
            }
        };
        context.bindService(intent, stepConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void initListeners(View view) {
        // One listener serves all three clocks: whichever countdown ends first asks for the
        // renewed bubbles.
        ClockView.OnCountdownEndListener renewed = new ClockView.OnCountdownEndListener() {
            @Override
            public void onCountdownEnd(ClockView clock) {
                requestBubbles();
            }
        };
        tvRedbagText1.setOnCountdownEndListener(renewed);
        tvRedbagText2.setOnCountdownEndListener(renewed);
        tvRedbagText3.setOnCountdownEndListener(renewed);
        tvSignCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseMvpActivity) getActivity()).startFragment(WalkPageFragment.this, new SignDetailFragment());
            }
        });
        srbView.setOnRedBagClickListener(new SuspendRedBagView.OnRedBagClickListener() {
            @Override
            public void onClick() {
                SurpriseRedBagActivity.startActivity(getActivity());
            }
        });
        // The rows of the task list, in ChildTaskAdapter's order.
        recyclerTask.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View child) {
                // The listener is set on attach and cleared on detach, so a recycled row never
                // keeps an old one. The position is read at click time, so it matches the current
                // row.
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openTask(recyclerTask.getChildAdapterPosition(child));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                child.setOnClickListener(null);
            }
        });
    }

    /**
     * Runs when the page becomes visible: steps, sign-in count, bubbles, and the new-user reward
     * the first time.
     */
    @Override
    public void loadData() {
        // A RemoteException is only logged; steps then keeps the previous count.
        if (stepService != null) {
            try {
                steps = stepService.getCurrentStep();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        tvTodaySteps.setText(String.valueOf(steps));
        // The notification shows the same count as the page.
        StepCountNotifier.getInstance().showStepNotification(new StepCountNotityBean(steps, null, true));
        tvSignCount.setText(String.valueOf(AppCache.getSignCount()));
        requestBubbles();
        // The stored flag is cleared before the dialog shows, so it appears once per flag. The
        // static newRewardShowing also blocks a second dialog while one is still up.
        if (AppCache.isNewReward() && !newRewardShowing) {
            AppCache.clearNewReward();
            newRewardShowing = true;
            new NewRewardFragment().show(getChildFragmentManager(), "newRewardFragment");
        }
    }

    /**
     * The bubbles follow the steps counted for the user: nothing is asked before the step service
     * has connected and a user is there (a first launch's device login may not have answered).
     * Each of the two loads the page again when it comes (onServiceConnected,
     * MainActivity.loginSuccess).
     */
    public final void requestBubbles() {
        String userUuid = UserManager.getInstance().getUserInfo().getUserUuid();
        // An empty user uuid or an unbound service returns silently; each of the two cases
        // triggers loadData again when it resolves.
        if (stepService == null || TextUtils.isEmpty(userUuid)) {
            return;
        }
        StepBubbleRequest request = new StepBubbleRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(userUuid);
        request.setStepNum(steps);
        // The result is moved to the main thread before showBubbles, because showBubbles writes to
        // the slot views.
        disposables.add(repository.requestStepBubble(request)
                .compose(SchedulerTransformer.<GetBubbleResponse>handleResult())
                .compose(MainScheduler.getInstance().<GetBubbleResponse>mainThread())
                .subscribe(new Consumer<GetBubbleResponse>() {
                    @Override
                    public void accept(GetBubbleResponse response) {
                        showBubbles(response.getBubbleList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                    }
                }));
    }

    /**
     * Collects a bubble: the server adds its coins and answers with the bubbles still open.
     */
    public void collectBubble(BubbleInfoBean bubble) {
        GetBubbleCoinRequest request = new GetBubbleCoinRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(UserManager.getInstance().getUserInfo().getUserUuid());
        request.setBubbleId(bubble.getBubbleId());
        // A plain collect uses multiple 1.
        request.setMultiple(1);
        disposables.add(repository.getBubbleCoin(request)
                .compose(SchedulerTransformer.<GetBubbleResponse>handleResult())
                .compose(MainScheduler.getInstance().<GetBubbleResponse>mainThread())
                .subscribe(new Consumer<GetBubbleResponse>() {
                    @Override
                    public void accept(GetBubbleResponse response) {
                        // The new balance is stored, recorded, broadcast as a CoinChangeEvent and
                        // shown as "+obtainCoin" before the slots are redrawn from the reply's
                        // list.
                        UserManager.getInstance().setCoinNumber(response.getCurrentCoin());
                        CoinRecordManager.getInstance(getActivity()).addCoinRecord(CoinRecordFromWhere.FROM_BUBBLE.name, response.getObtainCoin());
                        EventBus2.getDefault().post(new CoinChangeEvent(response.getCurrentCoin()));
                        tvCoinDialogValue.setText("+" + response.getObtainCoin());
                        showBubbles(response.getBubbleList());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                    }
                }));
    }

    public final void showError(Throwable throwable) {
        // Only ApiExceptions show a toast, and only while the view exists; other errors pass
        // silently.
        if (getView() != null && throwable instanceof ApiException) {
            showToast(((ApiException) throwable).getDisplayMessage());
        }
    }

    /**
     * Slot n shows the bubble at position n-1. An empty slot 1-3 counts down to midnight, when the
     * day's bubbles start again; an empty slot 4 is hidden.
     */
    public final void showBubbles(List<BubbleInfoBean> list) {
        // A null list becomes empty, so bubbleAt finds nothing and every slot is drawn as empty.
        bubbles = list == null ? new ArrayList<BubbleInfoBean>() : list;
        ImageView[] icons = {ivRedbagIcon1, ivRedbagIcon2, ivRedbagIcon3};
        ClockView[] clocks = {tvRedbagText1, tvRedbagText2, tvRedbagText3};
        for (int i = 0; i < 3; i++) {
            // A slot with a bubble stops its clock, shows the collect text and full opacity. An
            // empty slot starts its clock toward midnight and is dimmed to 0.4.
            if (bubbleAt(i) != null) {
                clocks[i].stop();
                clocks[i].setText("领取");
                icons[i].setAlpha(1f);
            } else {
                clocks[i].start(millisToMidnight());
                icons[i].setAlpha(0.4f);
            }
        }
        // INVISIBLE rather than GONE keeps slot 4's space in the layout when it has no bubble.
        rlRedbagView4.setVisibility(bubbleAt(3) != null ? View.VISIBLE : View.INVISIBLE);
    }

    public final void collectAt(int position) {
        BubbleInfoBean bubble = bubbleAt(position);
        if (bubble != null) {
            collectBubble(bubble);
        }
    }

    /**
     * Matches on the bubble's own position field, not its index in the list. With duplicates the
     * first one wins, and null means the slot is empty.
     */
    public final BubbleInfoBean bubbleAt(int position) {
        for (BubbleInfoBean bubble : bubbles) {
            if (bubble.getPosition() == position) {
                return bubble;
            }
        }
        return null;
    }

    public static long millisToMidnight() {
        Calendar midnight = Calendar.getInstance();
        // Adding one day before zeroing the time gives the next midnight, and the Calendar rolls
        // the month and year as needed. At 23:30:00, for example, the result is 1,800,000 ms.
        midnight.add(Calendar.DAY_OF_YEAR, 1);
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        return midnight.getTimeInMillis() - System.currentTimeMillis();
    }

    /**
     * Opens what a row of the task list offers: the idiom and quiz tabs, the red bags whose tasks
     * go to the server, and the plays. The wheel and the cards open through the extras that
     * MainActivity reads when it comes to the front.
     */
    public void openTask(int position) {
        // The cast assumes the host is a BaseMvpActivity, which cases 2, 3 and 6 need.
        BaseMvpActivity activity = (BaseMvpActivity) getActivity();
        switch (position) {
            case 0:
                showIdiomTab();
                break;
            case 1:
                ActionEvent event = new ActionEvent();
                // Asks for tab index 2 through an ActionEvent rather than starting anything
                // directly.
                event.tabIndex = 2;
                EventBus2.getDefault().post(event);
                break;
            case 2:
                NewUserRedBagActivity.startActivity(activity);
                break;
            case 3:
                WatchVideoActivity.startActivity(activity);
                break;
            case 4:
                // Starts MainActivity with the "gotoWheel" extra; case 5 does the same with
                // "gotoCard".
                startActivity(new Intent(activity, MainActivity.class).putExtra("gotoWheel", true));
                break;
            case 5:
                startActivity(new Intent(activity, MainActivity.class).putExtra("gotoCard", true));
                break;
            case 6:
                activity.startFragment(this, ShakeRedEnvelopeFragment.newInstance());
                break;
            case 7:
                activity.startFragment(this, new FruitMachineGameFragment());
                break;
            // Any other position does nothing; this includes the -1 that getChildAdapterPosition
            // returns for a row without a position.
            default:
                break;
        }
    }

    public final void showIdiomTab() {
        IdiomTabEvent event = new IdiomTabEvent();
        // tabType 1 with showIdiomTab set is the request the idiom-tab subscriber receives.
        event.tabType = 1;
        event.showIdiomTab = true;
        EventBus2.getDefault().post(event);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The four slot views map to bubble positions 0 to 3, the same numbering showBubbles
            // uses.
            case R.id.rl_redbagView1:
                collectAt(0);
                break;
            case R.id.rl_redbagView2:
                collectAt(1);
                break;
            case R.id.rl_redbagView3:
                collectAt(2);
                break;
            case R.id.rl_redbagView4:
                collectAt(3);
                break;
            case R.id.iv_action:
                // "Get coins" takes the first open bubble.
                if (!bubbles.isEmpty()) {
                    collectBubble(bubbles.get(0));
                }
                break;
            case R.id.ll_get_money:
            case R.id.rl_taskView:
                showIdiomTab();
                break;
            case R.id.tv_close:
                mLlGetMoneyTip.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBubbleClickEvent(BubbleClickEvent event) {
        // An event without bubble info is ignored.
        if (event.bubbleInfo != null) {
            collectBubble(event.bubbleInfo);
        }
    }

    /**
     * The new-user reward dialog closed: the bubble guide follows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowNewGuideEvent(showNewGuideEvent event) {
        EventBus2.getDefault().post(new GuideBubbleEvent(true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDateChangedEvent(DateChangedEvent event) {
        // A date change reloads the whole page, so the steps, the sign-in count and the day's
        // bubbles all renew.
        loadData();
    }

    @Override
    public void onDestroyView() {
        // All subscriptions are disposed so no reply reaches the views after they are gone; the
        // list is then emptied for the next view.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
        // Stopping the clocks keeps a countdown from ending later and calling requestBubbles with
        // no view.
        tvRedbagText1.stop();
        tvRedbagText2.stop();
        tvRedbagText3.stop();
        // Unbinding only stops the binding; the service started in initData keeps running.
        if (stepConnection != null) {
            getActivity().unbindService(stepConnection);
            stepConnection = null;
        }
        super.onDestroyView();
    }
}
