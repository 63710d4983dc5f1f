/*
 * Connects BindPhoneFragment to its inflated layout: looks up each annotated view, stores it in
 * the fragment's fields, and routes clicks on the back, send and bind views to onViewClicked. Each
 * lookup throws at once if its id is missing or has another type. unbind then nulls the fields and
 * detaches the three listeners. It may run only once, because target is set to null at the start
 * of the first call.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrivo.movement.R;

public class BindPhoneFragment_ViewBinding implements Unbinder {
    public BindPhoneFragment target;

    /**
     * These keep the clickable views so unbind can detach their listeners after the fragment's own
     * fields are nulled.
     */
    public View ivBackView;
    public View tvSendView;
    public View tvBindView;

    @UiThread
    public BindPhoneFragment_ViewBinding(final BindPhoneFragment target, View source) {
        this.target = target;

        View view;
        // Looked up once as a plain View so the same instance serves as the typed field, the kept
        // reference and the listener host.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Butter Knife's debouncing listener drops a rapid repeat click, so a double tap does not
        // fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Declared as plain View in the fragment, so no type cast is needed.
        target.bottomNameLine = Utils.findRequiredView(source, R.id.bottom_name_line, "field 'bottomNameLine'");
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.bottomCodeLine = Utils.findRequiredView(source, R.id.bottom_code_line, "field 'bottomCodeLine'");
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        tvSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlSendCode = Utils.findRequiredViewAsType(source, R.id.rl_send_code, "field 'rlSendCode'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_bind, "field 'tvBind' and method 'onViewClicked'");
        target.tvBind = Utils.castView(view, R.id.tv_bind, "field 'tvBind'", TextView.class);
        tvBindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BindPhoneFragment target = this.target;
        // Calling unbind a second time throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.etPhone = null;
        target.bottomNameLine = null;
        target.etCode = null;
        target.bottomCodeLine = null;
        target.tvSend = null;
        target.rlSendCode = null;
        target.tvBind = null;

        // Removing each listener drops the anonymous class's reference to the fragment, so the
        // views no longer keep it alive.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSendView.setOnClickListener(null);
        tvSendView = null;
        tvBindView.setOnClickListener(null);
        tvBindView = null;
    }
}
