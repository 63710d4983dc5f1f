/*
 * Turns the food list into JSON text and back for HealthyDietBeanDao, passing null through
 * unchanged in both directions.
 */
package com.jalrivo.movement.bean.db;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores HealthyDietBean's food list as one JSON TEXT column.
 */
public class FoodInformationConverter implements PropertyConverter<List<FoodInformationBean>, String> {

    @Override
    public List<FoodInformationBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken keeps the element type despite erasure; without it Gson would build maps
        // instead of FoodInformationBean objects. Malformed text makes Gson throw.
        return new Gson().fromJson(databaseValue, new TypeToken<List<FoodInformationBean>>() {}.getType());
    }

    @Override
    public String convertToDatabaseValue(List<FoodInformationBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
