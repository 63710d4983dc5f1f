/*
 * Decides what the shake-for-red-envelope screen shows from the current time slot and locally
 * cached counters. RedBagStore maps the current time to a slot; only slots 0 to 2 are active, and
 * each has its own total in AppCache. getShakeResult turns that slot's total into envelope text or
 * the sentinel end, and showShakeResult routes the value to the view.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.RedBagStore;
import com.jalrivo.movement.ShakeRedEnvelopeContract;
import com.jalrivo.movement.ShakeRedEnvelopeView;
import com.evvemex.base.framework.BasePresenter;

/**
 * 摇红包
 */
public class ShakeRedEnvelopePresenter extends BasePresenter<ShakeRedEnvelopeView> implements ShakeRedEnvelopeContract {

    /**
     * @param context 上下文对象
     */
    public ShakeRedEnvelopePresenter(Context context) {
        super(context);
    }

    /**
     * 摇一摇
     */
    public void refreshShakeState(boolean isClick) {
        ShakeRedEnvelopeView shakeRedEnvelopeView = getView();
        if (shakeRedEnvelopeView == null) {
            return;
        }
        // A click only switches the view to its refreshing state; the slot check runs only on the
        // non-click path.
        if (isClick) {
            shakeRedEnvelopeView.showRefreshing(true);
        } else {
            boolean redEnvelopeShaken = AppCache.isTheFirstBigRedEnvelope();
            long currentTimeMillis = System.currentTimeMillis();
            int timeSlot = RedBagStore.getInstance().getTimeSlot(currentTimeMillis);
            // Slots 0, 1 and 2 offer the shake button with the AppCache first-big-envelope flag;
            // any other slot, negative included, shows no chance.
            if (timeSlot >= 0 && timeSlot <= 2) {
                shakeRedEnvelopeView.showShakeButton(redEnvelopeShaken);
            } else {
                shakeRedEnvelopeView.showNoChance();

            }
        }
    }

    /**
     * 获取到摇一摇的结果
     */
    public void showShakeResult(boolean isShake, boolean isRedEnvelop) {
        ShakeRedEnvelopeView shakeView = getView();
        if (shakeView != null) {
            String result = getShakeResult();
            // end is the sentinel from getShakeResult for a slot with no envelopes left or a time
            // outside slots 0 to 2.
            if (result.equals("end")) {
                shakeView.showEnd();
            } else {
                shakeView.showResult(result, isShake, isRedEnvelop);
            }
        }
    }

    /**
     * 获取摇一摇的结果
     *
     * @return 当前摇一摇的结果
     */
    public final String getShakeResult() {
        long currentTime = System.currentTimeMillis();
        int slot = RedBagStore.getInstance().getTimeSlot(currentTime);
        String result = "end";
        // Each active slot allows 15 envelopes: a total of 0 to 14 selects the text at that index,
        // so slot 1 with 14 returns getRedEnvelopeText(14), while 15 or more falls through to end.
        switch (slot) {
            case 0:
                int total_1 = AppCache.getOneDayTotalRedEnvelopes();
                if (total_1 < 15) {
                    return RedBagStore.getInstance().getRedEnvelopeText(total_1);
                }
                break;
            case 1:
                int total_2 = AppCache.getTwoDayTotalRedEnvelopes();
                if (total_2 < 15) {
                    return RedBagStore.getInstance().getRedEnvelopeText(total_2);
                }
                break;
            case 2:
                int total_3 = AppCache.getThreeDayTotalRedEnvelopes();
                if (total_3 < 15) {
                    return RedBagStore.getInstance().getRedEnvelopeText(total_3);
                }
                break;
            default:
                break;
        }
        return result;
    }

}
