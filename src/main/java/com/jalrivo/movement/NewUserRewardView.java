package com.jalrivo.movement;

/**
 * The new-user reward dialog.
 */
public interface NewUserRewardView extends BaseView {
    void dismiss();
}
