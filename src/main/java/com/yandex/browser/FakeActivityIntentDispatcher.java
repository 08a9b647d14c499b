/*
 * Holds two listeners by weak reference, so it never keeps them from being collected.
 */
package com.yandex.browser;

import java.lang.ref.WeakReference;

public final class FakeActivityIntentDispatcher {
    public WeakReference mLauncherIntentListener;
    public WeakReference mOnNewIntentListener;
}
