/*
 * Runs a firmware check end to end without a device: prints both directives as JSON, turns a
 * sample server answer into a result with fastjson, and copies that result through a Parcel before
 * printing it.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.broadlink.sdk.data.controller.BLDNADevice;

/**
 * Builds both directives for a device, then reads a server answer into a result and passes it through a Parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        BLDNADevice device = new BLDNADevice();
        device.setDid("00000000000000000000780f77a1b2c3");
        device.setMac("78:0f:77:a1:b2:c3");
        device.setPid("000000000000000000000000c5270000");
        device.setKey("8d9e7a6b5c4d3e2f1a0b9c8d7e6f5a4b");
        device.setId(1);
        device.setType(10183);

        System.out.println("query: " + JSON.toJSONString(new BLQueryFirmwareVersionOnServerParam(device)));
        System.out.println("upgrade: " + JSON.toJSONString(new BLUpdateFirmwareVersionOnServerParam(device)));

        // The answer's field names match the result's fields, which is how fastjson fills them,
        // the two nested beans included.
        String answer = "{\"status\":0,\"version\":\"v1\",\"mcuVersion\":\"m1\",\"profileversion\":\"p1\","
                + "\"serverVersion\":{\"url\":\"http://fw.local/v2.bin\",\"devtype\":\"10183\",\"version\":\"v2\","
                + "\"changeLog\":\"fixes\",\"upgradeflag\":1},"
                + "\"serverprofileversion\":{\"url\":\"http://fw.local/p2.json\",\"devtype\":\"10183\","
                + "\"profileversion\":\"p2\",\"changeLog\":\"profile\",\"upgradeflag\":0}}";
        BLFirmwareVersionOnServerResult result = JSON.parseObject(answer, BLFirmwareVersionOnServerResult.class);

        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        // The read would start where the write ended unless the position is reset to 0.
        parcel.setDataPosition(0);
        BLFirmwareVersionOnServerResult back = BLFirmwareVersionOnServerResult.CREATOR.createFromParcel(parcel);
        // Recycled only after the read, since the copy no longer needs the parcel.
        parcel.recycle();
        System.out.println("result: " + JSON.toJSONString(back));
    }
}
