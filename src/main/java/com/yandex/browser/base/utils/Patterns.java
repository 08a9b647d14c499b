package com.yandex.browser.base.utils;

import java.util.regex.Pattern;

/**
 * URL and host patterns. The portal's top-level domains come from YandexTldUtils' config, whose
 * pattern holds one group: the TLD.
 */
public final class Patterns {
    private static final String TLD = YandexTldUtils.tldConfig.tldPattern;
    private static final String SUBDOMAINS = "(?:[a-z0-9-]+\\.)*";

    public static final Pattern WEB_URL = android.util.Patterns.WEB_URL;
    /** A web URL, or an intent: URI. */
    public static final Pattern WEB_OR_INTENT_URL =
            Pattern.compile("intent:.*|" + WEB_URL.pattern(), Pattern.CASE_INSENSITIVE);
    /** A scheme the browser knows; anything else before a colon is read as a host. */
    public static final Pattern SCHEMES =
            Pattern.compile("^(?:https?|ftp|file|content|data|about|javascript|intent|mailto|tel)$");

    /** Hosts: the portal itself, any of its subdomains, one service subdomain. Group 1 is the TLD. */
    public static final Pattern YANDEX_DOMAIN_NAME_PATTERN =
            Pattern.compile("(?:www\\.)?yandex\\." + TLD, Pattern.CASE_INSENSITIVE);
    public static final Pattern YANDEX_HOST_TLD_PATTERN =
            Pattern.compile(SUBDOMAINS + "yandex\\." + TLD, Pattern.CASE_INSENSITIVE);
    public static final Pattern YANDEX_PORTAL_SERVICE_DOMAIN_NAME_PATTERN =
            Pattern.compile("[a-z0-9-]+\\.yandex\\." + TLD, Pattern.CASE_INSENSITIVE);
    public static final Pattern YANDEX_SEARCH_DOMAIN_PATTERN =
            Pattern.compile("(?:www\\.)?(?:yandex\\." + TLD + "|ya\\.ru)");
    /** Hosts that count ad clicks before redirecting. */
    public static final Pattern YANDEX_DIRECT_HOST_PATTERN =
            Pattern.compile("(?:an|bs|adsdk|yabs)\\.yandex\\." + TLD, Pattern.CASE_INSENSITIVE);

    /** Whole URLs on the portal's domains. */
    public static final Pattern YANDEX_DOMAIN_PATTERN =
            Pattern.compile("https?://" + SUBDOMAINS + "yandex\\." + TLD + "(?:[:/?#].*)?", Pattern.CASE_INSENSITIVE);
    public static final Pattern YA_RU_DOMAIN_PATTERN =
            Pattern.compile("https?://" + SUBDOMAINS + "ya\\.ru(?:[:/?#].*)?", Pattern.CASE_INSENSITIVE);
    /** The passport's per-application OAuth links (as IntentUtils' forbidden URI pattern). */
    public static final Pattern PASSPORT_YX_URL_PATTERN = Pattern.compile("^https://yx.{32}.oauth.*?.yandex.*$");
}
