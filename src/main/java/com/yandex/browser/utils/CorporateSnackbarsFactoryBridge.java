/*
 * Routes snackbar requests to the corporate snackbar delegate obtained from the shared
 * Uris.sProvider. Both methods fetch that delegate only when the provider is set; otherwise they
 * pass a not-set message to m$2, and createSnackbar then returns null instead of a
 * YandexSnackbarBridge.
 */
package com.yandex.browser.utils;

import yads.mx$$ExternalSyntheticLambda0;

public final class CorporateSnackbarsFactoryBridge {
    public static void showSnackbar(int type) {
        if (Uris.sProvider != null) {
            Uris.sProvider.getCorporateSnackbarsFactoryDelegate();
            return;
        }
        mx$$ExternalSyntheticLambda0.m$2("UtilNativeDelegatesProvider is not set");
    }

    public static YandexSnackbarBridge createSnackbar(int type,
                                                      int trigger,
                                                      long nativePointer,
                                                      boolean consumeTap) {
        if (Uris.sProvider != null) {
            Uris.sProvider.getCorporateSnackbarsFactoryDelegate();
            return new YandexSnackbarBridge();
        }
        mx$$ExternalSyntheticLambda0.m$2("UtilNativeDelegatesProvider is not set");
        return null;
    }
}
