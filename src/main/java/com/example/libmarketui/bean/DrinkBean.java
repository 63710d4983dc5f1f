package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The day's water record kept in MMKV by WaterCupManager: when it was last written, how many cups
 * and how many ml.
 */
public class DrinkBean implements Parcelable {
    public long recordTime;
    public int count;
    public int amount;

    public DrinkBean() {
    }

    protected DrinkBean(Parcel in) {
        recordTime = in.readLong();
        count = in.readInt();
        amount = in.readInt();
    }

    public static final Creator<DrinkBean> CREATOR = new Creator<DrinkBean>() {
        @Override
        public DrinkBean createFromParcel(Parcel in) {
            return new DrinkBean(in);
        }

        @Override
        public DrinkBean[] newArray(int size) {
            return new DrinkBean[size];
        }
    };

    public long getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    /** The ml drunk, under the name the water screen reads. */
    public int getDrinkValue() {
        return amount;
    }

    /** The cups drunk, under the name the water screen reads. */
    public int getDrinkCount() {
        return count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(recordTime);
        dest.writeInt(count);
        dest.writeInt(amount);
    }
}
