/*
 * A full-screen dialog offering male, female and cancel. The male and female buttons report 1 or 2
 * to the registered listener, and every button then dismisses the dialog. Its binding class routes
 * the three button clicks to onSureExitClicked.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.OnClick;

import com.jalrivo.movement.R;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

public class BMISexSelectDialog extends BaseMvpDialogFragment {

    /**
     * Optional; when null, a choice simply closes the dialog without reporting anything.
     */
    public SexSelectListener sexListener;

    public static BMISexSelectDialog newInstance() {
        return new BMISexSelectDialog();
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bmi_sex_select_dialog;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public void initViews(View rootView) {

    }

    @Override
    public void initListeners(View rootView) {

    }

    /**
     * The window is resized on every resume rather than once, so a layout that dialog creation
     * applies afterwards is overridden with a centred full-screen window.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Male sends 1 and female 2, matching the labels BMIFragment shows. Cancel reports nothing.
     * Dismissing with state loss allowed keeps a click from throwing when it arrives after the
     * host has saved its state.
     */
    @OnClick({R.id.male_button, R.id.female_button, R.id.tv_cancel})
    public void onSureExitClicked(View view) {
        switch (view.getId()) {
            case R.id.male_button:
                if (sexListener != null) {
                    sexListener.onSexSelected(1);
                }
                break;
            case R.id.female_button:
                if (sexListener != null) {
                    sexListener.onSexSelected(2);
                }
                break;
            case R.id.tv_cancel:
                break;
            default:
                break;
        }
        dismissAllowingStateLoss();
    }

    public void setSexListener(SexSelectListener sexListener) {
        this.sexListener = sexListener;
    }

    /**
     * Callback for the chosen sex; values are 1 or 2 and never anything else.
     */
    public interface SexSelectListener {
        void onSexSelected(int sex);
    }
}
