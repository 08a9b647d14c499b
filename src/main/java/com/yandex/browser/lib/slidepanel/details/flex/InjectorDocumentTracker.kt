/*
 * Tracks each document the engine reports as applied and undoes the related bookkeeping on
 * dispose. On each Applied event it stores the document's engine context in the actions handler
 * map. It also pushes a DetailsDocument built from the current details view state into the stack
 * datasource, and remembers the document. On dispose it cancels the theme job and, for each
 * remembered document, schedules removal of its mapping. It also removes the document from the
 * actions map and strips its keys from every ContentHeightHolderTracker's height map.
 */
package com.yandex.browser.lib.slidepanel.details.flex

import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.details.flex.view.document.DocumentStackController.DetailsDocument
import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope
import flex.core.model.Document
import flex.engine.EngineContext
import flex.engine.event.tracker.DocumentEventTracker
import flex.engine.event.tracker.Event
import flex.engine.event.tracker.documentEvents.DocumentLoadingEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Трекает заполнени открытых документов
 */
internal class InjectorDocumentTracker(
    private val themeObservation: Job,
    private val injector: FlexComponentServicesInjector
) : DocumentEventTracker {
    /**
     * Documents applied since the last dispose, in order. A document applied twice is listed twice
     * and is cleaned up twice.
     */
    private val appliedDocuments = mutableListOf<Document>()

    /**
     * Only DocumentLoadingEvent.Applied is handled; all other events are ignored.
     */
    override fun handle(event: Event, context: EngineContext) {
        when (event) {
            is DocumentLoadingEvent.Applied -> {
                // An Applied event without a document is skipped, and nothing is recorded for it.
                val document = event.document ?: return
                // Dispose removes this entry for the same document.
                injector.flexActionsHandler.map.put(document, context)
                val documentStackProvider = injector.documentStackProvider
                // The view state is captured at apply time, not when the launched coroutine later
                // runs.
                val detailsDocument = DetailsDocument(
                    (documentStackProvider.a as ActiveDetailsStateController).currentDetailsViewState,
                    document
                )
                (documentStackProvider.b as SlidePanelCoroutineScope).launch(documentStackProvider.c as CoroutineDispatcher) {
                    documentStackProvider
                        .documentStackDatasource
                        .extendAction(documentStack = detailsDocument)
                }
                appliedDocuments.add(document)
            }

            else -> Unit
        }
    }

    override fun dispose() {
        // This stops theme syncing for the whole component, not just for the applied documents.
        themeObservation.cancel()
        appliedDocuments.forEach { appliedDocument ->
            val documentStackProvider = injector.documentStackProvider
            (documentStackProvider.b as SlidePanelCoroutineScope).launch(documentStackProvider.c as CoroutineDispatcher) {
                // The removal is launched, not awaited, so it may run after dispose has returned.
                documentStackProvider.removeMapping(appliedDocument)
            }
            // Unlike the mapping removal above, this entry is removed synchronously.
            injector.flexActionsHandler.map.remove(appliedDocument)
            ((injector.flexDocumentTracker.observers as ObservableDelegate<*>).observers as Iterable<ContentHeightHolderTracker>)
                .forEach {
                    // An explicit iterator lets entries be removed while walking the map. Removing
                    // through the map itself during iteration would throw
                    // ConcurrentModificationException.
                    val iterator = (it.builder.mClientConfigData as HashMap<*, *>).entries.iterator()
                    while (iterator.hasNext()) {
                        // Keys are matched by their wrapped document, so every DetailsDocument for
                        // this document is removed, whatever view state it was created with.
                        if ((iterator.next().key as DetailsDocument).document == appliedDocument) {
                            iterator.remove()
                        }
                    }
                }
        }
        // Cleared so that a later dispose does not repeat these removals.
        appliedDocuments.clear()
    }
}
