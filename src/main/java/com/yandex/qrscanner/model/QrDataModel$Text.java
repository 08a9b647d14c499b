/*
 * Payload view for plain text content, returned as a nullable string.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Text extends QrDataModel$GenericData {
   @Nullable
   String getText();
}
