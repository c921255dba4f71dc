/*
 * Describes one kit type as a Parcelable value object: its name, numeric id, group, thumbnail,
 * accent color string and an embedded KitOverviewInfo. writeToParcel and the Parcel constructor
 * handle the six fields in the same order and hand the nested overview to KitOverviewInfo's own
 * parceling. equals and hashCode cover all six fields, including the overview through its own
 * value equality.
 */
package com.google.android.things.companion.kitapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.Checks;

public class KitTypeInfo implements Parcelable {
    public String name;
    public int id;
    public String group;
    public String thumbnail;
    public String accentColor;
    public KitOverviewInfo overview;

    /**
     * Leaves the strings and the overview null and the id at 0.
     */
    KitTypeInfo() {}

    KitTypeInfo(String name, int id, String group, String thumbnail, String accentColor,
                KitOverviewInfo overview) {
        this.name = name;
        this.id = id;
        this.group = group;
        this.thumbnail = thumbnail;
        this.accentColor = accentColor;
        this.overview = overview;
    }

    /**
     * The field order must match writeToParcel exactly; id is the only int and comes second, so
     * moving it would misread every string that follows.
     */
    protected KitTypeInfo(Parcel in) {
        name = in.readString();
        id = in.readInt();
        group = in.readString();
        thumbnail = in.readString();
        accentColor = in.readString();
        // writeParcelable stores the class name, and passing the KitOverviewInfo class loader lets
        // readParcelable resolve that name and call its CREATOR.
        overview = in.readParcelable(KitOverviewInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(id);
        dest.writeString(group);
        dest.writeString(thumbnail);
        dest.writeString(accentColor);
        // Passes the incoming flags through to the nested object's own writeToParcel.
        dest.writeParcelable(overview, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<KitTypeInfo> CREATOR = new Creator<KitTypeInfo>() {
        @Override
        public KitTypeInfo createFromParcel(Parcel in) {
            return new KitTypeInfo(in);
        }

        @Override
        public KitTypeInfo[] newArray(int size) {
            return new KitTypeInfo[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }

    public String getGroup() {
        return group;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getAccentColor() {
        return accentColor;
    }

    public KitOverviewInfo getOverview() {
        return overview;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        KitTypeInfo that = (KitTypeInfo) o;
        return id == that.id &&
                Checks.equal(name, that.name) &&
                Checks.equal(group, that.group) &&
                Checks.equal(thumbnail, that.thumbnail) &&
                Checks.equal(accentColor, that.accentColor) &&
                Checks.equal(overview, that.overview);
    }

    @Override
    public int hashCode() {
        return Checks.hash(new Object[]{name, id, group, thumbnail, accentColor, overview});
    }
}
