package com.dorverel.app.lib_base.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "personalization" block of the default config. No field of it is read in this app, so it
 * holds none and parcels as nothing.
 */
public class GoodsPersonalization implements Parcelable {

    public GoodsPersonalization() {
    }

    protected GoodsPersonalization(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<GoodsPersonalization> CREATOR = new Creator<GoodsPersonalization>() {
        @Override
        public GoodsPersonalization createFromParcel(Parcel source) {
            return new GoodsPersonalization(source);
        }

        @Override
        public GoodsPersonalization[] newArray(int size) {
            return new GoodsPersonalization[size];
        }
    };
}
