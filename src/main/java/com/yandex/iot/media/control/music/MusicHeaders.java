/*
 * Immutable value holding a token, device info and a timestamp, with equals, hashCode and toString
 * built over these fields.
 */
package com.yandex.iot.media.control.music;

import java.util.Date;

public final class MusicHeaders {
    public final String masterToken;
    public final MusicDeviceInfo deviceInfo;
    public final Date now;

    public MusicHeaders(String masterToken, MusicDeviceInfo deviceInfo, Date date) {
        this.masterToken = masterToken;
        this.deviceInfo = deviceInfo;
        this.now = date;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MusicHeaders) {
            MusicHeaders musicHeaders = (MusicHeaders) obj;
            // All three fields are dereferenced, so a null field throws NullPointerException, and
            // because now is compared, headers taken at different moments are unequal.
            if (this.masterToken.equals(musicHeaders.masterToken) && this.deviceInfo.equals(musicHeaders.deviceInfo) && this.now.equals(musicHeaders.now)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Chains the three field hashes with the multiplier 31, over the same fields that equals
        // compares.
        return this.now.hashCode() + ((this.deviceInfo.hashCode() + ((this.masterToken.hashCode() * 31 - 307933125) * 31)) * 31);
    }

    public final String toString() {
        return "MusicHeaders(masterToken=" + this.masterToken + ", appVersion=25.22.2.arm64, deviceInfo=" + this.deviceInfo + ", now=" + this.now + ")";
    }
}
