/*
 * Links a SimpleUrlLoader to a loader handle. The constructor obtains mNativeURLLoaderWrapper from
 * N.Mz3r2Xtr, passing itself along with the request fields. handleRedirect records a redirect URL
 * on the loader's delegate controller. onUrlFetchComplete reads headers, per-redirect headers, the
 * status line and the body through the handle. It builds a single UrlLoader$Response for the
 * loader's callback and always stops the loader afterwards.
 */
package com.yandex.browser.net;

import J.N;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.lib.net.UrlLoader$Response;
import com.yandex.browser.popup.AliceChatListDelegate;

import java.util.ArrayList;
import java.util.TreeMap;

import org.chromium.base.Callback;

import yads.AliceV2ChatListViewController;

public final class SimpleUrlLoaderBridge {
    public final SimpleUrlLoader mDelegate;
    /**
     * Zero means no loader was created. SimpleUrlLoader's constructor throws in that case, so any
     * bridge it keeps holds a nonzero value.
     */
    public final long mNativeURLLoaderWrapper;

    public SimpleUrlLoaderBridge(SimpleUrlLoader simpleUrlLoader, String str, int i, int i2, String[] strArr, String[] strArr2, String str2, byte[] bArr, boolean z, boolean z2, boolean z3, boolean z4) {
        this.mDelegate = simpleUrlLoader;
        this.mNativeURLLoaderWrapper = N.Mz3r2Xtr(this, str, i, i2, strArr, strArr2, str2, bArr, z, z2, z3, z4);
    }

    /**
     * Returns false when there is no delegate. Otherwise it stores the URL, with
     * UrlUtils.removeTrailingSlash applied, as the controller's currentUrl before comparing. It
     * returns true only when that value equals targetUrl.
     */
    public final boolean handleRedirect(String str) {
        boolean z = false;
        AliceChatListDelegate aliceChatListDelegate = this.mDelegate.mDelegate;
        if (aliceChatListDelegate != null) {
            AliceV2ChatListViewController aliceV2ChatListViewController = (AliceV2ChatListViewController) aliceChatListDelegate.controller;
            aliceV2ChatListViewController.currentUrl = UrlUtils.removeTrailingSlash(str);
            z = aliceV2ChatListViewController.targetUrl.equals(aliceV2ChatListViewController.currentUrl);
        }
        return z;
    }

    /**
     * i3 is the byte length to allocate for the body. The flag z is passed through as the
     * response's first argument; i2 and i are passed as its second and third.
     */
    public final void onUrlFetchComplete(int i, int i2, boolean z, int i3, boolean z2) {
        SimpleUrlLoader simpleUrlLoader = this.mDelegate;
        try {
            Callback callback = simpleUrlLoader.mResponseCallback;
            // Every read goes through simpleUrlLoader.mSimpleUrlLoaderBridge rather than this.
            // That field becomes null once stop runs, so all reads must happen before the finally
            // block.
            SimpleUrlLoaderBridge simpleUrlLoaderBridge = simpleUrlLoader.mSimpleUrlLoaderBridge;
            String[] strArr = (String[]) N.MY4zseXj(simpleUrlLoaderBridge.mNativeURLLoaderWrapper, simpleUrlLoaderBridge);
            SimpleUrlLoaderBridge simpleUrlLoaderBridge2 = simpleUrlLoader.mSimpleUrlLoaderBridge;
            String[] strArr2 = (String[]) N.MpLGkyrK(simpleUrlLoaderBridge2.mNativeURLLoaderWrapper, simpleUrlLoaderBridge2);
            TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            // Names and values arrive as parallel arrays. If either is null or their lengths
            // differ, the map stays empty rather than pairing mismatched entries. Keys ignore
            // case, so Content-Type and content-type collapse to one entry and the later value
            // wins.
            if (strArr != null && strArr2 != null && strArr.length == strArr2.length) {
                for (int i4 = 0; i4 < strArr.length; i4++) {
                    treeMap.put(strArr[i4], strArr2[i4]);
                }
            }
            SimpleUrlLoaderBridge simpleUrlLoaderBridge3 = simpleUrlLoader.mSimpleUrlLoaderBridge;
            // Header sets are fetched by index up to this count. Sets that come back empty or
            // mismatched are skipped, so the list can be shorter than the count.
            int redirectHeadersCount = N.MLxfBM0y(simpleUrlLoaderBridge3.mNativeURLLoaderWrapper, simpleUrlLoaderBridge3);
            ArrayList arrayList = new ArrayList(redirectHeadersCount);
            if (redirectHeadersCount > 0) {
                for (int i5 = 0; i5 < redirectHeadersCount; i5++) {
                    SimpleUrlLoaderBridge simpleUrlLoaderBridge4 = simpleUrlLoader.mSimpleUrlLoaderBridge;
                    String[] strArr3 = (String[]) N.MnEZw9c6(simpleUrlLoaderBridge4.mNativeURLLoaderWrapper, simpleUrlLoaderBridge4, i5);
                    SimpleUrlLoaderBridge simpleUrlLoaderBridge5 = simpleUrlLoader.mSimpleUrlLoaderBridge;
                    String[] strArr4 = (String[]) N.MBKamwRV(simpleUrlLoaderBridge5.mNativeURLLoaderWrapper, simpleUrlLoaderBridge5, i5);
                    TreeMap treeMap2 = new TreeMap(String.CASE_INSENSITIVE_ORDER);
                    if (strArr3 != null && strArr4 != null && strArr3.length == strArr4.length) {
                        for (int i6 = 0; i6 < strArr3.length; i6++) {
                            treeMap2.put(strArr3[i6], strArr4[i6]);
                        }
                    }
                    if (!treeMap2.isEmpty()) {
                        arrayList.add(treeMap2);
                    }
                }
            }
            SimpleUrlLoaderBridge simpleUrlLoaderBridge6 = simpleUrlLoader.mSimpleUrlLoaderBridge;
            String str = (String) N.MczP5pAv(simpleUrlLoaderBridge6.mNativeURLLoaderWrapper, simpleUrlLoaderBridge6);
            byte[] bArr;
            // If allocating i3 bytes fails, the callback gets -1 and -13 in place of i2 and i. It
            // receives an empty body but keeps the headers and status line already collected.
            try {
                bArr = new byte[i3];
            } catch (OutOfMemoryError e) {
                callback.onResult(new UrlLoader$Response(z, -1, -13, new byte[0], treeMap, arrayList, str));
                return;
            }
            // A zero-length body skips the copy call and is delivered as an empty array.
            if (i3 > 0) {
                SimpleUrlLoaderBridge simpleUrlLoaderBridge7 = simpleUrlLoader.mSimpleUrlLoaderBridge;
                N.MPdjTpR9(simpleUrlLoaderBridge7.mNativeURLLoaderWrapper, simpleUrlLoaderBridge7, bArr);
            }
            callback.onResult(new UrlLoader$Response(z, i2, i, bArr, treeMap, arrayList, str));
        } finally {
            // Runs even when the callback throws, so the handle is always released once this
            // method returns.
            simpleUrlLoader.stop();
        }
    }
}
