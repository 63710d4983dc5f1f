/*
 * Red-bag screen that always hosts IdiomRedBagFragment; back presses are swallowed, results are
 * never locked, and blocked or skipped ads do nothing.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.mvp.view.fragment.IdiomRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class IdiomRedBagActivity extends BaseRedBagActivity {

    /**
     * The type extra is stored, but createFragment here does not read it.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, IdiomRedBagActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void finishWithCode(int code) {
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return IdiomRedBagFragment.newInstance();
    }

    @Override
    public long getActivityId() {
        return 0;
    }

    @Override
    public boolean canCloseOnBack() {
        // Returning false makes the base onKeyDown consume back presses without finishing.
        return false;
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
