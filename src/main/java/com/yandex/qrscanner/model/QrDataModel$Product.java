/*
 * Payload view for a product code, exposing its nullable product identifier.
 */
package com.yandex.qrscanner.model;

import androidx.annotation.Nullable;

public interface QrDataModel$Product extends QrDataModel$GenericData {
   @Nullable
   String getProduct();
}
