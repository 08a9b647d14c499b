/*
 * Common base of every payload view, supplying a nullable free-form description.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$GenericData {
   @Nullable
   String getDescription();
}
