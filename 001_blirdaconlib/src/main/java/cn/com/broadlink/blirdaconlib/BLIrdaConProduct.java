package cn.com.broadlink.blirdaconlib;

/**
 * What irda_con_get_info returns for a key.
 */
public class BLIrdaConProduct {

    public String name;

}
