/*
 * Carries a tip's title and text as two strings, written to and read from a Parcel in that order.
 * There are only getters, so values are set through the public fields.
 */
package com.example.libmarketui.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One health tip: its title and text. It travels to HealthCareDetailActivity as a Parcelable
 * extra.
 */
public class HealthInfoBean implements Parcelable {
    public String title;
    public String content;

    public HealthInfoBean() {
    }

    /**
     * The strings are read back in the order writeToParcel writes them. A null written with
     * writeString comes back as null.
     */
    protected HealthInfoBean(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<HealthInfoBean> CREATOR = new Creator<HealthInfoBean>() {
        @Override
        public HealthInfoBean createFromParcel(Parcel in) {
            return new HealthInfoBean(in);
        }

        @Override
        public HealthInfoBean[] newArray(int size) {
            return new HealthInfoBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }
}
