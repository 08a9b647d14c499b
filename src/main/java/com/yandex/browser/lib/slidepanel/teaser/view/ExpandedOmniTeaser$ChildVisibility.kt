package com.yandex.browser.lib.slidepanel.teaser.view

import com.yandex.browser.config.Config

/**
 * Sets the teaser's child visibility without a transition (the role of the merged
 * WakeupServiceLambda kind 6, body unchanged). argument is the visibility value.
 */
class `ExpandedOmniTeaser$ChildVisibility`(val target: Any?, val argument: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val teaser = target as ExpandedOmniTeaser
        Config.isStartApp()
        teaser.tabUiBarsController.setChildVisibilityWithoutTransition(argument, teaser.viewProvider.getView())
        return Unit
    }
}
