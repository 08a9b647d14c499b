/*
 * Static helpers that parse, classify and reshape URL strings and android Uri objects. Most String
 * overloads return false on empty input and otherwise hand a parsed Uri to the Uri overloads. Host
 * checks first require an http or https scheme through schemeIsInvalid, then match the host
 * against regexes from Patterns. Host extraction tries the strict java.net.URI parser first and
 * falls back to android's lenient Uri when that fails or finds no host. Country-to-TLD lookups
 * read the volatile config in YandexTldUtils, so they see whichever config is current at call
 * time.
 */
package com.yandex.browser.base.utils;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class UrlUtils {
    /**
     * Alternatives are a dotted quad with each octet 0-255, a full eight-group hex address, or a
     * compressed form with one "::"; the ^ anchors only the first alternative and the $ only the
     * last.
     */
    public static final Pattern IPV4_IPV6_PATTERN = Pattern.compile("^(((([1]?\\d)?\\d|2[0-4]\\d|25[0-5])\\.){3}(([1]?\\d)?\\d|2[0-4]\\d|25[0-5]))|([\\da-fA-F]{1,4}(\\:[\\da-fA-F]{1,4}){7})|(([\\da-fA-F]{1,4}:){0,5}::([\\da-fA-F]{1,4}:){0,5}[\\da-fA-F]{1,4})$", 2);
    public static final Pattern URL_CLEANING_PATTERN = Pattern.compile("[?#].*");

    /**
     * Null or empty input gives false without parsing; other strings go to the Uri overload.
     */
    public static boolean isYandexTldUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isYandexTldUrl(Uri.parse(url));
    }

    public static boolean isYandexWeatherFromNtp(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return isYandexWeatherFromNtp(Uri.parse(url));
    }

    public static String addHttpOrHttpsPrefix(String url, String prefix) {
        String lowerUrl = url.toLowerCase(Locale.US);
        if (lowerUrl.startsWith("http://") || lowerUrl.startsWith("https://")) {
            return url;
        }
        return prefix + url;
    }

    /**
     * In incognito the whole URL is replaced by a fixed marker, so no part of it reaches the log;
     * otherwise only query and fragment are dropped.
     */
    public static String cleanUrlForLogging(String url, Boolean incognito) {
        return incognito ? "incognito" : URL_CLEANING_PATTERN.matcher(url).replaceAll("");
    }

    public static String getDomain(String url) {
        String domain = removeHttpHttpsWwwTrailingSlash(url.trim());
        int firstSlash = domain.indexOf('/');
        if (firstSlash > 0) {
            domain = domain.substring(0, firstSlash);
        }
        int lastPeriod = domain.lastIndexOf('.');
        if (lastPeriod > 0) {
            int secondPeriod = domain.lastIndexOf('.', lastPeriod - 1);
            if (secondPeriod > 0) {
                return domain.substring(secondPeriod + 1);
            }
            return domain;
        }
        return domain;
    }

    public static String getHostNameForTitle(Uri uri) {
        String resultHost = null;
        if (uri == null) {
            return null;
        }
        String uriString = uri.toString();
        // Tested on the full string before host parsing, so data:, blob: and about:blank pages
        // show their whole text, not a shortened host.
        if (isPotentiallySpoofableUrl(uriString)) {
            return uriString;
        }
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            resultHost = trimWwwFromHostUnsafe(host);
        }
        if (TextUtils.isEmpty(resultHost)) {
            return uri.toString();
        }
        // Uses find, so a match anywhere in the host counts; IP literals skip the capitalizing and
        // cutting below, which would mangle them.
        if (IPV4_IPV6_PATTERN.matcher(resultHost).find()) {
            return resultHost;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(Character.toUpperCase(resultHost.charAt(0)));
        int lastDot = resultHost.lastIndexOf('.');
        if (lastDot > 0) {
            sb.append(resultHost.substring(1, lastDot));
        } else {
            sb.append(resultHost.substring(1));
        }
        return sb.toString();
    }

    /**
     * Returns a raw android.util.Pair of host and path; either may be null. When java.net.URI
     * rejects the string or finds no host, both values come from android's Uri instead,
     * overwriting any path from the first attempt.
     */
    public static Pair getHostWithPath(String url) {
        String host = null;
        String path = null;
        try {
            URI javaUri = new URI(url);
            host = javaUri.getHost();
            path = javaUri.getPath();
        } catch (URISyntaxException e) {
        }
        if (host == null) {
            Uri uri = Uri.parse(url);
            host = uri.getHost();
            path = uri.getPath();
        }
        return new Pair(host, path);
    }

    /**
     * Same two-step parse as getHostWithPath, keeping only the host; null when neither parser
     * finds one.
     */
    public static String getRawHostForUri(String uriString) {
        String host = null;
        try {
            host = new URI(uriString).getHost();
        } catch (URISyntaxException e) {
        }
        if (host == null) {
            return Uri.parse(uriString).getHost();
        }
        return host;
    }

    public static String getRawHostForUriForUI(String uriString) {
        String host = null;
        try {
            host = new URI(uriString).getHost();
        } catch (URISyntaxException e) {
        }
        if (host == null) {
            String[] split = uriString.replaceFirst("^((http|https|Http|Https|rtsp|Rtsp)://)?", "").split("[/?#:]");
            if (split.length > 0) {
                return split[0];
            }
            return null;
        }
        return host;
    }

    /**
     * Returns the non-empty text parameter of a search results URL, else null. The host must fully
     * match YANDEX_SEARCH_DOMAIN_PATTERN after lower-casing, and some path segment must equal
     * search or yandsearch.
     */
    public static String getSearchQuery(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (!uri.isHierarchical() || host == null) {
            uri = Uri.parse(addHttpOrHttpsPrefix(url, "http://"));
            host = uri.getHost();
        }
        if (host == null) {
            return null;
        }
        if (!Patterns.YANDEX_SEARCH_DOMAIN_PATTERN.matcher(host.toLowerCase()).matches()) {
            return null;
        }
        List<String> path = uri.getPathSegments();
        // contains compares whole segments, so /a/search matches but /searches does not.
        if (path != null && (path.contains("search") || path.contains("yandsearch"))) {
            String text = uri.getQueryParameter("text");
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        }
        return null;
    }

    public static String getYandexHostForTld(String tld) {
        return "yandex." + tld;
    }

    /**
     * The pattern must match the entire host, not just part of it; capture group 1 is returned as
     * the TLD.
     */
    public static String getYandexHostTld(String host) {
        if (host == null) {
            return null;
        }
        Matcher matcher = Patterns.YANDEX_HOST_TLD_PATTERN.matcher(host);
        if (!matcher.matches()) {
            return null;
        }
        return matcher.group(1);
    }

    /**
     * Produces "<arg>.yandex.<tld>"; neither part is checked.
     */
    public static String getYandexPassportHostForTld(String arg, String tld) {
        Locale locale = Locale.US;
        return arg + ".yandex." + tld;
    }

    public static String getYandexPortalUrlForCountry(String country) {
        return "https://yandex." + getYandexTldForCountry(country);
    }

    /**
     * Reads the volatile config once, so the map and fallback come from the same config even if it
     * is replaced concurrently. The country code is upper-cased with Locale.US, so "tr" finds a
     * "TR" key; a missing key returns fallbackTld, and a null country throws.
     */
    public static String getYandexTldForCountry(String country) {
        YandexTldConfig config = YandexTldUtils.tldConfig;
        Map<String, String> countryTlds = (Map<String, String>) config.countryTlds;
        String tld = countryTlds.get(country.toUpperCase(Locale.US));
        return tld != null ? tld : config.fallbackTld;
    }

    public static boolean hasHttpOrHttpsScheme(String url) {
        return url.startsWith("http://") || url.startsWith("https://");
    }

    public static boolean isBrowserExtensionsTuneUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        boolean isBrowser = !TextUtils.isEmpty(url) && isBrowserUrl(Uri.parse(url));
        String authority = uri.getAuthority();
        if ("tune".equals(authority) && isBrowser) {
            return true;
        }
        return false;
    }

    public static boolean isBrowserUrl(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        return scheme.equalsIgnoreCase("browser") || scheme.equalsIgnoreCase("chrome");
    }

    /**
     * Exact, case-sensitive match; a null scheme gives false, a null uri throws.
     */
    public static boolean isDataUri(Uri uri) {
        String scheme = uri.getScheme();
        return "data".equals(scheme);
    }

    public static boolean isFileUrl(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme == null) {
            return false;
        }
        return scheme.equalsIgnoreCase("file");
    }

    public static boolean isLikeUrl(String controlUrl, String url) {
        if (url.equals(controlUrl)) {
            return true;
        }
        return url.equals(removeHttpHttpsWwwTrailingSlash(controlUrl));
    }

    /**
     * Prefix tests are case-sensitive, and "data" has no colon, so any string starting with those
     * four letters counts; the last test flags four w's in a row anywhere.
     */
    public static boolean isPotentiallySpoofableUrl(String uriString) {
        if (uriString == null) {
            return false;
        }
        if (uriString.startsWith("data")) {
            return true;
        }
        if (uriString.startsWith("blob:")) {
            return true;
        }
        if (uriString.startsWith("about:blank")) {
            return true;
        }
        return uriString.contains("wwww");
    }

    /**
     * Strings over 8192 characters are refused before the WEB_URL regex runs. A RuntimeException
     * thrown while matching counts as not valid.
     */
    public static boolean isValidWebUrl(String url) {
        if (url == null) {
            return false;
        }
        if (url.length() > 8192) {
            return false;
        }
        try {
            return Patterns.WEB_URL.matcher(url).matches();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Both patterns must match the whole argument; unlike isYandexTldUrl, nothing is parsed and no
     * scheme is checked.
     */
    public static boolean isYandexDomainPage(String url) {
        return Patterns.YANDEX_DOMAIN_PATTERN.matcher(url).matches() || Patterns.YA_RU_DOMAIN_PATTERN.matcher(url).matches();
    }

    public static boolean isYandexGameUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        // startsWith is a plain prefix test, so "/gamesx" passes as well as "/games/x".
        if (isYandexTldUrl(uri) && uri.getPath() != null) {
            return uri.getPath().startsWith("/games");
        }
        return false;
    }

    public static boolean isYandexMaps(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (!isYandexTldUrl(uri)) {
            return false;
        }
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        // Plain prefix tests, as in isYandexGameUrl; any one of the four prefixes is enough.
        if (!path.startsWith("/maps") && !path.startsWith("/harita") && !path.startsWith("/navi") && !path.startsWith("/web-maps")) {
            return false;
        }
        return true;
    }

    /**
     * Three gates: an http/https scheme; a host longer than tld that ends with it, ignoring case;
     * then a full match of YANDEX_PORTAL_SERVICE_DOMAIN_NAME_PATTERN. For tld "ru" and host
     * "x.ru", length 4 > 2 and the region at index 2 is "ru", so the pattern decides. The length
     * gate keeps the region start at 1 or more. An empty tld skips the suffix test, and a null tld
     * throws.
     */
    public static boolean isYandexPortalServiceUrlForTld(String url, String tld) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri urlUri = Uri.parse(url);
        if (schemeIsInvalid(urlUri)) {
            return false;
        }
        String host = urlUri.getHost();
        if (host == null || host.length() <= tld.length()) {
            return false;
        }
        if (!tld.isEmpty() && !host.regionMatches(true, host.length() - tld.length(), tld, 0, tld.length())) {
            return false;
        }
        return Patterns.YANDEX_PORTAL_SERVICE_DOMAIN_NAME_PATTERN.matcher(host).matches();
    }

    public static boolean isYandexSearchUrl(String url) {
        return getSearchQuery(url) != null;
    }

    /**
     * A null uri throws here; the callers in this file that accept null check it before calling.
     */
    public static boolean isYandexTldUrl(Uri uri) {
        if (schemeIsInvalid(uri)) {
            return false;
        }
        String host = uri.getHost();
        if (host == null) {
            return false;
        }
        return Patterns.YANDEX_DOMAIN_NAME_PATTERN.matcher(host).matches();
    }

    /**
     * The query test is a substring search on the raw query, so any parameter text containing
     * utm_source=morda passes. A missing query or path returns false before the path prefix is
     * checked.
     */
    public static boolean isYandexWeatherFromNtp(Uri uri) {
        if (uri == null) {
            return false;
        }
        if (!isYandexTldUrl(uri)) {
            return false;
        }
        String path = uri.getPath();
        if (path == null) {
            return false;
        }
        String query = uri.getQuery();
        if (query == null) {
            return false;
        }
        if (!path.startsWith("/pogoda") && !path.startsWith("/weather")) {
            return false;
        }
        if (!query.contains("utm_source=morda")) {
            return false;
        }
        return true;
    }

    public static String normalizeTurboAppBaseUrl(String appBase) {
        if (TextUtils.isEmpty(appBase)) {
            return "";
        }
        Uri appBaseUri = Uri.parse(appBase);
        if (TextUtils.isEmpty(appBaseUri.getHost())) {
            return "";
        }
        if (appBaseUri.getQuery() != null || appBaseUri.getFragment() != null) {
            appBase = appBaseUri.buildUpon().query(null).fragment(null).toString();
        }
        if (!appBase.endsWith("/")) {
            return appBase + "/";
        }
        return appBase;
    }

    public static Uri normalizeYandexTldUri(Uri uri, String tld) {
        String host = uri.getHost();
        if (host == null || !Patterns.YANDEX_DOMAIN_NAME_PATTERN.matcher(host).matches()) {
            return uri;
        }
        return uri.buildUpon().authority("yandex." + tld).build();
    }

    /**
     * True when the path has at least one character other than '/'; null, "", "/" and "///" all
     * count as empty.
     */
    public static boolean pathNotEmpty(Uri uri) {
        String path = uri.getPath();
        if (path != null && !path.isEmpty()) {
            for (int i = 0; i < path.length(); i++) {
                if (path.charAt(i) != '/') {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static String removeFromBeginningOfString(String target, String prefix) {
        if (target.startsWith(prefix)) {
            return target.substring(prefix.length());
        }
        return target;
    }

    public static String removeHttpHttpsWwwTrailingSlash(String url) {
        return removeTrailingSlash(removeFromBeginningOfString(removeFromBeginningOfString(removeFromBeginningOfString(url, "http://"), "https://"), "www."));
    }

    public static String removeTrailingSlash(String target) {
        if (target.endsWith("/")) {
            return target.substring(0, target.length() - 1);
        }
        return target;
    }

    /**
     * A null scheme counts as invalid because equalsIgnoreCase(null) is false; http and https pass
     * in any case.
     */
    public static boolean schemeIsInvalid(Uri uri) {
        String scheme = uri.getScheme();
        return !"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme);
    }

    /**
     * Spoofable-looking values stay untouched so the UI never shows a shortened form of them.
     */
    public static String trimWwwFromHostForUi(String host) {
        if (host == null) {
            return null;
        }
        if (isPotentiallySpoofableUrl(host)) {
            return host;
        }
        return trimWwwFromHostUnsafe(host);
    }

    public static String trimWwwFromHostUnsafe(String host) {
        if (host == null) {
            return null;
        }
        if (host.startsWith("www.")) {
            String trimmedHost = host.substring(4);
            return !TextUtils.isEmpty(trimmedHost) ? trimmedHost : host;
        }
        return host;
    }
}
