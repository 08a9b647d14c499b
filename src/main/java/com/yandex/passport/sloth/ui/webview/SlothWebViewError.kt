package com.yandex.passport.sloth.ui.webview

import android.net.http.SslError
import com.yandex.passport.common.url.CommonUrl

/**
 * Base of the WebView error kinds BlockedUrl, Connection, Http4xx, Http5xx, OnRenderProcessGone,
 * Other and Ssl.
 */
sealed class SlothWebViewError {

    object BlockedUrl : SlothWebViewError()

    object Connection : SlothWebViewError()

    object Http4xx : SlothWebViewError()

    object Http5xx : SlothWebViewError()

    object OnRenderProcessGone : SlothWebViewError()

    /** Value equality on code and url. */
    data class Other(val code: Int, val url: CommonUrl) : SlothWebViewError()

    /** Equality and hashing defer to the SslError; wrappers of the same SslError compare equal. */
    data class Ssl(val error: SslError) : SlothWebViewError()
}
