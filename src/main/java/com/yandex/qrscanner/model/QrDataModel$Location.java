/*
 * Geographic point with primitive latitude and longitude and an optional, nullable query string.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Location extends QrDataModel$GenericData {
   double getLatitude();

   double getLongitude();

   @Nullable
   String getQuery();
}
