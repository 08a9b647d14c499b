// Stand-in for the browser engine's UrlFormatter: turns what the user typed into a URL (its native library is not available).
package org.chromium.components.url_formatter;

import org.chromium.url.GURL;

public class UrlFormatter {
    // Trims the text and gives a text without a scheme the http scheme (a host with a port, as
    // "example.com:8080", has none); "" stays empty.
    public static GURL fixupUrl(String uri) {
        String text = uri == null ? "" : uri.trim();
        if (text.isEmpty()) return new GURL();
        if (!text.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:(?!\\d).*")) {
            text = "http://" + text;
        }
        return new GURL(text);
    }
}
