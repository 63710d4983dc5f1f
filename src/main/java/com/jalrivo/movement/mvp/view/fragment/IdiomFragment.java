/*
 * Plays the idiom quiz straight against ApiClient with no presenter, keeping each request's
 * subscription in disposables. loadData fetches a question when none is held, and showQuestion
 * draws it and clears the answering lock. A picked word, by tap or by the answer video, fills the
 * blank and goes to idiomGame; a right answer runs requestCoin, which updates balance, coin record
 * and CoinChangeEvent listeners before fetching the next question, while a wrong answer or a
 * failure redraws the same question. onDestroyView disposes every request, drops the question and
 * releases the video task, so a rebuilt view starts with a new fetch.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.NonNull;
import android.support.constraint.motion.MotionLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.evvemex.base.http.Exception.ApiException;
import com.components.BaseMvpActivity;
import com.jalrivo.movement.ApiClient;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.AppEnvironment;
import com.jalrivo.movement.AppInfo2;
import com.jalrivo.movement.CoinChangeEvent;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.CoinTask;
import com.jalrivo.movement.ConfigSwitch;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.GiftAdBean;
import com.jalrivo.movement.IdiomTabEvent;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.R;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.UserManager;
import com.jalrivo.movement.bean.enumlation.CoinRecordFromWhere;
import com.jalrivo.movement.bean.request.IdiomGameRequest;
import com.jalrivo.movement.bean.request.IdiomToCoinRequest;
import com.jalrivo.movement.bean.request.QueryIdiomDetailRequest;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;
import com.jalrivo.movement.bean.response.IdiomDetailResponse;
import com.jalrivo.movement.mvp.view.activity.IdiomRedBagActivity;
import com.jalrivo.movement.mvp.view.adapter.IdiomAlternativeWordAdapter;
import com.jalrivo.movement.mvp.view.adapter.IdiomQuestionAdapter;
import com.jalrivo.movement.widget.DrawEntranceView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab 1 of the coin main screen: four idioms with one character missing. A tap on one of the
 * eight words fills the blank and sends it to the server; a right answer earns coins and the next
 * question follows, a wrong one clears the blank again.
 */
public class IdiomFragment extends BaseMvpFragment {

    /**
     * The config's idiom ad percent.
     */
    public static int displayAdPercent;

    public ImageView ivBack;
    public TextView tvRules;
    public RelativeLayout containerCoinNumber;
    public TextView tvCoinNumber;
    public TextView tvLeftAnswerTimes;
    public RecyclerView rvIdiomQuestion;
    public RecyclerView rvAlternative;
    public ViewGroup mAdContainerView;
    public MotionLayout ivPlayGuide;
    public DrawEntranceView rl_entrance;
    public LottieAnimationView ivViewEntrance;
    public TextView mTvEntranceCoin;
    public TextView mTvEntranceValue;
    public TextView mTvEntranceDes;
    public RelativeLayout mainLayout;
    public NestedScrollView scrollView;
    public LottieAnimationView lottieFiggerGuide;
    public TextView tvRightAnswer;
    public RelativeLayout rlGuideTips;
    public View viewBg;
    public RelativeLayout rlContainer;
    public ImageView ivFlyCoin;
    public ImageView ivMyCoin;
    public ImageView ivGuide;
    public RelativeLayout rlExtraReward;
    public ImageView ivRewardType;
    public TextView tvRewardRedTips;
    public TextView tvRewardTips;

    /**
     * 1 when shown as the money tab.
     */
    public int tabType;
    public IdiomQuestionAdapter questionAdapter;
    public IdiomAlternativeWordAdapter wordAdapter;
    /**
     * The question on screen; null means none is loaded, which is what loadData checks.
     */
    public IdiomDetailResponse question;
    /**
     * Set from a pick until the server has judged it, so one answer is sent at a time.
     */
    public boolean answering;
    /**
     * Holds every request started here so onDestroyView can dispose them together; entries are not
     * removed when a request ends.
     */
    public List<Disposable> disposables = new ArrayList<>();
    /**
     * Built lazily by showAnswer and released in onDestroyView.
     */
    public CoinTask answerTask;

    public static IdiomFragment newInstance() {
        return new IdiomFragment();
    }

    public static void setDisplayAdPercent(int percent) {
        displayAdPercent = percent;
    }

    /**
     * Another entry to the same static value, which every instance shares.
     */
    public static void setIdiomDisplayAdPercent(int percent) {
        setDisplayAdPercent(percent);
    }

    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_idiom;
    }

    @Override
    public void createPresenters(List<BasePresenter> sink) {
    }

    @Override
    public void initViews(View view) {
        questionAdapter = new IdiomQuestionAdapter(getContext());
        // Both grids lay out four cells per row.
        rvIdiomQuestion.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvIdiomQuestion.setAdapter(questionAdapter);
        wordAdapter = new IdiomAlternativeWordAdapter(getContext());
        rvAlternative.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvAlternative.setAdapter(wordAdapter);
        tvCoinNumber.setText(String.valueOf(UserManager.getInstance().getCurrentCoin()));
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners(View view) {
        rl_entrance.setOnSlideListener(new DrawEntranceView.OnSlideListener() {
            @Override
            public void onSwipeLeft() {
            }

            @Override
            public void onSwipeRight() {
            }

            // The cast requires the host activity to be a BaseMvpActivity; the debris screen is
            // started on top of this fragment.
            @Override
            public void onClick() {
                ((BaseMvpActivity) getActivity()).startFragment(IdiomFragment.this, DebrisCollectionFragment.newInstance());
            }
        });
        rvAlternative.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull final View child) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, so a recycled child maps to the word
                        // now bound at its place.
                        onWordChosen(rvAlternative.getChildAdapterPosition(child));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View child) {
                // Each attach sets a fresh listener, so a detached view keeps none.
                child.setOnClickListener(null);
            }
        });
    }

    @Override
    public void loadData() {
        // A held question stays when the tab is shown again; only a missing one, at first load,
        // after a fetch error or after onDestroyView, triggers a fetch.
        if (question == null) {
            queryQuestion();
        }
    }

    public final String userUuid() {
        return UserManager.getInstance().getUserInfo().getUserUuid();
    }

    public final void queryQuestion() {
        disposables.add(ApiClient.getInstance().queryIdiomDetail(new QueryIdiomDetailRequest(AppInfo2.getAppName(), userUuid()))
                .compose(SchedulerTransformer.<IdiomDetailResponse>handleResult())
                .compose(MainScheduler.getInstance().<IdiomDetailResponse>mainThread())
                .subscribe(new Consumer<IdiomDetailResponse>() {
                    @Override
                    public void accept(IdiomDetailResponse response) {
                        showQuestion(response);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                        // Clearing question lets the next loadData retry, and clearing answering
                        // unlocks picks left pending by a right answer.
                        question = null;
                        answering = false;
                    }
                }));
    }

    public final void showQuestion(IdiomDetailResponse response) {
        question = response;
        // Every draw, new or repeated, releases the answer lock; redrawing the held question also
        // brings back the blank, since the adapter only wrote into the copy.
        answering = false;
        // The adapter writes the answer into the list it holds, so it gets a copy.
        questionAdapter.setQuestion(new ArrayList<>(response.getCharacters()), response.getBlankIndex());
        wordAdapter.setWords(response.getWords());
        tvLeftAnswerTimes.setText(String.valueOf(response.getLeftTimes()));
    }

    public void onWordChosen(int position) {
        final String word = wordAdapter.getWord(position);
        // A tap is ignored before a question arrives, while a pick is being judged, and on an
        // empty word.
        if (question == null || answering || word.isEmpty()) {
            return;
        }
        // The lock is set before the request, so double taps send one answer; after a right answer
        // it stays set through requestCoin until showQuestion or a coin failure clears it.
        answering = true;
        // The pick shows in the blank at once, before the server replies.
        questionAdapter.fillBlank(word);
        disposables.add(ApiClient.getInstance().idiomGame(new IdiomGameRequest(AppInfo2.getAppName(), userUuid(), word))
                .compose(SchedulerTransformer.<Boolean>handleResult())
                .compose(MainScheduler.getInstance().<Boolean>mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean right) {
                        if (right) {
                            requestCoin();
                        } else {
                            showToast("回答错误");
                            // Redrawing the held question empties the blank and unlocks picks for
                            // another try; a failed request below does the same.
                            showQuestion(question);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                        showQuestion(question);
                    }
                }));
    }

    public final void requestCoin() {
        IdiomToCoinRequest request = new IdiomToCoinRequest();
        request.setAppname(AppInfo2.getAppName());
        request.setUserUuid(userUuid());
        // The reward is claimed for the id of the question just answered, still held because the
        // next fetch starts only after this reply.
        request.setId(question.getId());
        disposables.add(ApiClient.getInstance().idiomToCoin(request)
                .compose(SchedulerTransformer.<DoubleCoinResponse>handleResult())
                .compose(MainScheduler.getInstance().<DoubleCoinResponse>mainThread())
                .subscribe(new Consumer<DoubleCoinResponse>() {
                    @Override
                    public void accept(DoubleCoinResponse response) {
                        // Balance, the debris idiom tally, a coin record and a CoinChangeEvent are
                        // all updated before the next question is fetched; e.g. obtainCoin 50 with
                        // currentCoin 1250 records 50 and shows 1250.
                        UserManager.getInstance().setCoinNumber(response.getCurrentCoin());
                        AppCache.incrementDebrisAddIdiomTimes();
                        CoinRecordManager.getInstance(getActivity()).addCoinRecord(CoinRecordFromWhere.FROM_IDIOMGAME.name, response.getObtainCoin());
                        EventBus2.getDefault().post(new CoinChangeEvent(response.getCurrentCoin()));
                        tvCoinNumber.setText(String.valueOf(response.getCurrentCoin()));
                        showToast("回答正确");
                        queryQuestion();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        showError(throwable);
                        // Only the lock is released; the current question stays on screen with its
                        // blank as filled.
                        answering = false;
                    }
                }));
    }

    public final void showError(Throwable throwable) {
        // Only an ApiException shows a message, and only while the view exists; any other failure
        // is silent here.
        if (getView() != null && throwable instanceof ApiException) {
            showToast(((ApiException) throwable).getDisplayMessage());
        }
    }

    public void showRules() {
        QuestionTaskRulesFragment.showRules(getChildFragmentManager());
    }

    public void onViewClicked(View view) {
        // Back leaves the idiom page for the walk tab.
        if (view.getId() == ivBack.getId()) {
            EventBus2.getDefault().post(new IdiomTabEvent());
        } else if (view.getId() == tvRightAnswer.getId()) {
            showAnswer();
        } else if (view.getId() == ivRewardType.getId()) {
            IdiomRedBagActivity.startActivity(getActivity(), 0);
        }
    }

    /**
     * A watched video picks the right word for the blank, as a tap on it would.
     */
    public void showAnswer() {
        // No video is offered before a question is loaded or while a pick is pending.
        if (question == null || answering) {
            return;
        }
        if (answerTask == null) {
            answerTask = new CoinTask(getActivity(), AppEnvironment.getInstance().getAdConfig().getVideoAdId(),
                    262144L, GiftAdBean.class, null, "idiomAnswerVideoad", "idiom");
            answerTask.setCallback(new CoinTask.Callback() {
                @Override
                public void onFailed(int code) {
                    ToastUtil.show(R.string.no_vail_ad);
                }

                @Override
                public void onReward(int addCoin, int balance, boolean isAddBalance) {
                    // The index is that of the character stored at the blank index within the word
                    // list; e.g. blankIndex 6 whose character sits at word position 2 sends
                    // onWordChosen(2), which then runs the usual checks and request.
                    onWordChosen(question.getWords().indexOf(question.getCharacters().get(question.getBlankIndex())));
                }
            });
        }
        // The config switch is re-read on every call, not only when the task is built.
        answerTask.setEnabled(ConfigSwitch.isEnabled());
        answerTask.report(1, 0, 0, 0);
    }

    @Override
    public void onDestroyView() {
        // Disposing stops replies from reaching the views being destroyed; question is cleared so
        // the next view's loadData fetches again.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
        question = null;
        if (answerTask != null) {
            answerTask.release();
            answerTask = null;
        }
        super.onDestroyView();
    }
}
