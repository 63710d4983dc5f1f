/*
 * Builds and keeps one diet record per day and turns it into a drink list and a food list for the
 * view. loadDietData looks up today's record by the date built from the yyyyMMdd pattern, and
 * inserts a default record with every item unchecked when none is found. It then splits the
 * record's items by sign into drinks and foods. updateFood changes one item's checked state and
 * the day flag in that record, saves it and calls loadDietData, so the view is redrawn from the
 * stored record.
 */
package com.example.libmarketui.presenter;

import android.content.Context;

import com.example.libmarketui.model.HealthyDietModel;
import com.evvemex.base.framework.BasePresenter;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.DietFood;
import com.jalrivo.movement.HealthyDietBean;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.MoveDietView;
import com.jalrivo.movement.bean.db.FoodInformationBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Today's drink and food suggestions, kept in libmarketui's HealthyDietBean of the day: the drinks
 * take the signs 0 .. drinkNames.length - 1, the foods the signs after them.
 */
public class HealthyDietPresenter extends BasePresenter<MoveDietView> {
    public String drinkNames[] = {"白开水", "淡茶水", "牛奶"};
    public String foodNames[] = {"蔬菜", "水果", "粗粮", "豆制品", "坚果"};

    public HealthyDietPresenter(Context context) {
        super(context);
    }

    /**
     * Makes one unchecked item per name, drinks first. With 3 drinks and 5 foods, signs 0..2 are
     * 白开水..牛奶 and signs 3..7 take foodNames[i - 3], so sign 3 is 蔬菜 and sign 7 is 坚果.
     */
    public final List<FoodInformationBean> createDefaultFoods() {
        List<FoodInformationBean> foods = new ArrayList<>();
        for (int i = 0; i < drinkNames.length + foodNames.length; i++) {
            FoodInformationBean bean = new FoodInformationBean();
            bean.setFoodStatus(false);
            bean.setFoodSign(i);
            bean.setFoodInformation(i < drinkNames.length ? drinkNames[i] : foodNames[i - drinkNames.length]);
            foods.add(bean);
        }
        return foods;
    }

    public void loadDietData() {
        MoveDietView view = getView();
        try {
            // queryByDate looks the record up by this date's milliseconds, and updateFood builds
            // the key the same way, so both reach the same record.
            Date date = DateUtils.currentDate("yyyyMMdd");
            HealthyDietModel model = HealthyDietModel.getInstance(getContext());
            HealthyDietBean healthyDiet = model.queryByDate(date.getTime());
            // The first load of a day inserts the day's record with nothing taken.
            if (healthyDiet == null) {
                healthyDiet = new HealthyDietBean();
                healthyDiet.setDate(date.getTime());
                healthyDiet.setNutritionalIndicators(false);
                healthyDiet.setLowFatFruitsAndVegetables(createDefaultFoods());
                model.insert(healthyDiet);
            }
            List<DietFood> drinks = new ArrayList<>();
            List<DietFood> foods = new ArrayList<>();
            for (FoodInformationBean bean : healthyDiet.getLowFatFruitsAndVegetables()) {
                DietFood food = new DietFood();
                food.setName(bean.getFoodInformation());
                food.setChecked(bean.isFoodStatus());
                // Items are split by sign, not by name: signs below drinkNames.length (0 to 2) go
                // to drinks, and all others go to foods.
                if (bean.getFoodSign() < drinkNames.length) {
                    drinks.add(food);
                } else {
                    foods.add(food);
                }
            }
            if (view != null) {
                view.showFoods(drinks, foods);
            }
        } catch (Exception e) {
            Logger4.log("QUERY_DIET", "load:" + e);
            if (view != null) {
                view.showEmpty();
            }
        }
    }

    /**
     * Saves the food's checked state under its name; isCompleted becomes the day's nutritional
     * flag. Then shows the saved lists again.
     */
    public void updateFood(DietFood food, boolean isCompleted) {
        try {
            Date date = DateUtils.currentDate("yyyyMMdd");
            HealthyDietModel model = HealthyDietModel.getInstance(getContext());
            HealthyDietBean healthyDiet = model.queryByDate(date.getTime());
            if (healthyDiet != null) {
                healthyDiet.setNutritionalIndicators(isCompleted);
                for (FoodInformationBean bean : healthyDiet.getLowFatFruitsAndVegetables()) {
                    // Matches by name, so the first stored item with this name gets the state. A
                    // name not in the record changes nothing but the day flag, which is still
                    // saved.
                    if (bean.getFoodInformation().equals(food.getName())) {
                        bean.setFoodStatus(food.isChecked());
                        break;
                    }
                }
                // Saves the whole record, so the flag and the changed item are written together.
                model.update(healthyDiet);
            }
        } catch (Exception e) {
            Logger4.log("QUERY_DIET", "update:" + e);
        }
        // Runs even when the record is missing or the save threw, so the view shows what is
        // stored.
        loadDietData();
    }
}
