/*
 * Mutable per-run data shared by the machine, its frame listener and its actions.
 */
package unnamed;

final class UpdateStateData {
    public DeviceDetailsMessage deviceDetails;
    public boolean hasError;
    public boolean hasStatus;
    public String pendingDeviceId;
    public UpdateProgress updateProgress;
    public boolean updateInProgress;
}
