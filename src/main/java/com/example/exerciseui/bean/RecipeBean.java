/*
 * Holds a recipe's four values in public fields with getters, and moves them across a Parcel.
 * writeToParcel and the Parcel constructor must keep the same field order, because CREATOR
 * rebuilds the bean through that constructor on the receiving side.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One recipe of the recipe tab: title, image, ingredients and practice. It travels to
 * FoodOperationManualActivity as a Parcelable extra.
 */
public class RecipeBean implements Parcelable {
    public String title;
    public int imageResId;
    public String ingredients;
    public String practice;

    public RecipeBean() {
    }

    /**
     * Reads in the order writeToParcel writes: title, image resource id, ingredients, practice. A
     * change to one side must be made in the other.
     */
    protected RecipeBean(Parcel in) {
        title = in.readString();
        imageResId = in.readInt();
        ingredients = in.readString();
        practice = in.readString();
    }

    /**
     * Android looks up a static field with this exact name when it reads the extra back, so the
     * field must stay public, static and named CREATOR.
     */
    public static final Creator<RecipeBean> CREATOR = new Creator<RecipeBean>() {
        @Override
        public RecipeBean createFromParcel(Parcel in) {
            return new RecipeBean(in);
        }

        @Override
        public RecipeBean[] newArray(int size) {
            return new RecipeBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getIngredients() {
        return ingredients;
    }

    public String getPractice() {
        return practice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeInt(imageResId);
        dest.writeString(ingredients);
        dest.writeString(practice);
    }
}
