/*
 * Checks WifiSecurityValidator.isValidPassword for each security code: code 2 takes 8 to 63
 * characters or exactly 64 hex digits, code 3 takes only some key lengths and needs hex at ten
 * characters, and code 1 takes even an empty password.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Password rules per security type (1 open, 2 WPA-PSK, 3 WEP). */
public class WifiSecurityValidatorTest {
    /**
     * These are 64 lowercase hex digits. substring(1) leaves 63 characters, the longest
     * passphrase, and replacing 'f' with 'g' keeps 64 characters that are no longer hex.
     */
    private static final String HEX_64 =
            "0123456789abcdef0123456789abcdef0123456789abcdef0123456789abcdef";

    @Test
    public void wpaTakesEightToSixtyThreeCharactersOrSixtyFourHexDigits() {
        assertFalse(WifiSecurityValidator.isValidPassword(2, "1234567"));
        assertTrue(WifiSecurityValidator.isValidPassword(2, "12345678"));
        assertTrue(WifiSecurityValidator.isValidPassword(2, HEX_64.substring(1)));
        assertTrue(WifiSecurityValidator.isValidPassword(2, HEX_64));
        assertFalse(WifiSecurityValidator.isValidPassword(2, HEX_64.replace('f', 'g')));
    }

    @Test
    public void wepTakesKeyLengthsOnly() {
        // Five characters pass and six fail; at ten characters every one must be hex, so a single
        // 'z' fails.
        assertTrue(WifiSecurityValidator.isValidPassword(3, "abcde"));
        assertFalse(WifiSecurityValidator.isValidPassword(3, "abcdef"));
        assertTrue(WifiSecurityValidator.isValidPassword(3, "0123456789"));
        assertFalse(WifiSecurityValidator.isValidPassword(3, "012345678z"));
    }

    @Test
    public void openNetworkTakesAnything() {
        assertTrue(WifiSecurityValidator.isValidPassword(1, ""));
    }
}
