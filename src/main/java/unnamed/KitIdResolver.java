/*
 * Turns a board type string into one of three kit id constants by exact, case-sensitive
 * comparison.
 */
package unnamed;

/**
 * Maps the board type a device reports in its details to the id of its kit in the bundled kit
 * catalogue (res/raw/kits.json). The id also picks the sample apps shown for the device
 * (res/raw/sample_apps_metadata_&lt;id&gt;_pb, where 0 reads the file of 3).
 */
public final class KitIdResolver {
    /** A board the catalogue has no kit for; its samples are the general list. */
    public static final int UNKNOWN_KIT = 0;
    /** The i.MX7D kit, the one with camera, display and Rainbow HAT. */
    public static final int IMX7D_KIT = 1;
    /** The Raspberry Pi 3 board. */
    public static final int RPI3_KIT = 2;

    private KitIdResolver() {
    }

    public static int resolve(String boardType) {
        // Comparing from the literal side means a null boardType falls through to UNKNOWN_KIT
        // instead of throwing.
        if ("iot_imx7d_pico".equals(boardType)) {
            return IMX7D_KIT;
        }
        if ("iot_rpi3".equals(boardType)) {
            return RPI3_KIT;
        }
        // Any other string, including an empty one, maps to UNKNOWN_KIT.
        return UNKNOWN_KIT;
    }
}
