/*
 * Holds a Wi-Fi network's SSID and password, taken either from explicit values or from an ML Kit
 * Barcode whose Wi-Fi block is read once at construction. The getters return those final fields,
 * getDescription is always null, and classId picks the toString layout.
 */
package com.yandex.qrscanner.google;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.yandex.qrscanner.model.QrDataModel$Wifi;

@SuppressLint("UnknownNullness")
public final class QrWifiData implements QrDataModel$Wifi {

    // Selects which toString() format is used
    public final int classId;
    public final String ssid;
    public final String password;

    public QrWifiData(@Nullable final String ssid, @Nullable final String password, final int classId) {
        this.classId = classId;
        this.ssid = ssid;
        this.password = password;
    }

    /**
     * Sets classId to 0 and turns a missing Wi-Fi block, SSID or password into an empty string, so
     * values built here are never null.
     */
    public QrWifiData(@NonNull Barcode barcode) {
        classId = 0;
        final Barcode.WiFi wifi = barcode.getWifi();
        ssid = wifi != null && wifi.getSsid() != null ? wifi.getSsid() : "";
        password = wifi != null && wifi.getPassword() != null ? wifi.getPassword() : "";
        barcode.getDisplayValue();
    }

    /**
     * Returns ssid whenever it is non-null, even if empty, else password, else null. For a
     * Barcode-built object with no SSID this yields "" rather than the password.
     */
    public String getMostSuitable() {
        if (ssid != null) {
            return ssid;
        }
        if (password != null) {
            return password;
        }
        return null;
    }

    @Nullable
    @Override
    public String getPassword() {
        return password;
    }

    @Nullable
    @Override
    public String getSsid() {
        return ssid;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Override
    public String toString() {
        switch (classId) {
            case 1:
                return "LanguageDetectionResponse{code='" + ssid + "', lang='" + password + "'}";
            case 3:
                return ssid + ", " + password;
            default:
                return super.toString();
        }
    }
}
