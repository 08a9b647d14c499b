/*
 * Immutable position from an LBS response. LbsParser.parseJson fills accuracy from the JSON
 * "precision" field.
 */
package com.yandex.android.websearch.net;

public final class LbsPosition {
    public final double latitude;
    public final double longitude;
    public final double accuracy;
    public final String type;

    public LbsPosition(double latitude, double longitude, double accuracy, String type) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.type = type;
    }
}
