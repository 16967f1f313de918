package cn.com.broadlink.blirdaconlib;

/**
 * What irda_con_match returns for a learned button.
 */
public class BLIrdaConMatchClass {

    public String key;

}
