package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Android and boards report IPv4 addresses as little-endian ints. */
public class IpAddressUtilsTest {
    @Test
    public void lowestByteComesFirst() {
        assertEquals("127.0.0.1", IpAddressUtils.format(IpAddressUtils.toAddress(16777343)));
        assertEquals("192.168.1.200", IpAddressUtils.format(IpAddressUtils.toAddress(0xC801A8C0)));
    }
}
