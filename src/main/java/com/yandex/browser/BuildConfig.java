package com.yandex.browser;

import android.content.Context;
import android.os.Build;

/**
 * Build facts of the app, and the holder of its native delegates provider, which the application
 * sets once at start.
 */
public final class BuildConfig {
    public static final String APPLICATION_ID = "com.yandex.browser";
    /** Locales the app ships strings for; the default resources are English. */
    public static final String[] SUPPORTED_STRING_LOCALES = {"en"};

    /** Packages of the app's own builds, which all count as this app. */
    private static final String[] SUPER_APP_PACKAGES = {APPLICATION_ID};

    public static NativeDelegatesProvider sProvider;

    private BuildConfig() {
    }

    public static NativeDelegatesProvider get() {
        return sProvider;
    }

    public static boolean isSuperAppPackage(String packageName) {
        for (String superAppPackage : SUPER_APP_PACKAGES) {
            if (superAppPackage.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the package is one of the browser's builds (release, beta, alpha...). */
    public static boolean isBrowser(String packageName) {
        return packageName.startsWith("com.yandex.browser");
    }

    /** Whether the package is one of the Start app's builds. */
    public static boolean isStart(String packageName) {
        return packageName.startsWith("ru.yandex.searchplugin");
    }

    /** Whether the package is one of the search app's builds. */
    public static boolean isSearchApp(String packageName) {
        return packageName.startsWith("com.yandex.searchapp");
    }

    /** The device's preferred ABI, for example "arm64-v8a". */
    public static String getCoreArch() {
        String[] abis = Build.SUPPORTED_ABIS;
        return abis != null && abis.length > 0 ? abis[0] : "";
    }

    /**
     * The context every process of the app starts from. No process type needs a wrapper, so the
     * base context is returned as it is.
     */
    public static Context searchAppWrapContext(Context base, String processType) {
        return base;
    }
}
