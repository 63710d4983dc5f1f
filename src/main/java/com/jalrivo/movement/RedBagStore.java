package com.jalrivo.movement;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The shake red-envelope campaign, kept in AppCache: three days (time slots 0 to 2, counted from
 * the day of the first shake) of 15 shakes each. Every third shake of a day is a cash red
 * envelope, the others are gold. Each cash envelope adds CASH_PER_ENVELOPE to the cash; the cash
 * can be received once it reaches CASH_TARGET (progress 100).
 */
public class RedBagStore {
    public static final int DAYS = 3;
    public static final int SHAKES_PER_DAY = 15;
    public static final BigDecimal CASH_PER_ENVELOPE = new BigDecimal("0.06");
    public static final BigDecimal CASH_TARGET = new BigDecimal("0.30");
    public static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    private static final RedBagStore INSTANCE = new RedBagStore();

    /**
     * The day of the campaign, 0 to 2, as of the last update.
     */
    public int stage;

    public static RedBagStore getInstance() {
        return INSTANCE;
    }

    /**
     * Rereads the stage from the clock; past the third day the campaign has ended.
     */
    public void update() {
        int slot = getTimeSlot(System.currentTimeMillis());
        stage = Math.min(slot, DAYS - 1);
        AppCache.setActivityEnd(slot >= DAYS);
    }

    public int getStage() {
        return stage;
    }

    /**
     * Whole days from the first shake to the time; 0 before the first shake.
     */
    public int getTimeSlot(long time) {
        long first = AppCache.getFirstRedEnvelope();
        if (first == 0) {
            return 0;
        }
        return (int) (DateUtils.getDayIndex(time) - DateUtils.getDayIndex(first));
    }

    public int getRemainingCount(long time) {
        return Math.max(0, SHAKES_PER_DAY - getTotal(getTimeSlot(time)));
    }

    /**
     * Shakes made today.
     */
    public int getClickTimes() {
        return getTotal(getTimeSlot(System.currentTimeMillis()));
    }

    /**
     * Cash red envelopes received today.
     */
    public int getReceivedCount() {
        return getReceived(getTimeSlot(System.currentTimeMillis()));
    }

    public BigDecimal getCashAmount() {
        return new BigDecimal(AppCache.getWithdrawalAmount()).setScale(2, RoundingMode.DOWN);
    }

    public int getCashProgress() {
        return Math.min(100, getCashAmount().multiply(new BigDecimal(100)).divide(CASH_TARGET, 0, RoundingMode.DOWN).intValue());
    }

    public void saveProgress(String key, String value) {
        PrefStore.getInstance().putString(key, value);
    }

    public void resetCashProgress() {
        AppCache.setWithdrawalAmount("0");
    }

    /**
     * The result of the day's shake number {@code total} (0 to 14).
     */
    public String getRedEnvelopeText(int total) {
        return isCashShake(total) ? "现金红包" : "金币红包";
    }

    public boolean isCashShake(int total) {
        return total % 3 == 2;
    }

    /**
     * Counts a shake on the day of the time; the first shake starts the campaign.
     */
    public void recordShake(long time) {
        if (AppCache.getFirstRedEnvelope() == 0) {
            AppCache.setFirstRedEnvelope(time);
        }
        int slot = getTimeSlot(time);
        if (slot < DAYS) {
            setTotal(slot, getTotal(slot) + 1);
        }
    }

    /**
     * A cash red envelope opened today: its cash is added.
     */
    public void addRedEnvelopeCash() {
        int slot = getTimeSlot(System.currentTimeMillis());
        if (slot < DAYS) {
            setReceived(slot, getReceived(slot) + 1);
        }
        AppCache.setWithdrawalAmount(getCashAmount().add(CASH_PER_ENVELOPE).toPlainString());
    }

    int getTotal(int slot) {
        switch (slot) {
            case 0:
                return AppCache.getOneDayTotalRedEnvelopes();
            case 1:
                return AppCache.getTwoDayTotalRedEnvelopes();
            case 2:
                return AppCache.getThreeDayTotalRedEnvelopes();
            default:
                return SHAKES_PER_DAY;
        }
    }

    void setTotal(int slot, int total) {
        if (slot == 0) {
            AppCache.setOneDayTotalRedEnvelopes(total);
        } else if (slot == 1) {
            AppCache.setTwoDayTotalRedEnvelopes(total);
        } else {
            AppCache.setThreeDayTotalRedEnvelopes(total);
        }
    }

    int getReceived(int slot) {
        switch (slot) {
            case 0:
                return AppCache.getOneDayProgressRedEnvelopes();
            case 1:
                return AppCache.getTwoDayProgressRedEnvelopes();
            case 2:
                return AppCache.getThreeDayProgressRedEnvelopes();
            default:
                return 0;
        }
    }

    void setReceived(int slot, int count) {
        if (slot == 0) {
            AppCache.setOneDayProgressRedEnvelopes(count);
        } else if (slot == 1) {
            AppCache.setTwoDayProgressRedEnvelopes(count);
        } else {
            AppCache.setThreeDayProgressRedEnvelopes(count);
        }
    }
}
