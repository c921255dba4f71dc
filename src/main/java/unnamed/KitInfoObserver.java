/*
 * Applies device details from the update manager to the fragment: it builds a DeviceDetails from
 * the current entity, fills it from the message, then looks up the matching KitInfo by kit id.
 */
package unnamed;

final class KitInfoObserver implements Observer {
  private final RemoteUpdateFragment fragment;

    KitInfoObserver(RemoteUpdateFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object t) {
    DeviceDetailsMessage deviceDetails = (DeviceDetailsMessage) t;
    // Does nothing until DeviceIdObserver or the arguments have supplied an entity, or when the
    // details are null.
    if (fragment.deviceEntity != null && deviceDetails != null) {
      fragment.deviceEntity = new DeviceDetails(fragment.deviceEntity, null);
        ((DeviceDetails) fragment.deviceEntity).updateFromProto(deviceDetails);
      fragment.kitInfo =
          new KitRepository(fragment.getContext()).getKitInfo(fragment.deviceEntity.kitId);
    }
  }
}
