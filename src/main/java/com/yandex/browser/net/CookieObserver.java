/*
 * Abstract callback target for cookie loads, changes and removals, holding a native handle plus
 * the cookie names and domains it supports.
 */
package com.yandex.browser.net;

public abstract class CookieObserver {
    public long mNativeCookieObserver;
    public String[] mSupportedCookies;
    public String[] mSupportedDomains;

    public abstract void onCookieChanged(String str, String str2, String str3);

    public abstract void onCookieLoaded(String str, String str2, String str3);

    public abstract void onCookieRemoved(String str, String str2);
}
