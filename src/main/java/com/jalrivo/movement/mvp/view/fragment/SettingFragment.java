/*
 * Settings screen that wires each row of fragment_setting to an action: a logout confirmation
 * dialog, the about page, two privacy pages, cache clearing, a storage permission prompt and a
 * daily check-in calendar reminder. initViews looks up every view and makes the fragment their
 * click listener, then sets the logout row, the cache size text and the reminder icon from cached
 * state; onClick dispatches on the view id. updateLogoutButton reads userInfoPresenter, which is
 * only assigned in createPresenters, so that call must come before views are initialised. Two
 * EventBus subscribers handle logout and cache-clear events on the main thread.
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
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CacheManager;
import com.jalrivo.movement.CalendarUtil;
import com.jalrivo.movement.ClearCacheEvent;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.IBaseFragment;
import com.jalrivo.movement.PermissionRequest;
import com.jalrivo.movement.R;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.StatisticsTracker;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.bean.event.LogoutEvent;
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

public class SettingFragment extends BaseMvpFragment implements IBaseFragment, View.OnClickListener {
    public RelativeLayout logoutLayout;
    public RelativeLayout aboutUsLayout;
    public RelativeLayout userPrivacyLayout;
    public ISettingPresenter settingPresenter;
    public TextView logoutText;
    public ImageView checkInRemindIcon;
    public IUserInfoPresenter userInfoPresenter;
    public TextView versionText;
    public TextView titleText;
    public ImageView refreshButton;
    public RelativeLayout securityPrivacyLayout;
    public RelativeLayout otherLayout;
    public RelativeLayout checkUpdateLayout;
    public RelativeLayout clearCacheLayout;
    public RelativeLayout secondaryLayout;
    public TextView cacheSizeText;
    /**
     * An empty Bundle is attached so getArguments() returns a non-null value for this fragment.
     */
    public static SettingFragment newInstance() {
        Bundle args = new Bundle();
        SettingFragment fragment = new SettingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Runs the base status bar setup first, then switches this screen to dark status bar text
        // and icons.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void createPresenters(List<BasePresenter> mPresenters) {
        settingPresenter = new ISettingPresenter(getActivity());
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        new LoginPresenter(getActivity());
        // Only these two presenters go into the list the base class receives; the LoginPresenter
        // built above is not kept.
        mPresenters.add(settingPresenter);
        mPresenters.add(userInfoPresenter);
    }

    public void updateCacheSize(){
        try {
            // requireNonNull throws when the fragment has no context; the catch below swallows it
            // and any CacheManager error, leaving the previous text in place.
            String cacheSize = CacheManager.getCacheSize(Objects.requireNonNull(getContext()));
            cacheSizeText.setText(cacheSize);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.N)
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching, so every handled id is
        // tracked.
        VdsAgent.onClick(this, v);
        // Ids registered in initViews without a case here, rl_other and rl_secondary_layout, do
        // nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                handleBack();
                break;
            // Reached only if logoutLayout still has this fragment as its listener; initViews
            // replaces it with an anonymous listener that shows the same dialog.
            case R.id.ll_log_out: { //退出登录
                DialogFragment dialog = OutLoginDialogFragment.newInstance();
                FragmentManager fm = getFragmentManager();
                dialog.show(fm, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialog, fm, "outLoginDialogFragment");
                break;
            }
            // The cast assumes the host activity is a BaseMvpActivity; any other host throws
            // ClassCastException.
            case R.id.ll_about_us: //关于我们
                ((BaseMvpActivity)getActivity()).startFragment(this, AboutUsFragment.newInstance());
                break;
            case R.id.rl_user_privacy:
                UserPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_security_privacy:
                SecurityPrivacyActivity.startActivity(getActivity());
                break;
            case R.id.rl_clear_cache:
                showCacheDialog();
                break;
            case R.id.rl_check_update:
                // Requests both storage permissions; the callback reacts only to a denial, by
                // showing a message.
                new PermissionRequest(this).requestPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                        .result((Consumer<Boolean>) success -> {
                            if (!success) {
                                showMessage("不添加读写权限，不能进行更新");
                            }
                        });
                break;
            case R.id.iv_check_sing_remind:
                // On grant the reminder is created and an "openCheckInRemind" event is tracked; on
                // denial a message is shown, "closecheckinremind" is tracked and the icon is reset
                // to its not-open image.
                new PermissionRequest(this).requestPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                        .result((Consumer<Boolean>) success -> {
                            if (success) {
                                enableCheckInRemind();

                                StatisticsTracker.trackAdEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});
                            } else {
                                showMessage("签到提醒需要开启日历读写权限！");
                                StatisticsTracker.trackAdEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});

                                checkInRemindIcon.setImageResource(R.drawable.circle_remind_not_open);
                            }
                        });
                break;
        }
    }

    @Override
    public void initData() {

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
     * A logout anywhere in the app closes this screen through handleBack, on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LogoutEvent logoutEvent) {
        handleBack();
    }

    @Override
    public void initListeners(View rootView) {

    }

    public void showCacheDialog(){
        DialogFragment dialog = CacheDialogFragment.newInstance();
        FragmentManager fm = getFragmentManager();
        dialog.show(fm, "cacheDialogFragment");
        VdsAgent.showDialogFragment(dialog, fm, "cacheDialogFragment");
    }

    /**
     * Logged in gives an enabled row with gray_10 text; logged out gives a disabled row with
     * gray_1 text. It runs from initViews, so it shows the login state when the view is created.
     */
    public void updateLogoutButton() {
        if (userInfoPresenter.isLoggedIn()) {
            logoutLayout.setEnabled(true);
            logoutText.setTextColor(getResources().getColor(R.color.gray_10));
        } else {
            logoutLayout.setEnabled(false);
            logoutText.setTextColor(getResources().getColor(R.color.gray_1));
        }
    }

    //开启日历提醒
    public final void enableCheckInRemind() {
        //开启日历提醒
        Calendar start = Calendar.getInstance();
        // Moves today's date to 08:00:00.000 in the default time zone; a call at 21:30 still
        // yields 08:00 of the same day, and start and end are the same instant.
        start.set(Calendar.HOUR_OF_DAY, 8);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.MILLISECOND, 0);
        boolean haveCalendarPermission = CalendarUtil.addCalendarEvent(getActivity(), "【悦走路】签到啦，一大波金币在等你拿~", "每天签到打卡，连续金币领不停", start.getTimeInMillis(), start.getTimeInMillis());
        // The boolean returned by addCalendarEvent decides the outcome; on success today's date is
        // stored as yyyy-MM-dd, the value initViews later compares against to keep the icon
        // hidden.
        if (haveCalendarPermission) {
            AppCache.setSignRemindTime(DateUtils.formatNow("yyyy-MM-dd"));
            showMessage("签到提醒已开启！");
            checkInRemindIcon.setVisibility(View.GONE);
            StatisticsTracker.trackAdEvent( "chickInRemingOpen", new String[]{"remingOpen","settingPage"});
        } else {
            showMessage("请在权限管理中开启日历读写权限");
            checkInRemindIcon.setImageResource(R.drawable.circle_remind_not_open);
        }
    }
    /**
     * Bound by SettingFragment_ViewBinding with its debouncing listener, not through onClick.
     */
    @OnClick(R.id.rl_feedback)
    public void sendMail() {
        //调用系统邮件系统
        Uri uri = Uri.parse("mailto:feedback@mail.example");
        // ACTION_SENDTO with a mailto URI limits the targets to mail apps, and the chooser asks
        // the user to pick one every time.
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_CC, "");
        intent.putExtra(Intent.EXTRA_SUBJECT, "我要反馈");
        startActivity(Intent.createChooser(intent, "请选择邮件类应用"));

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showToast(ClearCacheEvent e) {
        // Recomputes the size after another component clears the cache, then confirms with a
        // toast.
        cacheSizeText.setText(CacheManager.getCacheSize(getActivity()));
        ToastUtil.show("清除完毕");
    }

    @Override
    public void initViews(View rootView) {
        // Every view is looked up before updateLogoutButton and updateCacheSize run below, since
        // both write to views assigned here.
        logoutLayout = (RelativeLayout) rootView.findViewById(R.id.ll_log_out);
        logoutLayout.setOnClickListener(this);
        logoutText = rootView.findViewById(R.id.tv_logout);

        secondaryLayout=rootView.findViewById(R.id.rl_secondary_layout);
        secondaryLayout.setOnClickListener(this);
        checkInRemindIcon = rootView.findViewById(R.id.iv_check_sing_remind);
        checkInRemindIcon.setOnClickListener(this);

        aboutUsLayout = (RelativeLayout) rootView.findViewById(R.id.ll_about_us);
        aboutUsLayout.setOnClickListener(this);
        userPrivacyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_user_privacy);
        userPrivacyLayout.setOnClickListener(this);
        securityPrivacyLayout = (RelativeLayout) rootView.findViewById(R.id.rl_security_privacy);
        securityPrivacyLayout.setOnClickListener(this);
        otherLayout = (RelativeLayout) rootView.findViewById(R.id.rl_other);
        otherLayout.setOnClickListener(this);
        checkUpdateLayout = (RelativeLayout) rootView.findViewById(R.id.rl_check_update);
        checkUpdateLayout.setOnClickListener(this);
        clearCacheLayout = (RelativeLayout) rootView.findViewById(R.id.rl_clear_cache);
        clearCacheLayout.setOnClickListener(this);

        // iv_back is hidden, so its case in onClick cannot be tapped while it stays gone.
        refreshButton = rootView.findViewById(R.id.iv_back);
        refreshButton.setVisibility(View.GONE);
        refreshButton.setOnClickListener(this);
        cacheSizeText = (TextView)rootView.findViewById(R.id.tv_cache_size);
        versionText = rootView.findViewById(R.id.tv_version);
        versionText.setText("v1.0.1");

        titleText = rootView.findViewById(R.id.tv_title);
        titleText.setText("设置");
        updateLogoutButton();
        updateCacheSize();
        // Replaces the fragment as this row's listener, so a tap shows the logout dialog from here
        // rather than from onClick.
        logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                DialogFragment dialog =  OutLoginDialogFragment.newInstance();
                FragmentManager fm = getFragmentManager();
                dialog.show(fm, "outLoginDialogFragment");
                VdsAgent.showDialogFragment(dialog, fm, "outLoginDialogFragment");
            }
        });
        String time = AppCache.getSignRemindTime();
        try {
            // With no stored date the icon keeps its visibility and shows the not-open image.
            if (TextUtils.isEmpty(time)) {
                checkInRemindIcon.setImageResource(R.drawable.circle_remind_not_open);
            } else if (DateUtils.daysBetween(DateUtils.parse(time,"yyyy-MM-dd"),DateUtils.currentDate("yyyy-MM-dd"))+1<=7){
               checkInRemindIcon.setVisibility(View.GONE);
            }else {
                checkInRemindIcon.setImageResource(R.drawable.circle_remind_not_open);
               checkInRemindIcon.setVisibility(View.VISIBLE);
            }

        } catch (ParseException e) {
            // An unparsable stored date leaves the icon exactly as the layout defined it.
            e.printStackTrace();
        }
    }
}
