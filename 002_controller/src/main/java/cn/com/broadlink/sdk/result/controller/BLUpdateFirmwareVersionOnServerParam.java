/*
 * Builds the request that starts a firmware upgrade from the server. It has the same directive,
 * endpoint, header and payload shape as the version query. The endpoint also carries a plain
 * CookieBean, and the payload holds the download url and the upgrade type. The device constructor
 * fills the endpoint from a BLDNADevice, but it always uses the default payload, so the url stays
 * empty until the caller replaces the payload.
 */
package cn.com.broadlink.sdk.result.controller;

import android.util.Base64;

import cn.com.broadlink.base.fastjson.JSONObject;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

/**
 * Parameter for starting a firmware upgrade from the server
 * <p>
 */
public class BLUpdateFirmwareVersionOnServerParam {
    /**
     * Leaves directive null; the caller has to set it.
     */
    public BLUpdateFirmwareVersionOnServerParam() {

    }

    public BLUpdateFirmwareVersionOnServerParam(BLDNADevice device) {
        directive = new DirectiveBean(device);
    }

    public DirectiveBean directive;

    public static class DirectiveBean {
        public EndpointBean endpoint;
        public HeaderBean header;
        public PayloadBean payload;

        public DirectiveBean() {
            this.endpoint = new EndpointBean();
            this.header = new HeaderBean();
            this.payload = new PayloadBean();
        }

        /**
         * Uses the no-argument PayloadBean, so url is "" here.
         */
        public DirectiveBean(BLDNADevice p) {
            this.endpoint = new EndpointBean(p);
            this.header = new HeaderBean();
            this.payload = new PayloadBean();
        }

        public static class EndpointBean {
            public String endpointId;
            public DevicePairedInfoBean devicePairedInfo;
            public CookieBean cookie;

            public EndpointBean() {

            }

            /**
             * Fills both cookie forms: the Base64 cookie inside devicePairedInfo and the plain
             * did/pid CookieBean.
             */
            public EndpointBean(BLDNADevice p) {
                this.endpointId = p.getDid();
                this.devicePairedInfo = new DevicePairedInfoBean(p);
                this.cookie = new CookieBean(p);
            }

            public static class DevicePairedInfoBean {
                public String did;
                public String mac;
                public String pid;
                public String cookie;

                public DevicePairedInfoBean() {

                }

                /**
                 * Encodes {"device":{aeskey,id,did,mac,pid,devtype}} the same way as the query
                 * request: default-charset bytes, then Base64 with NO_WRAP so there is no line
                 * break.
                 */
                public DevicePairedInfoBean(BLDNADevice p) {
                    this.did = p.getDid();
                    this.mac = p.getMac();
                    this.pid = p.getPid();

                    JSONObject obj = new JSONObject();

                    JSONObject device = new JSONObject();
                    device.put("aeskey", p.getKey());
                    device.put("id", p.getId());
                    device.put("did", p.getDid());
                    device.put("mac", p.getMac());
                    device.put("pid", p.getPid());
                    device.put("devtype", p.getType());

                    obj.put("device", device);

                    this.cookie = Base64.encodeToString(obj.toString().getBytes(), Base64.NO_WRAP);
                }
            }

            public static class CookieBean {
                public String did;
                public String pid;

                public CookieBean() {

                }

                /**
                 * Copies only did and pid, with no encoding.
                 */
                public CookieBean(BLDNADevice p) {
                    this.did = p.getDid();
                    this.pid = p.getPid();
                }
            }
        }

        public static class HeaderBean {
            public String namespace = "DNA.ManagerControl";
            public String name = "OTAUpgrade";
            public String interfaceVersion = "2";
            public String messageId;

            /**
             * Fixed prefix plus the current time in milliseconds; two headers built in the same
             * millisecond share an id.
             */
            public HeaderBean() {
                this.messageId = "BLQueryFirmwareVersionOnServerParam" + System.currentTimeMillis();
            }
        }

        public static class PayloadBean {
            /**
             * The defaults are an empty url and a fixed type string; use the two-argument
             * constructor to set both.
             */
            public String url = "";
            public String type = "FIRMWARM";

            public PayloadBean() {

            }

            /**
             * Replaces both defaults; null is stored as given.
             */
            public PayloadBean(String url, String type) {
                this.url = url;
                this.type = type;
            }

        }
    }
}
