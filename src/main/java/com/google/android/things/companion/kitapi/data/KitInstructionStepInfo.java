/*
 * Holds one instruction step (a heading, body text and an image string) as a Parcelable, so lists
 * of steps can be nested inside KitInstructionInfo parcels. The Parcel constructor reads the three
 * strings in the order writeToParcel writes them, and equals and hashCode cover the same three
 * fields.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;

/**
 * Information for a step in kit instructions
 */
public class KitInstructionStepInfo implements Parcelable {

    public String heading;
    public String text;
    public String image;

    /**
     * No-argument constructor
     */
    KitInstructionStepInfo() {}

    /**
     * Constructor for new KitInstructionStepInfo
     */
    KitInstructionStepInfo(String heading, String text, String image) {
        this.heading = heading;
        this.text = text;
        this.image = image;
    }

    /**
     * Parceling constructor for KitInstructionStepInfo
     */
    protected KitInstructionStepInfo(Parcel in) {
        // Order must match writeToParcel: heading, text, image. All three are strings and nothing
        // checks them, so a mismatch would silently swap field values.
        heading = in.readString();
        text = in.readString();
        image = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(heading);
        out.writeString(text);
        out.writeString(image);
    }

    public String getHeading() {
        return heading;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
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
        // Comparing getClass keeps a subclass instance from ever equaling a plain step with the
        // same fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KitInstructionStepInfo that = (KitInstructionStepInfo) o;

        if (!Checks.equal(heading, that.heading)) {
            return false;
        }
        if (!Checks.equal(text, that.text)) {
            return false;
        }
        return Checks.equal(image, that.image);
    }

    @Override
    public int hashCode() {
        return Checks.hash(heading, text, image);
    }

    @Override
    public String toString() {
        return "KitInstructionStepInfo{"
                + "heading='" + heading + '\''
                + ", text='" + text + '\''
                + ", image='" + image + '\''
                + '}';
    }

    /**
     * KitInstructionInfo passes this CREATOR to createTypedArrayList, which calls createFromParcel
     * once per step to rebuild the list.
     */
    public static final Creator<KitInstructionStepInfo> CREATOR =
            new Creator<KitInstructionStepInfo>() {
                @Override
                public KitInstructionStepInfo createFromParcel(Parcel in) {
                    return new KitInstructionStepInfo(in);
                }

                @Override
                public KitInstructionStepInfo[] newArray(int size) {
                    return new KitInstructionStepInfo[size];
                }
            };
}
