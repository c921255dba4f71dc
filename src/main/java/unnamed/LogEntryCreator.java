package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

final class LogEntryCreator implements Parcelable.Creator {
    LogEntryCreator() {
    }

    @Override
    public final Object[] newArray(int size) {
        return new LogEntry[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Delegates to LogEntry(Parcel), which reads the fields in writeToParcel order.
        return new LogEntry(parcel);
    }
}
