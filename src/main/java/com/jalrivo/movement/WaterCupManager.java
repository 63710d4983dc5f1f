/*
 * Stores a target weight, a cup size, the day's meditation count, the day's water intake and BMI
 * inputs in the default MMKV store under fixed keys. The daily beans carry a timestamp and are
 * zeroed once DateHelper.isToday says it belongs to another day; the meditation read saves that
 * reset, while the water read only returns it. The last four methods forward to the water methods
 * under other names.
 */
package com.jalrivo.movement;

import com.example.libmarketui.bean.BmiResultBean;
import com.example.libmarketui.bean.DrinkBean;
import com.example.libmarketui.bean.MeditationBean;
import com.tencent.mmkv.MMKV;

import java.util.Date;

public class WaterCupManager {

   //存储目标体重
    public static void saveTargetWeight(float value) {
        MMKV.defaultMMKV().encode("sp_target_weight_value", value);
    }

   //获取目标体重
    public static float getTargetWeight() {
        // Returns 0 until a target weight has been saved.
        return MMKV.defaultMMKV().decodeFloat("sp_target_weight_value", 0f);
    }

   //获取字体缩放系数
    public static float getFontScale() {
        // Returns 1.0 when nothing is stored under this key.
        return MMKV.defaultMMKV().decodeFloat("set_font_changed_scale", 1.0f);
    }

   //存储饮水量
    public static void saveDrinkWater(int ml) {
        MMKV.defaultMMKV().encode("sp_drink_water_value", ml);
    }

   //记录一次冥想
    public static void recordMeditation() {
        // A bean from an earlier day starts again from 0 before the count is added.
        MeditationBean bean= MMKV.defaultMMKV().decodeParcelable("sp_meditation_time_key",MeditationBean.class);
        if (bean==null){
            bean=new MeditationBean();
        } else if (!DateHelper.isToday(new Date(bean.getLastTime()))){
            bean.setCount(0L);
        }

        // Example: a bean last saved yesterday with count 4 is reset to 0 and leaves here as 1,
        // stamped with the current time.
        bean.setCount(bean.getCount()+1);
        bean.setLastTime(System.currentTimeMillis());
        MMKV.defaultMMKV().encode("sp_meditation_time_key",bean);
    }

   //获取当天累计的冥想数据，跨天时重置并保存
    public static long getTodayMeditationMinutes() {
        MeditationBean bean= MMKV.defaultMMKV().decodeParcelable("sp_meditation_time_key",MeditationBean.class);
        if (bean==null){
            return 0;
        }
        boolean isSameDay= DateHelper.isToday(new Date(bean.getLastTime()));
        if (isSameDay){
            // The stored count is returned as is; no minutes are computed from it.
            return bean.getCount();
        }
        // The reset is written back so later reads see today's timestamp and a zero count.
        bean.setLastTime(System.currentTimeMillis());
        bean.setCount(0L);
        MMKV.defaultMMKV().encode("sp_meditation_time_key",bean);
        return 0;
    }

   //获取饮水量
    public static int getDrinkWater() {
        // Returns 300 when no cup size has been saved.
        return MMKV.defaultMMKV().decodeInt("sp_drink_water_value", 300);
    }

    /**
     * 记录饮水量
     * @param ml ml
     */
    public static void addDrinkWater(int ml) {
        // getDrinkWaterHistory already zeroes a stale bean, so the first drink of a day starts
        // fresh: yesterday's count 5 and 1500 ml, plus 250 ml, become count 1 and 250 ml.
        DrinkBean bean= getDrinkWaterHistory();
        if (bean==null){
            bean=new DrinkBean();
        }

        bean.setRecordTime(System.currentTimeMillis());
        bean.setCount(bean.getCount()+1);
        bean.setAmount(bean.getAmount()+ml);
        MMKV.defaultMMKV().encode("sp_drink_water_value_history_key",bean);
    }

    /**
     * 获取饮水量数据
     */
    public static DrinkBean getDrinkWaterHistory() {
        DrinkBean bean= MMKV.defaultMMKV().decodeParcelable("sp_drink_water_value_history_key",DrinkBean.class);
        // A stale bean is zeroed only in memory here; the reset reaches storage on the next
        // addDrinkWater.
        if (bean!=null){
            boolean isSameDay= DateHelper.isToday(new Date(bean.getRecordTime()));
            if (!isSameDay){
                bean.setRecordTime(System.currentTimeMillis());
                bean.setCount(0);
                bean.setAmount(0);
            }
        }
        return bean;
    }


    public static void saveBmiRecord(double height,double weight) {
        // Reusing the saved bean keeps whatever else it holds and overwrites only height and
        // weight.
        BmiResultBean bean=getBmiRecord();
        if (bean==null){
            bean=new BmiResultBean();
        }
        bean.setHeight(height);
        bean.setWeight(weight);
        MMKV.defaultMMKV().encode("sp_bmi_h_and_w_history_value",bean);
    }

    public static BmiResultBean getBmiRecord() {
        // Returns null when no record has been saved.
        return MMKV.defaultMMKV().decodeParcelable("sp_bmi_h_and_w_history_value",BmiResultBean.class);
    }

    // The water screen's names for the cup and the day's water record.
    public static void drinkWater(int ml) {
        addDrinkWater(ml);
    }

    /**
     * Cup capacity shares its key with getDrinkWater and saveDrinkWater, so both pairs read and
     * write the same value.
     */
    public static int getCupCapacity() {
        return getDrinkWater();
    }

    public static void saveCupCapacity(int ml) {
        saveDrinkWater(ml);
    }

    public static DrinkBean getDrinkInfo() {
        return getDrinkWaterHistory();
    }
}
