/*
 * Adds a presenter lifecycle to BaseDialogFragment. Presenters are created and attached before the
 * parent's onCreateView runs the view hooks, so those hooks can use them. They are detached in
 * onDestroyView before the binding is released.
 */
package com.evvemex.base.framework;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.BaseView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMvpDialogFragment extends BaseDialogFragment implements BaseView {
    public List<BasePresenter> presenters;

    public abstract void createPresenters(List<BasePresenter> sink);

    /**
     * The list is reused: createPresenters appends into it, and attachView(this) is then called on
     * every entry in it.
     */
    public final void attachPresenters() {
        if (presenters == null) {
            presenters = new ArrayList<>();
        }
        createPresenters(presenters);
        if (presenters != null) {
            for (BasePresenter presenter : presenters) {
                presenter.attachView(this);
            }
        }
    }

    public final void detachPresenters() {
        if (presenters != null) {
            // Each presenter has its disposables cleared and its view dropped before it is removed
            // from the front. The list ends up empty, so a repeated call does nothing.
            while (!presenters.isEmpty()) {
                BasePresenter presenter = presenters.get(0);
                presenter.clearDisposables();
                presenter.detachView();
                presenters.remove(0);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        attachPresenters();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        detachPresenters();
        super.onDestroyView();
    }

    @Override
    public void showToast(String string) {
        ToastUtil.show(string);
    }
}
