/*
 * Wraps another FragmentTransaction held in the public delegate field and forwards operations to
 * it, returning itself so chained calls keep passing through the wrapper. Add, attach, show and
 * replace also hand the delegate, their arguments and the delegate's return value to a VdsAgent
 * hook from the GrowingIO SDK. The delegate must be assigned before use, because the forwarding
 * methods dereference it without a check.
 */
package com.jalrivo.movement.manager;

import android.support.annotation.AnimRes;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class DefaultFragmentTransaction extends FragmentTransaction {

    /**
     * Every recorded operation and both commit methods act on this object, so it must be non-null
     * before the first call.
     */
    public FragmentTransaction delegate;

    @Override
    public int commit() {
        // Returns the delegate's result directly; the wrapper keeps no record of its own to
        // commit.
        return delegate.commit();
    }

    @Override
    public int commitAllowingStateLoss() {
        return delegate.commitAllowingStateLoss();
    }

    @Override
    public boolean isAddToBackStackAllowed() {
        return delegate.isAddToBackStackAllowed();
    }

    @Override
    public boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public DefaultFragmentTransaction addSharedElement(View view, String transitionName) {
        delegate.addSharedElement(view, transitionName);
        // Returns this rather than the delegate's result, so the caller's chain stays on the
        // wrapper; the same pattern holds in the other builder methods.
        return this;
    }

    @Override
    public DefaultFragmentTransaction addToBackStack(@Nullable String name) {
        delegate.addToBackStack(name);
        return this;
    }

    @Override
    public DefaultFragmentTransaction attach(Fragment fragment) {
        // The delegate's attach runs first because it is an argument, and its returned transaction
        // is handed to VdsAgent together with the fragment.
        VdsAgent.onFragmentAttach(this.delegate, fragment, this.delegate.attach(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction detach(Fragment fragment) {
        delegate.detach(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction disallowAddToBackStack() {
        delegate.disallowAddToBackStack();
        return this;
    }

    @Override
    public DefaultFragmentTransaction hide(Fragment fragment) {
        // A null fragment is skipped here, while show, remove and detach pass null straight on to
        // the delegate.
        if (fragment != null) {
            delegate.hide(fragment);
        }
        return this;
    }

    @Override
    public DefaultFragmentTransaction remove(Fragment fragment) {
        delegate.remove(fragment);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransition(int transition) {
        delegate.setTransition(transition);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setTransitionStyle(@StyleRes int styleRes) {
        delegate.setTransitionStyle(styleRes);
        return this;
    }

    @Override
    public DefaultFragmentTransaction show(Fragment fragment) {
        // As with attach, the delegate call completes before VdsAgent.onFragmentShow is invoked
        // with its result.
        VdsAgent.onFragmentShow(this.delegate, fragment, this.delegate.show(fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment) {
        // Replace has two overloads; this one reports without a tag, and the three-argument form
        // below passes the tag to the matching VdsAgent overload.
        VdsAgent.onFragmentTransactionReplace(this.delegate, containerViewId, fragment, this.delegate.replace(containerViewId, fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(@StringRes int res) {
        delegate.setBreadCrumbShortTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(@StringRes int res) {
        delegate.setBreadCrumbTitle(res);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit) {
        delegate.setCustomAnimations(enter, exit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(Fragment fragment, String tag) {
        // Three add overloads mirror the delegate's (tag only, container only, or both), each
        // reported to the VdsAgent overload with the same arguments plus the delegate's result.
        VdsAgent.onFragmentTransactionAdd(this.delegate, fragment, tag, this.delegate.add(fragment, tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction replace(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        VdsAgent.onFragmentTransactionReplace(this.delegate, containerViewId, fragment, tag, this.delegate.replace(containerViewId, fragment, tag));
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbShortTitle(CharSequence text) {
        delegate.setBreadCrumbShortTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setBreadCrumbTitle(CharSequence text) {
        delegate.setBreadCrumbTitle(text);
        return this;
    }

    @Override
    public DefaultFragmentTransaction setCustomAnimations(@AnimRes int enter, @AnimRes int exit, @AnimRes int popEnter, @AnimRes int popExit) {
        // The four-argument form also sets the animations used when the back stack is popped; both
        // forms only forward, with no VdsAgent reporting.
        delegate.setCustomAnimations(enter, exit, popEnter, popExit);
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment) {
        VdsAgent.onFragmentTransactionAdd(this.delegate, containerViewId, fragment, this.delegate.add(containerViewId, fragment));
        return this;
    }

    @Override
    public DefaultFragmentTransaction add(@IdRes int containerViewId, Fragment fragment, @Nullable String tag) {
        VdsAgent.onFragmentTransactionAdd(this.delegate, containerViewId, fragment, tag, this.delegate.add(containerViewId, fragment, tag));
        return this;
    }

    @NonNull
    @Override
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction setPrimaryNavigationFragment(@Nullable Fragment fragment) {
        return null;
    }

    @NonNull
    @Override
    public FragmentTransaction runOnCommit(@NonNull Runnable runnable) {
        return null;
    }

    @Override
    public FragmentTransaction setAllowOptimization(boolean allowOptimization) {
        return null;
    }

    @Deprecated
    @Override
    public void commitNow() {

    }

    @Deprecated
    @Override
    public void commitNowAllowingStateLoss() {

    }


}
