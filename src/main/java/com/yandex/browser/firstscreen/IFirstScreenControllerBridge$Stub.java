/*
 * Binder base for the in-process side of IFirstScreenControllerBridge; it declares no members.
 */
package com.yandex.browser.firstscreen;

import android.os.Binder;

public abstract class IFirstScreenControllerBridge$Stub extends Binder implements IFirstScreenControllerBridge {
}
