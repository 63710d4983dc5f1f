package com.jalrivo.movement;

/**
 * View that a user-info presenter is attached to.
 */
public interface UserInfoView extends BaseView {
}
