// Stand-in for the browser engine's GoogleImportUIAndroid (its native library is not available).
package org.chromium.yandex.google_import;

public class GoogleImportUIAndroid {
    public static Object sDelegate;
}
