/*
 * Builds the settings payload for a request. It first refreshes the topic settings. It then
 * overlays each card's enabled state from the datasync cards state. Finally, it serialises every
 * card that has a topic card into a JSON array whose entries carry topic_card, type and state.
 * inject first calls updateSettingsWithState inside a coroutineScope and only then runs the base
 * injection.
 */
package com.yandex.lib.morda.common.settings

import ru.yandex.searchplugin.datasync.model.`TopicsSettings$Setting`
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import ru.yandex.searchplugin.morda.net.params.RequestParamsCollector
import kotlinx.coroutines.coroutineScope
import org.chromium.ui.base.SPenSupport
import org.json.JSONArray
import org.json.JSONObject
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl
import ru.yandex.searchplugin.datasync.model.TopicsSettings
import ru.yandex.searchplugin.morda.SearchAppMordaSettingsProvider
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder
import ru.yandex.searchplugin.morda.net.params.BaseRequestParams

class MordaSettingsParamsProvider(
    @JvmField val mordaSettingsProvider: SearchAppMordaSettingsProvider
) : BaseRequestParams() {

    override fun getParams(ticketImpl: RequestParamsCollector): Iterable<*> {
        if (!Features.BROWSER_MORDA_SETTINGS.isEnabled()) {
            Config.isBrowser()
        }
        val topicsSettingsController = mordaSettingsProvider.topicsSettingsController
        // Called before mCurrentSettings is read, so the mapping below sees the result of any
        // update it performs.
        topicsSettingsController.invokeUpdateIfNeededSync()
        // Card settings with their enabled state taken from the datasync cards state.
        val settingsWithState = topicsSettingsController.mCurrentSettings?.mCards?.map { setting ->
            val cardsSyncState =
                (mordaSettingsProvider.datasyncControllerProvider.get() as DatasyncControllerImpl).mCardsSyncState
            val topicCard = setting.mTopicCard
            // If a card has no topic card, or its state lookup returns null, the original setting
            // is kept as it is.
            val enabledTopic = if (topicCard != null) cardsSyncState.isEnabledTopic(topicCard) else null
            if (enabledTopic != null) {
                `TopicsSettings$Setting`(
                    setting.mTopicPush,
                    setting.mTopicCard,
                    setting.mIcon,
                    setting.mDescription,
                    setting.mTitle,
                    setting.mType,
                    enabledTopic
                )
            } else {
                setting
            }
        }
        // Cards without a topic card are dropped. If there are no current settings, the result is
        // an empty list, so an empty JSON array is still sent.
        val settings = settingsWithState?.mapNotNull { setting ->
            setting.mTopicCard?.let { topicCard ->
                MordaRequestBodySetting(topicCard, setting.mType, if (setting.mDefaultValue) 1 else 0)
            }
        } ?: emptyList()
        val jsonArray = JSONArray()
        settings.forEach { setting ->
            val jsonObject = JSONObject()
            SPenSupport.safePut(jsonObject, "topic_card", setting.topicCard)
            SPenSupport.safePut(jsonObject, "type", setting.type)
            SPenSupport.safePut(jsonObject, "state", setting.state)
            jsonArray.put(jsonObject)
        }
        // The whole array goes into one payload parameter as a JSON string, for example
        // [{"topic_card":…,"type":…,"state":1}].
        ticketImpl.payloadParam("settings", jsonArray.toString())
        return ticketImpl.refs
    }

    override suspend fun inject(builder: RequestBuilder) {
        coroutineScope {
            mordaSettingsProvider.updateSettingsWithState()
        }
        super.inject(builder)
    }
}
