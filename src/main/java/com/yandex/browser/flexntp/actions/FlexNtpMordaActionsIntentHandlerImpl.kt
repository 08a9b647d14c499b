/*
 * Reacts to intents whose URI uses the flex-morda scheme by opening the new tab page if it is
 * closed, reading one action name or a comma-separated list plus an optional retry count, and
 * queuing a conditional update task. The task is added to the shared updater's active set and
 * removes itself from it in both callbacks. On success, every requested name is passed to the feed
 * component's dispatchActions. The flex document is checked at once if it is already rendered;
 * otherwise it is checked from the render hook.
 */
package com.yandex.browser.flexntp.actions

import android.content.Intent
import androidx.room.util.DBUtilApp
import com.yandex.android.utils.UriUtils
import com.yandex.browser.flexntp.FlexNtpConditionalUpdateTask
import com.yandex.browser.flexntp.FlexNtpDocumentConditionalUpdater
import com.yandex.browser.flexntp.data.MordaActionsSharedData
import com.yandex.browser.lib.ntp.TabPageFacade
import flex.core.model.Action
import flex.core.model.Document
import flex.core.model.SharedData
import javax.inject.Provider

class FlexNtpMordaActionsIntentHandlerImpl(
    private val flexNtpDocumentConditionalUpdater: Provider<FlexNtpDocumentConditionalUpdater>,
    private val feedSdkComponent: Provider<FeedSdkComponent>,
    private val tabPageFacade: Provider<TabPageFacade>
) {

    fun handle(intent: Intent?) {
        // A null intent or null data also stops here, because the null-safe chain yields null,
        // which never equals the scheme.
        if (intent?.data?.scheme != "flex-morda") {
            return
        }
        val uri = intent?.data ?: return
        if (!tabPageFacade.get().isNtpOpened) {
            tabPageFacade.get().openNtp()
        }
        // A missing or non-numeric retry_count falls back to 1, so "retry_count=3" gives 3 and
        // "retry_count=x" gives 1; zero or negative values pass through as parsed.
        val retryCount = UriUtils.getQueryParameterSafe(uri, "retry_count")?.toIntOrNull() ?: 1
        // Assertion diagnostics below are only evaluated when asserts are enabled.
        when (uri.host) {
            "dispatch_action" -> {
                val actionName = UriUtils.getQueryParameterSafe(uri, "name") ?: run {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        uri.toString()
                    }
                    return
                }
                handleActions(retryCount, listOf(actionName))
            }
            "dispatch_actions" -> {
                // Entries are trimmed and blank ones dropped, so "a, ,b" becomes [a, b]; a value
                // made only of commas yields an empty list, which the check below rejects.
                val actionNames = UriUtils.getQueryParameterSafe(uri, "names")?.split(",")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: run {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        uri.toString()
                    }
                    return
                }
                if (actionNames.isEmpty()) {
                    if (!DBUtilApp.assertsAreIgnored()) {
                        uri.toString()
                    }
                    return
                }
                handleActions(retryCount, actionNames)
            }
            else -> {
                if (!DBUtilApp.assertsAreIgnored()) {
                    uri.host
                }
            }
        }
    }

    private fun handleActions(retryCount: Int, actionNames: List<String>) {
        val updater = flexNtpDocumentConditionalUpdater.get()
        // The condition holds once at least one requested name resolves in the document, yet
        // success still dispatches all names, including any that did not resolve.
        val condition = { document: Document ->
            findMordaActions(document.sharedData, actionNames).isNotEmpty()
        }
        val onSuccess: () -> Unit = {
            feedSdkComponent.get().dispatchActions(actionNames)
        }
        val onFailure: () -> Unit = {
            if (!DBUtilApp.assertsAreIgnored()) {
                actionNames.toString()
            }
        }
        val factory = updater.flexNtpConditionalUpdateTaskFactory.get()
        val task = FlexNtpConditionalUpdateTask(
            factory.mordaDataController,
            factory.mordaDataRequestsTracker,
            factory.flexNtpDocumentProvider,
            condition,
            { finishedTask: FlexNtpConditionalUpdateTask ->
                updater.activeUpdateTasks.remove(finishedTask)
                // Both callbacks remove the finished task from the updater's active set before
                // running their own handler.
                onSuccess()
            },
            { finishedTask: FlexNtpConditionalUpdateTask ->
                updater.activeUpdateTasks.remove(finishedTask)
                onFailure()
            },
            retryCount
        )
        // The task is registered before any check, so either callback finds it to remove even if
        // the check completes right away.
        updater.activeUpdateTasks.add(task)
        val provider = updater.flexNtpDocumentProvider.get()
        val document = provider.document
        // An existing but unrendered document is not checked here; it waits for the render hook
        // below.
        if (document != null && provider.isDocumentRendered) {
            task.checkDocument(document)
            return
        }
        // Check the document as soon as it gets rendered.
        provider.invokeOnDocumentRendered.add { renderedDocument -> task.checkDocument(renderedDocument) }
    }

    private fun findMordaActions(data: SharedData, actionNames: List<String>): List<Action> {
        // Without MordaActionsSharedData in the document, nothing resolves and the condition stays
        // false.
        val mordaActionsSharedData = data.take(MordaActionsSharedData::class) ?: return emptyList()
        return actionNames.mapNotNull { actionName ->
            mordaActionsSharedData.getAction(actionName)
        }
    }
}
