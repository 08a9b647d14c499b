/*
 * Scanned e-mail with a nullable body and subject and a raw recipient list whose element type is
 * set by the implementation.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

import java.util.List;

public interface QrDataModel$Email extends QrDataModel$GenericData {
   @Nullable
   String getBody();

   @Nullable
   String getSubject();

   @Nullable
   List getRecipients();
}
