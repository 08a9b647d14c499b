package com.yandex.browser.setdefault.state;

public final class UrlProviderImpl {
    public static String appendProtocol(int scheme, String url) {
        return (scheme == 0 ? "http://" : "https://").concat(url);
    }
}
