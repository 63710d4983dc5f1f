/*
 * Shows an about screen with a fixed title and the app's version name, and goes back through the
 * back icon. ButterKnife binds the views in onCreateView and releases them in onDestroyView.
 * initViews writes into those bound fields, so it has to run after the bind call. The about
 * presenter is created and registered with the base class but is not called here.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrivo.movement.AboutUsView;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.presenter.IAboutUsPresenter;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class AboutUsFragment extends BaseMvpFragment implements AboutUsView, View.OnClickListener {

    /**
     * Created in createPresenters and added to the list the base class passes in.
     */
    public IAboutUsPresenter presenter;
    @BindView(R.id.textView1)
    public TextView textView1;
    @BindView(R.id.text_version)
    public TextView versionText;
    /**
     * Holds ButterKnife's binding so that onDestroyView can clear the bound views.
     */
    public Unbinder unbinder2;
    // 标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    // 返回键
    @BindView(R.id.iv_back)
    public ImageView ivBack;


    @Override
    public int getLayoutId() {
        return 2131493029;
    }

    /**
     * Returns a fragment with an empty arguments bundle.
     */
    public static AboutUsFragment newInstance() {
        Bundle args = new Bundle();
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        // Sets dark status bar icons; 0.2f is ImmersionBar's status bar alpha for devices that
        // cannot show a dark font.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    public void createPresenters(List<BasePresenter> basePresenters) {
        presenter = new IAboutUsPresenter(getContext());
        basePresenters.add(presenter);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews(View v) {
        // versionText is bound to R.id.text_version.
        versionText.setText(this.getVersionName(getActivity()));
        tvTitle.setText("关于我们");
        // The fragment is its own click listener, and onClick acts only on the back icon's id.
        ivBack.setOnClickListener(this);
    }

    @Override
    public void initListeners(View v) {

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.iv_back) {
            handleBack();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife.bind finds the generated AboutUsFragment_ViewBinding and fills the annotated
        // fields from the inflated view.
        unbinder2 = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Unbinding happens before super.onDestroyView so the view references are cleared while
        // the hierarchy is torn down; the null check skips this when no binding was made.
        if (unbinder2 != null) {
            unbinder2.unbind();
        }
        super.onDestroyView();
    }

    /**
     * Returns the package info of this app, or null if it cannot be read.
     */
    public PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            // Any exception, such as an unknown package name, is printed and pi stays null.
            pi = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_CONFIGURATIONS);

            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pi;
    }

    public String getVersionName(Context context) {
        // Reads versionName directly from the PackageInfo that getPackageInfo returns.
        return getPackageInfo(context).versionName;
    }


}
