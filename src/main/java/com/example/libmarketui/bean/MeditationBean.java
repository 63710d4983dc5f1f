/*
 * Holds a count and a last time as two public longs and carries them through a Parcel.
 * writeToParcel writes count and then lastTime, and the Parcel constructor reads them back in that
 * same order, so the two sides must change together. CREATOR is what Android uses to rebuild
 * single instances and arrays.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The day's meditation count kept in MMKV by WaterCupManager, with the time of the last one.
 */
public class MeditationBean implements Parcelable {
    public long count;
    public long lastTime;

    public MeditationBean() {
    }

    /**
     * Reads the longs in the order writeToParcel writes them; swapping either side mixes up count
     * and lastTime.
     */
    protected MeditationBean(Parcel in) {
        count = in.readLong();
        lastTime = in.readLong();
    }

    public static final Creator<MeditationBean> CREATOR = new Creator<MeditationBean>() {
        @Override
        public MeditationBean createFromParcel(Parcel in) {
            return new MeditationBean(in);
        }

        @Override
        public MeditationBean[] newArray(int size) {
            return new MeditationBean[size];
        }
    };

    public long getCount() {
        return count;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public long getLastTime() {
        return lastTime;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(count);
        dest.writeLong(lastTime);
    }
}
