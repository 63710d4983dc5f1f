/*
 * Binds the shake red envelope fragment's views from an inflated layout into the fragment's public
 * fields, and clears them again. The constructor looks up each id under the source view,
 * type-checks most of them, and writes each result straight into a field of the target. unbind
 * nulls the same fields and may run only once per binding. There are no click listeners here, so
 * the binding keeps no views of its own, only the target.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class ShakeRedEnvelopeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is the only record that the bindings
     * were already cleared.
     */
    public ShakeRedEnvelopeFragment target;

    /**
     * Must run on the UI thread after the layout is inflated. Each Butter Knife lookup throws if
     * the id is missing under source or the view has the wrong class. Fields are therefore either
     * all set or the constructor fails part way.
     */
    @UiThread
    public ShakeRedEnvelopeFragment_ViewBinding(ShakeRedEnvelopeFragment target, View source) {
        this.target = target;

        target.ctlParent = Utils.findRequiredViewAsType(source, R.id.ctl_parent, "field 'ctlParent'", ViewGroup.class);
        // This is looked up without a type, so it stays a plain View and is never cast.
        target.v_start_point = Utils.findRequiredView(source, R.id.v_start_point, "field 'v_start_point'");
        target.ivGuide = Utils.findRequiredViewAsType(source, R.id.iv_guide, "field 'ivGuide'", ImageView.class);
        // The quoted description is used only in the exception message when the lookup fails. It
        // does not affect which view is found.
        target.mNumberOfGoldCoins = Utils.findRequiredViewAsType(source, R.id
                .can_number_of_gold_coins, "field 'mNumberOfGoldCoins'", TextView
                .class);
        target.mCashAmount = Utils.findRequiredViewAsType(source, R.id.can_cash_amount2, "field 'mCashAmount'", TextView
                .class);
        target.mRlGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id
                .can_clod_coin_exchange_and_withdraw_layout, "field 'mRlGoldCoinExchange'", RelativeLayout.class);
        target.mRlCashLayout = Utils.findRequiredViewAsType(source, R.id.can_cash_amount_and_withdraw_layout,
                "field 'mRlCashLayout'", RelativeLayout
                .class);
        target.mGoldCoinExchange = Utils.findRequiredViewAsType(source, R.id.rtn_gold_coin_exchange, "field " +
                "'mGoldCoinExchange'", TextView.class);
        target.mWithdraw = Utils.findRequiredViewAsType(source, R.id.rtn_withdraw, "field 'mWithdraw'", TextView
                .class);
        target.mTextSwitcher = Utils.findRequiredViewAsType(source, R.id.ts_red_envelope_result, "field " +
                "'mTextSwitcher'", TextSwitcher.class);
        target.mShakeReceiveCash = Utils.findRequiredViewAsType(source, R.id.iv_shake_receive_cash, "field" +
                " 'mShakeReceiveCash'", ImageView.class);
        target.mRuleDescription = Utils.findRequiredViewAsType(source, R.id.crv_rule_description, "field " +
                "'mRuleDescription'", TextView.class);
        target.mImgCashRedIcon = Utils.findRequiredViewAsType(source, R.id.img_cash_red_icon, "field " +
                "'mImgCashRedIcon'", ImageView.class);
        target.mTvCashRedEnvelopeTips = Utils.findRequiredViewAsType(source, R.id.tv_cash_red_envelope_tips, "field " +
                "'mTvCashRedEnvelopeTips'", TextView.class);
        target.mRemind = Utils.findRequiredViewAsType(source, R.id.can_remind, "field 'mRemind'", LinearLayout.class);
        target.mFrequency = Utils.findRequiredViewAsType(source, R.id.frequency, "field 'mFrequency'", TextView
                .class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'",
                ProgressBar.class);
        target.mTvStageOne = Utils.findRequiredViewAsType(source, R.id.tv_stage_one, "field 'mTvStageOne'", TextView
                .class);
        target.mTvStageTwo = Utils.findRequiredViewAsType(source, R.id.tv_stage_two, "field 'mTvStageTwo'", TextView
                .class);
        target.mTvStageThree = Utils.findRequiredViewAsType(source, R.id.tv_stage_three, "field 'mTvStageThree'",
                TextView.class);
        target.mTvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'mTvReceive'", TextView
                .class);
    }

    /**
     * Clears every field set by the constructor. A second call throws instead of silently doing
     * nothing.
     */
    @Override
    @CallSuper
    public void unbind() {
        ShakeRedEnvelopeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binding drops its reference before the fields are touched, so a repeat call is
        // caught by the null check above.
        this.target = null;

        // After this the fragment holds no references into the destroyed view hierarchy. Code that
        // reads these fields after unbind gets null.
        target.ctlParent = null;
        target.v_start_point = null;
        target.ivGuide = null;
        target.mNumberOfGoldCoins = null;
        target.mCashAmount = null;
        target.mRlGoldCoinExchange = null;
        target.mRlCashLayout = null;
        target.mGoldCoinExchange = null;
        target.mWithdraw = null;
        target.mTextSwitcher = null;
        target.mShakeReceiveCash = null;
        target.mRuleDescription = null;
        target.mImgCashRedIcon = null;
        target.mTvCashRedEnvelopeTips = null;
        target.mRemind = null;
        target.mFrequency = null;
        target.mProgressBar = null;
        target.mTvStageOne = null;
        target.mTvStageTwo = null;
        target.mTvStageThree = null;
        target.mTvReceive = null;
    }
}
