package com.jalrivo.movement;

import android.support.annotation.NonNull;

import com.jalrivo.movement.bean.response.GetListBean;

import java.util.List;

/**
 * The withdraw amounts as tiles: the amount in yuan over its price in coins. The tile whose id
 * was chosen through setSelectedId is drawn selected.
 */
public class RewardAdapter extends BaseListAdapter<GetListBean, BaseViewHolder> {

    public int selectedId = -1;

    public RewardAdapter(int layoutResId, List<GetListBean> data) {
        super(layoutResId, data);
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetListBean item) {
        helper.setText(R.id.tv_amount, MoneyFormatter.format(item.getAmount()) + "元")
                .setText(R.id.tv_amount_desc, item.getPrice() + "金币");
        helper.itemView.setSelected(item.getId() == selectedId);
    }
}
