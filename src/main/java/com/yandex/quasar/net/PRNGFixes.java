/*
 * A static initializer builds a string from the build fingerprint and the device serial, appending
 * each only when non-null, and encodes it as UTF-8. The empty apply() exists so that calling it
 * forces the class, and therefore that initializer, to load.
 */
package com.yandex.quasar.net;

import android.os.Build;

import java.nio.charset.StandardCharsets;

public abstract class PRNGFixes {
    public static final int initialized;

    static {
        initialized = 0;
        StringBuilder sb = new StringBuilder();
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            sb.append(fingerprint);
        }
        String serial = null;
        try {
            // The field is read reflectively and any exception is swallowed, which leaves serial
            // null so nothing is appended.
            serial = (String) Build.class.getField("SERIAL").get(null);
        } catch (Exception unused) {
        }
        if (serial != null) {
            sb.append(serial);
        }
        sb.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** Loads the class, seeding as above; the platform fixes concern Android 4.3 and older only. */
    public static void apply() {
    }
}
