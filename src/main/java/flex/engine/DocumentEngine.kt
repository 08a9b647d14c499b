package flex.engine

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.galraro.slab.Slab.SlabLifecycleOwner
import com.yandex.divpro.di.NetworkModule
import com.yandex.feedsdk.ContentControllerFactory
import com.yandex.feedsdk.health.DocumentErrorHandlerImpl
import core.documentpatcher.DocumentPatcher
import core.visibility.OnScrollListener
import flex.actions.factory.handler.CompositeActionHandlerModule
import flex.actions.factory.handler.ModularActionDispatcher
import flex.animation.factory.handler.ModularAnimationPlayer
import flex.core.action.DocumentContext
import flex.core.model.Action
import flex.core.model.Document
import flex.core.model.SharedData
import flex.core.query.DocumentQuery
import flex.engine.event.tracker.DocumentEventSender
import flex.engine.event.tracker.DocumentEventTracker
import flex.engine.model.DocumentActionsCallbacksConfig
import flex.engine.model.DocumentEpoch
import flex.engine.model.RenderedDocumentOrigin
import flex.engine.section.CommandChannel
import flex.engine.state.DocumentState
import flex.engine.state.actor.DocumentHealthActor
import flex.engine.state.actor.TrackingActor
import flex.engine.state.event.DocumentLoadingEvent
import flex.engine.state.event.DocumentOriginChangedEvent
import flex.engine.tracker.DocumentTracker
import flex.engine.tracker.internal.SafeCompositeDocumentTracker
import flex.engine.ui.content.ContentController
import flex.engine.ui.content.ContentUpdate
import flex.engine.ui.error.ErrorViewController
import flex.engine.ui.error.ErrorViewControllerFactory
import flex.engine.ui.scaffold.ScaffoldController
import flex.engine.ui.scaffold.ScaffoldControllerFactory
import flex.engine.ui.scaffold.ScaffoldStateUpdate
import flex.lifecycle.EngineLifecycleCallbacks
import flex.loader.DocumentFetchCancelled
import flex.loader.DocumentFetchError
import flex.loader.DocumentFetchExtendedResult
import flex.loader.DocumentFetchResult
import flex.loader.DocumentLoader
import flex.logger.FlexLogTag
import flex.logger.FlexLogger
import flex.logger.internal.LogContextReceiver
import flex.network.retry.NetworkLossRetryPolicy
import flex.tag.TagRegistry
import flex.utils.android.WindowInsetsProvider
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.chromium.base.CallbackController
import unicorn.actors.SuspendActorMiddleware
import unicorn.core.Event
import unicorn.core.LoggingReducer
import unicorn.core.Store

/**
 * Loads a document through [loader], keeps where it stands in [store], and shows it in the
 * container it is attached to: the scaffold's controller around the content's controller, or the
 * error view when loading failed with nothing to show. Actions go to the action handlers,
 * commands come back through the engine's command channel, and loading steps and document events
 * go to the trackers.
 */
class DocumentEngine(
    private val loader: DocumentLoader,
    actionHandlerModule: CompositeActionHandlerModule,
    private val scaffoldControllerFactory: ScaffoldControllerFactory,
    private val contentControllerFactory: ContentControllerFactory,
    @JvmField val tagRegistry: TagRegistry,
    @JvmField val errorViewControllerFactory: ErrorViewControllerFactory,
    errorHandler: DocumentErrorHandlerImpl,
    private val documentConverter: Any?,
    documentTrackers: List<DocumentTracker>,
    connectionTrackers: List<DocumentEventTracker>,
    issueMapper: NetworkModule?,
    private val documentPatchers: List<DocumentPatcher>,
    animationPlayer: ModularAnimationPlayer,
    private val allowAutomaticDocumentReloading: Boolean,
    private val networkLossRetryPolicy: NetworkLossRetryPolicy?,
    private val velocityMonitoringFacade: Any?,
    engineLifecycleCallbacks: EngineLifecycleCallbacks,
) : LogContextReceiver {
    /** Tells engines apart; [EngineNode]s compare by it. */
    val id: String = UUID.randomUUID().toString()

    override val logger = FlexLogger(emptyList<FlexLogTag>())

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loadingJob: Job? = null

    private val viewLifecycleOwner = SlabLifecycleOwner()

    /** The lifecycle of the views the engine shows; the container's owner drives it. */
    val viewLifecycle: LifecycleRegistry get() = viewLifecycleOwner.lifecycleRegistry

    /** Runs the commands that the engine's controllers and handlers publish. */
    private val commandHost = DocumentEngineCommandHost(this)

    private val actionDispatcher = ModularActionDispatcher(actionHandlerModule, CommandChannel { commandHost.publish(it) })

    @JvmField
    val context = EngineContext(
        CommandChannel { commandHost.publish(it) },
        actionDispatcher,
        animationPlayer,
        viewLifecycleOwner,
        CallbackController(),
    )

    /** Sends document events to the event trackers in its `trackers` list. */
    @JvmField
    val eventSender = DocumentEventSender(context, ArrayList(connectionTrackers))

    @JvmField
    val tracker = SafeCompositeDocumentTracker(documentTrackers)

    private val failureReducer = LoggingReducer(issueMapper)
    private var epoch = 0

    @JvmField
    val store = Store(
        DocumentState.Idle(),
        ::reduce,
        listOf(
            SuspendActorMiddleware(
                arrayListOf(TrackingActor(context, tracker, tagRegistry, eventSender), DocumentHealthActor(errorHandler)),
                scope,
            ),
        ),
    )

    @JvmField
    var lastRenderedState: DocumentState.Rendered? = null

    @JvmField
    var destroyed = false

    /** Set when the views were dropped to free memory; the next render makes them again. */
    @JvmField
    var trimmed = false

    @JvmField
    var container: ViewGroup? = null

    @JvmField
    var scaffoldController: ScaffoldController? = null

    @JvmField
    var contentController: ContentController? = null

    private var errorViewController: ErrorViewController? = null
    private var shownDocument: Document? = null

    val windowInsetsProvider = WindowInsetsProvider()
    val lifecycleHandler = DocumentEngineLifecycleHandler(this, engineLifecycleCallbacks)

    private val containerObserver = DocumentEngineContainerLifecycleObserver(this, 0)
    private val processObserver = DocumentEngineProcessLifecycleObserver(this)
    private var processObserved = false
    private val scrollListeners = ArrayList<RecyclerView.OnScrollListener>()
    private val scrollEventListener = OnScrollListener(this, 11)
    private var containerOwner: LifecycleOwner? = null

    init {
        store.subscribers.add { render(it as DocumentState) }
        tagRegistry.listeners.add(DocumentEngineTagsListener(this))
    }

    /** Every change bumps the epoch; events that change nothing keep the state as it is. */
    private fun reduce(state: Any?, event: Event): Any? {
        val current = state as DocumentState
        val next: DocumentState = when (event) {
            is DocumentLoadingEvent.Started -> {
                val last = current.lastDocument
                if (last != null) {
                    DocumentState.Refreshing(epoch + 1, event.query, event.preview, last)
                } else {
                    DocumentState.Loading(epoch + 1, event.query, event.preview, null)
                }
            }
            is DocumentLoadingEvent.Finished -> LoggingReducer.`onLoadingFinished$newLoadedState`(event, epoch + 1)
            is DocumentLoadingEvent.Failed ->
                LoggingReducer.`onLoadingFailed$newFailedState`(event, failureReducer, epoch + 1, current.lastDocument)
                    ?: return current
            // A cancelled load falls back to what was shown before it, or to nothing.
            is DocumentLoadingEvent.Cancelled -> current.lastDocument?.let {
                DocumentState.Rendered(
                    epoch + 1,
                    it,
                    current.query,
                    DocumentActionsCallbacksConfig.ALL_DISABLED,
                    DocumentActionsCallbacksConfig.ALL_DISABLED,
                )
            } ?: DocumentState.Idle(DocumentEpoch(epoch + 1), current.query)
            is DocumentOriginChangedEvent -> {
                val origin = event.origin as? RenderedDocumentOrigin ?: return current
                DocumentState.Rendered(
                    epoch + 1,
                    origin.render,
                    origin.targetQuery,
                    origin.documentLifecycleCallbacksConfig,
                    origin.previousDocumentActionsCallbacksConfig,
                )
            }
            else -> return current
        }
        epoch++
        return next
    }

    /** Loads [query], showing [preview] meanwhile; [force] reads past the cache. */
    fun loadDocument(query: DocumentQuery, preview: Document?, force: Boolean) {
        if (destroyed) return
        loadingJob?.cancel()
        store.dispatch(DocumentLoadingEvent.Started(preview, query))
        loadingJob = scope.launch {
            val event = when (val output = loader.fetchDocument(query, ignoreCache = force)) {
                is DocumentFetchResult -> DocumentLoadingEvent.Finished(query, output)
                is DocumentFetchExtendedResult -> {
                    output.tags.forEach(tagRegistry::addTag)
                    DocumentLoadingEvent.Finished(query, output.result)
                }
                is DocumentFetchError -> DocumentLoadingEvent.Failed(query, output.cause)
                is DocumentFetchCancelled -> DocumentLoadingEvent.Cancelled(query, output.cause)
            }
            store.dispatch(event)
        }
    }

    /** Loads the current document's query again, past the cache. */
    fun reloadDocument(retryAfterError: Boolean) {
        val query = (store.state as DocumentState).query ?: return
        loadDocument(query, null, true)
    }

    /** Shows [fetchResult] as it is, for the query the engine stands at. */
    fun showDocument(fetchResult: DocumentFetchResult) {
        if (destroyed) return
        val config = DocumentActionsCallbacksConfig.ALL_ENABLED
        store.dispatch(
            DocumentOriginChangedEvent(
                RenderedDocumentOrigin(fetchResult, (store.state as DocumentState).query, config, config),
            ),
        )
    }

    fun showDocument(document: Document) = showDocument(DocumentFetchResult(document))

    fun dispatchAction(action: Action) {
        val shared = (store.state as DocumentState).lastDocument?.document?.shared ?: SharedData.EMPTY
        actionDispatcher.dispatch(action, DocumentContext(shared), emptyMap<String, Any?>())
    }

    fun addDocumentTracker(tracker: DocumentTracker) {
        this.tracker.trackers.add(tracker)
    }

    fun removeDocumentTracker(tracker: DocumentTracker) {
        this.tracker.trackers.remove(tracker)
    }

    fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
        scrollListeners.add(listener)
        contentController?.addOnScrollListener(listener)
    }

    fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) {
        scrollListeners.remove(listener)
        contentController?.removeOnScrollListener(listener)
    }

    /** Shows the document in [container] for as long as [lifecycleOwner] lives. */
    fun attachToContainer(container: ViewGroup, lifecycleOwner: LifecycleOwner) {
        if (destroyed || this.container === container) return
        detachFromContainer()
        this.container = container
        containerOwner = lifecycleOwner
        if (!processObserved) {
            processObserved = true
            ProcessLifecycleOwner.get().lifecycle.addObserver(processObserver)
        }
        windowInsetsProvider.applyWindowInsetsListener(container)
        viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        lifecycleOwner.lifecycle.addObserver(containerObserver)
        render(store.state as DocumentState)
    }

    fun detachFromContainer() {
        containerOwner?.lifecycle?.removeObserver(containerObserver)
        containerOwner = null
        destroyViews()
        container = null
    }

    fun destroy() {
        if (destroyed) return
        destroyed = true
        scope.cancel()
        detachFromContainer()
        if (processObserved) ProcessLifecycleOwner.get().lifecycle.removeObserver(processObserver)
        if (viewLifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
            viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        }
        tracker.dispose()
        tagRegistry.listeners.removeIf { (it as DocumentEngineTagsListener).engine === this }
        eventSender.trackers.forEach { it.dispose() }
    }

    private fun render(state: DocumentState) {
        if (state is DocumentState.Rendered) lastRenderedState = state
        val container = container ?: return
        // After a trim the views are gone already; the controllers end and are made again.
        if (trimmed) {
            trimmed = false
            listOfNotNull(scaffoldController, contentController, errorViewController).forEach { it.onDestroy() }
            scaffoldController = null
            contentController = null
            errorViewController = null
            shownDocument = null
        }
        val document = state.lastDocument?.document
        if (document != null && document !== shownDocument) {
            destroyViews()
            shownDocument = document
            val scaffold = document.scaffold?.let { scaffoldControllerFactory.get(context, it) }
            val content = contentControllerFactory.getContentController(context, document.content)
            scaffoldController = scaffold
            contentController = content
            val scaffoldView = scaffold?.onCreateView(container)
            val contentParent = if (scaffold != null && scaffoldView != null) {
                container.addView(scaffoldView)
                scaffold.getContentContainer(scaffoldView)
            } else {
                container
            }
            content.onCreateView(contentParent)?.let(contentParent::addView)
            content.addOnScrollListener(scrollEventListener)
            scrollListeners.forEach(content::addOnScrollListener)
        } else if (document == null && state is DocumentState.Failed && errorViewController == null) {
            destroyViews()
            val errorView = errorViewControllerFactory.get(context)
            errorViewController = errorView
            errorView.onCreateView(container)?.let(container::addView)
        }
        // Scaffold controllers read the shown document's scaffold as a ScaffoldStateUpdate, content
        // controllers the document as a ContentUpdate (SectionsContentController).
        if (document != null) {
            document.scaffold?.let {
                scaffoldController?.onUpdateState(ScaffoldStateUpdate(it, document.shared, state is DocumentState.Refreshing))
            }
            val epoch = when (state) {
                is DocumentState.Loading -> state.epoch
                is DocumentState.Refreshing -> state.epoch
                is DocumentState.Rendered -> state.epoch
                is DocumentState.Failed -> state.epoch
                is DocumentState.Idle -> 0 // holds no document, so never reached here
            }
            contentController?.onUpdateState(
                ContentUpdate(state.query, document.content, document.shared, state is DocumentState.Refreshing, epoch),
            )
        }
        errorViewController?.onUpdateState(state)
    }

    private fun destroyViews() {
        listOfNotNull(scaffoldController, contentController, errorViewController).forEach {
            it.onDestroyView()
            it.onDestroy()
        }
        scaffoldController = null
        contentController = null
        errorViewController = null
        shownDocument = null
        container?.removeAllViews()
    }
}
