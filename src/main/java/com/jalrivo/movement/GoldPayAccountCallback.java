/*
 * View callback that receives the loaded list of gold-pay accounts.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.GoldPayAccountResponse;

import java.util.List;

public interface GoldPayAccountCallback extends BaseView{
    void onAccountsLoaded(List<GoldPayAccountResponse> accounts);
}
