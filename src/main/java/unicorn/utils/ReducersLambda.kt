/*
 * Implements a two-argument function whose behaviour is chosen by classId, and whose captured
 * values list holds a different element type for each branch. With classId 0 it folds an Event
 * through a list of LoggingReducers; each reducer either applies its own reduce function or runs
 * built-in DocumentState transitions that move a document between Idle, Loading, Refreshing,
 * Rendered and Failed while bumping its epoch. With classId 1 it builds a context menu adapter
 * from dialog items, and any other classId sets a title variable on a Div2View.
 */
package unicorn.utils

import android.view.LayoutInflater
import com.yandex.browser.commonui.menu.context.CommonContextMenuAdapter
import com.yandex.browser.commonui.menu.context.DialogItem
import com.yandex.browser.lib.slowvideo.menu.SlowVideoNotificationDialogItem
import com.yandex.div.core.view2.Div2View
import com.yandex.smartcamera.onboarding.div.DivStoryOnboarding
import flex.engine.model.DocumentActionsCallbacksConfig
import flex.engine.model.DocumentEpoch
import flex.engine.model.RenderedDocumentOrigin
import flex.engine.state.DocumentState
import flex.engine.state.event.DocumentContentChangedEvent
import flex.engine.state.event.DocumentLoadingEvent
import flex.engine.state.event.DocumentOriginChangedEvent
import flex.engine.state.event.DocumentResetRequestedEvent
import flex.engine.state.event.DocumentScaffoldChangedEvent
import flex.engine.state.event.PortionLoadingEvent
import unicorn.core.Event
import unicorn.core.LoggingReducer

/**
 * The element type of values and the meaning of p1 and p2 depend on classId, so the caller must
 * pair them. A mismatched list or argument fails with a ClassCastException at the casts below.
 */
class ReducersLambda(private val values: List<*>, private val classId: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only 0 and 1 are tested explicitly; every other classId, negative ones included, takes
        // the Div2View branch.
        if (classId == 0) {
            // Passes the state through every reducer in turn
            val event = p2 as Event
            // The fold starts from p1 and feeds each reducer's output to the next one, so list
            // order matters. An empty reducer list returns p1 unchanged.
            return (values as List<LoggingReducer>).fold(p1) { result, reducer ->

                when (reducer.`$r8$classId`) {
                    // Reducer backed by its own reduce function
                    0 -> {
                        // The reducer's own function receives the state accumulated so far, and
                        // whatever it returns is passed to the next reducer.
                        @Suppress("UNCHECKED_CAST")
                        (reducer.reduceState as (Any?, Event) -> Any?)(result, event)
                    }

                    // Document state reducer
                    else -> {
                        // The accumulated state must be a DocumentState at this point, or the cast
                        // throws. Any event type not matched below falls to the else branch, which
                        // returns the state unchanged.
                        with(result as DocumentState) {
                            when (event) {
                                is DocumentOriginChangedEvent -> {
                                    val origin = event.origin
                                    // An origin that is not a RenderedDocumentOrigin leaves the
                                    // state untouched, and its epoch is not bumped either.
                                    if (origin !is RenderedDocumentOrigin) return@with this

                                    val query = origin.targetQuery
                                    val newDocument = origin.render
                                    val callbacksConfig = origin.documentLifecycleCallbacksConfig
                                    val previousCallbacksConfig = origin.previousDocumentActionsCallbacksConfig

                                    // Every state becomes Rendered, with the origin's document,
                                    // query and both callback configs, and the epoch goes up by
                                    // one. Idle may have no epoch, so it counts from 0: Idle
                                    // without an epoch gives Rendered epoch 1, and Loading at
                                    // epoch 4 gives Rendered epoch 5.
                                    when (this) {
                                        is DocumentState.Idle -> {
                                            DocumentState.Rendered(
                                                epoch = (this.epoch?.epoch ?: 0) + 1,
                                                lastDocument = newDocument,
                                                query = query,
                                                actionCallbacksConfig = callbacksConfig,
                                                previousLifecycleCallbacksConfig = previousCallbacksConfig,
                                            )
                                        }

                                        is DocumentState.Loading -> {
                                            DocumentState.Rendered(
                                                epoch = this.epoch + 1,
                                                lastDocument = newDocument,
                                                query = query,
                                                actionCallbacksConfig = callbacksConfig,
                                                previousLifecycleCallbacksConfig = previousCallbacksConfig,
                                            )
                                        }

                                        is DocumentState.Rendered -> {
                                            DocumentState.Rendered(
                                                epoch = this.epoch + 1,
                                                lastDocument = newDocument,
                                                query = query,
                                                actionCallbacksConfig = callbacksConfig,
                                                previousLifecycleCallbacksConfig = previousCallbacksConfig,
                                            )
                                        }

                                        is DocumentState.Refreshing -> {
                                            DocumentState.Rendered(
                                                epoch = this.epoch + 1,
                                                lastDocument = newDocument,
                                                query = query,
                                                actionCallbacksConfig = callbacksConfig,
                                                previousLifecycleCallbacksConfig = previousCallbacksConfig,
                                            )
                                        }

                                        is DocumentState.Failed -> {
                                            DocumentState.Rendered(
                                                epoch = this.epoch + 1,
                                                lastDocument = newDocument,
                                                query = query,
                                                actionCallbacksConfig = callbacksConfig,
                                                previousLifecycleCallbacksConfig = previousCallbacksConfig,
                                            )
                                        }
                                    }
                                }

                                is DocumentContentChangedEvent -> {
                                    // Only Rendered reacts here. It keeps its query and callback
                                    // configs, replaces just the content inside copies of the
                                    // document and its wrapper, and increments the epoch. Every
                                    // other state is returned as is.
                                    when (this) {
                                        is DocumentState.Idle -> this
                                        is DocumentState.Loading -> this
                                        is DocumentState.Refreshing -> this
                                        is DocumentState.Rendered -> DocumentState.Rendered(
                                            epoch = epoch.inc(),
                                            lastDocument = lastDocument.copy(document = lastDocument.document.copy(content = event.content)),
                                            query = query,
                                            actionCallbacksConfig = actionCallbacksConfig,
                                            previousLifecycleCallbacksConfig = previousLifecycleCallbacksConfig,
                                        )

                                        is DocumentState.Failed -> this
                                    }
                                }

                                is DocumentScaffoldChangedEvent -> {
                                    when (this) {
                                        is DocumentState.Idle -> this
                                        is DocumentState.Loading -> this
                                        is DocumentState.Refreshing -> this
                                        is DocumentState.Rendered -> throw NullPointerException()

                                        is DocumentState.Failed -> this
                                    }
                                }

                                is DocumentLoadingEvent.Started -> {
                                    // A start request moves the state toward Loading or
                                    // Refreshing. Each real transition increments the epoch, while
                                    // a redundant start returns the same state and keeps its
                                    // epoch.
                                    val query = event.query
                                    val preview = event.preview

                                    when (this) {
                                        is DocumentState.Idle -> {
                                            DocumentState.Loading(
                                                epoch = (this.epoch?.epoch ?: 0) + 1,
                                                query = query,
                                                preview = preview,
                                                lastDocument = null,
                                            )
                                        }

                                        is DocumentState.Loading -> {
                                            // Queries are compared with full equality here, so
                                            // repeating the same query while loading is a no-op.
                                            // Any difference, even one outside the path, restarts
                                            // Loading at epoch + 1.
                                            if (this.query != query) {
                                                DocumentState.Loading(
                                                    epoch = this.epoch + 1,
                                                    query = query,
                                                    preview = preview,
                                                    // show the latest document even if it was for another query
                                                    lastDocument = this.lastDocument,
                                                )
                                            } else {
                                                this
                                            }
                                        }

                                        is DocumentState.Rendered -> {
                                            // Rendered compares only the query paths, so the same
                                            // path with different other fields becomes Refreshing
                                            // over the current document. A different path becomes
                                            // Loading, which still shows that document.
                                            if (this.query?.path == query.path) {
                                                DocumentState.Refreshing(
                                                    epoch = this.epoch + 1,
                                                    query = query,
                                                    preview = preview,
                                                    lastDocument = this.lastDocument,
                                                )
                                            } else {
                                            DocumentState.Loading(
                                                epoch = this.epoch + 1,
                                                query = query,
                                                preview = preview,
                                                // show the latest document even if it was for another query
                                                lastDocument = this.lastDocument,
                                            )
                                        }
                                        }

                                        is DocumentState.Refreshing -> {
                                            // Refreshing also compares only paths: the same path
                                            // keeps the current refresh even if other query fields
                                            // changed, and a new path drops to Loading at epoch +
                                            // 1.
                                            if (this.query.path != query.path) {
                                                DocumentState.Loading(
                                                    epoch = this.epoch + 1,
                                                    query = query,
                                                    preview = preview,
                                                    // show the latest document even if it was for another query
                                                    lastDocument = this.lastDocument,
                                                )
                                            } else {
                                                this
                                            }
                                        }

                                        is DocumentState.Failed -> {
                                            // A failed load of the same path becomes Refreshing
                                            // only when a last document exists to show. Otherwise,
                                            // or for a different path, it becomes Loading and
                                            // carries over the last document, which may be null.
                                            if (this.query.path == query.path && this.lastDocument != null) {
                                                DocumentState.Refreshing(
                                                    epoch = this.epoch + 1,
                                                    query = query,
                                                    preview = preview,
                                                    // show the last good document
                                                    lastDocument = this.lastDocument,
                                                )
                                            } else {
                                                DocumentState.Loading(
                                                    epoch = this.epoch + 1,
                                                    query = query,
                                                    preview = preview,
                                                    lastDocument = this.lastDocument,
                                                )
                                            }
                                        }
                                    }
                                }

                                is DocumentLoadingEvent.Finished -> {
                                    // Idle ignores completion. Loading hands its current epoch to
                                    // the helper, while every other state hands epoch + 1: Loading
                                    // at 3 passes 3, but Rendered at 3 passes 4. How the new state
                                    // is built from these values is left to the helper.
                                    when (this) {
                                        is DocumentState.Idle -> this
                                        is DocumentState.Loading -> LoggingReducer.`onLoadingFinished$newLoadedState`(event, epoch)
                                        is DocumentState.Refreshing -> LoggingReducer.`onLoadingFinished$newLoadedState`(event, epoch.inc())
                                        is DocumentState.Rendered -> LoggingReducer.`onLoadingFinished$newLoadedState`(event, epoch.inc())
                                        is DocumentState.Failed -> LoggingReducer.`onLoadingFinished$newLoadedState`(event, epoch.inc())
                                    }
                                }

                                is DocumentLoadingEvent.Failed -> {
                                    // Idle ignores the failure. As with completion, Loading passes
                                    // its epoch unchanged and the other states pass epoch + 1,
                                    // together with the reducer and the state's last document for
                                    // the helper to build the failed state.
                                    when (this) {
                                        is DocumentState.Idle -> this
                                        is DocumentState.Loading -> LoggingReducer.`onLoadingFailed$newFailedState`(event, reducer, epoch, lastDocument)
                                        is DocumentState.Rendered -> LoggingReducer.`onLoadingFailed$newFailedState`(event, reducer, epoch.inc(), lastDocument)
                                        is DocumentState.Refreshing -> LoggingReducer.`onLoadingFailed$newFailedState`(event, reducer, epoch.inc(), lastDocument)
                                        is DocumentState.Failed -> LoggingReducer.`onLoadingFailed$newFailedState`(event, reducer, epoch.inc(), lastDocument)
                                    }
                                }

                                is DocumentResetRequestedEvent -> {
                                    // A reset returns to Idle but keeps the current query and
                                    // wraps the current epoch in a DocumentEpoch without
                                    // incrementing it. Idle stays as it is.
                                    when (this) {
                                        is DocumentState.Idle -> this
                                        is DocumentState.Loading -> DocumentState.Idle(epoch = DocumentEpoch(epoch), query = query)
                                        is DocumentState.Refreshing -> DocumentState.Idle(epoch = DocumentEpoch(epoch), query = query)
                                        is DocumentState.Rendered -> DocumentState.Idle(epoch = DocumentEpoch(epoch), query = query)
                                        is DocumentState.Failed -> DocumentState.Idle(epoch = DocumentEpoch(epoch), query = query)
                                    }
                                }

                                is PortionLoadingEvent.Finished -> {
                                    // A finished portion forces Rendered from any state, using the
                                    // event's fetch result and query and epoch + 1 (Idle without
                                    // an epoch gives 1). Both callback configs are set to
                                    // ALL_DISABLED, dropping whatever configs the previous state
                                    // held.
                                    DocumentState.Rendered(
                                        epoch = when (this) {
                                            is DocumentState.Idle -> this.epoch?.epoch ?: 0
                                            is DocumentState.Loading -> this.epoch
                                            is DocumentState.Refreshing -> this.epoch
                                            is DocumentState.Rendered -> this.epoch
                                            is DocumentState.Failed -> this.epoch
                                        } + 1,
                                        lastDocument = event.documentFetchResult,
                                        query = event.query,
                                        actionCallbacksConfig = DocumentActionsCallbacksConfig.ALL_DISABLED,
                                        previousLifecycleCallbacksConfig = DocumentActionsCallbacksConfig.ALL_DISABLED,
                                    )
                                }

                                else -> this
                            }
                        }
                    }
                }
            }
        } else if (classId == 1) {
            val inflater = p1 as LayoutInflater
            val itemCount = p2 as Int
            // Each element must be a SlowVideoNotificationDialogItem. The menu items keep the
            // list's order, and an empty list gives an adapter with no items.
            val items = values.mapTo(ArrayList<DialogItem>()) { (it as SlowVideoNotificationDialogItem).`getItem$1`() }
            // The Int from p2 is passed through to the adapter together with the inflater,
            // unchanged.
            return CommonContextMenuAdapter(items, inflater, itemCount)
        } else {
                // p1 indexes into values, so it must lie within the list's bounds or the lookup
                // throws. The element at that index must be a DivStoryOnboarding.
                val indexProp = p1 as Int
                with(p2 as Div2View) {
                    val item = values[indexProp] as DivStoryOnboarding

                    // The string resource is resolved through the view's context, and the text is
                    // stored under the item's variable name.
                    setVariable(item.titleVarName, context.getString(item.titleResId))
                }
                // This branch returns Unit only for its side effect on the view; the other two
                // branches return a value.
                return Unit
        }
    }
}
