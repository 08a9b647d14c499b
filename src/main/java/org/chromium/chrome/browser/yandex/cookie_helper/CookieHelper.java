/*
 * Wraps a native cookie helper created from a Profile, exposing set, delete, fetch and flush
 * operations. Fetch requests are keyed and coalesced in mCookieCallbackMap: the first request for
 * a key starts one native fetch carrying the key, later ones only queue their callback, and
 * onCookieForUrlFetched or onCookieFetchFailed with that key answers and removes the whole queue.
 * After destroy zeroes the handle, operations either report failure to their callback or do
 * nothing.
 */
package org.chromium.chrome.browser.yandex.cookie_helper;

import com.yandex.browser.utils.CancelableCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.Callback;
import org.chromium.chrome.browser.profiles.Profile;

public class CookieHelper {

    /**
     * Maps a request key, the url for getAllCookies or url plus cookie name for getCookie, to the
     * list of callbacks waiting on it.
     */
    public final HashMap mCookieCallbackMap = new HashMap();
    public long mNativeCookieHelperAndroid;

    public CookieHelper(Profile profile) {
        mNativeCookieHelperAndroid = nativeInit(profile);
    }

    public final void deleteCookie(final String url, final String cookie,
            final CancelableCallback callback) {
        // A destroyed helper answers a given callback with -1 instead of leaving it pending.
        if (mNativeCookieHelperAndroid == 0) {
            if (callback != null)
                callback.onResult(Integer.valueOf(-1));
            return;
        }
        if (callback == null)
            nativeDeleteCookie(mNativeCookieHelperAndroid, url, cookie);
        else
            nativeDeleteCookieWithResult(mNativeCookieHelperAndroid, url, cookie, callback);
    }

    public final void destroy() {
        // Zeroing the handle after nativeDestroy makes a second destroy a no-op and sends later
        // operations to their zero-handle branch.
        if (mNativeCookieHelperAndroid != 0) {
            nativeDestroy(mNativeCookieHelperAndroid);
            mNativeCookieHelperAndroid = 0;
        }
    }

    public final void flushStore(Callback callback) {
        if (mNativeCookieHelperAndroid == 0) {
            // Unlike set and delete, callback is invoked here without a null check, so it must be
            // non-null.
            callback.onResult(Boolean.FALSE);
            return;
        }
        nativeFlushStore(mNativeCookieHelperAndroid, callback);
    }

    public final void getAllCookies(String url, CookieHelper$GetCookieCallback callback) {
        // A destroyed helper neither queues nor answers the callback.
        if (mNativeCookieHelperAndroid == 0) {
            return;
        }
        if (mCookieCallbackMap.containsKey(url)) {
            ((List) mCookieCallbackMap.get(url)).add(callback);
        } else {
            ArrayList list = new ArrayList();
            list.add(callback);
            mCookieCallbackMap.put(url, list);
            nativeGetAllCookies(mNativeCookieHelperAndroid, url, url);
        }
    }

    public final void getCookie(String url, String cookie, CookieHelper$GetCookieCallback callback) {
        if (mNativeCookieHelperAndroid == 0) {
            return;
        }
        // Pending requests for the same url and cookie share one native fetch
        String key = url + cookie;
        if (mCookieCallbackMap.containsKey(key)) {
            ((List) mCookieCallbackMap.get(key)).add(callback);
        } else {
            ArrayList list = new ArrayList();
            list.add(callback);
            mCookieCallbackMap.put(key, list);
            nativeGetCookie(mNativeCookieHelperAndroid, url, cookie, key);
        }
    }

    public final void maybeAddDomainToYtpWhitelist() {
        if (mNativeCookieHelperAndroid == 0) {
            return;
        }
        // The domain passed is fixed; callers cannot choose it.
        nativeMaybeAddDomainToYtpWhitelist(mNativeCookieHelperAndroid, "search.example");
    }

    public final void onCookieFetchFailed(String key) {
        // remove both reads and clears the entry, so a later request for the same key starts a new
        // native fetch; an unknown key does nothing.
        List callbacks = (List) mCookieCallbackMap.remove(key);
        if (callbacks != null) {
            Iterator iterate = callbacks.iterator();
            while (iterate.hasNext()) {
                ((CookieHelper$GetCookieCallback) iterate.next()).onFail();
            }
        }
    }

    /**
     * Every callback queued under key gets the same second argument through onSuccess.
     */
    public final void onCookieForUrlFetched(String key, String host) {
        List callbacks = (List) mCookieCallbackMap.remove(key);
        if (callbacks != null) {
            Iterator iterate = callbacks.iterator();
            while (iterate.hasNext()) {
                ((CookieHelper$GetCookieCallback) iterate.next()).onSuccess(host);
            }
        }
    }

    public final void setCookie(String url, String cookie, Callback callback) {
        if (mNativeCookieHelperAndroid == 0) {
            if (callback != null)
                callback.onResult(Boolean.FALSE);
            return;
        }
        // A null callback selects the native call that reports no result; a non-null one gets
        // Boolean.FALSE when the helper is already destroyed.
        if (callback == null)
            nativeSetCookie(mNativeCookieHelperAndroid, url, cookie);
        else
            nativeSetCookieWithResult(mNativeCookieHelperAndroid, url, cookie, callback);
    }

    private native void nativeDeleteCookie(long nativeCookieHelperAndroid, String url, String cookie);

    private native void nativeDeleteCookieWithResult(
            long nativeCookieHelperAndroid, 
            final String url, 
            final String cookie, 
            final Callback callback);

    private native void nativeDestroy(long nativeCookieHelperAndroid);

    private native void nativeFlushStore(long nativeCookieHelperAndroid, Callback callback);

    private native void nativeGetAllCookies(long nativeCookieHelperAndroid, String url, String data);

    private native void nativeGetCookie(long nativeCookieHelperAndroid, String url, String cookie, String data);

    private native long nativeInit(Profile profile);

    private native void nativeMaybeAddDomainToYtpWhitelist(long nativeCookieHelperAndroid, String url);

    private native void nativeSetCookie(long nativeCookieHelperAndroid, String url, String cookie);

    private native void nativeSetCookieWithResult(
        long nativeCookieHelperAndroid, 
        final String url, 
        final String cookie, 
        final Callback callback);
}
