package com.jalrivo.movement;

/**
 * Receives the day's sports check-in record. The presenter calls onDataLoaded.
 */
public interface SportsDataListener extends BaseView {
    void onSportsData(SportsCheckInBean bean);

    default void onDataLoaded(SportsCheckInBean bean) {
        onSportsData(bean);
    }
}
