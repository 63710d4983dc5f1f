package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.evvemex.base.http.Exception.ApiException;
import com.jalrivo.movement.bean.event.OtherDeviceLoginEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;

/**
 * Turns a call's reply into its data: the call runs on the io scheduler, a reply with code 0
 * gives its data, and every failure (another code, an unreadable reply, no network) reaches the
 * subscriber as an ApiException; an answer that a login on another device ended the session also
 * posts OtherDeviceLoginEvent.
 */
public class SchedulerTransformer {

    public static <T> ObservableTransformer<BaseResponse<T>, T> handleResult() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .flatMap(response -> response.isSuccess()
                        ? Observable.just(response.data)
                        : Observable.<T>error(new ApiException(String.valueOf(response.code), response.msg)))
                .onErrorResumeNext((Throwable throwable) -> Observable.error(ApiException.from(throwable)))
                .doOnError(throwable -> {
                    if (ApiException.OTHER_DEVICE_LOGIN.equals(((ApiException) throwable).getCode())) {
                        EventBus2.getDefault().post(new OtherDeviceLoginEvent());
                    }
                });
    }
}
