/*
 * Closed set of failures a web view can report, one subclass per kind. BlockedUrl, Connection and
 * Http4xx carry no data and use shared instances with identity equality. Other and Ssl carry
 * details and compare by value.
 */
package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.common.url.CommonUrl;
import android.net.http.SslError;
public abstract class SlothWebViewError {

    public static final class BlockedUrl extends SlothWebViewError {
        public static final BlockedUrl INSTANCE = new BlockedUrl();
    }

    public static final class Connection extends SlothWebViewError {
        public static final Connection INSTANCE = new Connection();
    }

    public static final class Http4xx extends SlothWebViewError {
        public static final Http4xx INSTANCE = new Http4xx();
        /**
         * FILES_INSTANCE and OPEN_ID_INSTANCE are separate objects without an equals override.
         * Each compares unequal to INSTANCE and to the other, so callers must check by reference
         * to tell them apart.
         */
        public static final Http4xx FILES_INSTANCE = new Http4xx();
        public static final Http4xx OPEN_ID_INSTANCE = new Http4xx();
    }

    public static final class Other extends SlothWebViewError {
        public final int code;
        public final String url;

        public Other(int code, String url) {
            this.code = code;
            this.url = url;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Other)) {
                return false;
            }
            Other that = (Other) other;
            return this.code == that.code && this.url.equals(that.url);
        }

        /**
         * Combines both fields as code times 31 plus the url hash. For example, code 404
         * contributes 12524. Equal objects get equal hashes because equals checks the same two
         * fields. The url must be non-null.
         */
        public final int hashCode() {
            return this.url.hashCode() + (Integer.hashCode(this.code) * 31);
        }

        public final String toString() {
            return "Other(code=" + this.code + ", url=" + CommonUrl.toString_impl(this.url) + ')';
        }
    }

    public static final class Ssl extends SlothWebViewError {
        public final SslError error;

        public Ssl(SslError error) {
            this.error = error;
        }

        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Ssl)) {
                return false;
            }
            Ssl that = (Ssl) other;
            return this.error.equals(that.error);
        }

        public final int hashCode() {
            return this.error.hashCode();
        }

        public final String toString() {
            return "Ssl(error=" + this.error + ')';
        }
    }
}
