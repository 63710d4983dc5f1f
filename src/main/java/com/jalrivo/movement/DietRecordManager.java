package com.jalrivo.movement;

import com.example.exerciseui.bean.RecordDrinkBean;
import com.tencent.mmkv.MMKV;

import java.util.Date;

/**
 * The record tab's store, kept in MMKV like WaterCupManager's: the cup volume and today's meals and
 * water.
 */
public class DietRecordManager {

   //存储水杯容量
    public static void saveWaterVolume(int ml) {
        MMKV.defaultMMKV().encode("sp_record_water_volume_value", ml);
    }

   //获取水杯容量
    public static int loadWaterVolume() {
        // Returns 200 until a volume has been saved.
        return MMKV.defaultMMKV().decodeInt("sp_record_water_volume_value", 200);
    }

   //喝一杯水
    public static void addWater(int ml) {
        RecordDrinkBean bean = getTodayRecord();
        if (bean == null) {
            bean = new RecordDrinkBean();
        }
        bean.setDrinkCount(bean.getDrinkCount() + 1);
        bean.setDrinkMl(bean.getDrinkMl() + ml);
        saveRecord(bean);
    }

   //记录一餐：0 早餐，1 午餐，2 水果，3 晚餐
    public static void recordMeal(int meal) {
        RecordDrinkBean bean = getTodayRecord();
        if (bean == null) {
            bean = new RecordDrinkBean();
        }
        switch (meal) {
            case 0:
                bean.setBreakfast(true);
                break;
            case 1:
                bean.setLunch(true);
                break;
            case 2:
                bean.setFruits(true);
                break;
            case 3:
                bean.setDinner(true);
                break;
        }
        saveRecord(bean);
    }

    /**
     * Today's record, or null when nothing has been stored yet. A record of an earlier day comes
     * back emptied; the next save stores it so.
     */
    public static RecordDrinkBean getTodayRecord() {
        RecordDrinkBean bean = MMKV.defaultMMKV().decodeParcelable("sp_record_today_diet_key", RecordDrinkBean.class);
        if (bean != null && !DateHelper.isToday(new Date(bean.getRecordTime()))) {
            bean = new RecordDrinkBean();
        }
        return bean;
    }

    public static void saveRecord(RecordDrinkBean bean) {
        bean.setRecordTime(System.currentTimeMillis());
        MMKV.defaultMMKV().encode("sp_record_today_diet_key", bean);
    }
}
