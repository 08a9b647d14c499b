/*
 * SMS payload with a nullable recipient number, message body and composed URI string.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Sms extends QrDataModel$GenericData {
   @Nullable
   String getBody();

   @Nullable
   String getUri();

   @Nullable
   String getPhoneNumber();
}
