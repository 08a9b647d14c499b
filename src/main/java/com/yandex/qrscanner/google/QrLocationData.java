/*
 * Copies a barcode's geo point and display value into fixed fields. Without a geo point both
 * coordinates are 0.0, and a missing display value becomes an empty string.
 */
package com.yandex.qrscanner.google;

import com.google.mlkit.vision.barcode.common.Barcode;
import com.yandex.qrscanner.model.QrDataModel$Location;

public final class QrLocationData implements QrDataModel$Location {
  public final String description;

  public final double latitude;

  public final double longitude;

  public QrLocationData(Barcode barcode) {
    Barcode.GeoPoint geoPoint = barcode.getGeoPoint();
    double d = 0.0;
    // 0.0 is also a valid coordinate, so these fields alone cannot tell a missing point from one
    // at zero.
    this.latitude = geoPoint == null ? d : geoPoint.getLat();
    if (geoPoint != null) {
      d = geoPoint.getLng();
    }
    this.longitude = d;
    String str = "";
    String displayValue = barcode.getDisplayValue();
    if (displayValue != null) {
      str = displayValue;
    }
    this.description = str;
  }

  public final String getDescription() {
    return this.description;
  }

  public final double getLatitude() {
    return this.latitude;
  }

  public final double getLongitude() {
    return this.longitude;
  }

  public final String getQuery() {
    return null;
  }
}
