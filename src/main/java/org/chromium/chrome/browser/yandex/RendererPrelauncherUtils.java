/*
 * Static entry points into native renderer prelaunch code. Each method passes its arguments
 * unchanged to a matching native method and returns nothing. The class keeps no state, so the Java
 * side imposes no call order.
 */
package org.chromium.chrome.browser.yandex;

import org.chromium.chrome.browser.profiles.Profile;
import org.chromium.content_public.browser.WebContents;

public abstract class RendererPrelauncherUtils {

    public static void enterImportanceMode(Profile profile) {
        RendererPrelauncherUtils.nativeEnterImportanceMode(profile);
    }

    /**
     * isTabSwitchingMode is forwarded as is; the Java side does not interpret it.
     */
    public static void exitImportanceMode(Profile profile, boolean isTabSwitchingMode) {
        RendererPrelauncherUtils.nativeExitImportanceMode(profile, isTabSwitchingMode);
    }

    public static void killPrelaunchedRenderer(Profile profile) {
        RendererPrelauncherUtils.nativeKillPrelaunchedRenderer(profile);
    }

    public static void maybePrelaunchRenderer(Profile profile) {
        RendererPrelauncherUtils.nativeMaybePrelaunchRenderer(profile);
    }

    /**
     * Unlike the methods that take a profile, onStartOther and onStartWithUrlIntent send no
     * arguments to native code.
     */
    public static void onStartOther() {
        RendererPrelauncherUtils.nativeOnStartOther();
    }

    public static void onStartWithSentry(Profile profile) {
        RendererPrelauncherUtils.nativeOnStartWithSentry(profile);
    }

    /**
     * Passes the tab's WebContents instead of a Profile.
     */
    public static void onStartWithTab(WebContents webContents) {
        RendererPrelauncherUtils.nativeOnStartWithTab(webContents);
    }

    public static void onStartWithUrlIntent() {
        RendererPrelauncherUtils.nativeOnStartWithUrlIntent();
    }

    private static native void nativeEnterImportanceMode(Profile profile);

    private static native void nativeExitImportanceMode(Profile profile, boolean isTabSwitchingMode);

    private static native void nativeKillPrelaunchedRenderer(Profile profile);

    private static native void nativeMaybePrelaunchRenderer(Profile profile);

    private static native void nativeOnStartOther();

    private static native void nativeOnStartWithSentry(Profile profile);

    private static native void nativeOnStartWithTab(WebContents webContents);

    private static native void nativeOnStartWithUrlIntent();
}
