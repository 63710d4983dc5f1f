/*
 * The two requests a phone binding presenter accepts: sending a verification code and binding the
 * phone.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.BoundPhoneRequest;
import com.jalrivo.movement.bean.request.SendMessageRequest;

/**
 * Verification code and phone binding requests.
 */
public interface BindPhoneContract {
    void sendVerifyCode(SendMessageRequest request);
    void bindPhone(BoundPhoneRequest request);
}
