/*
 * Manages today's checklist of eight food categories. It loads today's HealthyDietBean by date
 * stamp, creating and inserting it on first use, and splits its entries into pending and finished
 * FoodItems for the view. foodNames and foodIcons are indexed by each entry's foodSign, which
 * createDefaultFoods sets to 0 through 7, so both arrays must keep eight entries in matching
 * order. updateFoodStatus writes one changed entry back and then calls loadTodayDiet, so the view
 * is rebuilt from the stored record.
 */
package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.DietView;
import com.jalrivo.movement.FoodItem;
import com.jalrivo.movement.HealthyDietContract;
import com.jalrivo.movement.Logger4;
import com.jalrivo.movement.R;
import com.jalrivo.movement.ToastUtil;
import com.jalrivo.movement.bean.db.FoodInformationBean;
import com.jalrivo.movement.bean.db.HealthyDietBean;
import com.jalrivo.movement.mvp.model.HealthyDietModel;
import com.evvemex.base.framework.BasePresenter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HealthyDietPresenter extends BasePresenter<DietView> implements HealthyDietContract {
    /**
     * The index is the foodSign. These names are copied into each newly created record, so editing
     * them affects only records created afterwards.
     */
    public String foodNames[] = {"米/面", "粗粮", "肉/蛋/奶", "蔬菜", "水果", "坚果", "水产", "豆制品"};
    /**
     * Parallel to foodNames: entry i is the icon shown for foodSign i.
     */
    public int foodIcons[] = {2131231438, R.drawable.ic_food6, 2131231437, R.drawable.foodtype2, R.drawable.fooditems4, R.drawable.foodtype6, R.drawable.foodtypes5, R.drawable.foodtype7};

    public HealthyDietPresenter(Context context) {
        super(context);
        this.context = context;
    }

    public final List<FoodInformationBean> createDefaultFoods() {
        List<FoodInformationBean> foods = new ArrayList<>();
        // The bound of 8 matches both arrays; foodSign i is what later links a stored entry back
        // to its name and icon.
        for (int i = 0; i < 8; i++) {
            FoodInformationBean foodInformationBean = new FoodInformationBean();
            foodInformationBean.setFoodStatus(false);
            foodInformationBean.setFoodSign(i);
            foodInformationBean.setFoodInformation(foodNames[i]);
            foods.add(foodInformationBean);
        }
        return foods;
    }

    @Override
    public void loadTodayDiet() {
        try {
            // Its millisecond value is the lookup key for today's record, and updateFoodStatus
            // queries the same key.
            Date date = DateUtils.currentDate("yyyyMMdd");
            HealthyDietBean healthyDiet = HealthyDietModel.getInstance(getContext()).queryByDate(date.getTime());
            // The first load of a day inserts a record with all eight categories unfinished, so
            // that later updates can find it.
            if (healthyDiet == null) {
                healthyDiet = new HealthyDietBean();
                healthyDiet.setDate(date.getTime());
                healthyDiet.setNutritionalIndicators(false);
                healthyDiet.setLowFatFruitsAndVegetables(createDefaultFoods());
                HealthyDietModel.getInstance(getContext()).insertRecord(healthyDiet);
            }
            List<FoodInformationBean> list = healthyDiet.getLowFatFruitsAndVegetables();
            Logger4.log("QUERY_FOOD", "list:" + list);
            List<FoodItem> todoList = new ArrayList<>();
            List<FoodItem> finishList = new ArrayList<>();
            for (FoodInformationBean foodBean : list) {
                FoodItem foodItem = new FoodItem();
                // foodSign indexes foodIcons directly. A sign outside 0 to 7 throws, the catch
                // below absorbs it, and the view is not updated.
                foodItem.setIcon(foodIcons[foodBean.getFoodSign()]);
                foodItem.setName(foodBean.getFoodInformation());
                foodItem.setFoodSign(foodBean.getFoodSign());
                foodItem.setFoodStatus(foodBean.isFoodStatus());
                foodItem.setType(0);
                if (foodBean.isFoodStatus()) {
                    finishList.add(foodItem);
                } else {
                    todoList.add(foodItem);
                }
            }
            // When every category is finished, a single type-1 item is added so the pending list
            // is never empty.
            if (todoList.isEmpty()) {
                FoodItem foodItem = new FoodItem();
                foodItem.setType(1);
                todoList.add(foodItem);
            }
            getView().showFoods(todoList, finishList);
        } catch (Exception e) {
        }
    }

    @Override
    public void updateFoodStatus(FoodItem itemBean, boolean isCompleted) {
        try {
            Date date = DateUtils.currentDate("yyyyMMdd");
            HealthyDietBean healthyDiet = HealthyDietModel.getInstance(getContext()).queryByDate(date.getTime());
            // If today has no record, nothing is written, shown or reloaded.
            if (healthyDiet != null) {
                // isCompleted sets the record-wide flag. The item's own status comes from itemBean
                // and is applied only to the first entry with a matching foodSign.
                healthyDiet.setNutritionalIndicators(isCompleted);
                List<FoodInformationBean> list = healthyDiet.getLowFatFruitsAndVegetables();
                for (FoodInformationBean foodBean : list) {
                    if (foodBean.getFoodSign() == itemBean.getFoodSign()) {
                        foodBean.setFoodStatus(itemBean.isFoodStatus());
                        break;
                    }
                }
                Logger4.log("QUERY_FOOD", "bean:" + healthyDiet + "===isFinish:" + isCompleted);
                HealthyDietModel.getInstance(getContext()).updateRecord(healthyDiet);

                // Overall completion shows the completed view. Otherwise a toast appears only when
                // this item itself was marked finished.
                if (isCompleted) {
                    getView().showCompleted();
                } else {
                    if (itemBean.isFoodStatus()) {
                        ToastUtil.show("此项营养目标已完成");
                    }
                }
                // Reloads from storage so the pending and finished lists reflect the record just
                // saved.
                loadTodayDiet();
            }
        } catch (Exception e) {
        }
    }
}
