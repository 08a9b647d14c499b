/*
 * Shows download toasts through the application context and keeps only a weak reference to the
 * last one. It also holds the SD-card flag that DownloadTabBridge sets and resets.
 */
package com.yandex.browser.downloader;

import android.widget.Toast;

import java.lang.ref.WeakReference;

import org.chromium.base.Log;
import org.chromium.ui.base.WindowAndroid;

public final class DownloadTabDelegateImpl {
    public static WeakReference sLastShownToast;
    public boolean mSdCardNotFoundToastShown;

    public static void showToast(final WindowAndroid windowAndroid, final int n) {
        windowAndroid.getClass();
        final Toast makeText = Toast.makeText(Log.sApplicationContext, n, 0);
        makeText.show();
        DownloadTabDelegateImpl.sLastShownToast = new WeakReference(makeText);
    }

}
