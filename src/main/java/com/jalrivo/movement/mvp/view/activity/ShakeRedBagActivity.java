/*
 * Red-bag screen on top of BaseRedBagActivity that hosts ShakeRedBagFragment and reacts to the
 * base class's callbacks. initViews fills redBagType and fromRedPacketClick from the launch
 * intent, so the other methods see their defaults until it runs. A "gold" type clears
 * allowCashWithdraw, which isResultLocked reports. onBlocked shows the cash result only for the
 * "redEnvelope" type, and onAdSkipped shows a withdrawal success fragment. finishWithCode
 * refreshes RedBagStore and may post a RedBagEvent before closing.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.CashManager;
import com.jalrivo.movement.mvp.view.dialog.CashResultDialog;
import com.jalrivo.movement.mvp.view.fragment.ShakeRedBagFragment;
import com.jalrivo.movement.mvp.view.fragment.WithdrawalSuccessFragment;
import com.jalrivo.movement.RedBagEvent;
import com.jalrivo.movement.RedBagStore;
import com.jalrivo.movement.AppLogger;
import com.evvemex.base.framework.BaseMvpFragment;
import com.money.common.utils.thread.ThreadPool;

public class ShakeRedBagActivity extends BaseRedBagActivity {

    /**
     * Starts true and only the "gold" type clears it, so any other type, or none, leaves the
     * result locked.
     */
    public boolean allowCashWithdraw = true;

    /**
     * Sends no extras and no NEW_TASK flag, so redBagType stays null and fromRedPacketClick false,
     * and onBlocked then shows nothing.
     */
    public static void startActivity(Context ctx) {
        ctx.startActivity(new Intent(ctx, ShakeRedBagActivity.class));
    }

    @Override
    public void finishWithCode(int code) {
        // Refreshes the store first so the count and stage read below are current; the code
        // argument is ignored.
        RedBagStore.getInstance().update();
        if (!fromRedPacketClick) {
            int has = RedBagStore.getInstance().getRemainingCount(System.currentTimeMillis());
            int stage = RedBagStore.getInstance().getStage();
            // For example, 0 remaining at stage 2 posts the event, while 1 remaining, or stage 1,
            // does not.
            if (has == 0 && stage == 2) {
                EventBus2.getInstance().post(new RedBagEvent());
            }
        }
        finish();
    }

    @Override
    public long getActivityId() {
        return 128L;
    }

    @Override
    public void onBlocked() {
        AppLogger.log("ShakeRedBagActivity", "onAdShowFinish");
        showCashResultDialog();
    }

    @Override
    public void onAdSkipped() {
        WithdrawalSuccessFragment.show(getSupportFragmentManager());
    }

    @Override
    public BaseMvpFragment createFragment() {
        return ShakeRedBagFragment.newInstance();
    }

    public final void showCashResultDialog() {
        // Only the exact "redEnvelope" type acts; a null or any other type does nothing.
        if (!TextUtils.isEmpty(redBagType) && redBagType.equals("redEnvelope")) {
            ThreadPool.runUITask(new Runnable() {
                @Override
                public void run() {
                    // Runs on the UI thread: the envelope is handled first, then the result dialog
                    // is shown.
                    CashManager.getInstance().handleRedEnvelope(ShakeRedBagActivity.this);
                    CashResultDialog.show(ShakeRedBagActivity.this);
                }

            });
        }
    }

    public String redBagType;
    public boolean fromRedPacketClick;

    @Override
    public boolean canCloseOnBack() {
        return false;
    }

    public static void startActivity(Context ctx, String redBagType, boolean fromRedPacketClick) {
        Intent it = new Intent(ctx, ShakeRedBagActivity.class);
        // These extra keys must match the ones initViews reads.
        it.putExtra("type", redBagType);
        it.putExtra("red_packet_click", fromRedPacketClick);
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(it);
    }

    @Override
    public void initViews() {
        super.initViews();
        final Intent it = getIntent();
        // Without an intent, the fields keep their defaults: a null type, a false click flag and
        // an allowed withdrawal.
        if (it == null) {
            return;
        }
        redBagType = it.getStringExtra("type");
        fromRedPacketClick = it.getBooleanExtra("red_packet_click", false);
        // Comparing from the literal also handles a null type.
        if ("gold".equals(redBagType)) {
            allowCashWithdraw = false;
        }
    }

    @Override
    public boolean isResultLocked() {
        return allowCashWithdraw;
    }
}
