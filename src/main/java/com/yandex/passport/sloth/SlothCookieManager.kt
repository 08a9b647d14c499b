/*
 * Wraps the platform WebView CookieManager. One helper reads a single value out of a Cookie
 * header, and the other stores a batch of cookie strings for a URL and then flushes them.
 */
package com.yandex.passport.sloth

import android.webkit.CookieManager

internal class SlothCookieManager {
    private val cookieManager by lazy {
        CookieManager.getInstance()
    }

    companion object {
        fun extractCookieValue(header: String, name: String): String? {
            val pairs = header.split(";").toTypedArray()
            for (p in pairs) {
                val nv = p.split("=", limit = 2).toTypedArray()
                // Splits on ';' and on the first '=' only, and matches the name case-insensitively
                // after trimming. The value is returned untrimmed: "a=1; B=x=y" with name "b"
                // gives "x=y". The first match wins, and null means there was none.
                if (nv.size == 2 && nv[0].trim { it <= ' ' }.equals(name, ignoreCase = true)) {
                    return nv[1]
                }
            }
            return null
        }

        fun addCookies(url: String, cookies: List<String>) {
            val cookieManager = CookieManager.getInstance()
            for (cookie in cookies) {
                cookieManager.setCookie(url, cookie)
            }
            // flush writes the cookies just set to persistent storage.
            cookieManager.flush()
        }
    }

}
