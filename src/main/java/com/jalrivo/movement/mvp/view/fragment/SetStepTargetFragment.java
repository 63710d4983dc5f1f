/*
 * Shows a dialog where the user picks a daily step target from a configured list and submits the
 * choice through the user-info presenter. onCreate reads the starting target from the arguments
 * set by newInstance. initViews finds the picker and buttons and records every picker selection.
 * onViewsReady fills the picker from the config presenter's target-step list and preselects the
 * starting value, so it relies on initViews having set up the picker. Confirm sends the selected
 * step, or the middle entry when nothing was picked; cancel closes the dialog.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jalrivo.movement.EventMarker;
import com.jalrivo.movement.R;
import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.ToastView;
import com.jalrivo.movement.mvp.presenter.IConfigPresenter;
import com.jalrivo.movement.mvp.presenter.IUserInfoPresenter;
import com.jalrivo.movement.widget.PickerScrollView;
import com.jalrivo.movement.widget.Pickers;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class SetStepTargetFragment extends BaseMvpDialogFragment implements View.OnClickListener, EventMarker, ToastView {

    /**
     * Filled in onViewsReady with one entry per config item, in list order; the confirm fallback
     * indexes into it, so it must be non-empty by the time confirm is pressed.
     */
    private List<Pickers> pickers;

    private PickerScrollView pickerScrollView;

    private TextView tvConfirm;

    private TextView tvCancel;


    /**
     * Starting target from the arguments; it stays 0 when the fragment has no arguments.
     */
    private int targetStep;

    private IUserInfoPresenter userInfoPresenter;
    private IConfigPresenter configPresenter;


    /**
     * Written only by the picker's select listener, so 0 means the user has not selected anything
     * yet.
     */
    private int selectedStep;

    /**
     * Stores the target under "targetStep", the same key onCreate reads back.
     */
    public static SetStepTargetFragment newInstance(int targetStep) {
        Bundle args = new Bundle();
        args.putInt("targetStep",targetStep);
        SetStepTargetFragment fragment = new SetStepTargetFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_set_step_target;
    }

    @Override
    public void onViewsReady() {

        List<ConfigResponse.TargetStepCfgBean.CfgListBeanX> cfgList = configPresenter.getTargetStepCfg().getCfgList();

        pickers = new ArrayList<>();
        for (int i = 0; i < cfgList.size(); i++) {
            // Each entry shows the configured step count and carries its charge and max coin; the
            // list index, as a string, is passed as the second argument.
            pickers.add(new Pickers(cfgList.get(i).getStepNum(), String.valueOf(i),cfgList.get(i).getCharge(), cfgList.get(i).getMaxCoin()));
        }

        pickerScrollView.setData(pickers);

        // The picker is given the starting target as a string to preselect.
        pickerScrollView.setSelected(String.valueOf(targetStep));
    }


    @Override
    public void createPresenters(List<BasePresenter> presenters) {
        userInfoPresenter = new IUserInfoPresenter(getActivity());
        configPresenter = new IConfigPresenter(getActivity());

        presenters.add(userInfoPresenter);
        presenters.add(configPresenter);
    }



    @Override
    public void initViews(View view) {
        // Taps outside the dialog do not close it, so it closes only through cancel or
        // dismissDialog.
        getDialog().setCanceledOnTouchOutside(false);

        pickerScrollView = view.findViewById(R.id.pickerScrollView);
        tvConfirm = view.findViewById(R.id.tv_confirm);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);

        pickerScrollView.setOnSelectListener(new PickerScrollView.OnSelectListener() {
            @Override
            public void onSelect(Pickers pickers) {
                // Stores the step count of the chosen entry; it is read only when confirm is
                // pressed.
                selectedStep = pickers.getShowContent();
            }
        });
    }

    @Override
    public void initListeners(View view) {

    }


    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.tv_confirm:
                // Nothing picked yet: fall back to the middle entry
                if(selectedStep == 0){
                    // Example: with five entries, size/2 is 2, so the third entry's step count is
                    // sent; with four entries, index 2 picks the upper of the two middle entries.
                    // This branch does not dismiss the dialog.
                    userInfoPresenter.setTargetStep(pickers.get(pickers.size()/2).getShowContent());
                }else {
                    userInfoPresenter.setTargetStep(selectedStep);
                }
                break;
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle != null){
            // getInt returns 0 if the key is absent.
            targetStep = bundle.getInt("targetStep");
        }

        // Uses the normal dialog style with the app's MyDialog theme.
        setStyle(STYLE_NORMAL, R.style.MyDialog);

    }

    /**
     * The state-loss variant avoids the exception a plain dismiss throws after the host has saved
     * its state.
     */
    public void dismissDialog(){
        dismissAllowingStateLoss();

    }

    @Override
    public void showToast(String s) {
        super.showToast(s);
    }

}
