/*
 * Holds one device's ids, key, numeric id and type as plain properties; the firmware directives
 * copy did, mac and pid into their paired info and write all six into the Base64 cookie.
 */
package cn.com.broadlink.sdk.data.controller;

/**
 * A device as the directives address it: its ids, key and type.
 */
public class BLDNADevice {

    private String did;
    private String mac;
    private String pid;
    /**
     * Goes into the directive cookie under the name aeskey.
     */
    private String key;
    private int id;
    /**
     * Goes into the directive cookie under the name devtype.
     */
    private int type;

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
