package com.jalrivo.movement;

import com.jalrivo.movement.bean.response.GetMoneyRecordBean;
import java.util.List;

/**
 * Withdrawal records. The presenter calls showEmpty for an empty result.
 */
public interface GetMoneyRecordView extends BaseView {
    void showRecords(List<GetMoneyRecordBean> records);

    void showEmptyState();

    default void showEmpty() {
        showEmptyState();
    }
}
