/*
 * Full-screen light tool with four modes chosen by an int extra: flashing driven by
 * BrightnessManager with a speed slider, an alternating red/blue lamp, a screen light with three
 * brightness presets, and an alternating warning light. initView reads the mode, shows only that
 * mode's layout and starts its behaviour. Later code checks which layout is visible instead of
 * reading lightType again. The two alternating modes run as handler messages that repost
 * themselves every 300 ms until onDestroy clears them. onPause stops flashing or calls
 * restoreBrightness, and onResume acts only after a pause, restarting the flash or reapplying the
 * selected screen preset.
 */
package com.example.exerciseui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.components.BaseMvpActivity;
import com.jalrivo.movement.BrightnessManager;
import com.example.exerciseui.widget.FlashSeekBar;
import com.example.libmarketui.R;
import com.evvemex.base.framework.BasePresenter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.gyf.immersionbar.ImmersionBar;

import java.util.List;

public class OpenLightActivity extends BaseMvpActivity {

    public TextView titleView;
    public ImageView closeButton;
    public FlashSeekBar progressBar;
    public ConstraintLayout warningLayout;
    public ImageView warningIconOne;
    public ImageView warningIconTwo;

    public ConstraintLayout lampLayout;
    public ImageView lampIcon;

    public ConstraintLayout screenLayout;
    public ImageView noctilucentButton;
    public ImageView lightButton;
    public ImageView screenButton;
    /**
     * Brightness read when screen mode opens. It is the base for the night-light and bright
     * presets.
     */
    public float lastBrightness;
    public ImageView itemsBackground;
    public TextView screenStateText;
    // 0: flash, 1: police lamp, 2: screen light, 3: warning light
    public int lightType;
    /**
     * Set only in onPause, so onResume does nothing on the first resume and acts only when
     * returning from a pause.
     */
    private boolean paused;

    /**
     * Message 33 drives the lamp and 34 the warning light. Each case reposts its own message 300
     * ms later, so the blinking runs until the queue is cleared in onDestroy.
     */
    public Handler messageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 33:
                    // The selected state serves as the toggle bit: selected shows red background
                    // and icon, unselected shows blue.
                    lampIcon.setSelected(!lampIcon.isSelected());
                    lampLayout.setBackgroundColor(getResources().getColor(lampIcon.isSelected() ? R.color.color_FD0100 : R.color.color_0200FF));
                    lampIcon.setImageResource(lampIcon.isSelected() ? R.drawable.ic_lamp_red : R.drawable.ic_lamp_blue);
                    messageHandler.sendEmptyMessageDelayed(33, 300);
                    break;
                case 34:
                    warningIconOne.setSelected(!warningIconOne.isSelected());
                    warningIconOne.setImageResource(warningIconOne.isSelected() ? R.drawable.ic_warning_red : R.drawable.ic_warning_green);
                    // Icon two always shows the opposite colour of icon one, so the pair swaps
                    // every 300 ms.
                    warningIconTwo.setImageResource(warningIconOne.isSelected() ? R.drawable.ic_warning_green : R.drawable.ic_warning_red);
                    messageHandler.sendEmptyMessageDelayed(34, 300);
                    break;
            }
            return false;
        }
    });

    /**
     * The type uses the values listed at lightType. initView falls back to 3 when the extra is
     * absent.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, OpenLightActivity.class);
        intent.putExtra("type_extra", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_light;
    }

    @Override
    public void addPresenters(List<BasePresenter> list) {

    }

    /**
     * Any value outside 0–3 gives an empty title.
     */
    public final String getLightTypeTitle() {
        switch (lightType) {
            case 0:
                return "闪光灯";
            case 1:
                return "警灯";
            case 2:
                return "屏幕灯";
            case 3:
                return "警示灯";
        }
        return "";
    }

    @Override
    public void initStatusBar() {
        super.initStatusBar();
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // The slider is visible only in mode 0, so this separates flashing from the other three
        // modes.
        if (progressBar.getVisibility() == View.VISIBLE) {
            BrightnessManager.getInstance().stopFlash();
        } else {
            BrightnessManager.getInstance().restoreBrightness(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!paused) {
            return;
        }
        paused = false;
        // Restart flashing, or reapply the brightness of the selected screen-light button.
        if (progressBar.getVisibility() == View.VISIBLE) {
            BrightnessManager.getInstance().startFlash(this);
        } else if (screenLayout.getVisibility() == View.VISIBLE) {
            // Picks bright first, then screen, then night-light. Calling onScreenClicked again
            // keeps the same selection and reapplies its brightness and colours.
            onScreenClicked(lightButton.isSelected() ? lightButton : screenButton.isSelected() ? screenButton : noctilucentButton);
        }
    }

    @Override
    public void onDestroy() {
        // Removes pending 33/34 messages so the self-rescheduling loops stop touching views after
        // destroy.
        messageHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initView() {
        closeButton = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        progressBar = (FlashSeekBar) findViewById(R.id.fsb_progress);

        warningLayout = (ConstraintLayout) findViewById(R.id.cl_warning);
        warningIconOne = (ImageView) findViewById(R.id.iv_one);
        warningIconTwo = (ImageView) findViewById(R.id.iv_two);

        lampLayout = (ConstraintLayout) findViewById(R.id.cl_lamp);
        lampIcon = (ImageView) findViewById(R.id.iv_lamp);

        screenLayout = (ConstraintLayout) findViewById(R.id.cl_screen);
        noctilucentButton = (ImageView) findViewById(R.id.iv_noctilucent);
        lightButton = (ImageView) findViewById(R.id.iv_light);
        screenButton = (ImageView) findViewById(R.id.iv_screen);
        itemsBackground = (ImageView) findViewById(R.id.iv_items_bg);

        screenStateText = (TextView) findViewById(R.id.tv_screen_state);

        lightType = getIntent().getIntExtra("type_extra", 3);

        titleView.setText(getLightTypeTitle());
        // Each layout is visible only for its own type, so a value outside 0–3 hides all four.
        int progressVisibility = lightType == 0 ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(progressVisibility);
        VdsAgent.onSetViewVisibility(progressBar, progressVisibility);

        int screenVisibility = 2 == lightType ? View.VISIBLE : View.GONE;
        screenLayout.setVisibility(screenVisibility);
        VdsAgent.onSetViewVisibility(screenLayout, screenVisibility);
        int lampVisibility = 1 == lightType ? View.VISIBLE : View.GONE;
        lampLayout.setVisibility(lampVisibility);
        VdsAgent.onSetViewVisibility(lampLayout, lampVisibility);
        int warningVisibility = 3 == lightType ? View.VISIBLE : View.GONE;
        warningLayout.setVisibility(warningVisibility);
        VdsAgent.onSetViewVisibility(warningLayout, warningVisibility);

        if (progressBar.getVisibility() == View.VISIBLE) {
            closeButton.setImageResource(R.drawable.ic_light_back_blank);
            // Starting at 50 gives an interval of 1.0 − 50/100 = 0.5. Progress 100 gives 0.0 and
            // progress 0 gives 1.0.
            progressBar.setProgress(50);
            progressBar.setOnProgressChangedListener(new FlashSeekBar.OnProgressChangedListener() {
                @Override
                public void onProgress(int progress) {
                    // Higher progress gives a smaller interval value. For example, 80 gives 0.2.
                    BrightnessManager.getInstance().setFlashInterval(1.0 - progress / 100.0);
                }
            });
            BrightnessManager.getInstance().startFlash(this);
        }

        if (lampLayout.getVisibility() == View.VISIBLE) {
            titleView.setTextColor(getResources().getColor(R.color.white));
            // The first message is sent at once, and each handling schedules the next one 300 ms
            // later.
            messageHandler.sendEmptyMessage(33);
        }

        if (warningLayout.getVisibility() == View.VISIBLE) {
            titleView.setTextColor(getResources().getColor(R.color.white));
            messageHandler.sendEmptyMessage(34);
        }

        if (screenLayout.getVisibility() == View.VISIBLE) {
            // Captured before any preset is applied, since the night-light and bright presets are
            // computed from it.
            lastBrightness = BrightnessManager.getInstance().getBrightness(this);
            // Only the selection and the text are set here, and setBrightness is not called, so
            // the screen keeps the brightness just captured.
            noctilucentButton.setSelected(true);
            titleView.setTextColor(getResources().getColor(R.color.white));
            screenStateText.setText("状态：夜光");
        }

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        noctilucentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onScreenClicked(v);
            }
        });
        lightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onScreenClicked(v);
            }
        });
        screenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onScreenClicked(v);
            }
        });
    }

    /**
     * Selection is decided by view id, so exactly one of the three buttons ends up selected when
     * the clicked view is one of them. The rest of the method derives icons, colours and
     * brightness from that selection.
     */
    public void onScreenClicked(View view) {
        noctilucentButton.setSelected(noctilucentButton.getId() == view.getId());
        lightButton.setSelected(lightButton.getId() == view.getId());
        screenButton.setSelected(screenButton.getId() == view.getId());
        // true when the night-light button is not the selected one
        boolean nightLightOff = !noctilucentButton.isSelected();

        noctilucentButton.setImageResource(nightLightOff ? R.drawable.ic_noctilucent_nor : R.drawable.ic_noctilucent_sel);
        // Each icon is chosen one way when selected and differently when unselected depending on
        // whether the night-light theme is active.
        lightButton.setImageResource(lightButton.isSelected() ? R.drawable.ic_light_light_sel : nightLightOff ? R.drawable.ic_noctilucent_nor : R.drawable.ic_light_light_nor);
        screenButton.setImageResource(screenButton.isSelected() ? R.drawable.ic_light_screen_sel : nightLightOff ? R.drawable.ic_noctilucent_screen_nor : R.drawable.ic_light_screen_nor);

        titleView.setTextColor(getResources().getColor(nightLightOff ? R.color.default_title_text_color : R.color.white));
        screenStateText.setTextColor(getResources().getColor(nightLightOff ? R.color.black : R.color.white));
        // The state text reads night-light, bright or screen light, matching the selected button.
        screenStateText.setText(!nightLightOff ? "状态：夜光" : lightButton.isSelected() ? "状态：亮光" : "状态：屏幕光");

        screenLayout.setBackgroundColor(getResources().getColor(nightLightOff ? R.color.white : R.color.black));
        itemsBackground.setImageResource(nightLightOff ? R.drawable.ic_light_items_white_bg : R.drawable.ic_light_items_blank_bg);
        closeButton.setImageResource(nightLightOff ? R.drawable.ic_light_back_blank : R.drawable.ic_light_back_white);

        if (lightButton.isSelected()) {
            // Bright adds 0.3 to the captured value without clamping. For example, 0.5 gives 0.8
            // and 0.8 gives 1.1.
            BrightnessManager.getInstance().setBrightness(this, lastBrightness + 0.3f);
        } else if (noctilucentButton.isSelected()) {
            BrightnessManager.getInstance().setBrightness(this, lastBrightness);
        } else if (screenButton.isSelected()) {
            // The screen preset uses a fixed 0.99 whatever the captured value was.
            BrightnessManager.getInstance().setBrightness(this, 0.99f);
        }
    }
}
