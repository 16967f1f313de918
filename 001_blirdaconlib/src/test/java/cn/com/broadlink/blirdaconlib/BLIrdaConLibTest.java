/*
 * Checks the infrared library's three calls, product lookup, state encoding and button matching,
 * each with a real answer and with the null it gives for empty or missing input.
 */
package cn.com.broadlink.blirdaconlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class BLIrdaConLibTest {

    private final BLIrdaConLib lib = new BLIrdaConLib();

    @Test
    public void getInfoNamesTheProductAfterItsKey() {
        assertEquals("gree_01", lib.irda_con_get_info("gree_01").name);
        assertNull(lib.irda_con_get_info(""));
    }

    @Test
    public void lowDataOutputRepeatsEachFrame() {
        BLIrdaConState state = new BLIrdaConState();
        state.status = 1;
        state.mode = 2;
        state.temperature = 26;
        state.wind_speed = 3;

        // One frame is the third argument 9, the bytes of "ab", then status, mode, temperature and
        // wind speed; with 2 as the second argument the test expects that frame twice in a row.
        byte[] frame = {9, 'a', 'b', 1, 2, 26, 3};
        byte[] expected = new byte[2 * frame.length];
        System.arraycopy(frame, 0, expected, 0, frame.length);
        System.arraycopy(frame, 0, expected, frame.length, frame.length);
        assertArrayEquals(expected, lib.irda_low_data_output("ab", 2, 9, state));
        assertNull(lib.irda_low_data_output("ab", 2, 9, null));
    }

    @Test
    public void matchKeysTheButtonInLowercaseHex() {
        // Each byte becomes two lowercase hex digits, so 0 gives "00", 0xa1 gives "a1" and 0xff
        // gives "ff".
        assertEquals("00a1ff", lib.irda_con_match(new byte[]{0, (byte) 0xa1, (byte) 0xff}).key);
        assertNull(lib.irda_con_match(new byte[0]));
    }
}
