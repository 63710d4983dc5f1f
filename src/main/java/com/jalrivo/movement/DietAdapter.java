package com.jalrivo.movement;

import android.support.annotation.NonNull;

/**
 * Rows of the diet tips page: a suggestion and its btn_sure button, which checks or unchecks it.
 */
public class DietAdapter extends BaseListAdapter<DietFood, BaseViewHolder> {

    public DietAdapter() {
        super(R.layout.item_diet_tip);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DietFood item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.btn_sure, item.isChecked() ? "已完成" : "完成");
        helper.addOnClickListener(R.id.btn_sure);
    }
}
