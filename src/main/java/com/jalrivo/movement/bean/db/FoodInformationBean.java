package com.jalrivo.movement.bean.db;

/**
 * One food type of a day's diet: its sign (0..7), its name and whether it was eaten. Stored inside
 * HealthyDietBean's list column, not as a table of its own.
 */
public class FoodInformationBean {
    public boolean foodStatus;
    public int foodSign;
    public String foodInformation;

    public boolean isFoodStatus() {
        return foodStatus;
    }

    public void setFoodStatus(boolean foodStatus) {
        this.foodStatus = foodStatus;
    }

    public int getFoodSign() {
        return foodSign;
    }

    public void setFoodSign(int foodSign) {
        this.foodSign = foodSign;
    }

    public String getFoodInformation() {
        return foodInformation;
    }

    public void setFoodInformation(String foodInformation) {
        this.foodInformation = foodInformation;
    }

    @Override
    public String toString() {
        return "FoodInformationBean{foodStatus=" + foodStatus + ", foodSign=" + foodSign
                + ", foodInformation='" + foodInformation + "'}";
    }
}
