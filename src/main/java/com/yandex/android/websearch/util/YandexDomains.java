/*
 * Static default configuration, packaged in one CacheRequestsQueue. mRequests holds the
 * two-letter-key-to-TLD map, mCurrentRequest holds "com", and mCallback holds the domain array.
 * sTldConfig is volatile, so a replacement stored by one thread is visible to others.
 */
package com.yandex.android.websearch.util;

import com.yandex.browser.cache.CacheRequestsQueue;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class YandexDomains {
    private static final String[] sYandexDomains = {"yandex.ru",
            "yandex.by",
            "yandex.ua",
            "yandex.kz",
            "yandex.com",
            "yandex.com.tr",
            "yandex.st",
            "yandex.net",
            "yandex.uz",
            "ya.ru"};

    /**
     * Several keys share a suffix: ee, am and ge all map to "ru", and "tr" maps to the two-part
     * "com.tr".
     */
    public static final HashMap<String, String> DEFAULT_COUNTRY_TLDS = new HashMap<>();
    static {
        DEFAULT_COUNTRY_TLDS.put("by", "by");
        DEFAULT_COUNTRY_TLDS.put("ee", "ru");
        DEFAULT_COUNTRY_TLDS.put("am", "ru");
        DEFAULT_COUNTRY_TLDS.put("ge", "ru");
        DEFAULT_COUNTRY_TLDS.put("kz", "kz");
        DEFAULT_COUNTRY_TLDS.put("ru", "ru");
        DEFAULT_COUNTRY_TLDS.put("tr", "com.tr");
        DEFAULT_COUNTRY_TLDS.put("ua", "ua");
        DEFAULT_COUNTRY_TLDS.put("uz", "uz");
    }

    public static volatile CacheRequestsQueue sTldConfig;

    static {
        // Static blocks run in text order, so the map is already filled when the queue takes it.
        CacheRequestsQueue queue = new CacheRequestsQueue();
        queue.mRequests = DEFAULT_COUNTRY_TLDS;
        queue.mCurrentRequest = "com";
        // The array is shared, not copied; YandexDomainList copies it before converting entries.
        queue.mCallback = sYandexDomains;
        sTldConfig = queue;
    }

    /**
     * Starts false and is not set in this class.
     */
    public static final AtomicBoolean sTldConfigInitialized = new AtomicBoolean(false);
}
