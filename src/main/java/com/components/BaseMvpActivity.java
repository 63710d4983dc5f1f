package com.components;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evvemex.base.R;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.BaseView;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base activity of the app's screens. onCreate sets the layout, binds the views, attaches the
 * presenters to this activity, registers the subscribers and then runs the status bar and view
 * hooks. Subclasses name the hooks differently: each group has one body the other names forward
 * to, so overriding any one of them is enough.
 */
public abstract class BaseMvpActivity extends AppCompatActivity implements BaseView {
    /**
     * The fragment shown last through startFragment or switchFragment.
     */
    public BaseMvpFragment currentFragment;
    public List<BasePresenter> presenters;
    public Unbinder unbinder;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Bound before the hooks: initStatusBar and initViews may use the bound views.
        unbinder = ButterKnife.bind(this);
        // Presenters exist before the hooks, and before a subclass's code after super.onCreate.
        presenters = new ArrayList<>();
        createPresenters(presenters);
        for (BasePresenter presenter : presenters) {
            presenter.attachView(this);
        }
        // EventBus2 registers only a class that has subscriber methods.
        if (!EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().register(this);
        }
        initStatusBar();
        initViews();
    }

    public void createPresenters(List<BasePresenter> presenters) {
        addPresenters(presenters);
    }

    public void addPresenters(List<BasePresenter> presenters) {
        registerPresenters(presenters);
    }

    public void registerPresenters(List<BasePresenter> presenters) {
    }

    public void initStatusBar() {
        initImmersionBar();
    }

    public void initImmersionBar() {
    }

    public void initViews() {
        initView();
    }

    public void initView() {
    }

    /**
     * Shows {@code to} over the screen and hides {@code from} when it is added; back returns to
     * it. {@code from} may be null or a fragment that was never added.
     */
    public void startFragment(BaseMvpFragment from, BaseMvpFragment to) {
        String tag = to.getClass().getSimpleName();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (from != null && from.isAdded()) {
            transaction.hide(from);
        }
        transaction.add(android.R.id.content, to, tag).addToBackStack(tag).commitAllowingStateLoss();
        currentFragment = to;
    }

    public void switchFragment(BaseMvpFragment from, BaseMvpFragment to) {
        startFragment(from, to);
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                showToast("当前无网络连接，请检查网络设置");
            }
        } else {
            showToast(getString(R.string.toast_api_error));
        }
    }

    @Override
    protected void onDestroy() {
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.clearDisposables();
                presenter.detachView();
            }
            presenters.clear();
        }
        // A subclass may have unregistered itself already.
        if (EventBus2.getDefault().isRegistered(this)) {
            EventBus2.getDefault().unregister(this);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
