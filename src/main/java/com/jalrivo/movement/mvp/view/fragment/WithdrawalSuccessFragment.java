/*
 * Shows a dialog from one shared static instance, following the same show path as the explain
 * dialog: create once, skip if already added, show under the simple class name and notify
 * VdsAgent. Once its views are ready, it completes task 82 in RedBagTaskManager and then refreshes
 * RedBagManager. Every start pins the dialog window to the bottom of the screen at full width.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jalrivo.movement.R;
import com.jalrivo.movement.RedBagManager;
import com.jalrivo.movement.RedBagTaskManager;
import com.evvemex.base.framework.BaseDialogFragment;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class WithdrawalSuccessFragment extends BaseDialogFragment {

  public static WithdrawalSuccessFragment instance;
  
  public static void show(FragmentManager fm) {
    Bundle args = new Bundle();
    if(instance==null){
      instance = new WithdrawalSuccessFragment();
    }
    // Returning here keeps a second show call from adding the same fragment twice.
    if (instance.isAdded()) {
      return;
    }
    instance.setArguments(args);
    DialogFragment fragment = instance;
    String tag = WithdrawalSuccessFragment.class.getSimpleName();
    fragment.show(fm, tag);
    VdsAgent.showDialogFragment(fragment, fm, tag);
  }



  @Override
  public int getLayoutId() {
    return R.layout.dlg_successful_cash_out;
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
    setStyle(DialogFragment.STYLE_NORMAL, R.style.NormalDialogStyle);
  }

  @Override
  public void onViewsReady() {
        // Runs when the base class signals its views are ready. The task is completed first, then
        // RedBagManager is refreshed.
        RedBagTaskManager.getInstance().completeTask(82);
      RedBagManager.getInstance().refresh();
  }

  @Override
    public void onStart() {
        super.onStart();
        // The window is adjusted after super.onStart on every start. A null window skips the
        // change.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // BOTTOM gravity with MATCH_PARENT width makes the dialog span the screen's bottom
            // edge. The height keeps its existing value.
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
        }
    }
}
