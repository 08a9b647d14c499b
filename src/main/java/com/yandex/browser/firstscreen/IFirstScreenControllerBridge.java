/*
 * Binder interface type for the first-screen controller bridge, declaring nothing beyond
 * IInterface.
 */
package com.yandex.browser.firstscreen;

import android.os.IInterface;

public interface IFirstScreenControllerBridge extends IInterface {
}
