/*
 * Shows a dialog with a fixed layout through one shared static instance. show creates the instance
 * on first use and returns early while it is already added. Otherwise it shows the dialog under
 * the class's simple name as tag and passes the same call to VdsAgent. The dialog uses
 * NormalDialogStyle and is not cancelled by touches outside it.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WithdrawalExplainFragment extends BaseDialogFragment {

  public static WithdrawalExplainFragment instance;
  
  public static void show(FragmentManager fm) {
    Bundle args = new Bundle();
    // The instance is reused across calls, so a second show while the dialog is attached does
    // nothing.
    if(instance==null){
      instance = new WithdrawalExplainFragment();
    }
    if (instance.isAdded()) {
      return;
    }
    instance.setArguments(args);
    DialogFragment fragment = instance;
    String tag = WithdrawalExplainFragment.class.getSimpleName();
    fragment.show(fm, tag);
    VdsAgent.showDialogFragment(fragment, fm, tag);
  }



  @Override
  public int getLayoutId() {
    return R.layout.dlg_withdrawal_explain;
  }

  @Override
  public void initListeners(View view) {

  }

  @Override
  public void initViews(View view) {
    getDialog().setCanceledOnTouchOutside(false);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // setStyle takes effect only when called before the dialog is created, which is why it sits in
    // onCreate.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalDialogStyle);
  }

  @Override
  public void onViewsReady() {

  }
}
