package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.example.libmarketui.bean.HealthInfoBean;

/**
 * Rows of the health tips page: a tip's title and text; a tap on the row opens the tip.
 */
public class HealthCareAdapter extends BaseListAdapter<HealthInfoBean, BaseViewHolder> {

    public HealthCareAdapter() {
        super(R.layout.item_health_care);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HealthInfoBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
    }
}
