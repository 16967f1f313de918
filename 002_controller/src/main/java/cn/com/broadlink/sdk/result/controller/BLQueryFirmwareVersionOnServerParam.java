/*
 * Builds the request that queries the server for a device's firmware version. The request is a
 * directive with three parts: an endpoint that identifies the device, a header that names the
 * operation, and a payload that asks for the server version. The device-based constructor fills
 * all three from a BLDNADevice, and the endpoint also carries a Base64 cookie made from the
 * device's fields.
 */
package cn.com.broadlink.sdk.result.controller;

import android.util.Base64;

import cn.com.broadlink.base.fastjson.JSONObject;
import cn.com.broadlink.sdk.data.controller.BLDNADevice;

/**
 * Parameter for querying the firmware version on the server
 * <p>
 */
public class BLQueryFirmwareVersionOnServerParam {
    /**
     * Leaves directive null; the caller has to set it.
     */
    public BLQueryFirmwareVersionOnServerParam() {

    }

    public BLQueryFirmwareVersionOnServerParam(BLDNADevice device) {
        directive = new DirectiveBean(device);
    }
    public DirectiveBean directive;

    public static class DirectiveBean {
        public EndpointBean endpoint;
        public HeaderBean header;
        public PayloadBean payload;

        /**
         * The endpoint stays empty, but the header still gets its fixed operation names and a
         * fresh messageId.
         */
        public DirectiveBean() {
            this.endpoint = new EndpointBean();
            this.header = new HeaderBean();
            this.payload = new PayloadBean();
        }

        public DirectiveBean(BLDNADevice p) {
            this.endpoint = new EndpointBean(p);
            this.header = new HeaderBean();
            this.payload = new PayloadBean();
        }

        public static class EndpointBean {
            public String endpointId;
            public DevicePairedInfoBean devicePairedInfo;

            public EndpointBean() {

            }

            public EndpointBean(BLDNADevice p) {
                // The endpoint is identified by the device's did.
                this.endpointId = p.getDid();
                this.devicePairedInfo = new DevicePairedInfoBean(p);
            }

            public static class DevicePairedInfoBean {
                public String did;
                public String mac;
                public String pid;
                public String cookie;

                public DevicePairedInfoBean() {

                }

                /**
                 * Builds the cookie as the JSON {"device":{aeskey,id,did,mac,pid,devtype}}.
                 * getBytes uses the platform default charset, and NO_WRAP keeps the Base64 text on
                 * one line with no line breaks.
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
        }

        public static class HeaderBean {
            public String namespace = "DNA.ManagerControl";
            public String name = "QueryVersion";
            public String interfaceVersion = "2";
            public String messageId;

            /**
             * messageId is a fixed prefix plus the current time in milliseconds, so two headers
             * built in the same millisecond get the same id.
             */
            public HeaderBean() {
                this.messageId = "BLQueryFirmwareVersionOnServerParam" + System.currentTimeMillis();
            }
        }

        public static class PayloadBean {
            /**
             * Always true, so the request always asks for the server-side version.
             */
            public boolean getServerVersion = true;
        }
    }
}
