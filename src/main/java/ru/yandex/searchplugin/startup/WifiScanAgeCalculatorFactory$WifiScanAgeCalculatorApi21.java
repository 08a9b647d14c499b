/*
 * Converts a ScanResult's timestamp to milliseconds since boot, reading the hidden seen field by
 * reflection to spot timestamps that hold wall-clock milliseconds instead of boot-relative
 * microseconds.
 */
package ru.yandex.searchplugin.startup;

import android.net.wifi.ScanResult;
import android.os.SystemClock;

import java.lang.reflect.Field;

public final class WifiScanAgeCalculatorFactory$WifiScanAgeCalculatorApi21 {
    // Hidden ScanResult.seen field, looked up by reflection
    public static final Field sSeenField = findSeenField();

    private static Field findSeenField() {
        Field seenField = null;
        try {
            seenField = ScanResult.class.getField("seen");
        } catch (NoSuchFieldException unused) {
            // No such field on this platform
        }
        // Only a primitive long field is usable
        if (seenField != null && seenField.getType() != Long.TYPE) {
            seenField = null;
        }
        return seenField;
    }

    public static long getMinimumTimestampMs(ScanResult scanResult) {
        long timestampMicroS = scanResult.timestamp;

        if (sSeenField != null) {
            long seen = -1;
            try {
                seen = sSeenField.getLong(scanResult);
            } catch (IllegalAccessException ignored) {
            }

            // Equal values are taken as wall-clock milliseconds: subtracting the boot moment (now
            // minus elapsedRealtime) and scaling by 1000 gives boot microseconds, e.g. now 100000,
            // elapsed 40000 and timestamp 90000 give 30000000. A failed read leaves seen at -1,
            // which matches only a timestamp of -1.
            if (seen == timestampMicroS) {
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime = SystemClock.elapsedRealtime();
                timestampMicroS -= currentTimeMillis - elapsedRealtime;
                timestampMicroS *= 1000L;
            }
        }

        long timestampMs = timestampMicroS / 1000L;
        // A past scan cannot be later than the current elapsedRealtime, so such a value is
        // replaced by 0.
        if (timestampMs > SystemClock.elapsedRealtime()) {
            return 0;
        }
        return timestampMs;
    }
}
