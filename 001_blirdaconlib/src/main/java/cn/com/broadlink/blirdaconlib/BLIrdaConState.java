package cn.com.broadlink.blirdaconlib;

/**
 * The air-conditioner state that irda_low_data_output encodes.
 */
public class BLIrdaConState {

    public int status;

    public int mode;

    public int temperature;

    public int wind_speed;

}
