/*
 * Shows a full-screen tip dialog that closes itself after a delay and ignores the back key.
 * Builder packs the tip and delay into the arguments. initViews reads them back, with 2000 ms and
 * "" as defaults, and starts a one-shot RxJava timer. On the main-thread scheduler, the timer
 * calls the optional DelayFinishListener and then dismisses the dialog. onDestroyView disposes the
 * timer, so it cannot fire once the view is gone. setDelayListener has to be called before the
 * delay elapses for the callback to run.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import com.jalrivo.movement.MainThreadScheduler;
import com.jalrivo.movement.R;
import io.reactivex.functions.Consumer;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ReceiveRedEnvelopeTipDialog extends BaseMvpDialogFragment {

    private String tip;
    /**
     * This stays 0 when the dialog has no arguments, and the timer then fires after a zero delay.
     */
    private long delayMillis;
    private Disposable timerDisposable;

    private DelayFinishListener delayListener;


    public static class Builder {
        public String tip;
        public long delayMillis;

        public ReceiveRedEnvelopeTipDialog build() {
            ReceiveRedEnvelopeTipDialog dialog = new ReceiveRedEnvelopeTipDialog();
            Bundle bundle = new Bundle();
            // Empty values are left out of the bundle. For example, a delayMillis of 0 or -5 is
            // not stored, so initViews falls back to 2000 ms; a null or "" tip is read back as "".
            if (!TextUtils.isEmpty(tip)) {
                bundle.putString("k_tip", tip);
            }
            if (delayMillis > 0) {
                bundle.putLong("k_delay", delayMillis);
            }
            dialog.setArguments(bundle);
            return dialog;
        }

    }

    public void setDelayListener(DelayFinishListener delayListener) {
        this.delayListener = delayListener;
    }

    @Override
    public void createPresenters(List<BasePresenter> presenters) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_receive_red_envelope_tip_dialog;
    }

    @SuppressLint("CheckResult")
    @Override
    public void initViews(View view) {
        ImmersionBar.with(this).init();
        Bundle arguments = getArguments();
        if (arguments != null) {
            delayMillis = arguments.getLong("k_delay", 2000);
            tip = arguments.getString("k_tip", "");
        }
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key's ACTION_DOWN, so back never cancels the
                // dialog. All other keys and actions return false and pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

                    return true;
                } else {
                    return false;
                }
            }
        });
        // just emits once. delay runs the wait off the main thread by default, and observeOn
        // brings the emission back to the main thread before the listener call and the dismiss,
        // which both touch UI.
        timerDisposable =Observable.just("") .delay(delayMillis, TimeUnit.MILLISECONDS).observeOn(MainThreadScheduler.getInstance()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                // The listener is optional and runs before dismissal; if it is set after the timer
                // fires, it is never called.
                if (delayListener != null) {
                    delayListener.onDelayFinished();
                }
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onViewsReady() {

    }

    @Override
    public void initListeners(View view) {

    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a pending emission, so neither the listener nor dismiss runs
        // against a destroyed view.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        super.onDestroyView();
    }

    // 重写onStart方法,让Dialog填充手机全屏
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog background pads the decor view, so without clearing it a margin would remain
        // even with MATCH_PARENT.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setAttributes(params);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // requestWindowFeature only works before the dialog's content is set, so it runs ahead of
        // super; this keeps a title bar from being added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Callback fired once, on the main thread, when the delay has elapsed, just before the dialog
     * dismisses itself.
     */
    public interface DelayFinishListener {
        void onDelayFinished();
    }

}
