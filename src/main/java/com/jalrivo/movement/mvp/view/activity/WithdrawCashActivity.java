/*
 * Hosts WithdrawCashFragment as the body of a red-bag screen whose result is locked and which Back
 * cannot close. When the ad is skipped, it finishes itself and opens AccountWithdrawalActivity, so
 * skipping leads on to the withdrawal account screen.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.mvp.view.fragment.WithdrawCashFragment;
import com.evvemex.base.framework.BaseMvpFragment;

/**
 * 提现Act
 */
public class WithdrawCashActivity extends BaseRedBagActivity {


    public static void startActivity(Context context){
        context.startActivity(new Intent(context,WithdrawCashActivity.class));
    }

    @Override
    public long getActivityId() {
        return 8L;
    }

    @Override
    public BaseMvpFragment createFragment() {
        return WithdrawCashFragment.newInstance();
    }


    @Override
    public void finishWithCode(int resultCode) {

    }

    @Override
    public void onAdSkipped() {
        finish();
        // Starting the next screen after finish() still works, because finish only marks this
        // activity to close and it stays a valid Context for startActivity.
        AccountWithdrawalActivity.startActivity(this);
    }

    @Override
    public boolean isResultLocked() {
        return true;
    }

    @Override
    public boolean canCloseOnBack() {
        return false;
    }


    @Override
    public void onBlocked() {

    }
}
