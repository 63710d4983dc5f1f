/*
 * Red-bag screen whose starting fragment depends on the "type" extra; the back key closes it,
 * results are never locked, and blocked or skipped ads do nothing.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.mvp.view.fragment.AnswerRedBagFragment;
import com.jalrivo.movement.mvp.view.fragment.RetailStyleOneFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class AnswerQuestionRedBagActivity extends BaseRedBagActivity {

    /**
     * createFragment reads this type: 1 selects RetailStyleOneFragment, and any other value
     * selects AnswerRedBagFragment.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, AnswerQuestionRedBagActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void finishWithCode(int code) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        // A missing extra reads as 0, so it gets AnswerRedBagFragment, as does an unknown value
        // such as 5.
        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 1:
                return RetailStyleOneFragment.newInstance();
            case 0:
            default:
                return AnswerRedBagFragment.newInstance();
        }
    }

    @Override
    public long getActivityId() {
        return 0;
    }

    @Override
    public boolean canCloseOnBack() {
        // Returning true lets the base onKeyDown finish the screen when back is pressed.
        return true;
    }

    @Override
    public void onBlocked() {

    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public boolean isResultLocked() {
        return false;
    }
}
