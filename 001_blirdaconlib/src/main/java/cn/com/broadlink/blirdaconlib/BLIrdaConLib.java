/*
 * Exposes three native methods; their implementations live in the BLIrdaConLib shared library.
 */
package cn.com.broadlink.blirdaconlib;

import java.io.Serializable;

public class BLIrdaConLib implements Serializable {

    private static final long serialVersionUID = 4972209351941712105L;

    static {
        // Runs once at class initialization; a missing library throws UnsatisfiedLinkError,
        // leaving the class unusable.
        System.loadLibrary("BLIrdaConLib");
    }

    public native BLIrdaConProduct irda_con_get_info(String localKey);

    public native byte[] irda_low_data_output(String data, int frame, int pluse_ave, BLIrdaConState state);

    public native BLIrdaConMatchClass irda_con_match(byte[] button);

}
