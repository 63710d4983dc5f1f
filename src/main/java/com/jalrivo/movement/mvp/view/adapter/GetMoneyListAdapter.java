/*
 * Shows a money history list with two kinds of row, built from GetMoneyHistoryBean items. Type 1
 * rows hold a String heading, and type 2 rows hold a GetMoneyTimeBean with an amount and a payment
 * time. It registers the same type 1 layout as GetCoinListAdapter but a different type 2 layout,
 * and convert fills each row according to the holder's view type.
 */
package com.jalrivo.movement.mvp.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalrivo.movement.BaseMultiItemAdapter;
import com.jalrivo.movement.BaseViewHolder;
import com.jalrivo.movement.MoneyFormatter;
import com.jalrivo.movement.bean.GetMoneyHistoryBean;
import com.jalrivo.movement.bean.GetMoneyTimeBean;

/**
 * 记录明细数据
 */
public class GetMoneyListAdapter extends BaseMultiItemAdapter<GetMoneyHistoryBean,BaseViewHolder>{
    public GetMoneyListAdapter(Context context) {
        super(null);
        mContext = context;
        addItemType(1, 2131493094);
        addItemType(2,2131493104);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, GetMoneyHistoryBean item) {
        if (item == null) {
            return;
        }

        final int baseItemType = helper.getItemViewType();
        switch (baseItemType){
            case 1:
                // Type 1 data must be a String, or the cast throws ClassCastException.
                helper.setText(2131298041, (String) item.getData());
                break;
            case 2:
                Object object = item.getData();
                if (!(object instanceof GetMoneyTimeBean)) {
                    // Data of the wrong class leaves the row's text unset.
                    return;
                }
                GetMoneyTimeBean timeBean = (GetMoneyTimeBean) object;
                String value = MoneyFormatter.format(timeBean.getAmount());
                // Only amounts above zero get a leading +, added after MoneyFormatter runs. Zero
                // and negative amounts are shown exactly as the formatter returns them.
                if (timeBean.getAmount() > 0) {
                    value = "+" + value;
                }
                helper.setText(2131297969,value);
                helper.setText(2131298262,timeBean.getPaymentTime());
                break;
        }
    }
}
