package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LogEntry implements Parcelable, Comparable {
    public static final Parcelable.Creator<LogEntry> CREATOR = new LogEntryCreator();

    public final String message;
    public final long timestamp;
    public final int priority;
    public final String tag;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Write order must match LogEntry(Parcel): message, timestamp, priority, tag.
        parcel.writeString(this.message);
        parcel.writeLong(this.timestamp);
        parcel.writeInt(this.priority);
        parcel.writeString(this.tag);
    }

    @Override
    public final String toString() {
        // Only the message appears. Timestamp, priority and tag are left out.
        return this.message;
    }

    public LogEntry(String message, long timestamp, int priority, String tag) {
        this.message = message;
        this.timestamp = timestamp;
        this.priority = priority;
        this.tag = tag;
    }

    LogEntry(Parcel parcel) {
        this.message = parcel.readString();
        this.timestamp = parcel.readLong();
        this.priority = parcel.readInt();
        this.tag = parcel.readString();
    }

    @Override
    public final int compareTo(Object other) {
        // Throws ClassCastException when other is not a LogEntry.
        LogEntry entry = (LogEntry)other;
        // Orders by message alone, ignoring case. A null message on either side throws.
        return this.message.compareToIgnoreCase(entry.message);
    }
}
