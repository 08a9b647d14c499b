/*
 * Holds three numbers whose meaning depends on the use. They can be a descriptor with the offset
 * and length of a config region for native code, a criterion id with two flag masks for apply, or
 * the outputs of calculateTwilight. apply ORs one of the two masks into the activation flags,
 * depending on whether the criterion is satisfied. calculateTwilight overwrites all three fields,
 * so one instance cannot serve two roles at once.
 */
package ru.yandex.common.abt;

import com.yandex.browser.activator.ActivationEntry$ActionWrapper;
import com.yandex.browser.activator.ActivationParams;
import com.yandex.browser.activator.ActivatorCriteriaManager;

public final class AbtConfig implements ActivationEntry$ActionWrapper {
    public static AbtConfig sInstance;
    public int fd;
    public long length;
    public long offset;

    public AbtConfig(int fd, long offset, long length) {
        this.offset = offset;
        this.length = length;
        this.fd = fd;
    }

    /**
     * Leaves fd at 0, and callers fill all three fields afterwards.
     */
    public AbtConfig() {
        this.offset = 0;
        this.length = 0;
    }

    @Override
    public final void apply(ActivationParams state, ActivatorCriteriaManager activatorCriteriaManager) {
        // Bits already set in flags stay set. Only offset is added when the criterion is
        // satisfied, and only length otherwise.
        state.flags = (activatorCriteriaManager.getCriterion(this.fd).isSatisfied() ? this.offset : this.length) | state.flags;
    }

    // Stores the sunset time in offset, the sunrise time in length and 0 (day) or 1 (night) in fd;
    // both times are -1 when the sun does not rise or set on that day.
    public final void calculateTwilight(double latitude, double longitude, long time) {
        // Days since the reference instant 946728000000 ms, as a float, where 8.64E7 is the number
        // of milliseconds per day.
        float days = ((float) (time - 946728000000L)) / 8.64E7f;
        float meanAnomaly = 0.01720197f * days + 6.24006f;
        double anomaly = meanAnomaly;
        double trueAnomaly = Math.sin(anomaly) * 0.03341960161924362d + anomaly;
        double correctedAnomaly = Math.sin(2.0f * meanAnomaly) * 3.4906598739326E-4d + trueAnomaly;
        double solarLongitude = Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + correctedAnomaly + 1.796593063d + 3.141592653589793d;
        double longitudeOffset = -longitude / 360.0d;
        // Rounds to the nearest whole day shifted by longitude. For longitude 90, for example, the
        // shift is -0.25 day.
        double transitDays = Math.round(days - 9.0E-4f - longitudeOffset) + 9.0E-4f + longitudeOffset;
        double transit = Math.sin(anomaly) * 0.0053d + transitDays;
        double solarTransit = Math.sin(2.0d * solarLongitude) * -0.0069d + transit;
        double sinLongitude = Math.sin(solarLongitude);
        double declination = Math.asin(Math.sin(0.4092797040939331d) * sinLongitude);
        double latitudeRad = 0.01745329238474369d * latitude;
        double sinAltitude = Math.sin(-0.10471975803375244d);
        double sinLatitude = Math.sin(latitudeRad);
        double numerator = sinAltitude - Math.sin(declination) * sinLatitude;
        double cosLatitude = Math.cos(latitudeRad);
        double cosHourAngle = numerator / (Math.cos(declination) * cosLatitude);
        // The target altitude is never reached, so the whole day counts as night.
        if (cosHourAngle >= 1.0d) {
            this.fd = 1;
            this.offset = -1L;
            this.length = -1L;
            return;
        }
        if (cosHourAngle <= -1.0d) {
            this.fd = 0;
            this.offset = -1L;
            this.length = -1L;
            return;
        }
        // The hour angle as a fraction of a day. For cosHourAngle 0, acos gives pi/2, so sunset
        // falls 0.25 day (6 hours) after transit.
        double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
        this.offset = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
        long sunrise = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
        this.length = sunrise;
        // It is day only strictly between sunrise and sunset, and a time equal to either counts as
        // night.
        if (sunrise >= time || this.offset <= time) {
            this.fd = 1;
        } else {
            this.fd = 0;
        }
    }
}
