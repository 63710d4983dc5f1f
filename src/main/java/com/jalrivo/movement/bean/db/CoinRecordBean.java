/*
 * Holds one row of COIN_RECORD_BEAN. CoinRecordBeanDao builds it through the all-field constructor
 * when reading and reads it through the getters when writing, so these members and the DAO's
 * column order must change together.
 */
package com.jalrivo.movement.bean.db;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One coin change: the amount, its reason and the time "yyyy-MM-dd HH:mm:ss".
 */
@Entity
public class CoinRecordBean {
    /**
     * Null for a bean not yet stored. After an insert the DAO copies the new rowid into it, and
     * from then on hasKey reports the bean as stored.
     */
    @Id(autoincrement = true)
    public Long id;
    public int goldcoinNumberChange;
    public String reason;
    public String createTime;

    public CoinRecordBean(Long id, int goldcoinNumberChange, String reason, String createTime) {
        this.id = id;
        this.goldcoinNumberChange = goldcoinNumberChange;
        this.reason = reason;
        this.createTime = createTime;
    }

    public CoinRecordBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getGoldcoinNumberChange() {
        return goldcoinNumberChange;
    }

    public void setGoldcoinNumberChange(int goldcoinNumberChange) {
        this.goldcoinNumberChange = goldcoinNumberChange;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
