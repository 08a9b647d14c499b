/*
 * Reads and writes cookies through a lazily resolved cookie manager wrapper. editLocked asks
 * parseServerCookieLocked for the requested names under both an http and an https URL of the host.
 * It then flags the names found only over https. putCookieLocked builds a cookie string with name,
 * value, domain, path, optional expiry and security attributes, and stores it for a URL.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.core.view.ViewGroupKtApp;

import com.yandex.android.websearch.net.cookies.CookieData;
import com.yandex.yatagan.Lazy;

import java.util.Map;
import java.util.Set;

import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper;

public final class YandexCookies {

    @NonNull
    public final Lazy mCookieManagerRef;

    public YandexCookies(@NonNull Lazy cookieManagerRef) {
        mCookieManagerRef = cookieManagerRef;
    }

    /**
     * Reads the named cookies of the host from the system cookie store over http and https.
     *
     * @param host       server host w/o protocol or path
     * @param cookieName one or more cookie names to look for
     */
    public LocationResolver editLocked(final String host, final String[] cookieName) {
        // Comparing the http and https results is what lets each cookie be flagged as https-only
        // below.
        final ArrayMap httpCookies = parseServerCookieLocked(new Uri.Builder().scheme("http").authority(host).build(),
                cookieName);
        final ArrayMap httpsCookies = parseServerCookieLocked(new Uri.Builder().scheme("https").authority(host).build(),
                cookieName);

        // Keys come from the https map, which holds every requested name, so a name with no cookie
        // on either scheme still appears, e.g. as CookieData(null, false).
        ArrayMap<String, CookieData> res = new ArrayMap<>(httpsCookies.size());
        for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) httpsCookies.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            // a cookie seen only over https is treated as secure
            boolean httpsOnly = httpCookies.get(key) == null && httpsCookies.get(key) != null;
            res.put(key, new CookieData(value, httpsOnly));
        }

        return new LocationResolver(host, res);
    }

    public ArrayMap parseServerCookieLocked(final Uri url, final String... cookieName) {
        // Each requested name is first mapped to null, so the key set serves as the parser's
        // filter and names never found stay mapped to null; duplicate names collapse into one key.
        final ArrayMap/*<String,String>*/ map = new ArrayMap/*<String,String>*/(cookieName.length);

        for (String s : cookieName) {
            map.put(s, null);
        }

        ViewGroupKtApp.parseServerCookie(
                ((ExtendedCookieManagerWrapper) mCookieManagerRef.get()).getCookie(url.toString()),
                map.keySet()::contains,
                map
        );

        return map;
    }

    public void putCookieLocked(Uri url, @NonNull final String cookie, @NonNull final String val,
                                @NonNull final String domain, final String expires, final boolean onlyHttps,
                                final boolean sameSite) {
        // TextUtils.isEmpty is true for null as well as for an empty string, so both cases write
        // the cookie as name= with nothing after it.
        String value = TextUtils.isEmpty(val) ? "" : val;
        final StringBuilder builder = new StringBuilder();
        // E.g. cookie a, value 1 and domain d give "a=1; Domain=.d; Path=/"; the leading dot is
        // always added to the domain.
        builder.append(cookie).append('=').append(value).append("; Domain=.").append(domain).append("; Path=/");
        if (expires != null) {
            builder.append("; Expires=").append(expires);
        }
        // sameSite takes precedence over onlyHttps: with sameSite set, an https URL gets
        // SameSite=None plus Secure, and an http URL gets no security attribute even if onlyHttps
        // is true.
        if (sameSite) {
            String scheme = url.getScheme();
            if ("https".equalsIgnoreCase(scheme)) {
                builder.append("; SameSite=None; Secure");
            }
        } else if (onlyHttps) {
            builder.append("; secure");
        }

        String ck = builder.toString();
        ((ExtendedCookieManagerWrapper) mCookieManagerRef.get()).setCookie(url.toString(), ck);
    }
}
