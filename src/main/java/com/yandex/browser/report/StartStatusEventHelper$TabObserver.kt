package com.yandex.browser.report

import com.yandex.browser.tabs.navigation.TabModelObserver

/**
 * The tab model observer of [StartStatusEventHelper], moved out of UniRenderTabObserver (kind 23).
 */
class `StartStatusEventHelper$TabObserver`(private val owner: StartStatusEventHelper) : TabModelObserver() {
    override fun onSessionRestored(reason: List<*>) {
        val owner = owner as StartStatusEventHelper
        owner.mTabNavigationEvents.removeObserver(this)
        owner.scheduleLoggingInternal()
    }
}
