/*
 * Wi-Fi network payload exposing the SSID and password as nullable strings.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Wifi extends QrDataModel$GenericData {
   @Nullable
   String getSsid();

   @Nullable
   String getPassword();
}
