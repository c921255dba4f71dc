/*
 * Describes a peripheral test (a full title, a short title, a PeripheralTestType, extra detail
 * text and an image string) and parcels it for transfer between Android components. The strings go
 * through writeString and readString, while the enum type goes through Java serialization; both
 * sides must keep the same five-field order. equals, hashCode and toString all cover the same five
 * fields, and equals compares the enum by identity.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;

/**
 * Metadata for a test that exercises a specific peripheral of a kit.
 */
public class PeripheralTestInfo implements Parcelable {
    public String title;
    public String shortTitle;
    public PeripheralTestType type;
    public String additionalDetails;
    public String image;

    /**
     * Leaves every field null, including type.
     */
    PeripheralTestInfo() {}

    PeripheralTestInfo(String title, String shortTitle, PeripheralTestType type,
                       String additionalDetails, String image) {
        this.title = title;
        this.shortTitle = shortTitle;
        this.type = type;
        this.additionalDetails = additionalDetails;
        this.image = image;
    }

    /**
     * Reads title, shortTitle, type, additionalDetails and image in the order writeToParcel uses;
     * type comes third, between two strings.
     */
    protected PeripheralTestInfo(Parcel in) {
        title = in.readString();
        shortTitle = in.readString();
        // Java serialization writes an enum as its constant name, and readSerializable maps that
        // name back to the one existing constant, so the cast yields the same instance and equals
        // can use ==. Renaming a constant makes data written under the old name fail to read.
        type = (PeripheralTestType) in.readSerializable();
        additionalDetails = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(shortTitle);
        dest.writeSerializable(type);
        dest.writeString(additionalDetails);
        dest.writeString(image);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PeripheralTestInfo> CREATOR = new Creator<PeripheralTestInfo>() {
        @Override
        public PeripheralTestInfo createFromParcel(Parcel in) {
            return new PeripheralTestInfo(in);
        }

        @Override
        public PeripheralTestInfo[] newArray(int size) {
            return new PeripheralTestInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public PeripheralTestType getType() {
        return type;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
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

        PeripheralTestInfo that = (PeripheralTestInfo) o;
        return Checks.equal(title, that.title) &&
                Checks.equal(shortTitle, that.shortTitle) &&
                type == that.type &&
                Checks.equal(additionalDetails, that.additionalDetails) &&
                Checks.equal(image, that.image);
    }

    @Override
    public int hashCode() {
        // Includes type so that the hash agrees with equals, which compares all five fields.
        return Checks.hash(new Object[]{title, shortTitle, type, additionalDetails, image});
    }

    @Override
    public String toString() {
        return "PeripheralTestInfo{" +
                "title='" + title + '\'' +
                ", shortTitle='" + shortTitle + '\'' +
                ", type=" + type +
                ", additionalDetails='" + additionalDetails + '\'' +
                ", image='" + image + '\'' +
                '}';
    }
}
