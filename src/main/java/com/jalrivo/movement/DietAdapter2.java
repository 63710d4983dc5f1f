package com.jalrivo.movement;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

/**
 * Rows of the diet page. A food row shows its icon and name and a tv_update button that moves it
 * to the other list; the type 1 row only says that every food is done.
 */
public class DietAdapter2 extends BaseListAdapter<FoodItem, BaseViewHolder> {

    public DietAdapter2() {
        super(R.layout.item_diet_food);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, FoodItem item) {
        ImageView icon = helper.getView(R.id.iv_icon);
        View update = helper.getView(R.id.tv_update);
        if (item.getType() == 1) {
            icon.setVisibility(View.GONE);
            update.setVisibility(View.GONE);
            helper.setText(R.id.tv_name, "今日营养目标已全部完成");
            return;
        }
        icon.setVisibility(View.VISIBLE);
        icon.setImageResource(item.getIcon());
        update.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_update, item.isFoodStatus() ? "撤销" : "完成");
        helper.addOnClickListener(R.id.tv_update);
    }
}
