/*
 * Describes one license text: its display name, and where its bytes lie, as an offset and a length
 * within the file at jarPath. It travels between components as a Parcelable through
 * LicenseEntryCreator. It sorts by name without regard to case, so "apache" comes before "Zlib".
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LicenseEntry implements Parcelable, Comparable {
    /**
     * Must be public, static and named CREATOR so that Parcel can find it when rebuilding entries.
     */
    public static final Parcelable.Creator<LicenseEntry> CREATOR = new LicenseEntryCreator();

    public final String name;
    /**
     * A long offset can point past 2 GB into the file, but length as an int holds at most
     * Integer.MAX_VALUE bytes.
     */
    public final long offset;
    public final int length;
    public final String jarPath;

    @Override
    public final int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match LicenseEntry(Parcel): name, offset, length, jarPath.
        parcel.writeString(this.name);
        parcel.writeLong(this.offset);
        parcel.writeInt(this.length);
        parcel.writeString(this.jarPath);
    }

    @Override
    public final String toString() {
        // Only the name appears. Offset, length and jar path are left out.
        return this.name;
    }

    public LicenseEntry(String name, long offset, int length, String jarPath) {
        this.name = name;
        this.offset = offset;
        this.length = length;
        this.jarPath = jarPath;
    }

    LicenseEntry(Parcel parcel) {
        this.name = parcel.readString();
        this.offset = parcel.readLong();
        this.length = parcel.readInt();
        // Reading a field out of order would shift every later read, so this order must match
        // writeToParcel.
        this.jarPath = parcel.readString();
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a LicenseEntry.
        LicenseEntry entry = (LicenseEntry)other;
        // Orders by name alone, ignoring case. A null name on either side throws.
        return this.name.compareToIgnoreCase(entry.name);
    }
}
