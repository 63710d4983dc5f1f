/*
 * Shows a dialog fragment that plays a looping Lottie animation from assets; outside touches
 * cannot cancel it.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.evvemex.base.framework.BaseDialogFragment;

public class LoadingFragment extends BaseDialogFragment {
    public LottieAnimationView lottieView;
    @Override
    public int getLayoutId() {
        return 2131493051;
    }

    @Override
    public void initViews(View view) {
        this.getDialog().setCanceledOnTouchOutside(false);
        lottieView = view.findViewById(2131297532);
        // Images referenced by loading.json are read from the loadingimages assets folder.
        lottieView.setImageAssetsFolder("loadingimages");
        lottieView.setAnimation("loading.json");
        lottieView.loop(true);
        lottieView.playAnimation();
    }

    @Override
    public void initListeners(View view) {

    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle runs in onCreate because DialogFragment applies the style when it builds the
        // dialog, which happens later.
        setStyle(STYLE_NORMAL, 2131755227);
    }

    @Override
    public void onViewsReady() {

    }
}
