/*
 * A Parcelable in-memory form of one DeviceEntity row, with an extra active flag that appears in
 * no table column. Each constructor sets the network type and state to their UNKNOWN values first,
 * and the copy and Parcel constructors then overwrite them. getAuthCode generates a missing auth
 * code for a stored entity and queues a DeviceEntityRefreshTask that saves it through updateAll.
 * writeToParcel and the Parcel constructor must use the same field order and encodings.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.UUID;

public class DeviceEntity implements Parcelable {
    /**
     * Assigned in the static block; Android uses it to rebuild instances from a Parcel through
     * DeviceEntityCreator.
     */
    public static final Creator<DeviceEntity> CREATOR;
    /**
     * Persisted and parceled as ints through getValue and fromValue, so it must be non-null
     * whenever the entity is written.
     */
    public NetworkType lastKnownNetworkType;
    public ConnectionState lastKnownNetworkState;
    /**
     * 0 means not yet stored. The insert adapter turns 0 into NULL so SQLite assigns an id, and
     * getAuthCode only generates codes when id > 0.
     */
    public int id;
    public String displayName;
    public String friendlyDisplayName;
    public String productId;
    public String reconnectToken;
    /**
     * Kept as a UUID in memory but stored and parceled as its string form, then parsed back with
     * DeviceDao.parseUuid.
     */
    public UUID authCode;
    /**
     * Not a table column: it survives parceling and affects equals and hashCode, but a load from
     * the database leaves it false.
     */
    public boolean active;
    public String lastKnownOsVersion;
    public int kitId;
    public String model;
    public String manufacturer;
    public long lastDeviceDetailsRefreshTime;
    public boolean hasCamera;
    public boolean hasDisplay;
    public boolean hasRainbowHat;
    public boolean supportsSampleApps;

    static {
        CREATOR = new DeviceEntityCreator();
    }

    public DeviceEntity() {
        this.lastKnownNetworkType = NetworkType.UNKNOWN_NETWORK_TYPE;
        this.lastKnownNetworkState = ConnectionState.UNKNOWN_STATE;
    }

    /**
     * A shallow copy. The Strings and UUID it shares are immutable, so later changes to the
     * source's fields do not reach the copy.
     */
    public DeviceEntity(DeviceEntity other) {
        this.lastKnownNetworkType = NetworkType.UNKNOWN_NETWORK_TYPE;
        this.lastKnownNetworkState = ConnectionState.UNKNOWN_STATE;
        this.id = other.id;
        this.displayName = other.displayName;
        this.friendlyDisplayName = other.friendlyDisplayName;
        this.productId = other.productId;
        this.reconnectToken = other.reconnectToken;
        this.authCode = other.authCode;
        this.active = other.active;
        this.lastKnownOsVersion = other.lastKnownOsVersion;
        this.kitId = other.kitId;
        this.model = other.model;
        this.manufacturer = other.manufacturer;
        this.lastDeviceDetailsRefreshTime = other.lastDeviceDetailsRefreshTime;
        this.hasRainbowHat = other.hasRainbowHat;
        this.hasDisplay = other.hasDisplay;
        this.hasCamera = other.hasCamera;
        this.supportsSampleApps = other.supportsSampleApps;
        this.lastKnownNetworkType = other.lastKnownNetworkType;
        this.lastKnownNetworkState = other.lastKnownNetworkState;
    }

    /**
     * Leaves id at 0, so getAuthCode will not generate a code for this entity; authCode must be
     * supplied if the entity is to be inserted.
     */
    public DeviceEntity(String displayName, String reconnectToken, UUID authCode) {
        this.lastKnownNetworkType = NetworkType.UNKNOWN_NETWORK_TYPE;
        this.lastKnownNetworkState = ConnectionState.UNKNOWN_STATE;
        this.displayName = displayName;
        this.reconnectToken = reconnectToken;
        this.authCode = authCode;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. active is one byte, the four
     * feature flags are ints, and any mismatch would shift every later field.
     */
    protected DeviceEntity(Parcel parcel) {
        this.lastKnownNetworkType = NetworkType.UNKNOWN_NETWORK_TYPE;
        this.lastKnownNetworkState = ConnectionState.UNKNOWN_STATE;
        this.id = parcel.readInt();
        this.displayName = parcel.readString();
        this.friendlyDisplayName = parcel.readString();
        this.productId = parcel.readString();
        this.reconnectToken = parcel.readString();
        this.authCode = DeviceDao.parseUuid(parcel.readString());
        this.active = parcel.readByte() != 0;
        this.lastKnownOsVersion = parcel.readString();
        this.kitId = parcel.readInt();
        this.model = parcel.readString();
        this.manufacturer = parcel.readString();
        this.lastDeviceDetailsRefreshTime = parcel.readLong();
        this.hasCamera = parcel.readInt() != 0;
        this.hasDisplay = parcel.readInt() != 0;
        this.hasRainbowHat = parcel.readInt() != 0;
        this.supportsSampleApps = parcel.readInt() != 0;
        this.lastKnownNetworkType = NetworkType.fromValue(parcel.readInt());
        this.lastKnownNetworkState = ConnectionState.fromValue(parcel.readInt());
    }

    // Generates an auth code for a stored device that lacks one and saves it in the background.
    public final UUID getAuthCode() {
        // Example: a row loaded with id 5 and a null authCode gets a random UUID on the first
        // call, and later calls return that same UUID. With id 0 a null authCode stays null.
        if (this.authCode == null && this.id > 0) {
            this.authCode = UUID.randomUUID();
            // Runs on BackgroundExecutor.executor rather than the caller's thread. The task holds
            // this same object, so any field changes made before it runs are saved too.
            BackgroundExecutor.executor.execute(new DeviceEntityRefreshTask(this));
        }
        return this.authCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.id);
        parcel.writeString(this.displayName);
        parcel.writeString(this.friendlyDisplayName);
        parcel.writeString(this.productId);
        parcel.writeString(this.reconnectToken);
        // A null authCode is written as a null string, which the Parcel constructor passes to
        // parseUuid.
        parcel.writeString(this.authCode == null ? null : this.authCode.toString());
        parcel.writeByte((byte) (this.active ? 1 : 0));
        parcel.writeString(this.lastKnownOsVersion);
        parcel.writeInt(this.kitId);
        parcel.writeString(this.model);
        parcel.writeString(this.manufacturer);
        parcel.writeLong(this.lastDeviceDetailsRefreshTime);
        parcel.writeInt(this.hasCamera ? 1 : 0);
        parcel.writeInt(this.hasDisplay ? 1 : 0);
        parcel.writeInt(this.hasRainbowHat ? 1 : 0);
        parcel.writeInt(this.supportsSampleApps ? 1 : 0);
        // Both network fields must be non-null here, or getValue fails.
        parcel.writeInt(this.lastKnownNetworkType.getValue());
        parcel.writeInt(this.lastKnownNetworkState.getValue());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeviceEntity deviceEntity = (DeviceEntity) obj;
        // Compares id, active and every persisted field. The two network fields and active go
        // through Checks.equal, while ints, longs and the four feature flags use ==.
        return this.id == deviceEntity.id && Checks.equal(Boolean.valueOf(this.active), Boolean.valueOf(deviceEntity.active)) && Checks.equal(this.displayName, deviceEntity.displayName) && Checks.equal(this.friendlyDisplayName, deviceEntity.friendlyDisplayName) && Checks.equal(this.productId, deviceEntity.productId) && Checks.equal(this.reconnectToken, deviceEntity.reconnectToken) && Checks.equal(this.authCode, deviceEntity.authCode) && this.kitId == deviceEntity.kitId && Checks.equal(this.model, deviceEntity.model) && Checks.equal(this.manufacturer, deviceEntity.manufacturer) && Checks.equal(this.lastKnownOsVersion, deviceEntity.lastKnownOsVersion) && this.lastDeviceDetailsRefreshTime == deviceEntity.lastDeviceDetailsRefreshTime && this.hasCamera == deviceEntity.hasCamera && this.hasDisplay == deviceEntity.hasDisplay && this.hasRainbowHat == deviceEntity.hasRainbowHat && this.supportsSampleApps == deviceEntity.supportsSampleApps && Checks.equal(this.lastKnownNetworkType, deviceEntity.lastKnownNetworkType) && Checks.equal(this.lastKnownNetworkState, deviceEntity.lastKnownNetworkState);
    }

    @Override
    public int hashCode() {
        // id is left out of the hash, so entities that differ only in id share a hash code; equals
        // still tells them apart.
        return Checks.hash(new Object[]{this.displayName, this.friendlyDisplayName, this.productId, this.reconnectToken, this.authCode, Boolean.valueOf(this.active), Integer.valueOf(this.kitId), this.model, this.manufacturer, this.lastKnownOsVersion, Long.valueOf(this.lastDeviceDetailsRefreshTime), Boolean.valueOf(this.hasCamera), Boolean.valueOf(this.hasDisplay), Boolean.valueOf(this.hasRainbowHat), Boolean.valueOf(this.supportsSampleApps), this.lastKnownNetworkType, this.lastKnownNetworkState});
    }

    @Override
    public String toString() {
        // Falls back to displayName when friendlyDisplayName is null or empty, and returns null if
        // both are null.
        return TextUtils.isEmpty(this.friendlyDisplayName) ? this.displayName : this.friendlyDisplayName;
    }
}
