/*
 * Shows a submitted withdrawal from a GetMoneyTimeBean passed in through the fragment arguments.
 * newInstance stores it under the "bean" key, and initViews reads it back, formats the amount and
 * fills the time labels. If the bean is missing, the page goes back at once.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrivo.movement.bean.GetMoneyTimeBean;
import com.evvemex.base.framework.BaseMvpFragment;
import com.evvemex.base.framework.BasePresenter;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @desc 提现中
 */
public class GetMoneyIngFragment extends BaseMvpFragment {

  @BindView(2131298246) public TextView mTvSubmit;
  @BindView(2131298247) public TextView mTvSubmitTime;
  @BindView(2131298046) public TextView mTvDealTime;

  public GetMoneyTimeBean timeBean;

  public static GetMoneyIngFragment newInstance(GetMoneyTimeBean timeBean) {
    GetMoneyIngFragment fragment = new GetMoneyIngFragment();
    Bundle bundle = new Bundle();
    // The same key is read back in initViews; the bean must be Serializable to go into the bundle.
    bundle.putSerializable("bean", timeBean);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int getLayoutId() {
    return 2131493048;
  }

  @Override public void initData() {
  }

  @Override public void initViews(View view) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      timeBean = (GetMoneyTimeBean) arguments.getSerializable("bean");
    }

    // Without a bean the page leaves through handleBack and skips all view setup.
    if (timeBean == null) {
      handleBack();
      return;
    }

    // The amount is divided by 100. Values under 100 keep one decimal, so 50 gives "0.5"; others
    // keep none, so 300 gives "3".
    float v = timeBean.getAmount() / (float) 100;
    DecimalFormat decimalFormat;
    if (timeBean.getAmount() < 100) {
      decimalFormat = new DecimalFormat("0.0");
    } else {
      decimalFormat = new DecimalFormat("0");
    }
    String format = decimalFormat.format(v);
    mTvSubmit.setText(String.format(getString(2131689850), format));

    mTvDealTime.setText(timeBean.getPaymentTime());
    mTvSubmitTime.setText(timeBean.getPaymentTime());
  }

  @OnClick(2131296679) public void onBackClick() {
    handleBack();
  }

  @Override public void initListeners(View view) {
  }

  @Override public void createPresenters(List<BasePresenter> mPresenters) {
  }
}
