package com.jalrivo.movement.bean;

import com.jalrivo.movement.BaseMultiItemAdapter;

/**
 * A row of a day-grouped list: type 1 is a day header holding the date text, type 2 a record.
 */
public class GetMoneyHistoryBean implements BaseMultiItemAdapter.MultiItemEntity {

    public int type;

    public Object data;

    public GetMoneyHistoryBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public Object getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
