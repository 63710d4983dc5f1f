/*
 * Shows a frameless full-screen dialog that asks the user to turn on a daily check-in reminder.
 * Opening it tracks a show event, lays the status bar over statusBarView and clears the first-sign
 * flag in AppCache. Tapping open first asks for calendar read and write permission. Only after
 * that is granted does it write an 08:00 calendar event, store today's date as the reminder time
 * and close. Tapping close tracks the choice and closes without touching the calendar.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CalendarUtil;
import com.jalrivo.movement.DateUtils;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.PermissionRequest;
import com.jalrivo.movement.R;
import com.jalrivo.movement.StatisticsTracker;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Calendar;
import java.util.List;

/**
 * 签到提醒弹窗
 */
public class SignRemideFragment extends BaseMvpDialogFragment {


    @BindView(R.id.statusBarView)
    public View statusBarView;

    /**
     * Holds the permission request subscription made in onTvOpenClicked, so onDestroyView can
     * cancel a result that arrives after the view is gone.
     */
    public Disposable disposable;

    public static SignRemideFragment newInstance() {
        return new SignRemideFragment();
    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initListeners(View rootView) {

    }

    @Override
    public void initViews(View rootView) {

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(statusBarView)
                .init();
        StatisticsTracker.trackAdEvent("checkInRemindSHow");
    }


    @Override
    public int getLayoutId() {

        return R.layout.dialog_sign_remide;
    }


    @Override
    public void onViewsReady() {

        AppCache.clearFirstSign();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A no-frame style with a full light no-title theme makes the dialog fill the screen
        // rather than float as a framed box.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Light_NoTitleBar);
    }


    /**
     * 设置签到提醒
     */
    public final void setCheckInReminder() {
        // Keeps today's date and sets the time to 08:00:00.000, so a tap at 14:30 still places the
        // event at 08:00 the same day, not the next morning. Start and end are the same instant.
        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.HOUR_OF_DAY, 8);//小时
        calendar.set(Calendar.MINUTE, 0); // 分钟
        calendar.set(Calendar.SECOND, 0);//秒
        calendar.set(Calendar.MILLISECOND, 0);//毫秒

        String title = "【悦走路】签到啦，一大波金币在等你拿~";
        String desc = "每天签到打卡，连续金币领不停";

        boolean isAdded = CalendarUtil.addCalendarEvent(getActivity(), title, desc, calendar.getTimeInMillis(), calendar.getTimeInMillis());
        // The reminder date is saved and the success events tracked only when the calendar insert
        // reports success; a failed insert just asks the user to grant calendar access.
        if (isAdded) {
            AppCache.setSignRemindTime(DateUtils.formatNow("yyyy-MM-dd"));
            showToast("签到提醒已开启！");
            StatisticsTracker.trackAdEvent("checkInRemindEntranceClick");
            StatisticsTracker.trackAdEvent("chickInRemingOpen", new String[]{"remingOpen", "settingPage"});
        } else {
            showToast("请在权限管理中开启日历读写权限");
        }
    }

    @OnClick(R.id.iv_close)
    public void onIvCloseClicked() {
        StatisticsTracker.trackAdEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "closecheckinremind"});

        dismissAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @OnClick(R.id.tv_open)
    public void onTvOpenClicked() {
        StatisticsTracker.trackAdEvent("checkInRemindClick", new String[]{"checkInRemindClickResult", "openCheckInRemind"});

        PermissionRequest permissionRequest = new PermissionRequest(this);
        disposable = permissionRequest.request(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
                .subscribe(requestResult -> {
                    if (requestResult){
                        setCheckInReminder();
                        // The dialog closes only after a grant; on denial it stays open so the
                        // user can tap open again.
                        dismissAllowingStateLoss();
                    }else{
                        showToast("签到提醒需要开启日历读写权限！");
                    }

                });
    }
}
