package com.yandex.browser.ssl;

import javax.net.ssl.X509TrustManager;

/**
 * A trust manager that trusts the platform's roots and the custom roots it was given.
 */
public interface YandexTrustManager extends X509TrustManager {
}
