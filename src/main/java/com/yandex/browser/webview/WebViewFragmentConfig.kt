/*
 * Carries the settings a web view fragment is opened with, as a Parcelable. Every field except the
 * state-views config may be null when the intent left it out.
 */
package com.yandex.browser.webview

import android.os.Parcelable
import com.yandex.browser.webview.states.StateViewsProviderConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewFragmentConfig(
    val uri: String?,
    val source: String?,
    val openNewWebContentsInTab: Boolean?,
    val isEdgeToEdgeModeEnabled: Boolean?,
    val stateViewsProviderConfig: StateViewsProviderConfig,
) : Parcelable
