/*
 * Java side of a native icon fetcher. The constructor creates the native peer and keeps its
 * handle. fetchIconForUrl passes the URL, web contents and both sizes to the peer, and results
 * come back through onIconForUrlFetched to the callback. destroy frees the peer once and zeroes
 * the handle, after which fetching is no longer valid.
 */
package com.yandex.browser.helpers;

import J.N;

import android.graphics.Bitmap;

import org.chromium.base.Log;
import org.chromium.content_public.browser.WebContents;

public final class UrlIconHelper {
    public final UrlIconHelper$IconCallback mIconCallback;
    public final int mIconSizePx;
    public long mNativeUrlIconHelper;
    public final int mMinIconSizePx;

    public final void onIconForUrlFetched(String url, Bitmap bitmap) {
        this.mIconCallback.onIconFetchFinished(url, bitmap);
    }

    public UrlIconHelper(int minIconSizePx, int iconSizePx, UrlIconHelper$IconCallback iconCallback) {
        // Both sizes must be greater than zero.
        Log.assertTrue("Icon sizes must be > 0", minIconSizePx > 0 && iconSizePx > 0);
        this.mMinIconSizePx = minIconSizePx;
        this.mIconSizePx = iconSizePx;
        this.mIconCallback = iconCallback;
        this.mNativeUrlIconHelper = N.M2EjEKRB(this);
    }

    public final void destroy() {
        long nativeHelper = this.mNativeUrlIconHelper;
        // Zero marks an absent peer, so repeated destroy calls free it only once.
        if (nativeHelper != 0) {
            N.MHgviNF0(nativeHelper);
            this.mNativeUrlIconHelper = 0;
        }
    }

    public final void fetchIconForUrl(int i, String url, WebContents webContents) {
        Log.assertNotEquals(this.mNativeUrlIconHelper, "UrlIconFetcher native part should be created");
        N.M1rJBu$z(this.mNativeUrlIconHelper, webContents, url, this.mMinIconSizePx, this.mIconSizePx, i);
    }
}
