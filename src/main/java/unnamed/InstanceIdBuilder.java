/*
 * Builds a ParcelableInstanceId from raw bytes and converts product ids to and from the internal
 * ByteCodec form through their id bytes.
 */
package unnamed;

import com.google.android.gms.nearby.setup.internal.ParcelableInstanceId;
import com.google.android.gms.nearby.setup.internal.ParcelableProductId;

/**
 * This builder allows client users to generate a ParcelableInstanceId.
 */
public class InstanceIdBuilder {
  /**
   * The same object is returned by every getInstanceId call, so a later setBytes changes ids
   * already handed out.
   */
  public final ParcelableInstanceId instanceId = new ParcelableInstanceId();

  public InstanceIdBuilder() {
  }

  public static ByteCodec toInternalId(ParcelableProductId external) {
    return ByteCodec.of(external.id);
  }

  public static ParcelableProductId fromInternalId(ByteCodec internal) {
    return new ProductIdBuilder().withId(internal.id).getProductId();
  }
  public InstanceIdBuilder setBytes(byte[] bytes) {
    // Stores the array reference, so later writes to the caller's array show in the id.
    instanceId.id = bytes;
    return this;
  }

  public ParcelableInstanceId getInstanceId() {
    return instanceId;
  }
}
