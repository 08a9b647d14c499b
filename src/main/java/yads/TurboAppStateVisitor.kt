package yads

import com.yandex.browser.lib.tab.state.`WebTabStateSupportsLazy$Visitor`
import com.yandex.browser.lib.tab.sync.TurboAppDataProvider
import com.yandex.browser.session.tabstates.api.TurboAppTabState
import com.yandex.browser.session.tabstates.api.VersionedWebTabState
import com.yandex.browser.session.tabstates.api.params.NativeState
import com.yandex.browser.session.tabstates.api.providers.TabStatesFactory
import java.util.UUID

/**
 * Rebuilds a tab's saved state as a turbo app state with a synced tab's url, title, native state
 * and version, for the turbo app in [turboAppData]; the enter time and user agent override stay
 * the saved state's, and the rebuilt state gets a new thumbnail id. The web-page counterpart is
 * the sync visitor in Metadata.
 */
class TurboAppStateVisitor : `WebTabStateSupportsLazy$Visitor` {
    lateinit var url: String
    lateinit var title: String
    lateinit var nativeState: NativeState
    var lastUpdate: Long = 0
    lateinit var turboAppData: TurboAppDataProvider.TurboAppData
    lateinit var tabStatesFactory: TabStatesFactory

    override fun visitTurboApp(state: TurboAppTabState): Any? =
        create(state.enterTime, state.originalTargetUrl, state.userAgentOverride)

    // A web page has no original target URL.
    override fun visitWeb(state: VersionedWebTabState): Any? =
        create(state.enterTime, null, state.userAgentOverride)

    private fun create(
        enterTime: Long,
        originalTargetUrl: String?,
        userAgentOverride: org.chromium.content_public.browser.UserAgentOverrideParams?,
    ): Any? = tabStatesFactory.createTurboAppState(
        -1, enterTime, lastUpdate, nativeState, url, title, turboAppData.turboAppId,
        turboAppData.turboAppBaseUrl, originalTargetUrl, UUID.randomUUID(), userAgentOverride
    )
}
