/*
 * Holds one camera's strings and, for an ad row, a native ad, and moves between screens as a
 * Parcelable, as the preview's camera and list extras do.
 */
package com.hi.earthonline.livestreetview.liveworldwebcams.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dev.bytes.adsmanager.NativeAdPair;

/**
 * One camera of the database (cams/<category>/<n>), or the native-ad row that CamerasAdapter puts
 * at the top of its list. The ad is transient: kept out of the database mapping and of the parcel.
 */
public class MyModel implements Parcelable {
    private String city;
    private String name;
    private String country;
    private String flag;
    private String thumbnail;
    private String url;
    /**
     * A parceled copy always arrives with no ad, since only the six strings are written.
     */
    private transient NativeAdPair nativeAd;

    /**
     * Leaves every field null.
     */
    public MyModel() {
    }

    /**
     * Reads the six strings in the very order writeToParcel writes them; reordering either side
     * shifts every value into the wrong field.
     */
    protected MyModel(Parcel in) {
        city = in.readString();
        name = in.readString();
        country = in.readString();
        flag = in.readString();
        thumbnail = in.readString();
        url = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild models from a parcel, including each
     * element of a parcelable list extra.
     */
    public static final Creator<MyModel> CREATOR = new Creator<MyModel>() {
        @Override
        public MyModel createFromParcel(Parcel in) {
            return new MyModel(in);
        }

        @Override
        public MyModel[] newArray(int size) {
            return new MyModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(city);
        dest.writeString(name);
        dest.writeString(country);
        dest.writeString(flag);
        dest.writeString(thumbnail);
        dest.writeString(url);
    }

    public String getCity() {
        return city;
    }

    public String getName() {
        return name;
    }

    public String getCountry() {
        return country;
    }

    public String getFlag() {
        return flag;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public NativeAdPair getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(NativeAdPair nativeAd) {
        this.nativeAd = nativeAd;
    }
}
