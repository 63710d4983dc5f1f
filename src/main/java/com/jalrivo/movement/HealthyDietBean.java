/*
 * A subclass of bean.db.HealthyDietBean that adds only constructors: one passes the id, date,
 * nutritional flag and food list to the parent, and the other is empty.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.db.FoodInformationBean;

import java.util.List;

/**
 * bean.db.HealthyDietBean as DbManager's database keeps it (com.example.libmarketui.bean.HealthyDietBeanDao).
 */
public class HealthyDietBean extends com.jalrivo.movement.bean.db.HealthyDietBean {

    public HealthyDietBean(Long id, Long date, boolean nutritionalIndicators,
            List<FoodInformationBean> lowFatFruitsAndVegetables) {
        super(id, date, nutritionalIndicators, lowFatFruitsAndVegetables);
    }

    public HealthyDietBean() {
    }
}
