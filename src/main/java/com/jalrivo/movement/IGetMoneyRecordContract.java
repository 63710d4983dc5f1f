package com.jalrivo.movement;

/**
 * Loads the withdrawal records.
 */
public interface IGetMoneyRecordContract {
    void loadRecords();
}
