package cn.com.broadlink.blirdaconlib;

import java.util.Arrays;

import org.junit.Test;

/**
 * Matches a learned button, gets the product for the key that came back and encodes a state for it.
 */
public class Example {

    @Test
    public void run() {
        BLIrdaConLib lib = new BLIrdaConLib();

        BLIrdaConMatchClass match = lib.irda_con_match(new byte[]{0x26, 0x00, 0x1a, (byte) 0xc8});
        System.out.println("matched key: " + match.key);

        BLIrdaConProduct product = lib.irda_con_get_info(match.key);
        System.out.println("product: " + product.name);

        BLIrdaConState state = new BLIrdaConState();
        state.status = 1;
        state.mode = 1;
        state.temperature = 24;
        state.wind_speed = 2;
        System.out.println("ir data: " + Arrays.toString(lib.irda_low_data_output(product.name, 1, 38, state)));
    }
}
