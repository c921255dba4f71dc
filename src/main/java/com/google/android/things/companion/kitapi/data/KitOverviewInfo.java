/*
 * Holds a text string and an image string for a kit overview and makes them Parcelable, so they
 * can be passed alone or nested inside another Parcelable such as KitTypeInfo. The Parcel
 * constructor, which CREATOR calls, must read text and then image to mirror writeToParcel.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;

public class KitOverviewInfo implements Parcelable {
    public String text;
    public String image;

    KitOverviewInfo() {}

    KitOverviewInfo(String text, String image) {
        this.text = text;
        this.image = image;
    }

    protected KitOverviewInfo(Parcel in) {
        text = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KitOverviewInfo> CREATOR = new Creator<KitOverviewInfo>() {
        @Override
        public KitOverviewInfo createFromParcel(Parcel in) {
            return new KitOverviewInfo(in);
        }

        @Override
        public KitOverviewInfo[] newArray(int size) {
            return new KitOverviewInfo[size];
        }
    };

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KitOverviewInfo that = (KitOverviewInfo) o;
        return Checks.equal(text, that.text) &&
                Checks.equal(image, that.image);
    }

    /**
     * Hashes the same two fields that equals compares, so equal instances get equal hashes.
     * Because the fields are public and mutable, changing one after the object is stored in a
     * hash-based collection breaks lookup.
     */
    @Override
    public int hashCode() {
        return Checks.hash(new Object[]{text, image});
    }
}
