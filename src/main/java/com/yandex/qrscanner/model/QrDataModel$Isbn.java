/*
 * Payload view for an ISBN code, exposing the ISBN as a nullable string.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Isbn extends QrDataModel$GenericData {
   @Nullable
   String getIsbn();
}
