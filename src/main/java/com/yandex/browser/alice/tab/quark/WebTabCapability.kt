/*
 * Routes directives to a list of web tab directive managers by name. getSupportedDirectives
 * advertises the name of each manager. callDirective parses the raw payload string and hands it to
 * the first manager with a matching name. The capability registers itself as a destroy listener
 * with the searcher on construction and reports an empty state.
 */
package com.yandex.browser.alice.tab.quark

import com.yandex.alice.quark.capability.CapabilityState
import com.yandex.alice.quark.capability.CapabilityStateMeta
import com.yandex.browser.lib.tab.webcontents.WebContentsComponentDestroyListener
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.quark.capability.QuarkCapabilityJniBridge
import flex.engine.event.tracker.Event
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

/**
 * The id is the class's simple name, so renaming the class changes what getId reports.
 */
private val WEB_TAB_ID = WebTabCapability::class.java.simpleName

internal class WebTabCapability(
    searcher: WebSearcher,
    private val directiveManagers: ArrayList<WebTabDirectiveManager>,
) : QuarkCapabilityJniBridge(), WebContentsComponentDestroyListener {

    init {
        searcher.addDestroyListener(this)
    }

    override fun getId() = WEB_TAB_ID
    override fun isLocal(): Boolean = true
    override fun getSupportedDirectives(): Array<String> = directiveManagers.map { it.name }.toTypedArray()

    /**
     * Routing uses only the directive name, not id; an unknown name is dropped silently, and with
     * duplicate names only the earliest manager in the list runs.
     */
    override fun callDirective(id: String, directive: String, payload: String) {
        directiveManagers
            .firstOrNull { it.name == directive }
            ?.handle(Event.parseDirectivePayload(payload))
    }

    /**
     * The state has an empty type and no notifications. This capability exposes no state of its own.
     */
    override fun getState(): String {
        // The meta directive list is empty even though getSupportedDirectives is not, so
        // directives are advertised only through that method.
        return Json.encodeToString(
            CapabilityState(
                type = "",
                meta = CapabilityStateMeta(emptyList(), ),
            ),
        )
    }
}
