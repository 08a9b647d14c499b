/*
 * Reads a packaged asset into a string and reports when the APK was last updated, both through the
 * application context held in Log.sApplicationContext.
 */
package com.yandex.browser.brandpackage;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.chromium.base.Log;

import yads.mx$$ExternalSyntheticLambda0;

public final class ConfigAssetSource {
    public static String readAssetFile(String fileName) {
        try {
            InputStream stream = Log.sApplicationContext.getAssets().open(fileName, 2);
            if (stream == null) {
                return null;
            }
            try {
                // Decodes UTF-8 in chunks of 4096 chars, appending only the chars actually read,
                // until read returns -1 at the end of the stream.
                char[] buffer = new char[4096];
                StringBuilder sb = new StringBuilder();
                InputStreamReader inputStreamReader = new InputStreamReader(stream, "UTF-8");
                while (true) {
                    int read = inputStreamReader.read(buffer, 0, 4096);
                    if (read < 0) {
                        return sb.toString();
                    }
                    sb.append(buffer, 0, read);
                }
            } finally {
                // Runs on every exit from the read loop, including a failure partway through
                // reading.
                Log.closeQuietly(stream);
            }
        } catch (IOException e) {
            // A failure to open or read yields null, which callers can tell apart from an empty
            // asset, which yields an empty string.
            return null;
        }
    }

    public static long getApkLastUpdateTime() {
        PackageManager packageManager = Log.sApplicationContext.getPackageManager();
        try {
            return packageManager.getPackageInfo(Log.sApplicationContext.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            mx$$ExternalSyntheticLambda0.m(e);
            // Both failure paths return 0 instead of a millisecond timestamp.
            return 0L;
        } catch (RuntimeException e) {
            android.util.Log.e("cr_BrandPackage", "Last update time couldn't be retrieved", e);
            return 0L;
        }
    }
}
