/*
 * Decides how suggest session statistics are sent and which shown-suggest key resolver they use.
 * create sends through the default clck sender factory only when the send-statistics preference,
 * true by default, is on and the tab manager is not in incognito. Otherwise it returns a sender
 * that does nothing. getStatisticsFactory picks the V2 resolver when SSDK_NEW_LOGS is on, and V1
 * otherwise.
 */
package com.yandex.suggest

import com.yandex.browser.config.Features
import com.yandex.suggest.statistics.ClckSuggestSessionStatisticsSenderFactory
import com.yandex.suggest.statistics.SessionStatisticsFactory
import com.yandex.suggest.statistics.SessionStatisticsSender
import com.yandex.suggest.statistics.SessionStatisticsSenderFactory
import com.yandex.suggest.statistics.ShownSuggestKeyResolverV1
import com.yandex.suggest.statistics.ShownSuggestKeyResolverV2

import javax.inject.Provider

import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SearchSuggestSessionStatisticsSenderFactory

abstract class SuperappSuggestSessionStatisticsSenderFactory(
    private val defaultSenderFactory: Provider<ClckSuggestSessionStatisticsSenderFactory>,
) : SessionStatisticsSenderFactory {

    /**
     * Read once at construction, so this instance keeps the value it saw then.
     */
    private val newLogsEnabled: Boolean = Features.SSDK_NEW_LOGS.isEnabled
    private val dummyStatisticsSender = SessionStatisticsSender {}

    final override fun create(parameters: SuggestProviderInternal.Parameters): SessionStatisticsSender {
        // Every concrete subclass must be a SearchSuggestSessionStatisticsSenderFactory, or this
        // cast throws ClassCastException.
        val self = this as SearchSuggestSessionStatisticsSenderFactory

        val shouldSendClckLogs = self.appPreferencesManager.mSharedPreferences.mSharedPreferences
                .getBoolean("bro_settings_is_send_statistics_enabled", true) &&
                !(self.tabManager.get() as StandaloneTabManager).isIncognito

        val sender: SessionStatisticsSender =
            if (shouldSendClckLogs) {
                defaultSenderFactory.get().create(parameters)
            } else {
                dummyStatisticsSender
            }

        return sender
    }

    final override fun getStatisticsFactory(sessionId: String): SessionStatisticsFactory {
        return if (newLogsEnabled) {
            val shownSuggestKeyResolver = ShownSuggestKeyResolverV2()
            SessionStatisticsFactory(sessionId, shownSuggestKeyResolver)
        } else {
            SessionStatisticsFactory(sessionId, ShownSuggestKeyResolverV1())
        }
    }
}
