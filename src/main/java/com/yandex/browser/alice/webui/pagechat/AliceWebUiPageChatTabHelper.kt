/*
 * Forwards panel visibility changes and active tab changes to the bridge object held in
 * coreBridge. Observers are added in onComponentCreate and removed in onComponentDestroy, so these
 * two calls must come in pairs for the registrations to balance. The init block registers the
 * helper for destroy callbacks through the callback dispatcher. Each call goes through coreBridge
 * with a safe call, so events that arrive while it is null are dropped.
 */
package com.yandex.browser.alice.webui.pagechat

import com.yandex.browser.alice.AlicePageChatTabHelperBridge
import com.yandex.browser.alice.webui.AliceWebUiCoroutineScope
import com.yandex.browser.alice.webui.AliceWebUiWebContentsProvider
import com.yandex.browser.alice.webui.di.AliceWebUiComponentCreate
import com.yandex.browser.alice.webui.di.AliceWebUiComponentDestroy
import com.yandex.browser.alice.webui.state.AliceWebUiHideReason
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObservable
import com.yandex.browser.alice.webui.view.AliceWebUiVisibilityObserver
import com.yandex.browser.alice.webui.di.AliceWebUiCallbackDispatcher
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.lib.tab.`TabActiveWebContents$Observer`
import com.yandex.yatagan.Optional
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.WebContents

class AliceWebUiPageChatTabHelper(
    private val pilotProxyApi: Optional<*>,
    private val webContentsProvider: AliceWebUiWebContentsProvider,
    private val visibilityObservable: AliceWebUiVisibilityObservable,
    private val tabComponent: TabComponent,
    aliceWebUiCoroutineScope: AliceWebUiCoroutineScope,
    data: AliceWebUiCallbackDispatcher,
) : AliceWebUiComponentCreate, AliceWebUiComponentDestroy {
    /**
     * JvmField exposes this as a plain field that callers outside the class assign; while it is
     * null, every forwarded event is ignored.
     */
    @JvmField var coreBridge: AlicePageChatTabHelperBridge? = null
    private val visibilityObserver = object : AliceWebUiVisibilityObserver {
        override fun onShown() {
            coreBridge?.onPageChatShown()
        }

        // The hide reason is not passed on, so every kind of hide becomes the same
        // onPageChatHidden call.
        override fun onHidden(reason: AliceWebUiHideReason) {
            coreBridge?.onPageChatHidden()
        }
    }
    /**
     * Only the new component's web contents is forwarded, and it is null when no component is
     * active.
     */
    private val activeWebContentsObserver = `TabActiveWebContents$Observer` { _, newComponent ->
        coreBridge?.onActiveTabChanged(newComponent?.webContents)
    }

    /**
     * Registration happens here rather than in init, so no events are forwarded before the
     * component is created.
     */
    override fun onComponentCreate() {
        visibilityObservable.addObserver(visibilityObserver)
        tabComponent.activeWebContents.addObserver(activeWebContentsObserver)
    }

    override fun onComponentDestroy() {
        visibilityObservable.removeObserver(visibilityObserver)
        tabComponent.activeWebContents.removeObserver(activeWebContentsObserver)
    }

    init {
        data.addDestroyListener(this)
        aliceWebUiCoroutineScope.launch {
            webContentsProvider
        }

    }
}
