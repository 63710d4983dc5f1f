/*
 * Red-bag screen that hosts SingInRedBagFragment, never locks its result and does nothing in its
 * ad callbacks. When it finishes, it opens the withdrawal screen if AppCache reports that cash has
 * not yet been withdrawn.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.AppCache;
import com.jalrivo.movement.mvp.view.fragment.SingInRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class SingInRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SingInRedBagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finishWithCode(int resultCode) {
        // finish only schedules closing, so this activity can still act as the context for the
        // launch below; the result code is ignored.
        finish();
        //未提现时进入提现页
        if(!AppCache.isWithdrawCash()) {
            WithdrawCashActivity.startActivity( this);
        }
    }

    @Override
    public long getActivityId() {
        return 4L;
    }

    @Override
    public void onBlocked() {

    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public BaseMvpFragment createFragment() {
        return SingInRedBagFragment.newInstance();
    }

    @Override
    public boolean isResultLocked() {
        // Unlike the shake screen, this one never locks its result, whatever the launch.
        return false;
    }

    @Override
    public boolean canCloseOnBack() {
        return false;
    }

}
