/*
 * Holds the result of asking the server for a device's firmware and profile versions, and moves it
 * between Android components as a Parcelable. The outer result carries two nested beans, one for
 * the server's firmware and one for its profile, plus three version strings. Each class has a
 * matching pair: a Parcel constructor that reads fields and a writeToParcel that writes them, and
 * the field order in both must stay the same. The nested beans are written inside the outer parcel
 * with writeParcelable, so each one needs its own CREATOR.
 */
package cn.com.broadlink.sdk.result.controller;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.broadlink.base.BLBaseResult;

/**
 * Firmware version obtained from server result
 * <p>
 */
public class BLFirmwareVersionOnServerResult extends BLBaseResult implements Parcelable {

    /**
     * A new result starts with status 0 through the base class's setter; the Parcel constructor
     * does not pass through this constructor.
     */
    public BLFirmwareVersionOnServerResult() {
        super();
        super.setStatus(0);
    }

    /**
     * Latest firmware version on server
     */
    public ServerVersionBean serverVersion;
    /**
     * Latest profile version on server
     */
    public ServerProfileVersionBean serverprofileversion;
    /**
     * Current firmware version
     */
    public String version;
    /**
     * MCU firmware version
     */
    public String mcuVersion;

    /**
     * Written and read last in the parcel, after the two version strings.
     */
    public String profileversion;

    /**
     * Reads in exactly the order writeToParcel writes: two nested parcelables, then three strings.
     * Each nested read gets its class's loader so that readParcelable can find that class's
     * CREATOR; a nested bean written as null comes back as null.
     */
    protected BLFirmwareVersionOnServerResult(Parcel in) {
        serverVersion = in.readParcelable(ServerVersionBean.class.getClassLoader());
        serverprofileversion = in.readParcelable(ServerProfileVersionBean.class.getClassLoader());
        version = in.readString();
        mcuVersion = in.readString();
        profileversion = in.readString();
    }

    /**
     * The Android Parcelable machinery uses this to rebuild results and to allocate typed arrays
     * of them.
     */
    public static final Creator<BLFirmwareVersionOnServerResult> CREATOR = new Creator<BLFirmwareVersionOnServerResult>() {
        @Override
        public BLFirmwareVersionOnServerResult createFromParcel(Parcel in) {
            return new BLFirmwareVersionOnServerResult(in);
        }

        @Override
        public BLFirmwareVersionOnServerResult[] newArray(int size) {
            return new BLFirmwareVersionOnServerResult[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Reordering any of these writes, or adding one without a matching read in the Parcel
        // constructor, shifts every later value and corrupts the rebuilt object.
        parcel.writeParcelable(this.serverVersion, i);
        parcel.writeParcelable(this.serverprofileversion, i);
        parcel.writeString(this.version);
        parcel.writeString(this.mcuVersion);
        parcel.writeString(this.profileversion);
    }

    /**
     * The server's latest firmware for this device, parcelled flat as four strings followed by one
     * int.
     */
    public static class ServerVersionBean implements Parcelable {
        /**
         * Firmware download address
         */
        public String url;
        /**
         * Device Type
         */
        public String devtype;
        /**
         * Latest firmware version
         */
        public String version;
        /**
         * Upgrade Log
         */
        public String changeLog;
        /**
         * Upgrade flag
         */
        public int upgradeflag;

        /**
         * The read order must mirror writeToParcel below: url, devtype, version, changeLog, then
         * upgradeflag.
         */
        protected ServerVersionBean(Parcel in) {
            url = in.readString();
            devtype = in.readString();
            version = in.readString();
            changeLog = in.readString();
            upgradeflag = in.readInt();
        }

        /**
         * Leaves every string null and upgradeflag 0, so the fields must be filled in after
         * construction.
         */
        public ServerVersionBean() {

        }

        public static final Creator<ServerVersionBean> CREATOR = new Creator<ServerVersionBean>() {
            @Override
            public ServerVersionBean createFromParcel(Parcel in) {
                return new ServerVersionBean(in);
            }

            @Override
            public ServerVersionBean[] newArray(int size) {
                return new ServerVersionBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Writes the four strings before the int; the constructor above depends on this
            // layout.
            parcel.writeString(this.url);
            parcel.writeString(this.devtype);
            parcel.writeString(this.version);
            parcel.writeString(this.changeLog);
            parcel.writeInt(this.upgradeflag);
        }
    }

    /**
     * Same parcel layout as ServerVersionBean, except that the third string slot holds
     * profileversion instead of version.
     */
    public static class ServerProfileVersionBean implements Parcelable {
        /**
         * Download address
         */
        public String url;
        /**
         * Device Type
         */
        public String devtype;
        /**
         * Profile version
         */
        public String profileversion;

        /**
         * Upgrade Log
         */
        public String changeLog;
        /**
         * Upgrade flag
         */
        public int upgradeflag;

        /**
         * Mirrors writeToParcel: url, devtype, profileversion, changeLog, then upgradeflag.
         */
        protected ServerProfileVersionBean(Parcel in) {
            url = in.readString();
            devtype = in.readString();
            profileversion = in.readString();
            changeLog = in.readString();
            upgradeflag = in.readInt();
        }

        /**
         * Creates an empty bean whose fields are filled in afterwards; upgradeflag starts at 0.
         */
        public ServerProfileVersionBean() {
        }

        public static final Creator<ServerProfileVersionBean> CREATOR = new Creator<ServerProfileVersionBean>() {
            @Override
            public ServerProfileVersionBean createFromParcel(Parcel in) {
                return new ServerProfileVersionBean(in);
            }

            @Override
            public ServerProfileVersionBean[] newArray(int size) {
                return new ServerProfileVersionBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Keep this order in step with the Parcel constructor.
            parcel.writeString(this.url);
            parcel.writeString(this.devtype);
            parcel.writeString(this.profileversion);
            parcel.writeString(this.changeLog);
            parcel.writeInt(this.upgradeflag);
        }
    }


}
