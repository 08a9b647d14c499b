/*
 * Payload view holding a single nullable phone number from a scan.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$PhoneNumber extends QrDataModel$GenericData {
   @Nullable
   String getPhoneNumber();
}
