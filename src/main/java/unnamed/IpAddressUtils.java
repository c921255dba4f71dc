/*
 * Turns a little-endian int into a four-byte InetAddress, and an address into its text form.
 */
package unnamed;

import java.net.InetAddress;
import java.net.UnknownHostException;

/** Converts the little-endian IPv4 ints Android and boards report into addresses and text. */
public final class IpAddressUtils {
    private IpAddressUtils() {
    }

    /** 16777343 (0x0100007F) is 127.0.0.1: the lowest byte comes first. */
    public static InetAddress toAddress(int ip) {
        // The byte casts keep the low eight bits of each shift, so the lowest byte lands first in
        // the array.
        byte[] bytes = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >>> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            // Only thrown for a wrong array length, which four bytes never are.
            throw new IllegalStateException(e);
        }
    }

    public static String format(InetAddress address) {
        return address.getHostAddress();
    }
}
