/*
 * Chooses the source of a web view's loading and error views; Parcelable so it can be saved in a
 * Bundle.
 */
package com.yandex.browser.webview.states

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface StateViewsProviderConfig : Parcelable {
    @Parcelize
    data object None : StateViewsProviderConfig

    @Parcelize
    data class DivKit(
        val loadingCardId: String?,
        val errorCardId: String?,
    ) : StateViewsProviderConfig
}
