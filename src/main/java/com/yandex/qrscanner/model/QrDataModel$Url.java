/*
 * Link payload with a nullable URL and an optional, nullable page title.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Url extends QrDataModel$GenericData {
   @Nullable
   String getUrl();

   @Nullable
   String getTitle();
}
