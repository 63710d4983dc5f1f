/*
 * Holds an int havaApplyWithDraw and a list of GetListBean tiers. IMinePresenter passes it to the
 * view only when that list is non-null.
 */
package com.jalrivo.movement.bean.response;

import com.evvemex.base.framework.BaseEntity;

import java.util.List;

public class GetMoneyListBean extends BaseEntity {

    public int havaApplyWithDraw;

    public List<GetListBean> withdrawLists;

    public int getHavaApplyWithDraw() {
        return havaApplyWithDraw;
    }

    public List<GetListBean> getWithdrawLists() {
        return withdrawLists;
    }
}
