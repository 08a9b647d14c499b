package com.yandex.auth.authenticator.library.ui.components.screens

import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

/**
 * Shows the page at [uriString] in a web view; with no uri the view stays empty. A new uri is
 * loaded when it differs from the page already shown.
 */
@Composable
internal fun BrowserScreen(
    modifier: Modifier = Modifier,
    uriString: String?,
) {
    AndroidView(
        modifier = modifier,
        factory = { context -> WebView(context) },
        update = { webView ->
            if (uriString != null && webView.url != uriString) {
                webView.loadUrl(uriString)
            }
        },
    )
}
