/*
 * Shows a coin history list with two kinds of row, built from GetMoneyHistoryBean items. Type 1
 * rows carry a String heading in their data, and type 2 rows carry a GetCoinDataResponse.DateBean.
 * The base adapter uses the layout registered for each type in the constructor, and convert fills
 * it according to the holder's view type.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalrivo.movement.BaseMultiItemAdapter;
import com.jalrivo.movement.BaseViewHolder;
import com.jalrivo.movement.bean.GetMoneyHistoryBean;
import com.jalrivo.movement.bean.response.GetCoinDataResponse;

/**
 * 金币明细数据列表
 */
public class GetCoinListAdapter extends BaseMultiItemAdapter<GetMoneyHistoryBean,BaseViewHolder>{
    public GetCoinListAdapter(Context context) {
        // Starts with no data; items are supplied later through the base adapter.
        super(null);

        mContext = context;
        addItemType(1, 2131493094);
        addItemType(2,2131493093);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetMoneyHistoryBean item) {
        if (item == null) {
            return;
        }
        final int baseItemType = helper.getItemViewType();

        switch (baseItemType){
            case 1:
                // The data of a type 1 item must be a String, or this cast throws
                // ClassCastException.
                helper.setText(2131298041, (String) item.getData());
                break;
            case 2:
                Object object = item.getData();
                if (!(object instanceof GetCoinDataResponse.DateBean)) {
                    // Data of the wrong class for a type 2 row makes convert return without
                    // setting any text.
                    return;
                }
                GetCoinDataResponse.DateBean beanData = (GetCoinDataResponse.DateBean) object;
                String text;
                // Only positive changes get an explicit plus, and negatives print their own minus.
                // For example, 5 shows as +5.0, -3 as -3.0 and 0 as 0.0, since the float cast
                // prints a decimal part.
                if (beanData.getGoldcoinNumberChange() > 0) {
                    text = "+" + (float) beanData.getGoldcoinNumberChange();
                } else {
                    text = String.valueOf((float) beanData.getGoldcoinNumberChange());
                }
                helper.setText(2131297969, text);
                helper.setText(2131298262, beanData.getCreateTime());
                helper.setText(2131298047, beanData.getReason());
                break;

        }
    }

}
