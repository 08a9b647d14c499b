/*
 * Holds the manifest permission string that StoragePermissionHelperForTKt derives from code 1,
 * computed once at class initialization.
 */
package com.yandex.browser.utils.screenshotdetector;

import com.yandex.browser.base.compat.StoragePermissionHelperForTKt;

public abstract class ScreenshotDetectorMediaContentKt {

    public static final String READ_STORAGE_PERMISSION = StoragePermissionHelperForTKt.toManifestPermission(1);
}
