/*
 * Base dialog fragment that inflates the layout given by getLayoutId, binds it with ButterKnife,
 * and then calls initViews, initListeners and onViewsReady in that order. The binding is released
 * in onDestroyView. It also keeps "show once" flags in the FlagStore singleton. A flag is keyed
 * either by the class simple name or by that name plus a resource entry name. A missing flag reads
 * as true, and consuming it writes false.
 */
package com.evvemex.base.framework;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jalrivo.movement.FlagStore;

public abstract class BaseDialogFragment extends DialogFragment {
    public Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract void initViews(View view);

    public abstract void initListeners(View view);

    public abstract void onViewsReady();

    /**
     * Writes false under the same class-name key that consumeClassOnce reads, so later
     * consumeClassOnce calls return false.
     */
    public final void resetOnceFlag() {
        FlagStore.getInstance().putBoolean(getClassTag(), false);
    }

    public String getClassTag() {
        return getClass().getSimpleName();
    }

    /**
     * The key joins the class tag and the resource entry name with no separator. For example,
     * class "TipDialog" and entry "btn_ok" give "TipDialogbtn_ok".
     */
    public String getOnceKey(int resId) {
        return getClassTag() + getResources().getResourceEntryName(resId);
    }

    /**
     * Returns true only while the stored value is true or absent, and writes false at the same
     * time. A second call, even from a new instance, returns false until something writes true
     * again.
     */
    public boolean consumeOnceById(int resId) {
        boolean on = FlagStore.getInstance().getBoolean(getOnceKey(resId), true);
        if (on) {
            resetOnceFlagById(resId);
        }
        return on;
    }

    public final void resetOnceFlagById(int resId) {
        FlagStore.getInstance().putBoolean(getOnceKey(resId), false);
    }

    public boolean consumeClassOnce() {
        String key = getClassTag();
        boolean on = FlagStore.getInstance().getBoolean(key, true);
        if (on) {
            resetOnceFlag();
        }
        return on;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before initViews, so fields bound by ButterKnife are already set when
        // the subclass hooks run.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initViews(view);
        initListeners(view);
        onViewsReady();
        return view;
    }

    @Override
    public void onDestroyView() {
        // unbinder is still null if onCreateView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * 关键，去掉丑陋的黑色背景
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background is
        // drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme);
        super.onViewCreated(view,savedInstanceState);
    }
}
