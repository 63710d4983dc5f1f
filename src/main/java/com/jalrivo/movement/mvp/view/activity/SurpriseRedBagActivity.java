/*
 * Opens SurpriseRedBagFragment inside the shared red-bag screen, using 8192 as its activity id.
 * Back does not close it, results are not locked, and every close code simply finishes it.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.content.Context;
import android.content.Intent;

import com.jalrivo.movement.mvp.view.fragment.SurpriseRedBagFragment;
import com.evvemex.base.framework.BaseMvpFragment;

public class SurpriseRedBagActivity extends BaseRedBagActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SurpriseRedBagActivity.class));
    }

    @Override
    public void finishWithCode(int closeCode) {
        // The close code is ignored; every code finishes the screen the same way.
        finish();
    }

    @Override
    public BaseMvpFragment createFragment() {
        return SurpriseRedBagFragment.newInstance();
    }

    @Override
    public long getActivityId() {
        return 8192;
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
    public void onBlocked() {

    }

    @Override
    public void onAdSkipped() {

    }
}
