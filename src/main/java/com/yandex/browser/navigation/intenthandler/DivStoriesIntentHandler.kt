/*
 * Handles deep-link intents with the div-stories scheme. It returns false for other schemes,
 * outside the browser configuration, or when both stories features are off, and otherwise claims
 * the intent by returning true. The URI host chooses the action: open parses story ids, matches
 * them against cached Morda card data and shows the stories; close hides the stories view;
 * next_slide advances the current story. Unknown actions and missing stories data are logged
 * through RedirLogReporter, and the intent still counts as handled. Controllers and the div
 * context are obtained through Providers only when an action needs them.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import android.net.Uri
import androidx.room.util.DBUtilApp
import com.yandex.android.utils.UriUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.navigation.intenthandler.welcome.DivWelcomeSafeAreaVariableController
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.stories.pager.StoriesPagerAdapter
import com.yandex.div.core.Div2Context
import javax.inject.Provider
import ru.yandex.searchplugin.morda.data.MordaDataProvider
import ru.yandex.searchplugin.stories.DivStoriesCard
import ru.yandex.searchplugin.stories.DivStoriesViewController

class DivStoriesIntentHandler(
    private val mordaDataProvider: MordaDataProvider,
    private val div2Context: Provider<Div2Context>,
    private val storiesViewController: Provider<DivStoriesViewController>,
    private val safeAreaVariableController: DivWelcomeSafeAreaVariableController,
) {
    /**
     * Host values name the actions, and the other constants are query parameter names, apart from
     * SLOT_DURATION_MS.
     */
    private companion object {
        private const val SCHEME_DIV_STORIES = "div-stories"

        private const val ACTION_OPEN = "open"
        private const val ACTION_CLOSE = "close"
        private const val ACTION_NEXT_SLIDE = "next_slide"

        private const val PARAM_STORIES = "stories"
        private const val PARAM_CLOSE_REOPEN = "reopen"
        private const val PARAM_CONTAINER_ID = "container_id"

        /**
         * Passed unchanged to show for every opened set of stories.
         */
        private const val SLOT_DURATION_MS = 7000
    }

    /**
     * Returning false lets other handlers try the intent. Once the scheme matches and a feature is
     * enabled, every path returns true, even when the URI is missing or the action is unsupported.
     */
    fun handle(intent: Intent): Boolean {
        if (intent.scheme != SCHEME_DIV_STORIES) {
            return false
        }

        // Either stories feature flag is enough, but only when Config reports the browser.
        if (!Config.isBrowser() || (!Features.MORDA_SHORTCUTS_ROTATION.getStoriesEnabled() &&
                !Features.DIV_WELCOME_FEATURE.divStoriesEnabled)
        ) {
            return false
        }

        val uri = intent.data
        if (uri == null) {
            DBUtilApp.assertsAreIgnored()
            return true
        }
        when (uri.host) {
            ACTION_OPEN -> showStories(uri)
            ACTION_CLOSE -> {
                val reopen = uri.getBooleanQueryParameter(PARAM_CLOSE_REOPEN, false)
                storiesViewController.get().hide(reopen)
            }

            ACTION_NEXT_SLIDE -> {
                val controller = storiesViewController.get()
                DBUtilApp.assertsAreIgnored()
                // When this pager is null, next_slide does nothing.
                val storiesPager = controller.storiesViewController
                if (storiesPager != null) {
                    (storiesPager.symlinkTarget as StoriesPagerAdapter).currentStoryController?.nextSlide()
                }
            }

            else -> {
                logDeepLinkFailure(uri, "Unsupported div-stories action")
                if (!DBUtilApp.assertsAreIgnored()) {
                    uri.host
                }
                return true
            }
        }

        return true
    }

    private fun showStories(uri: Uri) {
        // Stories are separated by ';' and card ids within a story by ','. For example, "a,b;;c,"
        // becomes [[a,b],[c]] once empty pieces are dropped.
        val storyIdsInput = UriUtils.getQueryParameterSafe(uri, PARAM_STORIES)
        val storiesList = storyIdsInput?.takeIf { it.isNotEmpty() }?.let {
            filterNotEmpty(it.split(';'))
        } ?: emptyList()
        if (storiesList.isEmpty()) {
            logDeepLinkFailure(uri, "Stories are not set")
            if (!DBUtilApp.assertsAreIgnored()) {
                uri.toString()
            }
            return
        }

        // This can still be empty even though storiesList is not. For example, ",;," splits into
        // two non-empty pieces, but each contains only empty ids.
        val info = parseStories(storiesList)
        if (info.isEmpty()) {
            logDeepLinkFailure(uri, "Stories are not set")
            if (!DBUtilApp.assertsAreIgnored()) {
                uri.toString()
            }
            return
        }

        // An empty container_id is logged and then treated like an absent one, so show receives
        // null.
        val containerId = UriUtils.getQueryParameterSafe(uri, PARAM_CONTAINER_ID)?.let {
            if (it.isEmpty()) {
                logDeepLinkFailure(uri, "container_id is not set")
                null
            } else {
                it
            }
        }
        // Cards are looked up only in the currently held value, and nothing is requested here.
        val storiesData = mordaDataProvider.mutableData.value?.cardData
        if (storiesData == null) {
            logDivDataError("Morda cards data is not found")
            DBUtilApp.assertsAreIgnored()
            return
        }
        // Unknown card ids are dropped within each story, and a story left with no cards is
        // dropped entirely, so show never receives an empty story.
        val cardsInfo = info.map { storyInfo ->
            storyInfo.mapNotNull { cardId ->
                val divData = storiesData.find { data -> data.cardId == cardId }?.divData
                if (divData == null) {
                    logDivDataError("No card data for cardId", cardId)
                    DBUtilApp.assertsAreIgnored()
                    null
                } else {
                    DivStoriesCard(divData, cardId)
                }
            }
        }.filter { it.isNotEmpty() }
        if (cardsInfo.isEmpty()) {
            logDivDataError("Cards for stories are not found")
            DBUtilApp.assertsAreIgnored()
            return
        }

        // Reached only when at least one card was found, immediately before show.
        safeAreaVariableController.declareVariables()

        storiesViewController.get().show(
            containerId,
            cardsInfo,
            div2Context.get(),
            SLOT_DURATION_MS
        )
    }

    private fun logDeepLinkFailure(uri: Uri, message: String) {
        // Logged under the morda service, with the full URI as the only parameter.
        RedirLogReporter.logServiceError("morda", "div_stories_deeplink_error", message, null) {
            mapOf("uri" to uri.toString())
        }
    }

    private fun logDivDataError(message: String, cardId: String? = null) {
        // Without a cardId, the params lambda yields null.
        val params = cardId?.let { mapOf("cardId" to it) }
        RedirLogReporter.logServiceError("morda", "div_stories_missing_div_data", message, null) { params }
    }

    private fun parseStories(rawStoriesList: List<String>): List<List<String>> {
        // Each raw story becomes its list of card ids, and stories made only of empty ids are
        // removed.
        return rawStoriesList.map { filterNotEmpty(it.split(',')) }.filter { it.isNotEmpty() }
    }

    /**
     * Keeps the order and any duplicates, removing only empty strings.
     */
    private fun filterNotEmpty(list: List<String>): List<String> {
        val listNonEmpty: MutableList<String> = ArrayList()
        for (s in list) {
            if (s.isNotEmpty()) {
                listNonEmpty.add(s)
            }
        }
        return listNonEmpty
    }
}
