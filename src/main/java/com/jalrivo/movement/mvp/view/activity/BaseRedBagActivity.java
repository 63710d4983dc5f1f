/*
 * Base for red-bag screens: initViews places the subclass's fragment into the container, and
 * EventBus events drive what happens next. A RedBagAdEvent that was not skipped hides that
 * fragment, shows a full-screen ad through RedBagAdManager, and adds RedBagResultFragment once the
 * ad runs its DelayedTask. A skipped event goes to onAdSkipped instead. A HomeJumpEvent ends the
 * screen through finishWithCode. Subclasses decide how the back key behaves, which activity id
 * goes to the ad and the result fragment, and whether a result is blocked.
 */
package com.jalrivo.movement.mvp.view.activity;

import android.support.design.R;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.DelayedTask;
import com.jalrivo.movement.HomeJumpEvent;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.RedBagAdEvent;
import com.jalrivo.movement.RedBagAdManager;
import org.greenrobot.eventbus.Subscribe;
import com.jalrivo.movement.mvp.view.fragment.RedBagResultFragment;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseRedBagActivity extends BaseMvpActivity {
    /**
     * Set in initViews; showResultWithAd hides it so the result fragment takes its place.
     */
    public BaseMvpFragment currentFragment;

    public abstract void finishWithCode(int code);
    public abstract BaseMvpFragment createFragment();
    public abstract long getActivityId();
    public abstract boolean canCloseOnBack();
    public abstract void onBlocked();
    public abstract void onAdSkipped();
    public abstract boolean isResultLocked();

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, where the fragment transactions below
     * must run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRedBagAdEvent(final RedBagAdEvent event) {
        Logger4.debug("DLog", "onEventRedBagAdEvent======" + event.isSkipped());
        if (!event.isSkipped()) {
            showResultWithAd(event.getTitle(), event.getMessage(), true);
        } else {
            onAdSkipped();
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the screen closes only when canCloseOnBack allows it;
        // otherwise the key press is swallowed.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (canCloseOnBack()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowAdEvent(HomeJumpEvent action) {
        finishWithCode(0);
    }

    @Override
    public void initViews() {
        // A null fragment is allowed and leaves the container empty.
        currentFragment = createFragment();
        if (null != currentFragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            FragmentTransaction added = transaction.add(R.id.container, currentFragment);
            // VdsAgent is handed the transaction, container id, fragment and the result of add;
            // R.id.container comes from the imported support design R, while the layout id comes
            // from the app's R.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, currentFragment, added);
            added.commit();
        }
    }

    public void showResultWithAd(final String title, final String message, boolean gotoAd) {
        if (null != currentFragment && currentFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(currentFragment);
            // commitAllowingStateLoss lets the hide go through even if the event arrives after the
            // activity's state has been saved.
            transaction.commitAllowingStateLoss();
        }
        if (gotoAd) {
            // The result is shown only from the DelayedTask, after the ad manager runs it, not
            // right away. The full-screen ad takes title and message as its ad unit and position.
            RedBagAdManager.getInstance().createPresenter(getActivityId(), title, message).show(this,
                    2,
                    true,
                    new DelayedTask(1) {
                @Override
                public void run() {
                    showResultFragment(title, message);
                }
            });
        } else {
            // With gotoAd false the result appears at once; the event handler above always passes
            // true.
            showResultFragment(title, message);
        }
    }

    public final void showResultFragment(String title, String message) {
        // When the subclass locks results, nothing is committed and onBlocked is called instead.
        if (!isResultLocked()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = RedBagResultFragment.newInstance(getActivityId(), title, message);
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment,
                        transaction.add(R.id.container, fragment));
            } else {
                VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
            }
            // Allowing state loss matches the hide above, so a result shown from the ad callback
            // after onSaveInstanceState is not rejected.
            transaction.commitAllowingStateLoss();
        } else {
            onBlocked();
        }
    }

    /**
     * Adds a fragment that is not yet attached, or shows it again if it is already added; a null
     * fragment is ignored.
     */
    public void showFragment(Fragment fragment) {
        if (null != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!fragment.isAdded()) {
                VdsAgent.onFragmentTransactionAdd(transaction, R.id.container, fragment,
                        transaction.add(R.id.container, fragment));
            } else {
                VdsAgent.onFragmentShow(transaction, fragment, transaction.show(fragment));
            }
            transaction.commitAllowingStateLoss();
        }

    }

    @Override
    public int getLayoutId() {
        // The layout comes from the app's R, unlike the container id used above.
        return com.jalrivo.movement.R.layout.activity_base_red_bag;
    }
}
