/*
 * Routes an incoming observer event to one of four behaviours picked by classId, casting the
 * stored target to the type that branch needs. Value 0 forces a morda data refresh and value 1
 * triggers data collection and large-widget updates. Value 2 and every other value turn an
 * OpenSearchEvent into a voice search, a suggest screen or a direct search on a suggest
 * controller. The target and the event must match the classId's expectations, or the casts throw
 * ClassCastException.
 */
package com.yandex.searchapp.flexntp

import android.text.TextUtils

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.observer.Event
import com.yandex.browser.base.observer.Observer
import com.yandex.browser.search.PredefinedWebSearchSource
import com.yandex.browser.search.ReasoningState
import com.yandex.browser.search.WebSearchSource

import ru.rustore.sdk.pushclient.credentials.d
import ru.yandex.searchplugin.YandexApplicationLibLambda
import ru.yandex.searchplugin.event.navigation.OpenSearchEvent
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.standalone.suggest.api.StandaloneSuggestViewControllerProvider
import ru.yandex.searchplugin.morda.standalone.suggestlite.StandaloneSuggestLiteViewControllerImpl
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.widgets.WidgetClasses

/**
 * classId picks the cast for target: 0 expects MordaUpdateEventHandler, 1
 * YandexApplicationLibLambda, 2 StandaloneSuggestViewControllerProvider, and any other value
 * StandaloneSuggestLiteViewControllerImpl; a mismatch fails only when an event arrives, not at
 * construction.
 */
class MordaUpdateEventObserver(
    private val target: Any,
    private val classId: Int
) : Observer {

    override fun onEvent(event: Event) {
        when (classId) {
            // The event's contents are ignored; every event forces an update with the same fixed
            // "user" cause.
            0 -> (target as MordaUpdateEventHandler).mordaDataController.forceUpdate(
                MordaUpdateCause(
                    "user",
                    "from morda update event",
                    null,
                    null
                )
            )

            1 -> {
                val lib = (target as YandexApplicationLibLambda).lib
                d.getInstance((lib.mApplicationComponent as `Yatagan$YazekaAppMainApplicationComponent`).mApplication)
                    .requestYandexBarDataCollection(true)
                // The spread operator passes each entry of LARGE_WIDGET_CLASSES as a separate
                // vararg argument.
                Device.requestWidgetUpdates(
                    (lib.mApplicationComponent as `Yatagan$YazekaAppMainApplicationComponent`).mApplication,
                    *WidgetClasses.LARGE_WIDGET_CLASSES
                )
            }

            2 -> {
                val openEvent = event as OpenSearchEvent
                // Events whose mFrom equals 12 are dropped without any action.
                if (openEvent.mFrom != 12) {
                    val provider = target as StandaloneSuggestViewControllerProvider
                    val suggestController = provider.rightNow
                    if (openEvent.mVoiceSearchRequested) {
                        suggestController.requestVoiceSearchFromDeeplink()
                    } else {
                        var source: WebSearchSource? = openEvent.mWebSearchSource
                        val queryArgs = openEvent.mQueryArgs
                        // A missing or empty query shows the suggest instead of searching; mFrom
                        // 47 also shows it even with a query, so query "cats" from 47 opens
                        // suggest prefilled with "cats".
                        if (queryArgs == null || TextUtils.isEmpty(queryArgs.mQuery) || openEvent.mFrom == 47) {
                            if (source == null) {
                                // A fallback source is chosen only when the event carries none;
                                // unlisted origins leave source null.
                                source = when (openEvent.mFrom) {
                                    2, 21, 25 -> PredefinedWebSearchSource.OMNIBOX_ON_MORDA

                                    31, 13 -> PredefinedWebSearchSource.SMART_CAMERA

                                    39, 12 -> PredefinedWebSearchSource.VOICE

                                    else -> null
                                }
                            }

                            val sSuggest =
                                if (queryArgs != null) queryArgs.mQuery else null
                            // Reasoning state comes from the "reasoning_state" and "reasoning"
                            // custom params; without queryArgs it is INACTIVE.
                            val from = if (queryArgs != null) {
                                val params = queryArgs.customParams.mMap
                                ReasoningState.getReasoningState(
                                    params.get("reasoning_state") as String?,
                                    params.get("reasoning") as String?
                                )
                            } else ReasoningState.INACTIVE
                            suggestController.showSuggest(
                                sSuggest,
                                null,
                                source,
                                from
                            )
                        } else {
                            // A non-empty query from any origin other than 47 searches directly,
                            // passing the event's source even if it is null.
                            suggestController.requestSearch(queryArgs, source)
                        }
                    }
                }
            }

            else -> {
                val event = event as OpenSearchEvent
                val impl = target as StandaloneSuggestLiteViewControllerImpl
                if (event.mFrom != 12) {
                    // The lite controller reacts only when its start-in-suggest-lite flag is set;
                    // otherwise the event is ignored.
                    if (impl.startInSuggestState.isStartInSuggestLite) {
                        if (event.mVoiceSearchRequested) {
                            impl.requestVoiceSearchFromDeeplink()
                        } else {
                            val queryArgs = event.mQueryArgs
                            if (queryArgs == null || TextUtils.isEmpty(queryArgs.mQuery)) {
                                // Unlike branch 2, no source is derived and mFrom 47 gets no
                                // special case; missing queryArgs yields NONE rather than
                                // INACTIVE.
                                impl.showSuggest(
                                    if (queryArgs != null) queryArgs.mQuery else null,
                                    if (queryArgs != null) {
                                        val params = queryArgs.customParams.mMap
                                        ReasoningState.getReasoningState(
                                            params.get("reasoning_state") as String?,
                                            params.get("reasoning") as String?
                                        )
                                    } else ReasoningState.NONE
                                )
                            } else {
                                // The search is always requested without a web search source.
                                impl.requestSearch(queryArgs, null as WebSearchSource?)
                            }
                        }
                    }
                }
            }
        }
    }
}
