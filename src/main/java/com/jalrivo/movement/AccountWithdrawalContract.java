package com.jalrivo.movement;

/**
 * Actions of the withdrawal account presenter.
 */
public interface AccountWithdrawalContract {
    void loadAccountList();
}
