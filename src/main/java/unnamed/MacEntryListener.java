package unnamed;

/** Told the MAC address the user entered, to search for the board that has it. */
public interface MacEntryListener {
    /** The last four characters of the board's MAC address. */
    void startDeviceScan(String macAddress);
}
