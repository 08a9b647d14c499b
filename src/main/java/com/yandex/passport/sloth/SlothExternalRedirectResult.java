/*
 * Immutable SlothResult holding the URL of an external redirect; instances compare and hash by
 * that string alone.
 */
package com.yandex.passport.sloth;

import com.yandex.passport.common.url.CommonUrl;

public final class SlothExternalRedirectResult implements SlothResult {
    public final String url;

    public SlothExternalRedirectResult(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // url must not be null, or equals and hashCode throw NullPointerException.
        return (obj instanceof SlothExternalRedirectResult) && this.url.equals(((SlothExternalRedirectResult) obj).url);
    }

    @Override
    public final int hashCode() {
        return this.url.hashCode();
    }

    @Override
    public final String toString() {
        // Formats the url through CommonUrl rather than printing the raw string.
        return "SlothExternalRedirectResult(url=" + CommonUrl.toString_impl(this.url) + ")";
    }
}
