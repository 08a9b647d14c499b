/*
 * Hosts a sections document in a RecyclerView. It turns section commands into document commands
 * and publishes them on the command channel. It builds the view hierarchy and later takes it
 * apart, and it applies each content update to the chain of section segments. The latest update,
 * the continuation state, the scroll state and several callback lists are shared across methods
 * and drive paging, scrolling and deferred actions. Methods that touch views return without effect
 * until onCreateView stores viewHolder, and onDestroyView undoes what onCreateView registered.
 */
package flex.engine.section

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.browser.tablist.view.TabListLayoutManager
import com.yandex.feedsdk.health.HealthFacade
import com.yandex.feedsdk.internal.DivkitSectionControllerProvider
import com.yandex.feedsdk.internal.adapters.SectionControllerFactoryAdapter
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.yazeka.R
import core.flex.ui.OrientationAwareRecyclerView
import core.flex.ui.contentaware.ContentAwareSwipeRefreshLayout
import core.visibility.AdapterDataObserver
import core.visibility.OnScrollListener
import flex.actions.factory.handler.ModularActionDispatcher
import flex.animation.factory.handler.ModularAnimationPlayer
import flex.command.Command
import flex.core.action.DocumentContext
import flex.core.model.SharedData
import flex.core.query.DocumentQuery
import flex.core.velocity.FpsMonitoring
import flex.core.velocity.RenderingVelocityMonitoring
import flex.engine.command.DocumentCommand
import flex.engine.model.DocumentEpoch
import flex.engine.section.command.SectionsCommand
import flex.engine.section.controller.SectionController
import flex.engine.section.debug.DebugMissingAdapterItemAdapter
import flex.engine.section.debug.DebugSectionControllerFallback
import flex.engine.section.debug.DebuggableItemAdapterFactory
import flex.engine.section.decorations.GridLayoutLookup
import flex.engine.section.decorations.SectionBackgroundItemDecoration
import flex.engine.section.decorations.SectionBoundariesProvider
import flex.engine.section.decorations.SectionSpacingItemDecoration
import flex.engine.section.feeder.Chain
import flex.engine.section.feeder.ChainFetchSettings
import flex.engine.section.feeder.ContextualSection
import flex.engine.section.model.SectionContent
import flex.engine.section.model.SectionsSharedData
import flex.engine.section.model.Side
import flex.engine.section.recycler.RecyclerViewConfigurator
import flex.engine.section.state.ContinuationState
import flex.engine.section.ui.StickyHostLayout
import flex.engine.section.utils.CompoundRecyclerOnScrollListener
import flex.engine.section.utils.ScrollFpsTracker
import flex.engine.ui.content.ContentController
import flex.feature.velocity.shared.VelocityInfoSharedData
import flex.loader.PortionParams
import flex.parser.JsonParser
import flex.scroll.ScrollBehavior
import flex.scroll.SmoothScrollerProvider
import flex.scroll.smoothScrollToPosition
import flex.section.divkit.DivkitSection
import flex.section.divkit.DivkitSectionController
import flex.settings.FlexSettingsStorage
import flex.theme.ThemeChangeListener
import flex.theme.ThemeController
import flex.theme.ThemedColorResolver
import flex.utils.android.WindowInsetsProvider
import flex.utils.android.dpToPx
import flex.animation.factory.handler.AnimationTarget
import just.adapter.ItemAdapter
import just.adapter.ItemAdapterManager
import just.adapter.builtin.EmptyItemAdapter
import just.adapter.diffing.DefaultItemDiffer
import just.adapter.impl.JustAdapterWithSyncDiffer
import just.adapter.key.KeyedItemAdapterFactory
import just.adapter.scroll.ScrollControlGridLayoutManager
import just.adapter.scroll.ScrollControlLayoutManager
import just.adapter.snapping.SnappingHelper
import just.adapter.spacer.FillSpaceHelper
import just.adapter.spans.SpanSizeLookup
import just.adapter.sticky.StickyGravity
import just.adapter.sticky.StickyItemUpdaterProvider
import just.adapter.sticky.StickyViewController
import just.adapter.sticky.StickyViewUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import flex.engine.ui.content.ContentUpdate
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import flex.scroll.`ScrollBehavior$AnimatedLinear`
import flex.scroll.`ScrollBehavior$Instant`
import com.yandex.browser.tablist.view.`TabListLayoutManager$HierarchyListener`

/**
 * Constructor dependencies are held for the controller's whole life. The factories and the error
 * handler are used only by the init block, and later through the chain built there.
 */
class SectionsContentController(
	val settings: SectionContentSettings,
	val actionDispatcher: ModularActionDispatcher,
	val commandChannel: CommandChannel,
	sectionControllerFactory: SectionControllerFactoryAdapter,
	itemAdapterFactory: KeyedItemAdapterFactory,
	val swipeRefreshConfigurator: SwipeRefreshConfigurator?,
	val recyclerViewConfigurator: RecyclerViewConfigurator?,
	sectionErrorHandler: SafeAudioTrackWrapper?,
	val renderingVelocityMonitoring: RenderingVelocityMonitoring?,
	val themeController: ThemeController,
	val colorResolver: ThemedColorResolver,
	val animationPlayer: ModularAnimationPlayer,
	val fpsMonitoring: FpsMonitoring?,
) : ContentController() {

	/**
	 * Captured in onCreateView after the configurator runs, so onUpdateState can put it back after
	 * content has switched snippet animations off.
	 */
	var initialRecyclerViewItemAnimator: RecyclerView.ItemAnimator? = null

	/**
	 * Read lazily by the layout manager. Every non-refresh update resets it to false.
	 */
	var isOptimizedPaginationTriggerEnabled: Boolean = false

	/**
	 * The most recent non-refresh update. While it is null, the section commands that look up
	 * sections return without publishing, and ScrollToItem queues its scroll.
	 */
	var lastContentUpdate: ContentUpdate? = null

	/**
	 * Kept so an insets change can recompute padding without waiting for a new content update.
	 */
	var lastSectionPaddings: SectionContent.Paddings? = null

	/**
	 * Multiplied by display height for the layout manager, with null counting as 1. A reserve of
	 * 0.5 on a 2000 px tall display gives 1000 px.
	 */
	var pagingReserve: Float? = null

	/**
	 * Set only when the installed layout manager can be wrapped into a GridLayoutLookup, and
	 * cleared in onDestroyView.
	 */
	internal var sectionBoundariesProvider: SectionBoundariesProvider? = null

	var snappingHelper: SnappingHelper? = null

	var spacer: FillSpaceHelper? = null

	/**
	 * Held so onDestroyView can strip the controller's listeners, updaters and adapter link.
	 */
	var stickyViewControllerStrongRef: StickyViewController? = null

	/**
	 * Null is passed to the layout manager as false.
	 */
	var supportsPredictiveItemAnimations: Boolean? = null

	var themeChangeListener: ThemeChangeListener? = null

	var viewHolder: SectionsViewHolder? = null

	var windowInsetsProvider: WindowInsetsProvider? = null

	/**
	 * Flags read by setupContinuation and by the hasMoreSections check when sections are rebuilt.
	 */
	val paginationState = PaginationState()

	/**
	 * The lambda builds a DocumentContext from the latest shared data each time it is called, and
	 * falls back to SharedData.EMPTY before any update has arrived. The same instance goes to the
	 * JSON parser and to the snapping helper.
	 */
	val snappingCallbacksHelper = PrfHmacJce(actionDispatcher) {
		DocumentContext(lastContentUpdate?.data as SharedData? ?: SharedData.EMPTY)
	}

	internal val chain: Chain

	val adapter: JustAdapterWithSyncDiffer

	val compoundListener: CompoundRecyclerOnScrollListener

	init {
		// One flag switches three collaborators together: the item factory, the adapter for
		// missing items and the section controller fallback.
		val enableDebugSections = settings.enableDebugSections
		val itemFactory: KeyedItemAdapterFactory =
			if (enableDebugSections) DebuggableItemAdapterFactory(itemAdapterFactory) else itemAdapterFactory
		val missingItemAdapter: ItemAdapter =
			if (enableDebugSections) DebugMissingAdapterItemAdapter.INSTANCE else EmptyItemAdapter.INSTANCE
		val parser = JsonParser(snappingCallbacksHelper)
		val fetchSettings = ChainFetchSettings(settings.initialFetchCountForSections)
		val fallback = if (enableDebugSections) DebugSectionControllerFallback.INSTANCE else null
		chain = Chain(
			fetchSettings,
			commandChannel,
			actionDispatcher,
			sectionControllerFactory,
			fallback,
			sectionErrorHandler,
			parser
		)
		// The adapter starts with an empty item list and is the single adapter attached to every
		// recycler this controller creates.
		adapter = JustAdapterWithSyncDiffer(
			ItemAdapterManager(itemFactory, missingItemAdapter),
			emptyList(),
			true,
			DefaultItemDiffer()
		)
		// The tracker exists only with fpsMonitoring. Its lambdas read continuationState when they
		// are called, so each report carries the query path and log id of the current state.
		val scrollFpsTracker = if (fpsMonitoring != null) {
			ScrollFpsTracker(
				fpsMonitoring,
				{ continuationState.nameWithLogId?.first },
				{ continuationState.nameWithLogId?.second },
			)
		} else {
			null
		}
		compoundListener = CompoundRecyclerOnScrollListener(scrollFpsTracker)
	}

	/**
	 * Cleanup actions registered by onCreateView. onDestroyView runs them and then clears the
	 * list.
	 */
	val invokeOnDestroyView = ArrayList<() -> Unit>()

	/**
	 * Runs after the next update that rebuilds segments (first update or epoch change), then
	 * clears. ScrollToItem queues here when no content exists yet.
	 */
	val invokeOnSectionsLoaded = ArrayList<() -> Unit>()

	/**
	 * Set back to true by each non-refresh update, so invokeOnNextFrame fires once on the
	 * following layout callback.
	 */
	var firstFrame: Boolean = true

	/**
	 * Run on every onRenderingFinished call and never cleared there. Each update with a query path
	 * appends a finishRendering entry.
	 */
	val invokeOnRenderingFinished = ArrayList<() -> Unit>()

	/**
	 * Run once by the next onRenderingFinished, then cleared.
	 */
	val invokeOnNextRenderingFinished = ArrayList<() -> Unit>()

	/**
	 * Drained once by the layout manager callback while firstFrame is true.
	 */
	val invokeOnNextFrame = ArrayList<() -> Unit>()

	/**
	 * Runs on the main dispatcher. SupervisorJob keeps one failed child from cancelling the
	 * others. onDestroyView cancels the scope.
	 */
	val coroutineScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

	var scrollState = ScrollState()

	/**
	 * Starts with no query path and no log id.
	 */
	var continuationState: ContinuationState = ContinuationState.Absent(null)

	/**
	 * Recomputes paddings on inset changes. Before onCreateView finishes, or after onDestroyView,
	 * viewHolder is null and the call does nothing.
	 */
	val insetsUpdater = object : WindowInsetsProvider.Listener {
		override fun onWindowInsetsChanged(insets: WindowInsetsCompat) {
			val viewHolder = viewHolder
			if (viewHolder != null) {
				val payload = viewHolder.b as OrientationAwareRecyclerView
				updateSectionPaddings(insets, payload, viewHolder.c as ContentAwareSwipeRefreshLayout?)
			}
		}
	}

	/**
	 * Builds one raw/refreshParams object for each id found in the latest content and ignores
	 * unknown ids. It returns without publishing when there is no content or no id matches. For
	 * ids [a, x] with only a present, the body is request=requestData plus sections=[{raw,
	 * refreshParams=null}].
	 */
	fun reloadSections(sectionIds: List<String>, requestData: Map<String, Any?>) {
		val actualSectionsParams = (lastContentUpdate?.content as SectionContent?)?.sections?.filter {
			sectionIds.contains(it.id)
		}?.map {
			formatSectionParams(
				sharedData = lastContentUpdate?.data as SharedData?,
				sectionId = it.id,
				params = null
			)
		}?.takeIf { it.isNotEmpty() }

		val reloadParams = actualSectionsParams?.let { formatPortionParams(it) } ?: return

		// Map plus lets keys from the right side win. The body ends up with both "request" and
		// "sections", and the query comes only from reloadParams.
		val reloadRequestParams = PortionParams(
			query = emptyMap<String, Any?>() + reloadParams.query,
			body = mapOf("request" to requestData) + reloadParams.body,
		)
		val reloadSectionsCommand = DocumentCommand.LoadPortion(
			SectionPatchParams(SectionOperation.ReloadSectionsOperation),
			reloadRequestParams
		)

		commandChannel.publish(reloadSectionsCommand)
	}

	/**
	 * Sets the state to Loading before publishing, so Continue commands that arrive while this
	 * portion loads are ignored. The operation carries a callback that scrolls to the top without
	 * animation.
	 */
	fun continueLoading(pageToken: String) {
		continuationState = ContinuationState.Loading

		val command = DocumentCommand.LoadPortion(
			SectionPatchParams(
				SectionOperation.ContinueSectionsOperation {
					scrollUp(`ScrollBehavior$Instant`.INSTANCE)
				},
			),
			PortionParams(query = mapOf("pageToken" to listOf(pageToken))),
		)
		commandChannel.publish(command)
	}

	/**
	 * Returns true for every SectionsCommand, including those that stop early. Any other command
	 * returns false so another handler can take it.
	 */
	override fun handleCommandWithResult(command: Command): Boolean {
		when (command) {
			is SectionsCommand -> when (command) {
				is SectionsCommand.Reload -> {
					reloadSections(
						sectionIds = command.sectionIds,
						requestData = command.body
					)
				}

				is SectionsCommand.Remove -> {
					// Removal does not load anything. It publishes the latest content, minus the
					// listed ids, as a full content replacement.
					val sectionContent = (lastContentUpdate?.content as SectionContent?)?.let { oldContent ->
						oldContent.copy(
							sections = oldContent.sections.filter { it.id !in command.sectionIds }
						)
					} ?: return true
					commandChannel.publish(DocumentCommand.UpdateContent(sectionContent))
				}

				is SectionsCommand.Merge -> {
					// The section must exist in the latest content. Its raw shared data plus the
					// command params become the single entry in the portion body, and the action
					// id travels inside the operation through a lambda.
					val section = (lastContentUpdate?.content as SectionContent?)?.sections
						?.firstOrNull { it.id == command.sectionId }
						?: return true
					val formattedSection = formatSectionParams(
						sharedData = lastContentUpdate?.data as SharedData?,
						sectionId = section.id,
						params = command.params
					)

					val portionParams = formatPortionParams(listOf(formattedSection)) ?: return true
					if (formattedSection.isEmpty()) {
						return true
					}

					val actionId = command.actionId
					commandChannel.publish(
						DocumentCommand.LoadPortion(
							SectionPatchParams(
								SectionOperation.MergeSectionsOperation(command.sectionId) { actionId }
							),
							portionParams
						)
					)
				}

				is SectionsCommand.Update -> {
					// Same lookup and formatting as Merge, but the operation carries no section id
					// or action id.
					val section = (lastContentUpdate?.content as SectionContent?)?.sections
						?.firstOrNull { it.id == command.sectionId }
						?: return true
					val formattedSection = formatSectionParams(
						sharedData = lastContentUpdate?.data as SharedData?,
						sectionId = section.id,
						params = command.params
					)

					val portionParams = formatPortionParams(listOf(formattedSection)) ?: return true
					if (formattedSection.isEmpty()) {
						return true
					}

					commandChannel.publish(
						DocumentCommand.LoadPortion(
							SectionPatchParams(SectionOperation.UpdateSectionsOperation),
							portionParams,
						)
					)
				}

				is SectionsCommand.Continue -> {
					// A forced page token from the command wins over a pending one. Nothing
					// happens while loading, or when the state holds no token and none is forced.
					if (continuationState !is ContinuationState.Loading) {
						val pageToken = command.forcedPageToken
							?: (continuationState as? ContinuationState.PendingPageToken)?.nextPageToken
						if (pageToken != null) {
							continueLoading(pageToken = pageToken)
						}
					}
				}

				is SectionsCommand.ScrollToScreenTop -> {
					// The command flag picks animated linear scrolling or an instant jump to the
					// top.
					scrollUp(if (command.isAnimated) `ScrollBehavior$AnimatedLinear`.INSTANCE else `ScrollBehavior$Instant`.INSTANCE)
				}

				is SectionsCommand.ReplaceSections -> {
					// targetId only locates the section being replaced, and its id goes into the
					// operation. The raw shared data is looked up under the new sectionId.
					val section = (lastContentUpdate?.content as SectionContent?)?.sections
						?.firstOrNull { it.id == command.targetId }
						?: return true
					val formattedSection = formatSectionParams(
						sharedData = lastContentUpdate?.data as SharedData?,
						sectionId = command.sectionId,
						params = command.params
					)

					val portionParams = formatPortionParams(listOf(formattedSection)) ?: return true
					if (formattedSection.isEmpty()) {
						return true
					}

					commandChannel.publish(
						DocumentCommand.LoadPortion(
							SectionPatchParams(SectionOperation.ReplaceSectionsOperation(section.id)),
							portionParams,
						)
					)
				}

				is SectionsCommand.DisablePagination -> {
					// A null action id turns off page-token pagination. A non-null id is recorded
					// among the disabled action ids.
					val actionId = command.actionId
					if (actionId == null) {
						paginationState.isPageTokenEnabled = false
					} else {
						paginationState.disabledActionIds.add(actionId)
					}
				}

				is SectionsCommand.EnablePagination -> {
					// Re-enabling recomputes the continuation from the latest content with a fresh
					// log id when a query path resolves, then asks the chain to continue.
					paginationState.isPageTokenEnabled = true

					val lastContentUpdate = lastContentUpdate
					if (lastContentUpdate != null) {
						getQueryPath(lastContentUpdate)?.let { queryPath ->
							continuationState = setupContinuation(
								lastContentUpdate.content as SectionContent,
								queryPath,
								UUID.randomUUID().toString()
							)
						}
					}

					chain.requestChainContinuation()
				}

				is SectionsCommand.EnableSectionScroll -> {
					// Enabling passes null for persist, which clears any persisted disable.
					updateScrollableSetting(true, null)
				}

				is SectionsCommand.DisableSectionScroll -> {
					updateScrollableSetting(false, command.persist)
				}

				is SectionsCommand.ScrollToItem -> {
					// The animated path uses smoothScrollToPosition and ignores the offset. The
					// instant path applies the offset only when the layout manager is a
					// GridLayoutManager, and otherwise does nothing.
					val scrollPosition = command.scrollPosition
					val offset = command.offset
					val animated = command.animated
					val scroll: () -> Unit = {
						(viewHolder?.b as OrientationAwareRecyclerView?)?.let { recyclerView ->
							if (animated) {
								recyclerView.smoothScrollToPosition(scrollPosition)
							} else {
								(recyclerView.layoutManager as? GridLayoutManager)
									?.scrollToPositionWithOffset(scrollPosition, offset)
							}
						}
					}

					if (lastContentUpdate == null) {
						invokeOnSectionsLoaded += scroll
					} else {
						scroll()
					}
				}

				is SectionsCommand.UpdateSnippetsCommand -> {
					// Only activated controllers receive the snippet update. Segments not yet
					// activated miss it.
					chain.segments.forEach { segment ->
						val controller = segment.controller
						if (controller.isActivated) {
							controller.handleCommand(command)
						}
					}
				}
			}

			else -> return false
		}
		return true
	}

	/**
	 * The root is the swipe-refresh layout if one exists, otherwise the sticky host, otherwise the
	 * recycler. With sticky on and no refresh configurator, the sticky host becomes the root and
	 * wraps the recycler.
	 */
	override fun onCreateView(parent: ViewGroup): View? {
		val spinnerEnabled = swipeRefreshConfigurator != null
		val stickyEnabled = settings.enableStickySnippets

		val recyclerView = OrientationAwareRecyclerView(parent.context).apply {
			id = R.id.flexsdk_recycler_view_id
			// -1 is MATCH_PARENT in both directions, so each layer fills its parent.
			layoutParams = ViewGroup.LayoutParams(-1, -1)
		}

		val container = when {
			stickyEnabled -> {
				StickyHostLayout(parent.context).apply {
					id = R.id.flexsdk_recycler_container_id
					layoutParams = ViewGroup.LayoutParams(-1, -1)
					setContentView(recyclerView)
				}
			}

			else -> null
		}

		val spinner = when {
			spinnerEnabled -> {
				ContentAwareSwipeRefreshLayout(parent.context).apply {
					id = R.id.flexsdk_swipe_refresh_layout_id
					layoutParams = ViewGroup.LayoutParams(-1, -1)
					setContentView(container ?: recyclerView)
				}
			}

			else -> null
		}

		val viewHolder = run {
			val root = spinner
				?: container
				?: recyclerView

			SectionsViewHolder().also { holder ->
				holder.a = root
				holder.b = recyclerView
				holder.c = spinner
			}
		}
		// The same refresh lambda is given to the spinner and to the sticky components.
		val refresh: () -> Unit = { swipeRefreshConfigurator?.onRefresh() }
		spinner?.setOnRefreshListener(refresh)

		recyclerView.adapter = adapter

		val heightPixels = recyclerView.context.resources.displayMetrics.heightPixels
		// Every argument is a lambda reading fields at call time, so values set by onUpdateState
		// take effect without rebuilding the layout manager.
		val layoutManager = ScrollControlGridLayoutManager(
			{ ((pagingReserve ?: 1f) * heightPixels).toInt() },
			{ heightPixels },
			{ supportsPredictiveItemAnimations ?: false },
			{ isOptimizedPaginationTriggerEnabled },
			{
				// Runs the deferred callbacks once the first frame of the content is laid out
				if (firstFrame) {
					firstFrame = false
					invokeOnNextFrame.forEach { it() }
					invokeOnNextFrame.clear()
				}
			},
		)
		layoutManager.spanSizeLookup = SpanSizeLookup(adapter).apply { isSpanIndexCacheEnabled = true }
		recyclerView.layoutManager = layoutManager

		// Kind 0 tells this registration apart for its owner.
		recyclerView.addOnScrollListener(OnScrollNotifier(this, 0))

		// Lets items draw into the top and bottom padding set by updateSectionPaddings.
		recyclerView.clipToPadding = false
		// The configurator runs after the default layout manager is installed. The block below
		// reads layoutManager again, so it sees any replacement.
		recyclerViewConfigurator?.configure(recyclerView)

		recyclerView.layoutManager?.let { currentLayoutManager ->
			val lookup = GridLayoutLookup.wrap(currentLayoutManager)
			if (lookup != null) {
				// Starts with an empty boundaries snapshot until something sets another delegate.
				val boundariesProvider = SectionBoundariesProvider().apply {
					delegate = SectionBoundariesProvider.BoundariesSnapshot(emptySet(), emptySet())
				}
				sectionBoundariesProvider = boundariesProvider

				val itemDecoration = SectionSpacingItemDecoration(lookup, adapter, boundariesProvider)
				recyclerView.addItemDecoration(itemDecoration)
			}
		}

		val backgroundDecoration = SectionBackgroundItemDecoration(adapter, colorResolver)
		recyclerView.addItemDecoration(backgroundDecoration)

		// The compound listener fans scroll events out to the fps tracker and to listeners added
		// through addOnScrollListener, so those survive a recycler swap.
		recyclerView.addOnScrollListener(compoundListener)

		// container is non-null exactly when sticky snippets are enabled, so both conditions
		// agree.
		val stickyViewController = if (settings.enableStickySnippets && container != null) {
			// Any position inside the adapter range may become sticky.
			val isStickyCandidate = { position: Int -> position in 0 until adapter.itemCount }
			StickyViewController(container, isStickyCandidate, refresh).also { controller ->
				val stickyScrollListener = controller.onScrollListener
				val stickyLayoutListener = controller.recyclerOnLayoutListener
				// Unhooks a previously bound recycler before binding the new one, so a controller
				// never listens to two lists.
				controller.recyclerView?.let { previousRecyclerView ->
					previousRecyclerView.removeOnScrollListener(stickyScrollListener)
					previousRecyclerView.removeOnLayoutChangeListener(stickyLayoutListener)
					controller.recyclerChildVisibilityController?.let { listener ->
						previousRecyclerView.removeOnChildAttachStateChangeListener(listener)
					}
					controller.recyclerChildVisibilityController = null
				}
				controller.recyclerView = recyclerView

				val updaterFactory = StickyItemUpdaterProvider(container, recyclerView, isStickyCandidate, refresh)
				// One updater for each edge. Both redraw the bound recycler when their content
				// changes.
				controller.stickyViewUpdaters.add(
					updaterFactory.getStickyItemUpdater(StickyGravity.START) { controller.recyclerView?.invalidate() }
				)
				controller.stickyViewUpdaters.add(
					updaterFactory.getStickyItemUpdater(StickyGravity.END) { controller.recyclerView?.invalidate() }
				)
				controller.stickyViewForceUpdateType = StickyViewUpdater.ForceUpdateType.AtAnyPosition
				controller.updateAdapter()

				recyclerView.addOnScrollListener(stickyScrollListener)
				recyclerView.addOnLayoutChangeListener(stickyLayoutListener)
				// Stored on the controller so either the rebinding path or onDestroyView can
				// remove it later.
				val childAttachListener = `TabListLayoutManager$HierarchyListener`(controller, recyclerView)
				recyclerView.addOnChildAttachStateChangeListener(childAttachListener)
				controller.recyclerChildVisibilityController = childAttachListener
			}
		} else {
			null
		}
		stickyViewControllerStrongRef = stickyViewController

		// The first lambda accepts only in-range positions while a recycler is held. The second
		// returns null for out-of-range positions instead of asking the recycler.
		val snappingHelper = SnappingHelper(
			{ position: Int -> position in 0 until adapter.itemCount && viewHolder.b != null },
			{ position: Int ->
				if (position in 0 until adapter.itemCount) {
					recyclerView.findViewHolderForAdapterPosition(position)
				} else {
					null
				}
			},
			snappingCallbacksHelper
		)
		snappingHelper.attachToRecyclerView(recyclerView)
		this.snappingHelper = snappingHelper

		// Reads the recycler's height each time it is called, so size changes are picked up.
		val spacer = FillSpaceHelper { (viewHolder.b as OrientationAwareRecyclerView).height }
		this.spacer = spacer
		val spacerScrollListener = spacer.scrollListener
		val spacerDecoration = spacer.itemDecoration
		// Moves the spacer's listener and decoration only when it is bound to a different
		// recycler, so they are never added twice to the same one.
		if (spacer.recyclerView != recyclerView) {
			spacer.recyclerView?.let { previousRecyclerView ->
				previousRecyclerView.removeItemDecoration(spacerDecoration)
				previousRecyclerView.removeOnScrollListener(spacerScrollListener)
			}
			spacer.recyclerView = recyclerView
			recyclerView.addOnScrollListener(spacerScrollListener)
			recyclerView.addItemDecoration(spacerDecoration)
		}

		initialRecyclerViewItemAnimator = recyclerView.itemAnimator

		// A theme change invalidates item decorations so they draw again under the new theme.
		themeChangeListener = ThemeChangeListener { _ ->
			(viewHolder.b as OrientationAwareRecyclerView).invalidateItemDecorations()
		}.also { listener ->
			themeController.listeners += listener
		}

		// Walks up to the view tagged as the document container
		var containerView: View? = parent
		// Starts at parent itself and climbs until a view tagged containerTag with true is found.
		// Without one the call throws IllegalStateException.
		while (containerView != null && containerView.getTag(R.id.containerTag) != true) {
			containerView = containerView.parent as? View
		}
		if (containerView == null) {
			error("$parent is not in container attached to DocumentEngine")
		}

		// Providers are looked up by the container view's hashCode. With no entry, padding is
		// still applied but never follows inset changes.
		val providers = FlexSettingsStorage.instance.kvEntries[WindowInsetsProvider::class] as ConcurrentHashMap<*, *>?
		val provider = providers?.get(containerView.hashCode()) as WindowInsetsProvider?
		windowInsetsProvider = provider
		provider?.listeners?.add(insetsUpdater)

		val trackedRecyclerView = viewHolder.b as OrientationAwareRecyclerView
		// Runs on every scroll and on every adapter data change. When the list cannot scroll
		// further down, the chain is asked for more content, which keeps loading until the screen
		// fills.
		val onVisibilityChanged = {
			if (!(viewHolder.b as OrientationAwareRecyclerView).canScrollVertically(1)) {
				chain.requestChainContinuation()
			}
		}
		val visibilityScrollListener = OnScrollListener(onVisibilityChanged, 0)
		val visibilityObserver = AdapterDataObserver(trackedRecyclerView, onVisibilityChanged)
		trackedRecyclerView.addOnScrollListener(visibilityScrollListener)
		adapter.registerAdapterDataObserver(visibilityObserver)
		invokeOnDestroyView += {
			trackedRecyclerView.removeOnScrollListener(visibilityScrollListener)
			adapter.unregisterAdapterDataObserver(visibilityObserver)
		}

		// The subscriber is fed the current snapshot right away, so a view created after content
		// arrived shows it at once.
		val chainSubscriber = SectionsContentControllerNext(this)
		chain.subscribers += chainSubscriber
		chainSubscriber.next(chain.snapshot, chain.hasContinue)
		invokeOnDestroyView += {
			chain.subscribers -= chainSubscriber
		}
		fpsMonitoring?.initFpsRate(parent.context)

		// Stored last. The insets listener reads this field, so inset events during setup do
		// nothing.
		this.viewHolder = viewHolder
		return viewHolder.a as View
	}

	/**
	 * forceDisableScroll becomes true only when disabling with persist == true, and enabling
	 * always clears it. Disabling with persist null gives a disable that lasts until the next
	 * content update.
	 */
	fun updateScrollableSetting(
		actualScrollableBySetting: Boolean,
		persist: Boolean?
	) {
		scrollState = scrollState.copy(
			scrollableBySetting = actualScrollableBySetting,
			forceDisableScroll = if (!actualScrollableBySetting) {
				persist == true
			} else false
		)

		// Both layout axes get the setting value alone. The spinner's enabled state is still
		// recomputed from all scroll flags.
		setScrollEnabled(scrollEnabled = actualScrollableBySetting)
	}

	fun updateSectionPaddings(
		insets: WindowInsetsCompat?,
		recyclerView: OrientationAwareRecyclerView,
		spinner: ContentAwareSwipeRefreshLayout?,
	) {
		// Without paddings from content, the recycler padding stays untouched. Left and right
		// padding are always kept.
		val paddings = lastSectionPaddings
		if (paddings != null) {
			val paddingTop = computePaddingFor(paddings, recyclerView, insets, Side.TOP)
			val paddingBottom = computePaddingFor(paddings, recyclerView, insets, Side.BOTTOM)

			recyclerView.setPadding(
				recyclerView.paddingLeft,
				paddingTop,
				recyclerView.paddingRight,
				paddingBottom,
			)

			// With an explicit top padding, the refresh indicator stops below it plus the top
			// gesture inset. For example, 80 px of padding plus a 24 px inset gives an end target
			// of 104.
			if (paddings.top != null) {
				val safeArea = insets?.getInsets(WindowInsetsCompat.Type.systemGestures())
				spinner?.setProgressViewEndTarget(false, paddingTop + (safeArea?.top ?: 0))
			}
		}
	}

	/**
	 * One flag drives both scroll axes. The spinner is enabled only when content allows refresh
	 * and scroll, the setting allows scroll and no persisted disable exists.
	 */
	fun setScrollEnabled(scrollEnabled: Boolean) {
		(viewHolder?.b as OrientationAwareRecyclerView?)?.run {
			(layoutManager as? ScrollControlLayoutManager)?.apply {
				setVerticalScrollEnabled(scrollEnabled)
				setHorizontalScrollEnabled(scrollEnabled)
			}
		}
		viewHolder?.run {
			(c as ContentAwareSwipeRefreshLayout?)?.isEnabled =
				scrollState.refreshableByContent
						&& !scrollState.forceDisableScroll
						&& scrollState.scrollableByContent
						&& scrollState.scrollableBySetting
		}
	}

	override fun onPause() {
		(viewHolder?.b as OrientationAwareRecyclerView?)?.run {
			repeat(childCount) { index ->
				getChildViewHolder(getChildAt(index))
			}
		}
	}

	/**
	 * Detaches the dispatcher from each activated, undisposed controller and marks it disposed,
	 * then empties the segments.
	 */
	override fun onDestroy() {
		chain.segments.forEach { segment ->
			val controller = segment.controller
			if (controller.isActivated && !controller.isDisposed) {
				controller.actionDispatcherProxy.dispatcher = null
				controller.isDisposed = true
			}
		}
		chain.segments.clear()
	}

	/**
	 * Dispatches the content's onCancel action only when shared data from an update is available.
	 */
	override fun onCancel() {
		val lastContentUpdate = lastContentUpdate
		val context = (lastContentUpdate?.data as SharedData?)?.let(::DocumentContext)
		if (context != null) {
			val actions = (lastContentUpdate?.content as SectionContent?)?.actions
			actionDispatcher.dispatchIfPresent(actions?.onCancel, context)
		}
	}

	override fun onDestroyView() {
		themeChangeListener?.let { listener ->
			themeController.listeners -= listener
			themeChangeListener = null
		}

		// clearOnScrollListeners removes every listener on the recycler, including the sticky,
		// spacer and visibility ones.
		viewHolder?.let { holder ->
			val recyclerView = holder.b as OrientationAwareRecyclerView
			recyclerView.clearOnScrollListeners()
			recyclerView.adapter = null
		}
		(viewHolder?.c as ContentAwareSwipeRefreshLayout?)?.setOnRefreshListener(null)
		invokeOnDestroyView.forEach { it() }
		invokeOnDestroyView.clear()

		// Dropping the pager stops the chain from asking this controller for more pages while no
		// view exists.
		chain.pager = null
		viewHolder = null
		coroutineScope.cancel()

		stickyViewControllerStrongRef?.let { controller ->
			controller.stickyViewUpdaters.clear()
			controller.adapter?.unregisterAdapterDataObserver(controller.adapterDataObserver)
			controller.recyclerView?.removeOnScrollListener(controller.onScrollListener)
			controller.recyclerView?.removeOnLayoutChangeListener(controller.recyclerOnLayoutListener)
			controller.recyclerChildVisibilityController?.let { listener ->
				controller.recyclerView?.removeOnChildAttachStateChangeListener(listener)
			}
			controller.recyclerChildVisibilityController = null
			controller.recyclerView?.removeCallbacks(controller.updateStickyRunnable)
			controller.adapter = null
			controller.recyclerView = null
		}
		stickyViewControllerStrongRef = null

		spacer?.let { it.recyclerView = null }
		snappingHelper?.attachToRecyclerView(null)
		snappingHelper = null

		initialRecyclerViewItemAnimator = null
		// Keeps only forceDisableScroll, so a persisted disable survives recreating the view while
		// the other flags reset.
		scrollState = ScrollState(forceDisableScroll = scrollState.forceDisableScroll)

		sectionBoundariesProvider = null

		windowInsetsProvider?.listeners?.remove(insetsUpdater)
	}

	/**
	 * When the latest update has a query, every section is reloaded with the query body as request
	 * data.
	 */
	override fun onResume() {
		val lastContentUpdate = lastContentUpdate
		val query = lastContentUpdate?.query as DocumentQuery?
		if (lastContentUpdate != null && query != null) {
			val sectionIds = (lastContentUpdate.content as SectionContent).sections
				.asSequence()
				.filter { true }
				.map { it.id }
				.toList()
			reloadSections(sectionIds, query.body ?: emptyMap())
		}
		(viewHolder?.b as OrientationAwareRecyclerView?)?.run {
			repeat(childCount) { index ->
				getChildViewHolder(getChildAt(index))
			}
		}
	}

	override fun addOnScrollListener(listener: RecyclerView.OnScrollListener) {
		compoundListener.listeners += listener
	}

	override fun removeOnScrollListener(listener: RecyclerView.OnScrollListener) {
		compoundListener.listeners -= listener
	}

	/**
	 * Returns false when no view exists or the list is already at the top. The animated path needs
	 * a smooth scroller provider on the behavior.
	 */
	override fun scrollUp(behavior: ScrollBehavior): Boolean {
		val recyclerView = viewHolder?.b as OrientationAwareRecyclerView?
		if (recyclerView != null && recyclerView.canScrollVertically(-1)) {
			if (behavior.animated) {
				smoothScrollToPosition(
					recyclerView,
					behavior.smoothScrollerProvider as SmoothScrollerProvider,
					0
				)
			} else {
				recyclerView.scrollToPosition(0)
			}
			return true
		}
		return false
	}

	/**
	 * The recycler's item animator calls back once no item animations are running, which may be at
	 * once, so the callbacks fire after the animations settle. Without a view or animator they
	 * fire immediately.
	 */
	override fun onRenderingFinished(callback: () -> Unit) {
		val onFinished = {
			invokeOnRenderingFinished.forEach { it() }
			invokeOnNextRenderingFinished.forEach { it() }
			invokeOnNextRenderingFinished.clear()
			callback()
		}
		val itemAnimator = (viewHolder?.b as OrientationAwareRecyclerView?)?.itemAnimator
		if (itemAnimator != null) {
			itemAnimator.isRunning { onFinished() }
			return
		}
		onFinished()
	}

	/**
	 * Picks the continuation in priority order. First the default multi-strategy onLoadMore,
	 * unless it is disabled or the disabled action ids hold null. Then the next page token while
	 * paginationState.isPageTokenEnabled is true. Then the plain onLoadMore action. Otherwise Absent.
	 * Every state carries queryPath paired with logId.
	 */
	fun setupContinuation(content: SectionContent, queryPath: String, logId: String): ContinuationState {
		val paginationState = paginationState
		val onLoadMore = content.actions?.multiStrategiesOnLoadMores?.get(null)?.takeIf { !it.isDisabled }
		val onLoadMoreAction = onLoadMore?.action
		if (onLoadMoreAction != null && null !in paginationState.disabledActionIds) {
			return ContinuationState.PendingOnLoadMore(onLoadMoreAction, queryPath to logId)
		}
		val nextPageToken = content.nextPageToken
		if (nextPageToken != null && paginationState.isPageTokenEnabled) {
			return ContinuationState.PendingPageToken(nextPageToken, queryPath to logId)
		}
		val fallbackOnLoadMore = content.actions?.onLoadMore
		if (fallbackOnLoadMore != null) {
			return ContinuationState.PendingOnLoadMore(fallbackOnLoadMore, queryPath to logId)
		}
		return ContinuationState.Absent(queryPath to logId)
	}

	override fun onUpdateState(value: Any) {
		val update = value as ContentUpdate
		val content = update.content as SectionContent
		val epoch = update.epoch
		val query = update.query as DocumentQuery?
		val sharedData = update.data as SharedData
		val actions = content.actions
		val animations = content.animations
		val settings = content.settings
		invokeOnNextRenderingFinished.addAll(invokeOnRenderingFinished)
		invokeOnNextRenderingFinished.clear()
		// When the update is a refresh, only the onRefresh animation plays. lastContentUpdate,
		// the chain and the settings stay unchanged.
		if (update.isRefresh) {
			viewHolder?.let { holder ->
				val view = holder.b as OrientationAwareRecyclerView
				animations?.onRefresh?.let { animationPlayer.play(it, AnimationTarget(view)) }
			}
			return
		}

		// Replaced on each non-refresh update. A pending onLoadMore is marked Loading before it is
		// dispatched, so repeated pager calls do not dispatch it twice.
		chain.pager = {
			when (val state = continuationState) {
				is ContinuationState.PendingPageToken -> continueLoading(state.nextPageToken)
				is ContinuationState.PendingOnLoadMore -> {
					continuationState = ContinuationState.Loading
					actionDispatcher.dispatchIfPresent(state.onLoadMore, DocumentContext(update.data as SharedData))
				}

				else -> Unit
			}
		}

		// With no resolvable path, rendering is not timed and continuationState stays as it was.
		val queryPath = getQueryPath(update)
		if (queryPath != null) {
			val logId = UUID.randomUUID().toString()
			renderingVelocityMonitoring?.startRendering(queryPath, logId)

			val lastEpoch = lastContentUpdate?.let { DocumentEpoch(it.epoch) }
			// A new epoch, or the first update, computes a fresh continuation. The same epoch
			// keeps the state's kind and token but attaches the new path and log id, and Loading
			// is kept unchanged.
			val nextState = if (lastEpoch == null || lastEpoch.epoch != epoch) {
				setupContinuation(content, queryPath, logId)
			} else {
				when (val state = this.continuationState) {
					is ContinuationState.Absent -> ContinuationState.Absent(queryPath to logId)
					ContinuationState.Loading -> state
					is ContinuationState.PendingOnLoadMore -> {
						ContinuationState.PendingOnLoadMore(state.onLoadMore, queryPath to logId)
					}

					is ContinuationState.PendingPageToken -> {
						ContinuationState.PendingPageToken(state.nextPageToken, queryPath to logId)
					}
				}
			}
			this.continuationState = nextState

			// When the state carries a name and id pair, the rendering timer is finished or
			// cancelled by the next onRenderingFinished.
			nextState.nameWithLogId?.let { (name, id) ->
				invokeOnRenderingFinished += {
					renderingVelocityMonitoring?.finishRendering(name, id)
				}
				invokeOnNextRenderingFinished += {
					renderingVelocityMonitoring?.cancelRendering(name, id)
				}
			}
		}

		firstFrame = true
		pagingReserve = settings.paging.reserve
		isOptimizedPaginationTriggerEnabled = false
		supportsPredictiveItemAnimations = settings.supportsPredictiveItemAnimations
		viewHolder?.let { holder ->
			val spinner = holder.c as ContentAwareSwipeRefreshLayout?
			val recyclerView = holder.b as OrientationAwareRecyclerView

			// scrollableBySetting goes back to true on each update, ending a non-persisted
			// disable.
			val state = scrollState.copy(
				refreshableByContent = settings.refreshable,
				scrollableByContent = settings.scrollable,
				scrollableBySetting = true,
			)
			scrollState = state
			setScrollEnabled(
				scrollEnabled = !state.forceDisableScroll && state.scrollableByContent && state.scrollableBySetting
			)
			spinner?.apply {
				isEnabled = scrollState.refreshableByContent
						&& !scrollState.forceDisableScroll
						&& scrollState.scrollableByContent
						&& scrollState.scrollableBySetting
				isRefreshing = false
			}
			lastSectionPaddings = settings.paddings
			updateSectionPaddings(
				insets = windowInsetsProvider?.value,
				recyclerView = recyclerView,
				spinner = spinner,
			)

			// Only an explicit false removes the animator. A null setting restores the captured
			// one.
			recyclerView.itemAnimator = if (settings.enableSnippetsAnimations == false) {
				null
			} else {
				initialRecyclerViewItemAnimator
			}
			// A null overscroll setting leaves the current mode untouched.
			settings.overscroll?.let { overscroll ->
				recyclerView.overScrollMode = if (overscroll) View.OVER_SCROLL_ALWAYS else View.OVER_SCROLL_NEVER
			}
		}

		val lastEpoch = lastContentUpdate?.let { DocumentEpoch(it.epoch) }
		// Segments are rebuilt only on the first update or when the epoch changes. A same-epoch
		// update keeps the existing chain.
		if (lastEpoch == null || lastEpoch.epoch != epoch) {
			val contextualSections = content.sections.map { section ->
				ContextualSection(query, section, DocumentContext(sharedData))
			}

			val holder = viewHolder
			// More sections are announced only when there is a next page token and page-token
			// pagination is enabled.
			val hasMoreSections = content.nextPageToken != null && paginationState.isPageTokenEnabled

			val segments = chain.segments
			chain.submitting = true
			if (chain.hasMoreSections != hasMoreSections) {
				chain.hasPendingChanges = true
				chain.hasMoreSections = hasMoreSections
			}

			// Moves existing segments into place and creates controllers for new sections
			val pending = ArrayList(contextualSections)
			var index = 0
			while (index < pending.size) {
				val section = pending[index]
				var segmentIndex = -1
				for (i in index until segments.size) {
					if (segments[i].section.section == section.section) {
						segmentIndex = i
						break
					}
				}

				if (segmentIndex != -1) {
					if (index != segmentIndex) {
						segments.add(index, segments.removeAt(segmentIndex))
						chain.hasPendingChanges = true
					}
				} else {
					val fallback = chain.fallback
					val controller: SectionController? = try {
						val sectionModel = section.section
						// A registered provider for the model's class leads to a
						// DivkitSectionController. Without one, the debug fallback is used when
						// enabled, otherwise null.
						val provider = chain.factory.classToControllerProvider[sectionModel::class]
								as DivkitSectionControllerProvider?
						(if (provider != null) {
							DivkitSectionController(sectionModel as DivkitSection, section.context)
						} else {
							null
						}) ?: if (fallback != null) {
							DebugSectionControllerFallback.createFallbackController(sectionModel, null)
						} else {
							null
						}
					} catch (e: Exception) {
						chain.sectionErrorHandler?.let { handler ->
							val sectionModel = section.section
							val typeName = sectionModel::class.simpleName ?: "unknown type"
							(handler.delegate as HealthFacade)
								.reportSectionPreparingFailed(section.query, sectionModel.id, typeName, e)
						}
						if (fallback != null) {
							DebugSectionControllerFallback.createFallbackController(section.section, e)
						} else {
							null
						}
					}

					// Sections with no controller are dropped from pending without advancing
					// index, so they never count as kept segments.
					if (controller == null) {
						pending.removeAt(index)
						continue
					}
					val segment = Chain.Segment(section, controller, emptyList(), false)
					segments.add(index, segment)
					controller.observers.add(chain.SegmentUpdater(segment))
					chain.hasPendingChanges = true
				}
				index++
			}

			// Everything past pending.size is stale after reconciliation. In the example above,
			// one segment (B) is disposed and removed.
			val removedCount = segments.size - pending.size
			if (removedCount > 0) {
				repeat(removedCount) {
					val controller = segments.removeLast().controller
					if (controller.isActivated && !controller.isDisposed) {
						controller.actionDispatcherProxy.dispatcher = null
						controller.isDisposed = true
					}
				}
				chain.hasPendingChanges = true
			}

			chain.activateSections()
			chain.submitting = false
			// Empty content still notifies subscribers so the list clears, and asks for
			// continuation so the next page can load.
			if (chain.hasPendingChanges || contextualSections.isEmpty()) {
				chain.notifySegmentsChanged()
			}
			if (contextualSections.isEmpty()) {
				chain.requestChainContinuation()
			}

			// Scroll requests queued before content existed run after the segments are rebuilt.
			invokeOnSectionsLoaded.forEach { it() }
			invokeOnSectionsLoaded.clear()

			// Deferred by post, and it reads viewHolder again, so a view destroyed in between is
			// skipped.
			holder?.let {
				(it.b as OrientationAwareRecyclerView).post {
					(viewHolder?.b as OrientationAwareRecyclerView?)?.invalidateItemDecorations()
				}
			}
		}

		val onShow = actions?.onShow
		val onUpdate = actions?.onUpdate
		val previousUpdate = lastContentUpdate
		// onUpdate fires when the previous update had the same query path. The first update, or
		// one with a different path, fires onShow.
		when {
			previousUpdate != null && (previousUpdate.query as DocumentQuery?)?.path == query?.path -> {
				actionDispatcher.dispatchIfPresent(onUpdate, DocumentContext(sharedData))
			}

			else -> {
				actionDispatcher.dispatchIfPresent(onShow, DocumentContext(sharedData))
			}
		}

		viewHolder?.let { holder ->
			val view = holder.b as OrientationAwareRecyclerView
			animations?.onShow?.let { animationPlayer.play(it, AnimationTarget(view)) }
		}

		// afterShown is skipped when the path is unchanged, with the update still stored before
		// returning. Otherwise it waits for the first frame of the new content.
		val afterShown = actions?.afterShown
		if (afterShown != null) {
			val latestUpdate = lastContentUpdate
			when {
				latestUpdate != null && (latestUpdate.query as DocumentQuery?)?.path == query?.path -> {
					lastContentUpdate = update
					return
				}

				else -> invokeOnNextFrame += {
					actionDispatcher.dispatchIfPresent(afterShown, DocumentContext(update.data as SharedData))
				}
			}
		}

		lastContentUpdate = update
	}

	companion object {
		@JvmStatic
		fun computePaddingFor(
			paddings: SectionContent.Paddings,
			recyclerView: OrientationAwareRecyclerView,
			insets: WindowInsetsCompat?,
			side: Side,
		): Int {
			// An explicit side value is converted from dp and gets the gesture inset added when
			// that side is listed in clipToSafeArea. At density 2, top 16 with a 48 px inset gives
			// 80. With no value, the current padding is kept.
			val clipToSafeArea = paddings.clipToSafeArea?.contains(side) == true
			val safeArea = insets?.getInsets(WindowInsetsCompat.Type.systemGestures())
			return when (side) {
				Side.TOP -> paddings.top?.let { top ->
					recyclerView.dpToPx(top) + if (clipToSafeArea && safeArea != null) safeArea.top else 0
				} ?: recyclerView.paddingTop

				Side.BOTTOM -> paddings.bottom?.let { bottom ->
					recyclerView.dpToPx(bottom) + if (clipToSafeArea && safeArea != null) safeArea.bottom else 0
				} ?: recyclerView.paddingBottom
			}
		}

		@JvmStatic
		fun formatPortionParams(sections: List<JsonObject>): PortionParams? {
			if (sections.isEmpty()) {
				return null
			}
			return PortionParams(body = mapOf("sections" to sections))
		}

		@JvmStatic
		fun formatSectionParams(sharedData: SharedData?, sectionId: String, params: JsonObject?): JsonObject {
			val sectionsSharedData = sharedData?.take(SectionsSharedData::class) as SectionsSharedData?
			val raw = sectionsSharedData?.sections?.get(sectionId) as JsonObject?
			val rawElement: JsonElement = raw ?: JsonNull
			val refreshParams: JsonElement = params ?: JsonNull
			return JsonObject(mapOf("raw" to rawElement, "refreshParams" to refreshParams))
		}

		@JvmStatic
		fun getQueryPath(update: ContentUpdate): String? {
			val velocityInfo = (update.data as SharedData).take(VelocityInfoSharedData::class) as VelocityInfoSharedData?
			if (velocityInfo != null) {
				val queryPath = velocityInfo.velocityInfo["documentQueryPath"] as String?
				if (queryPath != null) {
					return queryPath
				}
			}
			return (update.query as DocumentQuery?)?.path
		}
	}

	/**
	 * The scroll listener that a list registers for its owner ([kind] tells the owners apart). No
	 * file of the tree says what either owner does on a scroll through it, so it does nothing.
	 */
	class OnScrollNotifier(val owner: Any, val kind: Int) : RecyclerView.OnScrollListener()
}
