/*
 * Red-bag screen that hosts NewUserRedBagFragment under activity id 2 and answers false to
 * canCloseOnBack and isResultLocked. Ending it with any code closes it and opens
 * SingInRedBagActivity; the ad-skipped and blocked callbacks do nothing.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.mvp.view.fragment.NewUserRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class NewUserRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NewUserRedBagActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finishWithCode(int code) {
        // The code is ignored, so every code, including zero, leads to the same next screen.
        finish();
        SingInRedBagActivity.startActivity(this);
    }

    @Override
    public BaseMvpFragment createFragment() {
        return NewUserRedBagFragment.newInstance();
    }

    @Override
    public long getActivityId() {
        return 2L;
    }

    @Override
    public boolean canCloseOnBack() {
        return false;
    }

    @Override
    public boolean isResultLocked() {
        return false;
    }

    @Override
    public void onAdSkipped() {

    }

    @Override
    public void onBlocked() {

    }
}
