/*
 * Binder interface that adds no methods to IInterface.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

import android.os.IInterface;

public interface IWallpaperBridge extends IInterface {
}
