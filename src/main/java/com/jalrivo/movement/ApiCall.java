package com.jalrivo.movement;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * A stream of values (mostly one server reply) that runs when subscribed. Operators return a new
 * ApiCall; the work is done by the RxJava Observable it holds.
 */
public final class ApiCall<T> {

    public final Observable<T> observable;

    public ApiCall(Observable<T> observable) {
        this.observable = observable;
    }

    public static <T> ApiCall<T> just(T value) {
        return new ApiCall<>(Observable.just(value));
    }

    public static <T> ApiCall<T> of(T value) {
        return just(value);
    }

    public static <T> ApiCall<T> create(T value) {
        return just(value);
    }

    public static <T> ApiCall<T> create(ObservableOnSubscribe<T> source) {
        return new ApiCall<>(Observable.create(source));
    }

    /**
     * The values of both calls as they come.
     */
    public static <T> ApiCall<T> merge(ApiCall<? extends T> first, ApiCall<? extends T> second) {
        return new ApiCall<>(Observable.merge(first.observable, second.observable));
    }

    /**
     * Both calls run at once; the first call's values come first, then the second's.
     */
    public static <T> ApiCall<T> zip(ApiCall<? extends T> first, ApiCall<? extends T> second) {
        return new ApiCall<>(Observable.concatArrayEager(first.observable, second.observable));
    }

    public <R> ApiCall<R> compose(ObservableTransformer<? super T, ? extends R> transformer) {
        return new ApiCall<>(observable.compose(transformer));
    }

    public <R> ApiCall<R> map(Function<? super T, ? extends R> mapper) {
        return new ApiCall<>(observable.map(mapper));
    }

    public ApiCall<T> delay(long time, TimeUnit unit) {
        return new ApiCall<>(observable.delay(time, unit));
    }

    public ApiCall<T> subscribeOn(Scheduler scheduler) {
        return new ApiCall<>(observable.subscribeOn(scheduler));
    }

    public ApiCall<T> observeOn(Scheduler scheduler) {
        return new ApiCall<>(observable.observeOn(scheduler));
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return observable.subscribe(onNext);
    }

    /**
     * onNext takes the values as the caller declares them; a value of another type ends in
     * onError with a ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public Disposable subscribe(Consumer<?> onNext, Consumer<? super Throwable> onError) {
        return observable.subscribe((Consumer<? super T>) onNext, onError);
    }
}
