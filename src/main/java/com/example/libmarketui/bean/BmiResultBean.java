/*
 * Holds two doubles with getters and setters and flattens them to a Parcel: height first, then
 * weight, the same order the Parcel constructor reads them in.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The last height (cm) and weight (kg) entered for BMI, kept in MMKV by WaterCupManager.
 */
public class BmiResultBean implements Parcelable {
    public double height;
    public double weight;

    public BmiResultBean() {
    }

    /**
     * The read order must match writeToParcel. Both values are doubles, so swapping them would
     * quietly exchange height and weight instead of failing.
     */
    protected BmiResultBean(Parcel in) {
        height = in.readDouble();
        weight = in.readDouble();
    }

    /**
     * Android finds this field by its name when it rebuilds the bean from a Parcel.
     */
    public static final Creator<BmiResultBean> CREATOR = new Creator<BmiResultBean>() {
        @Override
        public BmiResultBean createFromParcel(Parcel in) {
            return new BmiResultBean(in);
        }

        @Override
        public BmiResultBean[] newArray(int size) {
            return new BmiResultBean[size];
        }
    };

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(height);
        dest.writeDouble(weight);
    }
}
