/*
 * Presenter base that holds a context, a weak reference to its view and a lazily created
 * CompositeDisposable. Views attach and detach it, and getView returns null once the view is
 * detached or collected. Callers therefore check getView before using it.
 */
package com.evvemex.base.framework;

import android.content.Context;

import com.jalrivo.movement.BaseView;

import java.lang.ref.WeakReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<V extends BaseView> {
    public CompositeDisposable disposables;
    /**
     * The weak reference lets the view be collected even while this presenter is still alive.
     */
    public WeakReference<V> viewRef;
    public Context context;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }


    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public void clearDisposables() {
        if(disposables != null){
            // CompositeDisposable.clear disposes every member but keeps the container usable for
            // later adds.
            disposables.clear();
        }
    }

    /**
     * 登记需要在清理时释放的任务
     */
    public void addDisposable(Disposable disposable) {
        if(disposable == null){
            return;
        }
        // The container is created on the first non-null add. Null disposables are ignored.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }


    public void removeDisposable(Disposable disposable) {
        if (disposables != null && disposable != null) {
            // delete only removes the entry without disposing it, so dispose is called explicitly.
            // Nothing happens when no container exists yet.
            disposables.delete(disposable);
            disposable.dispose();
        }
    }

}
