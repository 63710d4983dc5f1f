/*
 * Binds the dialog's layout to SignRemideFragment by filling statusBarView and routing taps on the
 * close and open views to their handlers; unbind undoes all of it.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

/**
 * Provides unbinding functionality.
 */
public class SignRemideFragment_ViewBinding implements Unbinder {
    /**
     * 目标对象
     */
    public SignRemideFragment target;

    /**
     * 关闭
     */
    public View ivCloseView;

    public View tvOpenView;


    /**
     * 构造方法
     */
    @UiThread
    public SignRemideFragment_ViewBinding(final SignRemideFragment target, View source) {

        this.target = target;

        // findRequiredView fails at bind time if the layout lacks the id, so each of these ids
        // must exist in the dialog layout.
        target.statusBarView = Utils.findRequiredView(source, R.id.statusBarView, "field 'statusBarView'");
        ivCloseView = Utils.findRequiredView(source, R.id.iv_close, "method 'onIvCloseClicked'");
        // DebouncingOnClickListener drops taps that follow too closely, so a quick double tap
        // cannot run the handler twice.
        ivCloseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onIvCloseClicked();
            }
        });

        tvOpenView = Utils.findRequiredView(source, R.id.tv_open, "method 'onTvOpenClicked'");
        tvOpenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {

                target.onTvOpenClicked();
            }
        });
    }

    /**
     * 解除绑定
     */
    @Override
    @CallSuper
    public void unbind() {

        SignRemideFragment target = this.target;

        // Unbinding is single-use: target is cleared first, so a second call throws instead of
        // touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statusBarView = null;

        // Listeners are removed before the references are dropped, so the views stop calling back
        // into the fragment.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        tvOpenView.setOnClickListener(null);
        tvOpenView = null;
    }
}
