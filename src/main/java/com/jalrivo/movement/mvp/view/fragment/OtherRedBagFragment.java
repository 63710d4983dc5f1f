/*
 * Shows one of several red-bag dialogs, chosen by the int "type" stored in the arguments, which
 * covers 1 to 7. The type decides which of three containers becomes visible and whether
 * CashManager is started. Only type 1 gets an ad container and an ad load, and only type 7 returns
 * false from shouldSkipCountdown. The type is also mapped to the scene key, entrance key and flag
 * that the ad and red-bag id overrides return. Clicks store the opened bag for the current user in
 * AppCache, may post RedBagOpenedEvent, and hand off to reportSkipped or finish from
 * BaseRedBagFragment.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.AdCallback;
import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.CashManager;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagOpenedEvent;
import com.jalrivo.movement.UserInfoHolder;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class OtherRedBagFragment extends BaseRedBagFragment implements AdCallback {
    /**
     * Each flag is a separate bit. getRedBagId returns one of them, or 0 for an unknown type.
     */
    private static final long TYPE_FLAG_RED_BAG_STEP = 0x10;
    private static final long TYPE_FLAG_RED_BAG_SPORT = 0x20;
    private static final long TYPE_FLAG_RED_BAG_SUSPEND = 0x40;
    private static final long TYPE_FLAG_RED_BAG_LUCK_TURNTABLE = 0x1000;

    @BindView(R.id.rl_redbag_dialogview)
    public NestedScrollView rlRedbagDialogview;
    @BindView(R.id.ll_redbag_view)
    public LinearLayout llRedbagView;
    @BindView(R.id.iv_redbag_bg)
    public ImageView ivRedbagBg;
    @BindView(R.id.iv_redbag_open)
    public ImageView ivRedbagOpen;
    @BindView(R.id.rl_redbag_dialogview2)
    public RelativeLayout rlRedbagDialogview2;
    @BindView(R.id.iv_redbag_open2)
    public ImageView ivRedbagOpen2;
    @BindView(R.id.rl_redbag_dialogview3)
    public RelativeLayout rlRedbagDialogview3;
    @BindView(R.id.fl_redbagad_view)
    public FrameLayout flRedbagadView;

    public int redBagType;

    /**
     * The type travels in the arguments, so it is still there when the fragment is recreated.
     * initViews and the ad getters read it from there.
     */
    public static OtherRedBagFragment newInstance(int type) {
        Bundle args = new Bundle();
        OtherRedBagFragment fragment = new OtherRedBagFragment();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public boolean shouldSkipCountdown() {
        // This is true for every type except 7, including the default 0.
        return redBagType != 7;
    }

    @Override
    public ViewGroup findAdContainer() {
        // Only type 1 has an ad slot. Every other type returns null here.
        if (redBagType == 1) {
            return flRedbagadView;
        }
        return null;
    }

    @Override
    public void initData() {
        super.initData();
        // An ad is loaded only for type 1, the same type that findAdContainer gives a container.
        if (redBagType == 1) {
            presenter.loadAd(getActivity(), 4, true, null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_red_bag_dialog_fragment;
    }

    @Override
    public void initViews(View view) {
        Bundle bundle = getArguments();
        // A missing type defaults to 0, which matches no case below. No container is shown,
        // CashManager is not started, both keys are null and the flag is 0.
        redBagType = bundle.getInt("type", 0);
        switch (redBagType) {
            case 1:
                rlRedbagDialogview.setVisibility(View.VISIBLE);
                // Each visibility change is also reported to VdsAgent, so GrowingIO tracking sees
                // the container appear.
                VdsAgent.onSetViewVisibility(rlRedbagDialogview, View.VISIBLE);
                break;
            case 5:
            case 2:
            case 3:
            case 4:
                rlRedbagDialogview2.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview2, View.VISIBLE);
                break;
            case 7:
            case 6:
                rlRedbagDialogview3.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(rlRedbagDialogview3, View.VISIBLE);
                break;
        }
        // CashManager is started for types 1 to 5 only. Types 6 and 7 never start it.
        switch (redBagType) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5: {
                CashManager.getInstance().start(getActivity());
                break;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // stop is called on every pause, whatever the type, including types that never started
        // CashManager.
        CashManager.getInstance().stop();
    }

    @Override
    public void onCountdownTick(long left) {

    }

    @Override
    public void onCountdownFinished() {

    }

    @OnClick({R.id.ll_redbag_view, R.id.rl_redbag_dialogview, R.id.iv_redbag_bg, R.id.iv_redbag_open,
            R.id.rl_redbag_dialogview2, R.id.iv_redbag_open2, R.id.rl_redbag_dialogview3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_redbag_dialogview:
            case R.id.ll_redbag_view:
            case R.id.iv_redbag_bg:
                // A tap on the type-1 background or its wrapper views closes the dialog through
                // finish without recording anything.
                finish();
                break;

            case R.id.iv_redbag_open:
                // The type-1 open button stores the sport red bag for the current user and then
                // calls reportSkipped. Unlike the other open button, it posts no
                // RedBagOpenedEvent.
                AppCache.setSportRedBag(UserInfoHolder.getUserId());
                reportSkipped();
                break;
            case R.id.iv_redbag_open2:
                // Type 5 and types 2 to 4 write different AppCache entries. Both post the event
                // before reportSkipped. A tap from any other type does nothing.
                if (redBagType == 5) {
                    AppCache.setSuspendRedBag(UserInfoHolder.getUserId());
                    EventBus2.getDefault().post(new RedBagOpenedEvent(redBagType));
                    reportSkipped();
                } else if (redBagType == 2 || redBagType == 3 || redBagType == 4) {
                    AppCache.setLuckRedBag(UserInfoHolder.getUserId(), redBagType);
                    EventBus2.getDefault().post(new RedBagOpenedEvent(redBagType));
                    reportSkipped();
                }
                break;
            case R.id.rl_redbag_dialogview3:
                reportSkipped();
                break;
        }
    }

    @Override
    public String getAdUnitId() {
        // The type is read from the arguments again instead of from redBagType, so this works even
        // before initViews. Null arguments count as type 0. For example, type 3 gives
        // "LUCK_RED_SCENE".
        return getSceneKey(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    @Override
    public String getAdPosition() {
        return getEntranceKey(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    @Override
    public long getRedBagId() {
        return getTypeFlag(getArguments() != null ? getArguments().getInt("type", 0) : 0);
    }

    /**
     * For example, type 4 gives 0x20 and type 6 gives 0x1000. Any type outside 1 to 7 gives 0.
     */
    public final long getTypeFlag(int type) {
        if (type == 1) {
            return TYPE_FLAG_RED_BAG_STEP;
        } else if (type == 2 || type == 3 || type == 4) {
            return TYPE_FLAG_RED_BAG_SPORT;
        } else if (type == 5) {
            return TYPE_FLAG_RED_BAG_SUSPEND;
        } else if (type == 6 || type == 7) {
            return TYPE_FLAG_RED_BAG_LUCK_TURNTABLE;
        }

        return 0L;
    }

    /**
     * Types outside 1 to 7 leave sceneKey null, which is what gets returned.
     */
    public final String getSceneKey(int type) {
        String sceneKey = null;
        if (type == 1) {
            sceneKey = "STEP_RED_SCENE";
        } else if (type == 2 || type == 3 || type == 4) {
            sceneKey = "LUCK_RED_SCENE";
        } else if (type == 5) {
            sceneKey = "SUSPENDED_RED_SCENE";
        } else if (type == 6 || type == 7) {
            sceneKey = "LUCKTURNTABLE_RED_SCENE";
        }
        return sceneKey;
    }

    /**
     * Uses the same grouping of types as getSceneKey: 1, then 2 to 4, then 5, then 6 and 7. Any
     * other type returns null.
     */
    public final String getEntranceKey(int type) {
        String entranceKey = null;
        if (type == 1) {
            entranceKey = "STEP_RED_ENTRANCE";
        } else if (type == 2 || type == 3 || type == 4) {
            entranceKey = "LUCK_RED_ENTRANCE";
        } else if (type == 5) {
            entranceKey = "SUSPENDED_RED_ENTRANCE";
        } else if (type == 6 || type == 7) {
            entranceKey = "LUCKTURNTABLE_RED_ENTRANCE";
        }
        return entranceKey;
    }

    @Override
    public boolean isAdWatched() {
        return false;
    }
}
