/*
 * Bridges a native cookie helper whose handle is created in the constructor and, being final,
 * never cleared. getCookie and observeCookieChanges register callbacks with native code, and the
 * static onCookieReady, onNoCookie and onCookieChanged methods wrap each name and value in a
 * QrUrlData for those callbacks. setCookie turns a numeric code into a cookie name and a UTC
 * expiry before storing the value.
 */
package org.chromium.chrome.browser.yandex.cookie_helper;

import com.yandex.qrscanner.zxing.QrUrlData;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class YCookieHelper {

    public YCookieHelper() {
        mNativeYCookieHelperAndroid = nativeInit();
    }

    private static native int nativeAddSubscriptionForCookieChanges(
        long nativeYCookieHelperAndroid, 
        String url, 
        int type, 
        String cookie, 
        YCookieObserver callback);

    private static native void nativeGetCookie(
        long nativeYCookieHelperAndroid, 
        int cookie, 
        final String host, 
        final YCookieCallback callback);

    private static native long nativeInit();

    private static native void nativeRemoveSubscriptionForCookieChanges(long nativeYCookieHelperAndroid, int id);

    private static native void nativeSetCookie(long nativeYCookieHelperAndroid, String cookie, String value, long date);

    /**
     * Only the cookie name and value reach the observer; data and date are not passed on.
     */
    public static void onCookieChanged(YCookieObserver callback, String cookie, String data,
            String value, long date) {
        new Date(date);
        callback.cookieValueChanged(new QrUrlData(cookie, value));
    }

    public static void onCookieReady(YCookieCallback callback, String[] cookie, String[] data,
            String[] value, long[] date) {
        // The four arrays are parallel and indexed up to cookie.length, so the others must be at
        // least as long; each entry yields one callback, and an empty array yields none.
        for (int index = 0; index < cookie.length; index++) {
            final String cookieName = cookie[index];
            final String cookieData = data[index];
            final String cookieValue = value[index];
            final long timestamp = date[index];
            final Date d = new Date(timestamp);
            callback.cookieValueObtained(new QrUrlData(cookieName, cookieValue));
        }
    }

    public static void onNoCookie(YCookieCallback callback, String cookie) {
        // A missing cookie is reported as a QrUrlData with null name and value rather than by
        // skipping the callback.
        callback.cookieValueObtained(new QrUrlData(null, null));
    }

    public final void getCookie(YCookieCallback callback, String host) {
        if (mNativeYCookieHelperAndroid != 0) {
            // The type passed is 2 for every request; with a zero handle the callback is never
            // called.
            nativeGetCookie(mNativeYCookieHelperAndroid, 2, host, callback);
        }
    }

    public final YCookieHelper$SubscriptionHandle observeCookieChanges(
            String url,
            YCookieObserver callback) {
        if (mNativeYCookieHelperAndroid == 0) {
            // A no-op handle lets callers release without checking whether the subscription was
            // made.
            return () -> {};
        }
        int index = nativeAddSubscriptionForCookieChanges(
                mNativeYCookieHelperAndroid,
                url,
                2,
                "ygu",
                callback);
        // The id returned by the native call is captured, so release removes exactly this
        // subscription.
        return () -> nativeRemoveSubscriptionForCookieChanges(mNativeYCookieHelperAndroid, index);
    }

    /**
     * name is a code from 1 to 6 choosing the cookie name and lifetime, and url is passed as the
     * value argument; codes outside that range throw a NullPointerException via throw null.
     */
    public final void setCookie(int name, String url) {
        String host = "ygu";
        switch (name) {
        case 1:
            host = "ygu";
            break;

        case 2:
            host = "uc";
            break;

        case 3:
            host = "duc";
            break;

        case 4:
            host = "mcc";
            break;

        case 5:
            host = "gpauto";
            break;

        case 6:
            host = "sp";
            break;

        default:
            throw null;
        }
        Date date;
        // Calendar field: 1 is Calendar.YEAR, 6 is Calendar.DAY_OF_YEAR
        int i = 0;
        int value = 1;
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Codes 2, 3, 4 and 5 count in days, codes 1 and 6 in years.
        switch (name) {
        default:
            throw null;

        case 4:
        case 5:
             i = 6;
            break;
        case 2:
        case 3:
             i = 6;
            break;
        case 6:
             i = 1;
             break;
        case 1:
             i = 1;
            break;
        }

        switch (name) {
        default:
            throw null;

        case 4:
        case 6:
        case 1:
        case 2:
        case 3:
             value = 1;
             break;
        case 5:
             value = 14;
            break;
        }

        // For example code 5 adds 14 days to the current UTC time, codes 2 to 4 add one day, and
        // codes 1 and 6 add one year.
        cal.add(i, value);
        date = cal.getTime();
        if (mNativeYCookieHelperAndroid != 0) {
            // The expiry is sent as epoch milliseconds.
            nativeSetCookie(mNativeYCookieHelperAndroid, host, url, date.getTime());
        }
    }

    public final long mNativeYCookieHelperAndroid;

    public interface YCookieObserver {
        void cookieValueChanged(QrUrlData data);
    }

    public interface YCookieCallback {
        void cookieValueObtained(QrUrlData url);
    }
}
