/*
 * Shows a settings screen with login state, cache size and a check-in reminder icon, and routes
 * taps to other screens, dialogs and permission requests. initViews finds each row, makes this
 * fragment its click listener and fills in the starting state; onClick then dispatches on the view
 * id. When calendar access is granted, enableCheckInRemind adds a calendar event and stores
 * today's date in AppCache. initViews reads that date back to decide whether the reminder icon is
 * shown. Two EventBus subscriber methods respond to logout by leaving the screen and to cache
 * clearing by refreshing the displayed size.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.OnClick;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.CalendarUtil;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.jalrivo.movement.AppCache;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.CacheManager;
import com.jalrivo.movement.bean.event.LogoutEvent;
import com.jalrivo.movement.PermissionRequest;
import com.jalrivo.movement.ClearCacheEvent;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.IBaseFragment;
import com.jalrivo.movement.mvp.presenter.ISettingPresenter;
import com.jalrivo.movement.mvp.presenter.IUserInfoPresenter;
import com.jalrivo.movement.mvp.presenter.LoginPresenter;
import com.jalrivo.movement.mvp.view.activity.SecurityPrivacyActivity;
import com.jalrivo.movement.mvp.view.activity.UserPrivacyActivity;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.text.ParseException;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class SetUpFragment extends BaseMvpFragment implements IBaseFragment, View.OnClickListener {

    private TextView tvVersion;

    private TextView tvCacheSize;

    private TextView tvTitle;

    private ImageView ivCheckInRemind;

    private RelativeLayout rlLogout;

    private RelativeLayout rlAccount;

    private RelativeLayout rlAboutUs;

    private RelativeLayout rlUserPrivacy;

    private RelativeLayout rlSecurityPrivacy;

    private RelativeLayout rlLanguage;

    private RelativeLayout rlClearCache;

    private RelativeLayout rlUpdate;

    private TextView tvLogout;

    private ImageView ivBack;

    /**
     * Created in createPresenters along with the user-info presenter.
     */
    private ISettingPresenter settingPresenter;

    /**
     * updateLogoutState queries it during initViews, so it must exist before the views are set up.
     */
    private IUserInfoPresenter userInfoPresenter;



    /**
     * The arguments bundle is empty; the screen needs no parameters.
     */
    public static SetUpFragment newInstance() {
        Bundle args = new Bundle();
        SetUpFragment fragment = new SetUpFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupStatusBar() {
        super.setupStatusBar();
        // Switches the status-bar text and icons to a dark colour for this screen.
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_up;
    }

    @Override
    public void initData() {


    }

    @Override
    public void initViews(View view) {
        rlLogout = view.findViewById(R.id.rl_logout);
        rlLogout.setOnClickListener(this);

        tvLogout = view.findViewById(R.id.tv_log_out);

        rlAccount = view.findViewById(R.id.rl_account);
        rlAccount.setOnClickListener(this);

        ivCheckInRemind = view.findViewById(R.id.iv_check_in_remind);
        ivCheckInRemind.setOnClickListener(this);

        rlAboutUs = view.findViewById(R.id.rl_about_us);
        rlAboutUs.setOnClickListener(this);

        rlUserPrivacy = view.findViewById(R.id.rl_user_privacy);
        rlUserPrivacy.setOnClickListener(this);

        rlSecurityPrivacy = view.findViewById(R.id.rl_security_privacy);
        rlSecurityPrivacy.setOnClickListener(this);

        rlLanguage = view.findViewById(R.id.rl_language);
        rlLanguage.setOnClickListener(this);

        rlUpdate = view.findViewById(R.id.rl_update);
        rlUpdate.setOnClickListener(this);

        rlClearCache = view.findViewById(R.id.rl_clear_cache);
        rlClearCache.setOnClickListener(this);

        ivBack = view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        tvCacheSize = view.findViewById(R.id.tv_cacheSize);
        tvVersion = view.findViewById(R.id.tv_version);
        tvVersion.setText("v1.0.1");
        tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("设置");

        // These run only after every view above is found, because both write to those views.
        updateLogoutState();
        loadCacheSize();

        // This replaces the listener set earlier on the same row, so logout taps run here instead
        // of through onClick; both paths open the same logout dialog.
        rlLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogFragment fragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                fragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(fragment, fragmentManager, "outLoginDialogFragment");
            }
        });

        // An empty value means no reminder date has been stored yet; enableCheckInRemind writes
        // the date in yyyy-MM-dd format.
        String signRemindTime = AppCache.getSignRemindTime();

        try {
            if (TextUtils.isEmpty(signRemindTime)) {
                ivCheckInRemind.setImageResource(R.drawable.ic_un_check_in_remind);
            } else {
                // Adding 1 counts the day the reminder was set as day 1. For example, if
                // daysBetween yields 7, day is 8 and the icon is shown again; smaller results hide
                // it.
                long day = DateUtils.daysBetween(DateUtils.parse(signRemindTime, "yyyy-MM-dd"),
                        DateUtils.currentDate("yyyy-MM-dd")) + 1;
                if (day > 7) {
                    ivCheckInRemind.setImageResource(R.drawable.ic_un_check_in_remind);
                    ivCheckInRemind.setVisibility(View.VISIBLE);
                } else {
                    ivCheckInRemind.setVisibility(View.GONE);
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * This is bound through SetUpFragment_ViewBinding rather than in initViews, so it works only
     * while that binding is attached.
     */
    @OnClick(R.id.rl_contact_us)
    public void sendMail() {
        // A mailto URI with ACTION_SENDTO limits the chooser to apps that handle mail links.
        Uri uri = Uri.parse("mailto:support@mail.example");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));
    }

    /**
     * Runs on the main thread because handleBack changes the UI.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent event) {
        handleBack();
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        LoginPresenter loginPresenter = new LoginPresenter(getActivity());

        presenters.add(settingPresenter);
        presenters.add(userInfoPresenter);
    }

    @Override
    public void initListeners(View view) {
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        switch (view.getId()) {
            case R.id.rl_about_us:
                ((BaseMvpActivity) getActivity()).startFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.rl_user_privacy:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_security_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.iv_back:
                handleBack();
                break;
            case R.id.rl_clear_cache:
                // 显示清除缓存弹框
                showClearCacheDialog();
                break;
            case R.id.rl_update:
                // Only a refusal is handled in the callback: it shows a toast explaining that
                // updating needs storage access.
                new PermissionRequest(this)
                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .callback((Consumer<Boolean>) res -> {
                            if (!res) {
                                showToast("不添加读写权限，不能进行更新");
                            }
                        });
                break;
            case R.id.rl_logout:
                DialogFragment fragment = OutLoginDialogFragment.newInstance();
                FragmentManager fragmentManager = getFragmentManager();
                fragment.show(fragmentManager, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(fragment, fragmentManager, "outLoginDialogFragment");
                break;
            case R.id.iv_check_in_remind:

                new PermissionRequest(this)
                        .permissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .callback((Consumer<Boolean>) res -> {
                            if (res) {
                                enableCheckInRemind();
                                StatisticsTracker.trackEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});

                            } else {
                                showToast("签到提醒需要开启日历读写权限！");
                                StatisticsTracker.trackEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});
                                // 关闭签到提醒
                                ivCheckInRemind.setImageResource(R.drawable.ic_un_check_in_remind);
                            }
                        });


                break;
            default:
                break;
        }
    }





    /**
     * 开启签到提醒
     */
    private void enableCheckInRemind() {

        // Today's date at 08:00:00.000 local time. The same instant is passed as both start and
        // end, so the event has zero length. The event lands on today even if 8:00 has already
        // passed.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        // The calendar helper reports success as a boolean, which decides whether the reminder
        // date is stored.
        boolean result = CalendarUtil.addCalendarEvent(getActivity(), "【走走有宝软件】签到啦，一大波金币在等你拿~",
                "每天签到打卡，连续金币领不停",
                calendar.getTimeInMillis(),
                calendar.getTimeInMillis());



        if (result) {
            // The stored date is what initViews compares against on later visits, hiding the icon
            // for the following days.
            AppCache.setSignRemindTime(DateUtils.formatNow("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            ivCheckInRemind.setVisibility(View.GONE);

            StatisticsTracker.trackEvent("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            showToast("请在权限管理中开启日历读写权限");
            // On failure nothing is stored, so the icon shows again on the next visit.
            ivCheckInRemind.setImageResource(R.drawable.ic_un_check_in_remind);

        }


    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);





    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 显示清除缓存框
     */
    public void showClearCacheDialog() {
        // Opened from the clear-cache row; the displayed size is refreshed by the ClearCacheEvent
        // subscriber below.
        DialogFragment fragment = CacheDialogFragment.newInstance();
        FragmentManager fragmentManager = getFragmentManager();
        fragment.show(fragmentManager, "cacheDialogFragment");
        VdsAgent.showDialogFragment(fragment, fragmentManager, "cacheDialogFragment");
    }

    /**
     * Despite the name, this overload takes a ClearCacheEvent and acts as an EventBus subscriber:
     * it re-reads the cache size after clearing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ClearCacheEvent clearCacheEvent) {
        tvCacheSize.setText(CacheManager.getCacheSize(getActivity()));
        ToastUtil.show("清除完毕");
    }

    /**
     * The logout row is clickable and shown in red only while logged in; otherwise it is disabled
     * and grey.
     */
    public void updateLogoutState() {
        if (userInfoPresenter.isLoggedIn()) {
            rlLogout.setEnabled(true);
            tvLogout.setTextColor(getResources().getColor(R.color.color_FF4444));
        } else {
            rlLogout.setEnabled(false);
            tvLogout.setTextColor(getResources().getColor(R.color.color_CCCCCC));
        }
    }

    public void loadCacheSize() {
        try {
            // requireNonNull throws when the fragment has no context; the catch below absorbs that
            // along with any other failure, leaving the text unchanged.
            String cacheSize = CacheManager.getCacheSize(Objects.requireNonNull(getContext()));
            tvCacheSize.setText(cacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
