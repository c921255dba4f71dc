/*
 * Holds one set of kit instructions and carries it across component boundaries as a Parcelable. It
 * has five text fields (titles, subtitle, extra details and an image string) plus an ordered list
 * of steps. The Parcel constructor reads fields in the order writeToParcel writes them. The step
 * list is rebuilt through KitInstructionStepInfo.CREATOR, so each step is parceled by that class's
 * own code. equals and hashCode cover the same six fields.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import unnamed.Checks;

/**
 * Information for a set of instructions
 */
public class KitInstructionInfo implements Parcelable {

    public String title;
    public String shortTitle;
    public String subtitle;
    public String additionalDetails;
    public String image;
    public List<KitInstructionStepInfo> steps;

    /**
     * No-argument constructor
     */
    KitInstructionInfo() {}

    /**
     * Constructor for new KitInstructionInfo
     */
    KitInstructionInfo(
            String title, String shortTitle, String subtitle, String additionalDetails,
            String image, List<KitInstructionStepInfo> steps) {
        this.title = title;
        this.shortTitle = shortTitle;
        this.subtitle = subtitle;
        this.additionalDetails = additionalDetails;
        this.image = image;
        this.steps = steps;
    }

    /**
     * Parceling constructor for KitInstructionInfo
     */
    protected KitInstructionInfo(Parcel in) {
        // readString and writeString both accept null, so a missing title, subtitle or image comes
        // back as null, not as an empty string.
        title = in.readString();
        shortTitle = in.readString();
        subtitle = in.readString();
        additionalDetails = in.readString();
        image = in.readString();
        // The steps list is read last here and written last in writeToParcel. A new field must
        // take the same position on both sides, or every value after it is misread.
        steps = in.createTypedArrayList(KitInstructionStepInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(shortTitle);
        out.writeString(subtitle);
        out.writeString(additionalDetails);
        out.writeString(image);
        // writeTypedList writes a count followed by each step's own writeToParcel output. A null
        // list is written as a marker that createTypedArrayList turns back into null.
        out.writeTypedList(steps);
    }

    public String getTitle() {
        return title;
    }

    public String getShortTitle() {
        return shortTitle;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getAdditionalDetails() {
        return additionalDetails;
    }

    public String getImage() {
        return image;
    }

    public List<KitInstructionStepInfo> getSteps() {
        return steps;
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

        KitInstructionInfo that = (KitInstructionInfo) o;

        // Fields are compared in declaration order, and the method returns false at the first
        // mismatch, leaving the step list for last.
        if (!Checks.equal(title, that.title)) {
            return false;
        }
        if (!Checks.equal(shortTitle, that.shortTitle)) {
            return false;
        }
        if (!Checks.equal(subtitle, that.subtitle)) {
            return false;
        }
        if (!Checks.equal(additionalDetails, that.additionalDetails)) {
            return false;
        }
        if (!Checks.equal(image, that.image)) {
            return false;
        }
        return Checks.equal(steps, that.steps);
    }

    @Override
    public int hashCode() {
        return Checks.hash(title, shortTitle, subtitle, additionalDetails, image, steps);
    }

    @Override
    public String toString() {
        // Each string is wrapped in single quotes so empty or whitespace values stand out in logs;
        // the steps list prints through its own toString.
        return "KitInstructionInfo{"
                + "title='" + title + '\''
                + ", shortTitle='" + shortTitle + '\''
                + ", subtitle='" + subtitle + '\''
                + ", additionalDetails='" + additionalDetails + '\''
                + ", image='" + image + '\''
                + ", steps=" + steps
                + '}';
    }

    public static final Creator<KitInstructionInfo> CREATOR = new Creator<KitInstructionInfo>() {
        @Override
        public KitInstructionInfo createFromParcel(Parcel in) {
            return new KitInstructionInfo(in);
        }

        @Override
        public KitInstructionInfo[] newArray(int size) {
            return new KitInstructionInfo[size];
        }
    };
}
