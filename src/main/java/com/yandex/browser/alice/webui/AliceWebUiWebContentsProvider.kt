/*
 * Holds the panel's web contents and exposes them through filters. Destroyed contents read as
 * null, and webContents also reads as null unless the visibility observable reports the panel as
 * showing. The provider observes visibility from construction. It notifies its own observers on
 * each show or hide, but only while live raw contents exist.
 */
package com.yandex.browser.alice.webui

import com.yandex.browser.alice.webui.state.AliceWebUiHideReason
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver
import com.yandex.browser.base.utils.stateobservables.StateObservable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import org.chromium.content_public.browser.WebContents

class AliceWebUiWebContentsProvider(
    private val visibilityObservable: AliceWebUiVisibilityObservable,
) : StateObservable(), AliceWebUiVisibilityObserver {
    val _rawWebContentsFlow = MutableStateFlow<WebContents?>(null)
    /**
     * The destroyed check runs when a value is emitted, and a state flow emits only when its value
     * changes. Contents destroyed after emission therefore produce no new null until the value
     * changes.
     */
    val rawWebContentsFlow: Flow<WebContents?> = _rawWebContentsFlow.map { it?.takeUnless { webContents -> webContents.isDestroyed } }
    val rawWebContents: WebContents?
        get() = _rawWebContentsFlow.value?.takeUnless { it.isDestroyed }
    /**
     * For example, live contents while the panel is hidden give null here but not from
     * rawWebContents.
     */
    val webContents: WebContents?
        get() = rawWebContents?.takeIf { visibilityObservable.isShowing }

    init {
        visibilityObservable.addObserver(this)
    }

    /**
     * Without live contents, webContents is null whether the panel is shown or hidden, so there is
     * nothing to notify.
     */
    override fun onShown() {
        if (rawWebContents != null) {
            notifyObservers()
        }
    }

    override fun onHidden(reason: AliceWebUiHideReason) {
        if (rawWebContents != null) {
            notifyObservers()
        }
    }
}
