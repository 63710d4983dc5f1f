/*
 * Passes phone-binding and send-message requests straight to the service from
 * ApiClient.getService(), fetched again on each call, and returns that call's Observable
 * unchanged, with no caching or mapping.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.BoundPhoneRequest;
import com.jalrivo.movement.bean.request.SendMessageRequest;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

public class PhoneRepository implements PhoneDataSource {

	public Observable<BaseResponse<String>> bindPhone(BoundPhoneRequest request) {
		return ApiClient.getService().bindPhone(request);
	}

	public Observable<BaseResponse<String>> sendMessage(SendMessageRequest request) {
		return ApiClient.getService().sendMessage(request);
	}

}
