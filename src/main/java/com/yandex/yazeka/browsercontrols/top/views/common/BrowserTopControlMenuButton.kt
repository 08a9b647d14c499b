/*
 * Hosts a menu button View, built by the caller from the Compose context, inside a Compose layout,
 * sized to the View's own content.
 */
package com.yandex.yazeka.browsercontrols.top.views.common

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun TopBrowserControlMenuButton(
    menuFactory: (Context) -> View,
) {
    // AndroidView runs the factory once, when the composable first enters composition, so
    // menuFactory is not called again on recomposition.
    AndroidView(
        modifier = Modifier
            .wrapContentSize(),
        factory = { context ->
            menuFactory(context)
        }
    )
}
