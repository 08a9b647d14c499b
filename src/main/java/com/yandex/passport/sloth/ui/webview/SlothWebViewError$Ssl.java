package com.yandex.passport.sloth.ui.webview;

import android.net.http.SslError;

public final class SlothWebViewError$Ssl extends SlothWebViewError {
    public final SslError error;

    /**
     * Stored as given; wrappers of the same SslError object compare equal.
     */
    public SlothWebViewError$Ssl(SslError error) {
        this.error = error;
    }

    /**
     * Equality and hashing defer to the SslError; a null error makes both throw.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlothWebViewError$Ssl)) {
            return false;
        }
        SlothWebViewError$Ssl that = (SlothWebViewError$Ssl) other;
        return this.error.equals(that.error);
    }

    public final int hashCode() {
        return this.error.hashCode();
    }

    public final String toString() {
        return "Ssl(error=" + this.error + ')';
    }
}
