/*
 * Shows a static page whose only logic is setting the title from a string resource in initViews
 * and leaving through handleBack when the bound back view is tapped. The data, listener and
 * presenter hooks stay empty.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

/**
 * @desc 提现说明
 */
public class GetMoneyExplanationFragment extends BaseMvpFragment {

  @BindView(2131298275) public TextView mTvTitle;

  public static GetMoneyExplanationFragment newInstance() {
    return new GetMoneyExplanationFragment();
  }

  @Override public int getLayoutId() {
    return 2131493047;
  }

  @Override public void initImmersionBar() {
    super.initImmersionBar();

    // Dark status bar text for this page, applied after the base setup.
    ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init();
  }

  @Override public void initData() {
  }

  @Override public void initViews(View view) {
    mTvTitle.setText(2131689968);
  }

  @Override public void initListeners(View view) {
  }

  @Override public void createPresenters(List<BasePresenter> mPresenters) {
  }

  @OnClick(2131296679) public void onClick(View view) {
    int id = view.getId();
    // The binding wires only this id to onClick.
    if (id == 2131296679) {
      handleBack();
    }
  }
}
