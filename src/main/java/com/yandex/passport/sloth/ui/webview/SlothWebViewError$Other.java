package com.yandex.passport.sloth.ui.webview;

import com.yandex.passport.common.url.CommonUrl;

public final class SlothWebViewError$Other extends SlothWebViewError {
    public final int code;
    public final String url;

    public SlothWebViewError$Other(int code, String url) {
        this.code = code;
        this.url = url;
    }

    /**
     * Value equality on code and url; a null url makes equals and hashCode throw.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SlothWebViewError$Other)) {
            return false;
        }
        SlothWebViewError$Other that = (SlothWebViewError$Other) other;
        return this.code == that.code && this.url.equals(that.url);
    }

    public final int hashCode() {
        // For example, code 404 adds 404 * 31 = 12524 to the url hash.
        return this.url.hashCode() + (Integer.hashCode(this.code) * 31);
    }

    public final String toString() {
        return "Other(code=" + this.code + ", url=" + CommonUrl.toString_impl(this.url) + ')';
    }
}
