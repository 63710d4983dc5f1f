/*
 * Holds one row of HEALTHY_DIET_BEAN. HealthyDietBeanDao builds it through the all-field
 * constructor and writes it through the getters.
 */
package com.jalrivo.movement.bean.db;

import org.greenrobot.greendao.annotation.Convert;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

import java.util.List;

/**
 * One day's diet (date = ms of the day): the foods eaten and whether the day's goal is met.
 */
@Entity
public class HealthyDietBean {
    @Id(autoincrement = true)
    public Long id;
    /**
     * The UNIQUE column rejects a plain insert of a second bean for the same date. SQLite still
     * allows several rows whose date is null.
     */
    @Unique
    public Long date;
    /**
     * A primitive, so it is never null; it is stored as 1 or 0 in a NOT NULL column.
     */
    public boolean nutritionalIndicators;
    /**
     * The whole list is saved as one JSON string rather than as rows of its own. Changing one
     * food's status in memory therefore reaches the database only when the whole bean is written
     * again.
     */
    @Convert(converter = FoodInformationConverter.class, columnType = String.class)
    public List<FoodInformationBean> lowFatFruitsAndVegetables;

    public HealthyDietBean(Long id, Long date, boolean nutritionalIndicators,
            List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.id = id;
        this.date = date;
        this.nutritionalIndicators = nutritionalIndicators;
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }

    public HealthyDietBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    /**
     * Named get rather than is. HealthyDietBeanDao calls it by this name, so renaming it breaks
     * the DAO.
     */
    public boolean getNutritionalIndicators() {
        return nutritionalIndicators;
    }

    public void setNutritionalIndicators(boolean nutritionalIndicators) {
        this.nutritionalIndicators = nutritionalIndicators;
    }

    public List<FoodInformationBean> getLowFatFruitsAndVegetables() {
        return lowFatFruitsAndVegetables;
    }

    public void setLowFatFruitsAndVegetables(List<FoodInformationBean> lowFatFruitsAndVegetables) {
        this.lowFatFruitsAndVegetables = lowFatFruitsAndVegetables;
    }

    @Override
    public String toString() {
        return "HealthyDietBean{id=" + id + ", date=" + date + ", nutritionalIndicators=" + nutritionalIndicators
                + ", lowFatFruitsAndVegetables=" + lowFatFruitsAndVegetables + "}";
    }
}
