/*
 * Keeps one day's drink and meal values in public fields with getters and setters, and flattens
 * them into a Parcel. The seven fields are written and read back in one fixed order: time, ml,
 * cups, then the four meal flags. Each flag is packed as one byte.
 */
package com.example.exerciseui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One day's diet record kept in MMKV by DietRecordManager: the water drunk (ml and cups) and
 * which of the four meals are recorded.
 */
public class RecordDrinkBean implements Parcelable {
    public long recordTime;
    public int drinkMl;
    public int drinkCount;
    public boolean breakfast;
    public boolean lunch;
    public boolean fruits;
    public boolean dinner;

    public RecordDrinkBean() {
    }

    /**
     * Mirrors writeToParcel field for field, so reordering either side shifts every later value.
     * Any nonzero byte reads back as true, so a written 1 restores true and a 0 restores false.
     */
    protected RecordDrinkBean(Parcel in) {
        recordTime = in.readLong();
        drinkMl = in.readInt();
        drinkCount = in.readInt();
        breakfast = in.readByte() != 0;
        lunch = in.readByte() != 0;
        fruits = in.readByte() != 0;
        dinner = in.readByte() != 0;
    }

    /**
     * Rebuilds the bean through the Parcel constructor; newArray only sizes an empty array for the
     * framework to fill.
     */
    public static final Creator<RecordDrinkBean> CREATOR = new Creator<RecordDrinkBean>() {
        @Override
        public RecordDrinkBean createFromParcel(Parcel in) {
            return new RecordDrinkBean(in);
        }

        @Override
        public RecordDrinkBean[] newArray(int size) {
            return new RecordDrinkBean[size];
        }
    };

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getDrinkMl() {
        return drinkMl;
    }

    public void setDrinkMl(int drinkMl) {
        this.drinkMl = drinkMl;
    }

    public int getDrinkCount() {
        return drinkCount;
    }

    public void setDrinkCount(int drinkCount) {
        this.drinkCount = drinkCount;
    }

    public boolean isBreakfast() {
        return breakfast;
    }

    public void setBreakfast(boolean breakfast) {
        this.breakfast = breakfast;
    }

    public boolean isLunch() {
        return lunch;
    }

    public void setLunch(boolean lunch) {
        this.lunch = lunch;
    }

    public boolean isFruits() {
        return fruits;
    }

    public void setFruits(boolean fruits) {
        this.fruits = fruits;
    }

    public boolean isDinner() {
        return dinner;
    }

    public void setDinner(boolean dinner) {
        this.dinner = dinner;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(recordTime);
        dest.writeInt(drinkMl);
        dest.writeInt(drinkCount);
        // Each meal flag is written as byte 1 or 0, the form the Parcel constructor turns back
        // into a boolean with a nonzero test.
        dest.writeByte((byte) (breakfast ? 1 : 0));
        dest.writeByte((byte) (lunch ? 1 : 0));
        dest.writeByte((byte) (fruits ? 1 : 0));
        dest.writeByte((byte) (dinner ? 1 : 0));
    }
}
