/*
 * Static helpers that build turbo app client info and load parameters, and that check whether web
 * contents are in turbo app scope.
 */
package com.yandex.browser.turboapps;

import J.N;

import org.chromium.content_public.browser.WebContents;

public final class NativeTurboAppHelper {
    public static TurboAppClientInfo createTurboAppClientInfo(String name, String extra, boolean flag, int value, String startUrl) {
        return new TurboAppClientInfo(name, startUrl);
    }

    public static TurboAppLoadUrlParams createTurboAppLoadUrlParams(String url, String extra) {
        return new TurboAppLoadUrlParams(url, extra);
    }

    public static boolean isInTurboAppScope(WebContents webContents) {
        // A null WebContents short-circuits to false, so the native call N.M_IgnOtk only ever
        // receives non-null contents.
        if (webContents == null) {
            return false;
        }
        return N.M_IgnOtk(webContents);
    }
}
