/*
 * Snapshots a ZXing GeoParsedResult into an immutable location view. The query, coordinates and
 * display text are read once in the constructor and returned unchanged by the getters.
 */
package com.yandex.qrscanner.zxing;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.client.result.GeoParsedResult;
import com.yandex.qrscanner.model.QrDataModel$Location;

public final class QrLocationData implements QrDataModel$Location {

    public final String query;
    public final double latitude;
    public final double longitude;
    public final String description;

    public QrLocationData(@NonNull final GeoParsedResult locationData) {
        this.query = locationData.getQuery();
        this.latitude = locationData.getLatitude();
        this.longitude = locationData.getLongitude();
        // The description comes from the result's display text, not from a separate scanned field.
        this.description = locationData.getDisplayResult();
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Nullable
    @Override
    public String getQuery() {
        return query;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }
}
