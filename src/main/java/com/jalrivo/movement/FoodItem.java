package com.jalrivo.movement;

/**
 * One row of the diet page: a food type (type 0), or with type 1 the row that says every food of
 * the day is done.
 */
public class FoodItem {
    public int icon;
    public String name;
    public int foodSign;
    public boolean foodStatus;
    public int type;

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFoodSign() {
        return foodSign;
    }

    public void setFoodSign(int foodSign) {
        this.foodSign = foodSign;
    }

    public boolean isFoodStatus() {
        return foodStatus;
    }

    public void setFoodStatus(boolean foodStatus) {
        this.foodStatus = foodStatus;
    }

    /**
     * The fragment's name for setFoodStatus: a clicked food is an eaten one.
     */
    public void setClicked(boolean clicked) {
        setFoodStatus(clicked);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
