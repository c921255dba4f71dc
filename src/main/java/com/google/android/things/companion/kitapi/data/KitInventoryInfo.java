/*
 * Holds the display data for one kit inventory entry (a title, a subtitle, an image string and a
 * list of part strings) and carries it between Android components as a Parcelable. Writing goes
 * through writeToParcel, and reading goes through the Parcel constructor, which CREATOR calls;
 * both must visit the four fields in the same order. Equality and hashing compare the values of
 * all four fields, so two instances with matching contents are equal.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.Checks;

public class KitInventoryInfo implements Parcelable {
    public String title;
    public String subtitle;
    public String image;
    public List<String> parts;

    /**
     * Leaves all four fields null; callers then fill the public fields directly.
     */
    KitInventoryInfo() {}

    /**
     * Keeps the given list by reference, so later changes to that list show through getParts,
     * equals and hashCode.
     */
    KitInventoryInfo(String title, String subtitle, String image, List<String> parts) {
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.parts = parts;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later field.
     */
    protected KitInventoryInfo(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        image = in.readString();
        parts = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(image);
        dest.writeStringList(parts);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getImage() {
        return image;
    }

    public List<String> getParts() {
        return parts;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KitInventoryInfo that = (KitInventoryInfo) o;
        return Checks.equal(title, that.title) &&
                Checks.equal(subtitle, that.subtitle) &&
                Checks.equal(image, that.image) &&
                Checks.equal(parts, that.parts);
    }

    @Override
    public int hashCode() {
        return Checks.hash(new Object[]{title, subtitle, image, parts});
    }

    @Override
    public String toString() {
        return "KitInventoryInfo{" +
                "title='" + title + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", image='" + image + '\'' +
                ", parts=" + parts +
                '}';
    }

    public static final Creator<KitInventoryInfo> CREATOR = new Creator<KitInventoryInfo>() {
        @Override
        public KitInventoryInfo createFromParcel(Parcel in) {
            return new KitInventoryInfo(in);
        }

        @Override
        public KitInventoryInfo[] newArray(int size) {
            return new KitInventoryInfo[size];
        }
    };
}
