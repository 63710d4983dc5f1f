/*
 * Shows a non-cancelable, full-width dialog with a bottom ad and three buttons, and reports a
 * confirm tap to its caller through Callback. The constructor binds views through ButterKnife,
 * then builds an AdLoader2 with this dialog as its AdHost and starts a load. The host methods
 * supply the ad container, offsets and margin, and the show and close hooks toggle the divider
 * line. dismiss unbinds the views, tears down the ad loader and drops the activity and callback,
 * so an instance is used once.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bytedance.sdk.openadsdk.R;
import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.DensityUtils;
import com.money.common.ui.widget.ripple.RippleTextView;

public class GetMoneyErrorDialog extends android.support.v7.app.AppCompatDialog
    implements AdHost {

  @BindView(2131297649) public ViewGroup mAdContainer;
  @BindView(R.id.line) public View mLine;
  public Activity activity;
  public Callback callback;
  public Unbinder unbinder;
  public AdLoader2 adHelper;

  /**
   * Throws RuntimeException unless context is an Activity; the cast result is what AdLoader2 and
   * loadAd receive.
   */
  public GetMoneyErrorDialog(Context context, Callback callback) {
    super(context, 2131755549);

    if (context instanceof Activity) {
      activity = (Activity) context;
    } else {
      throw new RuntimeException("must use activity");
    }

    this.callback = callback;
    setContentView(2131493040);
    // Must follow setContentView, because the binding's required lookups throw if the layout is
    // not inflated yet.
    unbinder = ButterKnife.bind(this);
    initViews();

    adHelper = new AdLoader2(activity, 120, 131072L, "cashresultad", null,
        null, "pageBottom", "getCash");
    adHelper.setAdHost(this);

    // Both sizes come from the screen width: on a 1080-wide screen, margin is 956 and expect is
    // 948.
    int margin = DensityUtils.getScreenWidth() - 124;
    int expect = margin - 8;
    adHelper.loadAd(activity, margin, expect);
  }

  public void initViews() {
    setupWindow();

    // Back presses and outside touches do not close it; it closes through the handlers in
    // onViewClick.
    setCancelable(false);
    ((RippleTextView) findViewById(2131298257)).setMask(2131231090);
    ((RippleTextView) findViewById(2131298154)).setMask(2131231090);
  }

  public void setupWindow() {
    Window window = getWindow();
    if (window == null) {
      return;
    }

    //设置宽度为屏幕宽度
    WindowManager.LayoutParams lp = window.getAttributes();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    lp.gravity = Gravity.CENTER;
    window.setAttributes(lp);
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
  }

  @Override
  public void dismiss() {
    super.dismiss();

    // unbind nulls the bound views and listeners and throws IllegalStateException if run twice, so
    // dismiss must run only once per dialog.
    unbinder.unbind();

    adHelper.destroy();
    adHelper.pause();
    adHelper.release();

    activity = null;
    callback = null;
  }

  @Override
  public ViewGroup getAdContainerView() {
    return mAdContainer;
  }

  @Override
  public int[] getAdClickOffsets() {
    return new int[]{Gravity.BOTTOM | Gravity.RIGHT, 0, 30, 0, 4};
  }

  @Override
  public void onAdLoaded() {

  }

  @Override
  public void onAdShow(boolean isSuccess, boolean isDouble) {
    // mLine is null once dismiss has unbound it, so ad callbacks after that do nothing.
    if (mLine != null) {
      mLine.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public void onAdClose() {
    if (mLine != null) {
      mLine.setVisibility(View.GONE);
    }
  }

  @Override
  public int getAdMargin() {
    return 2131492931;
  }

  @OnClick({2131296707, 2131298154, 2131298257}) public void onViewClick(View view) {
    switch (view.getId()) {
      case 2131296707:
      case 2131298154:
        dismiss();
        break;
      // The callback must run before dismiss, because dismiss sets callback to null.
      case 2131298257:
        if (callback != null) {
          callback.onConfirm();
        }
        dismiss();
        break;
    }
  }

  public interface Callback {
    void onConfirm();
  }
}
