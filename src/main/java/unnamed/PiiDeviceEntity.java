/*
 * A Parcelable holder of a device id, its last Wi-Fi network name and an int address, written to
 * and read from a Parcel field by field.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The personal part of a stored device (its last Wi-Fi network and address), kept in the separate
 * PII database under the same id as its DeviceEntity.
 */
public class PiiDeviceEntity implements Parcelable {
    public static final Creator<PiiDeviceEntity> CREATOR = new PiiDeviceEntityCreator();

    public int id;
    public String lastKnownWifiNetwork;
    public int lastKnownIpAddress;

    public PiiDeviceEntity() {
    }

    /** Reads the fields in the order writeToParcel writes them. */
    PiiDeviceEntity(Parcel parcel) {
        // Parcel data has no field names, so this order must match writeToParcel exactly or later
        // fields read the wrong bytes.
        id = parcel.readInt();
        lastKnownWifiNetwork = parcel.readString();
        lastKnownIpAddress = parcel.readInt();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(lastKnownWifiNetwork);
        parcel.writeInt(lastKnownIpAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
