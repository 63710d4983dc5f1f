/*
 * Shows a full-screen dialog that cannot be cancelled, with content chosen by the integer
 * "type_key" argument. Type 4 loads an ad under a single button; the other types show an animation
 * with a confirm button and a leave button. getLayoutId reads the argument into the type field and
 * initViews branches on that field, so the two agree only when getLayoutId runs first. Every
 * button either posts an ActionEvent through EventBus2 or starts another activity, and then
 * dismisses the dialog.
 */
package com.jalrivo.movement.mvp.view.dialog;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.jalrivo.movement.ActionEvent;
import com.jalrivo.movement.AdHost;
import com.jalrivo.movement.AdLoader2;
import com.jalrivo.movement.DensityUtils;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.jalrivo.movement.mvp.view.activity.ExitAppAdActivity;
import com.evvemex.base.framework.BaseMvpDialogFragment;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.ksad.lottie.LottieAnimationView;

import java.util.List;

public class RetailUserDialog extends BaseMvpDialogFragment implements AdHost {
	public Button                   openButton;
	public TextView                 tipText;
	public TextView                 closeText;
	/**
	 * Defaults to 0, which selects the non-ad layout and the non-2 texts when no arguments are
	 * set.
	 */
	public int                      type     = 0;
	public AdLoader2                adPresenter;

	@Override
	public void createPresenters(List<BasePresenter> basePresenters) {
		// The loader is built here and added to the list the base class passes in; initViews calls
		// loadAd on it only in type 4.
		adPresenter = new AdLoader2(getActivity(), 120, 0x20000L,
				"cashresultad", null, null, "pageBottom", "getCash");
		basePresenters.add(adPresenter);
	}

	@Override
	public void initListeners(View view) {

	}

	@Override
	public void onViewsReady() {

	}

	@Override
	public int getLayoutId() {
		// Without arguments, type keeps its current value, which is 0 on a fresh instance.
		if (getArguments() != null) {
			type = getArguments().getInt("type_key", 0);
		}
		// type 4 shows the ad layout, every other type the red bag layout
		return 4 != type ? 2131493017
			: 2131493018;
	}

	@Override
	public void initViews(View view) {
		Window window = getDialog().getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// Zero decor padding plus full screen width and height in pixels makes the dialog window
		// cover the whole display instead of an inset box.
		window.getDecorView().setPadding(0, 0, 0, 0);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.width = DensityUtils.getScreenWidth();
		wl.height = DensityUtils.getScreenHeight();
		window.setAttributes(wl);
		// With cancelling off, back presses and outside touches do not close the dialog; only the
		// click handlers below dismiss it.
		setCancelable(false);
		if (4 == type) {
			view.findViewById(R.id.catch_it_btn).setOnClickListener(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					// Hands the click to the GrowingIO agent before handling it.
					VdsAgent.onClick(this, v);
					ActionEvent event = new ActionEvent();
					// Posts an event marked finished with no type set; dismissAllowingStateLoss
					// closes the dialog without throwing even after the host has saved its state.
					event.setFinished(true);
					EventBus2.getDefault().post(event);
					dismissAllowingStateLoss();
				}
			});
			int adWidth = DensityUtils.getScreenWidthDp();
			// Passes the screen width in dp and that width minus 16, for example 360 and 344 on a
			// 360 dp screen.
			adPresenter.loadAd(getActivity(), adWidth
					, adWidth - 16);
			// Returning here means openButton, closeText and tipText are never looked up in type 4
			// and stay null.
			return;
		}
		openButton = (Button) view.findViewById(R.id.album_confirm_btn);
		closeText = (TextView) view.findViewById(R.id.album_back_btn);
		tipText = (TextView) view.findViewById(R.id.tv_title);
		LottieAnimationView lottieView =
			(LottieAnimationView) view.findViewById(R.id.lottie_view);

		// INVISIBLE rather than GONE keeps the title's space, so the other views do not shift
		// between types.
		int tipVisibility = 2 == type ? View.VISIBLE : View.INVISIBLE;
		tipText.setVisibility(tipVisibility);
		// Reports the directly set visibility to the tracking agent.
		VdsAgent.onSetViewVisibility(tipText, tipVisibility);
		if (2 == type) {
			lottieView.setImageDrawable(getResources().getDrawable
					(2131231327));
			openButton.setText("领取188金币奖励");
			closeText.setText("残忍离开");
		} else {
			lottieView.setImageDrawable(getResources()
					.getDrawable(2131231332));
			openButton.setText("打开红包");
			closeText.setText("下次再来");
		}
		view.findViewById(R.id.album_confirm_btn).setOnClickListener
			(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Type 2 posts an event of type 1, and every other non-ad type posts type 2.
					int adType = 2 == type ? 1 : 2;
					ActionEvent event = new ActionEvent();
					event.setType(adType);
					EventBus2.getDefault().post(event);
					dismissAllowingStateLoss();
				}
			});
		view.findViewById(R.id.album_back_btn).setOnClickListener
			(new View.OnClickListener() {
				@Override
				@Instrumented
				public void onClick(View v) {
					VdsAgent.onClick(this, v);
					// Leaving starts ExitAppAdActivity, then dismisses the dialog.
					Intent intent = new Intent(getActivity(),
							ExitAppAdActivity.class);
					startActivity(intent);
					dismissAllowingStateLoss();
				}
			});
	}

	@Override
	public void onAdShown() {
	}

	@Override
	public void onAdStateChanged(boolean pre, boolean reported) {
	}

	@Override
	public void onAdClose() {
	}

	@Override
	public int[] getAdMargins() {
		return new int[0];
	}

	/**
	 * Returns null, while getAdMargins returns an empty array and getAdLayoutId returns 0.
	 * AnswerQuestionFragment, by contrast, supplies real values.
	 */
	@Override
	public ViewGroup getAdContainerView() {
		return null;
	}

	@Override
	public int getAdLayoutId() {
		return 0;
	}
}
