/*
 * Builds the query and upgrade directives from one fixed device and checks where each device field
 * lands, then sends a firmware result through an Android Parcel and checks that its fields, and a
 * null bean, come back as they were. The directives are read only through their public fields. The
 * result is written with writeToParcel and read back through CREATOR, so the write and the read
 * must stay in step.
 */
package cn.com.broadlink.sdk.result.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.util.Base64;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

/**
 * Parcel and Base64 come from the Android framework, so the tests run under Robolectric to have
 * working versions of them on the JVM.
 */
@RunWith(RobolectricTestRunner.class)
public class BLFirmwareVersionOnServerTest {

    /**
     * Every test reads the same values, which lets the upgrade test compare its cookie against one
     * built by the query directive.
     */
    private static BLDNADevice device() {
        BLDNADevice device = new BLDNADevice();
        device.setDid("00000000000000000000780f77a1b2c3");
        device.setMac("78:0f:77:a1:b2:c3");
        device.setPid("000000000000000000000000c5270000");
        device.setKey("8d8a8d479fb267e1e9a1813d305795fd");
        device.setId(1);
        device.setType(10183);
        return device;
    }

    @Test
    public void queryDirectiveAddressesTheDevice() {
        BLQueryFirmwareVersionOnServerParam.DirectiveBean directive = new BLQueryFirmwareVersionOnServerParam(device()).directive;

        assertEquals("00000000000000000000780f77a1b2c3", directive.endpoint.endpointId);
        BLQueryFirmwareVersionOnServerParam.DirectiveBean.EndpointBean.DevicePairedInfoBean info = directive.endpoint.devicePairedInfo;
        assertEquals("00000000000000000000780f77a1b2c3", info.did);
        assertEquals("78:0f:77:a1:b2:c3", info.mac);
        assertEquals("000000000000000000000000c5270000", info.pid);
        // The cookie is Base64 of a JSON object that nests all six device fields under "device",
        // with key renamed aeskey and type renamed devtype; comparing parsed objects ignores the
        // order of the keys.
        assertEquals(JSON.parseObject("{\"device\":{\"aeskey\":\"8d8a8d479fb267e1e9a1813d305795fd\",\"id\":1,"
                        + "\"did\":\"00000000000000000000780f77a1b2c3\",\"mac\":\"78:0f:77:a1:b2:c3\","
                        + "\"pid\":\"000000000000000000000000c5270000\",\"devtype\":10183}}"),
                JSON.parseObject(new String(Base64.decode(info.cookie, Base64.NO_WRAP))));
        // The Base64 text must be a single line, so it is encoded without line wrapping.
        assertEquals(-1, info.cookie.indexOf('\n'));

        assertEquals("DNA.ManagerControl", directive.header.namespace);
        assertEquals("QueryVersion", directive.header.name);
        assertEquals("2", directive.header.interfaceVersion);
        // Only the prefix of the message id is fixed, so the rest is left unchecked.
        assertTrue(directive.header.messageId.startsWith("BLQueryFirmwareVersionOnServerParam"));
        assertTrue(directive.payload.getServerVersion);
    }

    @Test
    public void upgradeDirectiveCarriesTheCookieBeanAndFirmwarePayload() {
        BLUpdateFirmwareVersionOnServerParam.DirectiveBean directive = new BLUpdateFirmwareVersionOnServerParam(device()).directive;

        assertEquals("00000000000000000000780f77a1b2c3", directive.endpoint.endpointId);
        // Equal cookies from two separate builds show that the cookie depends only on the device.
        assertEquals(new BLQueryFirmwareVersionOnServerParam(device()).directive.endpoint.devicePairedInfo.cookie,
                directive.endpoint.devicePairedInfo.cookie);
        assertEquals("78:0f:77:a1:b2:c3", directive.endpoint.devicePairedInfo.mac);
        // Unlike the query, the upgrade endpoint also carries its own cookie bean holding the did
        // and pid.
        assertEquals("00000000000000000000780f77a1b2c3", directive.endpoint.cookie.did);
        assertEquals("000000000000000000000000c5270000", directive.endpoint.cookie.pid);

        assertEquals("DNA.ManagerControl", directive.header.namespace);
        assertEquals("OTAUpgrade", directive.header.name);
        assertEquals("2", directive.header.interfaceVersion);
        assertEquals("", directive.payload.url);
        assertEquals("FIRMWARM", directive.payload.type);

        // The two-argument constructor keeps the values it is given, null included, instead of the
        // defaults seen above.
        BLUpdateFirmwareVersionOnServerParam.DirectiveBean.PayloadBean payload =
                new BLUpdateFirmwareVersionOnServerParam.DirectiveBean.PayloadBean("http://fw.local/a.bin", null);
        assertEquals("http://fw.local/a.bin", payload.url);
        assertNull(payload.type);
    }

    /**
     * Writing leaves the position at the end, so it is reset to 0 before reading; recycle sits in
     * finally so the parcel is returned even when the read throws.
     */
    private static BLFirmwareVersionOnServerResult throughParcel(BLFirmwareVersionOnServerResult result) {
        Parcel parcel = Parcel.obtain();
        try {
            result.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return BLFirmwareVersionOnServerResult.CREATOR.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void resultKeepsEveryFieldThroughAParcel() {
        BLFirmwareVersionOnServerResult result = new BLFirmwareVersionOnServerResult();
        // A new result starts with status 0, which the JSON comparison below also covers after the
        // round trip.
        assertEquals(0, result.getStatus());
        result.serverVersion = new BLFirmwareVersionOnServerResult.ServerVersionBean();
        result.serverVersion.url = "http://fw.local/v2.bin";
        result.serverVersion.devtype = "10183";
        result.serverVersion.version = "v2";
        result.serverVersion.changeLog = "fixes";
        result.serverVersion.upgradeflag = 1;
        result.serverprofileversion = new BLFirmwareVersionOnServerResult.ServerProfileVersionBean();
        result.serverprofileversion.url = "http://fw.local/p3.json";
        result.serverprofileversion.devtype = "10184";
        result.serverprofileversion.profileversion = "p3";
        result.serverprofileversion.changeLog = "profile";
        result.serverprofileversion.upgradeflag = 2;
        result.version = "v1";
        result.mcuVersion = "m1";
        result.profileversion = "p1";

        BLFirmwareVersionOnServerResult back = throughParcel(result);

        // Comparing the JSON of both objects checks every field of the result and of its two beans
        // at once.
        assertEquals(JSON.toJSONString(result), JSON.toJSONString(back));
        assertEquals("v2", back.serverVersion.version);
        assertEquals("p1", back.profileversion);
    }

    /**
     * A null bean must come back null rather than as an empty bean, while the other bean and the
     * plain fields keep their values.
     */
    @Test
    public void resultBringsANullBeanBackNull() {
        BLFirmwareVersionOnServerResult result = new BLFirmwareVersionOnServerResult();
        result.serverprofileversion = new BLFirmwareVersionOnServerResult.ServerProfileVersionBean();
        result.serverprofileversion.profileversion = "p3";
        result.mcuVersion = "m1";

        BLFirmwareVersionOnServerResult back = throughParcel(result);

        assertNull(back.serverVersion);
        assertEquals("p3", back.serverprofileversion.profileversion);
        assertEquals("m1", back.mcuVersion);
    }
}
