/*
 * Copies the key's name into the displayName of a new holder's initiator info and returns that
 * info. A null key throws NullPointerException at the name read.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInitiatorInfo;

/** Turns a {@link ServiceKey} into the initiator info a connection request carries. */
public final class ServiceKeyConverter {
    private ServiceKeyConverter() {}

    public static ParcelableInitiatorInfo toParcelable(ServiceKey key) {
        InitiatorInfoHolder holder = new InitiatorInfoHolder();
        holder.initiatorInfo.displayName = key.name;
        return holder.initiatorInfo;
    }
}
