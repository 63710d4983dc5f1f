/*
 * Confirmation dialog for clearing the app cache. The layout is inflated and bound with Butter
 * Knife in onCreateView, and its two buttons are wired there. Cancel only dismisses. Confirm
 * clears the cache through CacheManager, posts a ClearCacheEvent so others can react, then
 * dismisses. The binding is released before the view is destroyed.
 */
package com.jalrivo.movement.mvp.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrivo.movement.CacheManager;
import com.jalrivo.movement.ClearCacheEvent;
import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.R;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Objects;

/**
 * 清理缓存
 */

public class CacheDialogFragment extends DialogFragment {
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_positive)
    public TextView tvPositive;
    @BindView(R.id.ll_tv)
    public LinearLayout llTv;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * Returned by ButterKnife.bind and held only so onDestroyView can clear the bound fields.
     */
    public Unbinder binder;

    public static CacheDialogFragment newInstance() {
        Bundle args = new Bundle();
        CacheDialogFragment fragment = new CacheDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style must be set in onCreate, before the dialog is built, for the theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_fragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragment_cache, container, false);
        binder = ButterKnife.bind(this, root);
        // Listeners need the bound views, so this must follow bind.
        initListeners();
        return root;
    }

    public final void initListeners() {

        // Relies on the dialog already existing, which holds when this fragment is shown as a
        // dialog; touches outside then no longer dismiss it.
        getDialog().setCanceledOnTouchOutside(false);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The state-loss variant lets the dismiss go through even after the host state has
                // been saved.
                dismissAllowingStateLoss();
            }
        });
        tvPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // requireNonNull throws if the fragment is no longer attached to a context.
                CacheManager.clearCache(Objects.requireNonNull(getContext()));
                // Posted after clearing, so subscribers see the cache already emptied.
                EventBus2.getInstance().post(new ClearCacheEvent());
                dismissAllowingStateLoss();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // binder is null if onCreateView never ran.
        if (binder != null) {
            binder.unbind();
        }
        super.onDestroyView();
    }
}
