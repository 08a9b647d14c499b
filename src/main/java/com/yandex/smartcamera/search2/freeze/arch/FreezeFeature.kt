/*
 * Builds one reducer for the freeze screen in stages. The search, text and homework tab reducers
 * are first lifted into the image state, then the multimodal input dialog and the analytics hooks
 * are layered on top, and finally a reducer for each state case (image, no image, pending image,
 * error) is lifted onto the whole state. Each stage wraps the one before it, so an action enters
 * through the outermost case reducer and moves inward. The other methods build events, tab
 * autoselection, multimodal input open and close transitions, and per-tab cancel effects. Every
 * shown transition returns a copied state wrapped by withNoEffect or withEffect.
 */
package com.yandex.smartcamera.search2.freeze.arch

import com.yandex.smartcamera.search2.freeze.search.getFreezeTab
import com.yandex.smartcamera.search2.getSearchTab
import android.graphics.Bitmap
import android.graphics.RectF
import androidx.core.os.BundleCompatApp
import coil.util._FileSystems
import com.evraro.cookies.PropertyKt
import com.yandex.smartcam.ShareController
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.homework.`HomeworkModeFacade$3`
import com.yandex.smartcamera.multimodal.arch.InputDialogAttachmentFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.`MultimodalFeature$special$$inlined$ifLet$1`
import com.yandex.smartcamera.multimodal.arch.`VoiceFeature$$ExternalSyntheticLambda1`
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Lens
import com.yandex.smartcamera.multiplatform.arch.Prism
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.`Store$send$1`
import com.yandex.smartcamera.search2.Tab
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.yandex.smartcamera.search2.arch.SearchV2ModePullback
import com.yandex.smartcamera.search2.arch.`UiFeature$onDestroy$1`
import com.yandex.smartcamera.search2.arch.`UiFeature$special$$inlined$onChange$1`
import com.yandex.smartcamera.search2.di.`BaseModule$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.search2.freeze.GalleryBitmapLoader
import com.yandex.smartcamera.search2.freeze.LastFrameRenderer
import com.yandex.smartcamera.search2.freeze.ModeAutoNavigationHandler
import com.yandex.smartcamera.search2.freeze.NetworkImageLoader
import com.yandex.smartcamera.search2.freeze.SerpRequestBuilder
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature
import com.yandex.smartcamera.search2.freeze.search.AutoselectTab
import com.yandex.smartcamera.search2.freeze.search.MultimodalFreezeAnalyticsFeature
import com.yandex.smartcamera.search2.freeze.search.FreezeStateChangeAnalytics
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.toSuggestsList
import com.yandex.smartcamera.search2.freeze.text.TextFeature
import com.yandex.smartcamera.search2.freeze.text.`TextFeature$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.multiplatform.arch.ReducerChain
import com.yandex.smartcamera.stories.`StoriesKt$$ExternalSyntheticLambda6`
import com.yandex.xplat.common.`DefaultNetwork$$ExternalSyntheticLambda0`
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.combine
import okhttp3.internal.http.StatusLine
import org.zaldaren.compound.`MviStore$createIntentHandler$1`
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import yads.HomeworkRedirectToAliceConfig
import yads.TabCloseReason
import android.os.SystemClock
import com.galraro.cookies.identityMatrix
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.smartcamera.search2.TabsConfig
import com.yandex.smartcamera.search2.data.BarcodeScanResult
import com.yandex.smartcamera.search2.data.DetectorAnswerDto
import com.yandex.smartcamera.search2.data.SearchResult
import com.yandex.smartcam.imageutils.WrappedBitmap
import com.yandex.smartcamera.search2.freeze.homework.HomeworkFeature.Action as HomeworkAction
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.Action as InputDialogAction
import yads.cq0

/**
 * The constructor holds the three tab sub-features whose reducers are composed in init, plus
 * loaders, analytics, launchers and feature flags. Of the flags, the shown methods read only
 * searchMultimodalFlowEnabled and suggestsEnabled, both when the multimodal input is opened.
 */
class FreezeFeature(
  val searchFeature: SearchFeature,
  val textFeature: TextFeature,
  val homeworkFeature: HomeworkFeature,
  inputDialogFeature: InputDialogFeature,
  multimodalAnalyticsFeature: MultimodalFreezeAnalyticsFeature,
  val histogramRecorder: HistogramRecorder,
  val lastFrameRenderer: LastFrameRenderer,
  val galleryBitmapLoader: GalleryBitmapLoader,
  val networkImageLoader: NetworkImageLoader,
  val modeAutoNavigationHandler: ModeAutoNavigationHandler,
  val availableTabsProvider: `DefaultNetwork$$ExternalSyntheticLambda0`,
  val analytics: SearchV2Analytics,
  val shareController: ShareController,
  val multimodalFieldInHeaderEnabled: Boolean,
  val suggestsEnabled: Boolean,
  val fullscreenDialogDesignV2Enabled: Boolean,
  val searchMultimodalFlowEnabled: Boolean,
  val homeworkRedirectToAliceConfig: HomeworkRedirectToAliceConfig,
  val externalBrowserLauncher: SearchAppBrowserLauncher,
  val serpRequestBuilder: SerpRequestBuilder,
) {
    /**
     * Sealed, so a `when` over these states can be exhaustive.
     */
    sealed interface State {
        /**
         * Accepts any Throwable, unlike PhotoLoadError, which only carries IllegalArgumentException.
         */
        data class Error(val error: Throwable) : State {
            override fun toString(): String = "Error(error=$error)"
        }

        /**
         * Defaults for searchState, textState and homeworkState are built from image,
         * previewBitmap and the other parameters only at construction; copy() with a new image
         * keeps the old sub-states unless they are passed too. Text and homework start as Loading
         * with an identity touch transform.
         */
        data class ImageState(
            val image: WrappedImage,
            val previewBitmap: WrappedImage,
            val initialQuery: String? = null,
            val historyId: String? = null,
            val customCbirId: String? = null,
            val searchState: SearchFeature.State = SearchFeature.State(
                image = image,
                previewImage = previewBitmap,
                query = initialQuery,
                historyId = historyId,
                customCbirId = customCbirId,
            ),
            val textState: TextFeature.State = TextFeature.State(
                image = previewBitmap,
                preview = TextFeature.PreviewState(),
                results = TextFeature.ResultsState.Loading,
                null,
                transform = identityMatrix(),
            ),
            val homeworkState: HomeworkFeature.State = HomeworkFeature.State(
                image = previewBitmap,
                preview = HomeworkFeature.PreviewState(),
                results = HomeworkFeature.ResultsState.Loading(HomeworkFeature.ResultsState.LoadType.Background),
                null,
                transform = identityMatrix()
            ),
            val multimodalInputState: MultimodalInputState? = null,
            val initialSelectedTab: Tab? = null,
            val selectedTab: Tab? = null,
            val availableTabs: List<Tab> = TabsConfig.DEFAULT.tabs,
            val multimodalFieldInHeaderEnabled: Boolean = false,
            val forceSearchResults: Boolean = false,
            val searchMultimodalFlowEnabled: Boolean = false,
            val aliceNewFlowEnabled: Boolean = false,
            val searchResultReady: Boolean = false,
            // Both cleared by onTabAutoselect; no file sets them, so they start false.
            val needTabAutoSelection: Boolean = false,
            val tabAutoselectPending: Boolean = false
        ) : State

        data object NoImage : State

        sealed interface PendingImage : State {
            data class PendingMultimodalSuggest(
                val suggest: SuggestItem
            ) : PendingImage
            /**
             * As a data class property, transform is compared by array reference in equals and
             * hashCode, so two states with equal matrix values are unequal.
             */
            data class PendingImageRealtime(
                val image: WrappedImage,
                val selectedId: String?,
                val detectorResult: DetectorAnswerDto?,
                val searchResult: SearchResult?,
                val barcodes: BarcodeScanResult?,
                val transform: FloatArray
            ) : PendingImage

            /**
             * startTime defaults to the monotonic clock in nanoseconds when the instance is
             * created, and copy() keeps it.
             */
            data class PendingImageGallery(
                val searchImage: SearchImage,
                val query: String?,
                val startTime: Long = SystemClock.elapsedRealtimeNanos(),
            ) : PendingImage

            data class PendingBitmapImage(val image: Bitmap) : PendingImage
        }
    }

  /**
   * The fully composed reducer. It is assigned once, as the last step of init, because it wraps
   * every stage built before it.
   */
  val reducer: Reducer<Any?, Any?>

  /**
   * The stages are built in dependency order: each local value feeds the next one, so reordering
   * these declarations breaks the composition. Several wrappers capture this, so they bind member
   * reduce functions of this instance.
   */
  init {
    // Tab sub-feature reducers, each pulled back through its own lens and prism.
    val searchReducer = searchFeature.reducer
    // The lens and prism pair focus the search reducer on its part of the state and on its case of
    // the action, and the pullback on the next line lifts it into the image state. The text and
    // homework blocks below repeat this shape with their own accessors.
    val searchLens = Lens(`BaseModule$$ExternalSyntheticLambda0`(21), `BaseModule$$ExternalSyntheticLambda0`(22))
    val searchPrism = Prism(`BaseModule$$ExternalSyntheticLambda0`(28), `BaseModule$$ExternalSyntheticLambda0`(29))
    val searchPullback = Reducer(SearchV2ModePullback(searchPrism, searchReducer, searchLens, 13))
    val textReducer = textFeature.reducer
    val textLens = Lens(`TextFeature$$ExternalSyntheticLambda0`(1), `TextFeature$$ExternalSyntheticLambda0`(2))
    val textPrism = Prism(`TextFeature$$ExternalSyntheticLambda0`(3), `TextFeature$$ExternalSyntheticLambda0`(4))
    val textPullback = Reducer(SearchV2ModePullback(textPrism, textReducer, textLens, 14))
    val homeworkReducer = homeworkFeature.reducer
    val homeworkLens = Lens(`BaseModule$$ExternalSyntheticLambda0`(23), `BaseModule$$ExternalSyntheticLambda0`(24))
    val homeworkPrism = Prism(`BaseModule$$ExternalSyntheticLambda0`(20), `BaseModule$$ExternalSyntheticLambda0`(25))
    // The order is search, text, homework, and then this feature's own reduceImageState, so the
    // freeze-level image logic comes after the three tab reducers in the list.
    val imageStateReducers = arrayOf(
      searchPullback,
      textPullback,
      Reducer(SearchV2ModePullback(homeworkPrism, homeworkReducer, homeworkLens, 15)),
      Reducer(`HomeworkModeFacade$3`(
          2, this, FreezeFeature::class.java, "reduceImageState",
          "reduceImageState(Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$State\$ImageState;Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
          0, 23,
        )),
    )
    // Combines the four image-state reducers into one reducer over State.ImageState. The
    // multimodal and analytics stages below wrap this reducer.
    val imageStateReducer = Reducer(ReducerChain(imageStateReducers, 5))

    // The multimodal input dialog reducer is attached to the image state only while it is present.
    val multimodalLens = Lens(`BaseModule$$ExternalSyntheticLambda0`(18), `BaseModule$$ExternalSyntheticLambda0`(19))
    val multimodalPrism = Prism(`BaseModule$$ExternalSyntheticLambda0`(26), `BaseModule$$ExternalSyntheticLambda0`(27))
    // The input dialog reducer is attached through the multimodal lens and prism.
    // multimodalFallback is handed to the same ifLet wrapper for use alongside it.
    val inputDialogReducer = inputDialogFeature.reducer()
    val multimodalFallback = `VoiceFeature$$ExternalSyntheticLambda1`(1)
    // The ifLet wrapper holds both the dialog reducer and imageStateReducer. Its result is then
    // combined with a reducer built from multimodalAnalyticsFeature, so the analytics side
    // receives the same actions.
    val withMultimodal = Reducer(`MultimodalFeature$special$$inlined$ifLet$1`(
        multimodalLens, multimodalPrism, inputDialogReducer, imageStateReducer, multimodalFallback, 1,
      )).combine(Reducer(`StoriesKt$$ExternalSyntheticLambda6`(multimodalAnalyticsFeature, 16)))
    // Two onChange wrappers, with indices 0 and 1, nest around the analytics feature. The second
    // wraps the first, so the outer one is entered first.
    val withVoiceAnalytics = FreezeStateChangeAnalytics(withMultimodal, multimodalAnalyticsFeature, 0)
    val withVoiceAnalytics1 = FreezeStateChangeAnalytics(withVoiceAnalytics, multimodalAnalyticsFeature, 1)
    // Two more onChange wrappers are bound to this: the selected tab, then the suggests.
    // imageStateFullReducer is the complete image-state reducer used by the ImageState case below.
    @Suppress("UNCHECKED_CAST")
    val withChangeTracking = OnChangeReducer(withVoiceAnalytics1 as Reducer<State, Action>, this, OnChangeReducer.Watched.SELECTED_TAB)
    val imageStateFullReducer = OnChangeReducer(withChangeTracking, this, OnChangeReducer.Watched.SUGGESTS)

    // Per-state reducers of this feature.
    val noImageReducer = Reducer(`HomeworkModeFacade$3`(
        2, this, FreezeFeature::class.java, "reduceNoImageState",
        "reduceNoImageState(Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$State\$NoImage;Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
        0, 24,
      ))
    val pendingImageReducer = Reducer(`HomeworkModeFacade$3`(
        2, this, FreezeFeature::class.java, "reducePendingImageState",
        "reducePendingImageState(Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$State\$PendingImage;Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
        0, 25,
      ))
    val errorReducer = Reducer(`HomeworkModeFacade$3`(
        2, this, FreezeFeature::class.java, "reduceErrorState",
        "reduceErrorState(Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$State\$Error;Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
        0, 22,
      ))

    // Each per-state reducer is lifted onto the whole state.
    val imageStateCaseLens = Lens(
      SelfFunction.instance1,
      SelfFunction.instance2,
    )
    val imageStateCasePrism = Prism(
      SelfFunction.instance0,
      SelfFunction.instance9,
    )
    // Each case reducer is wrapped in `UiFeature$special$$inlined$onChange$1` with its own index
    // (7 to 10) before it is pulled back.
    val imageStateCaseReducer = Reducer(`UiFeature$special$$inlined$onChange$1`(imageStateFullReducer, 7))
    // This pulls back the image-state reducer so that it runs on the whole State when the prism
    // matches the ImageState case. The no-image, pending-image and error cases follow the same
    // pattern.
    val imageStateCase = Reducer(SearchV2ModePullback(imageStateCasePrism, imageStateCaseReducer, imageStateCaseLens, 16))
    val noImageCaseLens = Lens(
      SelfFunction.instance3,
      SelfFunction.instance4,
    )
    val noImageCasePrism = Prism(
      SelfFunction.instance10,
      SelfFunction.instance11,
    )
    val noImageCaseReducer = Reducer(`UiFeature$special$$inlined$onChange$1`(noImageReducer, 8))
    val noImageCase = Reducer(SearchV2ModePullback(noImageCasePrism, noImageCaseReducer, noImageCaseLens, 17))
    val pendingImageCaseLens = Lens(
      SelfFunction.instance5,
      SelfFunction.instance6,
    )
    val pendingImageCasePrism = Prism(
      SelfFunction.instance12,
      SelfFunction.instance13,
    )
    val pendingImageCaseReducer = Reducer(`UiFeature$special$$inlined$onChange$1`(pendingImageReducer, 9))
    val pendingImageCase = Reducer(SearchV2ModePullback(pendingImageCasePrism, pendingImageCaseReducer, pendingImageCaseLens, 18))
    val errorCaseLens = Lens(
      SelfFunction.instance7,
      SelfFunction.instance8,
    )
    val errorCasePrism = Prism(
      SelfFunction.instance14,
      SelfFunction.instance15,
    )
    val errorCaseReducer = Reducer(`UiFeature$special$$inlined$onChange$1`(errorReducer, 10))
    // The four state-case reducers come first, followed by the whole-state reduce member, which
    // sees every state case.
    val stateReducers = arrayOf(
      imageStateCase,
      noImageCase,
      pendingImageCase,
      Reducer(SearchV2ModePullback(errorCasePrism, errorCaseReducer, errorCaseLens, 19)),
      Reducer(`HomeworkModeFacade$3`(
          2, this, FreezeFeature::class.java, "reduce",
          "reduce(Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$State;Lcom/yandex/smartcamera/search2/freeze/arch/FreezeFeature\$Action;)Lcom/yandex/smartcamera/multiplatform/arch/Result;",
          0, 26,
        )),
    )
    // All state reducers are combined into the single public reducer.
    reducer = Reducer(ReducerChain(stateReducers, 5))
  }

  // Content kind reported with the event: 0 for none/loading/error, 1 for web-like content, 2 for a barcode.
  fun toBottomSheetStateChangeEvent(state: State): StatusLine {
    // The tab is null when the bottom sheet content has no header, and the event then carries no
    // tab.
    val bottomSheetContent = BundleCompatApp.getBottomSheetContent(state)
    val tab = BundleCompatApp.getHeader(bottomSheetContent)?.selectedTab
    val selectedMarkerId = state.selectedMarkerId
    // For example, the Search tab with Barcode results gives 2, Homework or Text content gives 1,
    // and Search results that are still loading give 0.
    val contentType = when (bottomSheetContent) {
      is BottomSheetContent.Content -> when (val tabContent = bottomSheetContent.tabContent) {
        is BottomSheetContent.TabContent.Homework -> 1
        BottomSheetContent.TabContent.None -> 0
        is BottomSheetContent.TabContent.Search -> when (tabContent.state.resultsState.content) {
          is SearchFeature.ResultsContent.Web -> 1
          is SearchFeature.ResultsContent.Barcode -> 2
          is SearchFeature.ResultsContent.Error, is SearchFeature.ResultsContent.Loading -> 0
        }
        is BottomSheetContent.TabContent.Text -> 1
      }
      BottomSheetContent.Error, BottomSheetContent.Loading -> 0
    }
    // The event carries the selected tab, the selected marker id, the content type and the
    // constant 9.
    return StatusLine(tab, selectedMarkerId, contentType, 9)
  }

  /**
   * Builds the event for switching from imageState.selectedTab to current. The image is taken from
   * the sub-state that owns the target tab.
   */
  fun toTabChangeEvent(
    imageState: State.ImageState,
    current: Tab,
  ): TabChangeEvent {
    // Shop, Market, StyleMe and Scholar share the search sub-state, so their image comes from
    // searchState. Translate uses textState, and Homework uses homeworkState.
    val source: ImageSource = when (current) {
      Tab.Search, Tab.Shop, Tab.Market, Tab.StyleMe, Tab.Scholar -> imageState.searchState.image.source
      Tab.Translate -> imageState.textState.image.source
      Tab.Homework -> imageState.homeworkState.image.source
    }
    // previous is null when no tab has been selected yet.
    val previous = imageState.selectedTab
    // When the previous tab is null, Homework or one of the search-like tabs other than Search,
    // the event carries the search selection id, crop flag, bounding box and region. When leaving
    // Search or Translate, those four fields are cleared to null or false. Query and searchId are
    // carried in both branches. For example, going from Translate to Search gives cbirId null and
    // isCropEnabled false.
    return when (previous) {
      null, Tab.Shop, Tab.Market, Tab.StyleMe, Tab.Scholar, Tab.Homework ->
        TabChangeEvent(
          image = source,
          from = previous,
          to = current,
          cbirId = imageState.searchState.selection?.id,
          isCropEnabled = imageState.searchState.isCropEnabled,
          currentBbox = imageState.searchState.currentBbox,
          region = imageState.searchState.currentSearchResult?.searchAnswer?.region,
          query = imageState.searchState.query,
          searchId = imageState.searchState.currentCbirId,
        )
      Tab.Search, Tab.Translate ->
        TabChangeEvent(
          image = source,
          from = previous,
          to = current,
          cbirId = null,
          isCropEnabled = false,
          currentBbox = null,
          region = null,
          query = imageState.searchState.query,
          searchId = imageState.searchState.currentCbirId,
        )
    }
  }

  /**
   * Leaves the state unchanged and returns it with a single effect.
   */
  fun onCloseRequest(state: State): Result<State, Action> =
    _FileSystems.withEffect(state, `UiFeature$onDestroy$1`(2, null, 21))

  fun onTabAutoselect(
    imageState: State.ImageState,
    targetTab: AutoselectTab,
  ): Result<State, Action> {
    // A pending initial tab wins over targetTab. It is applied with no effect and then cleared to
    // null, so a later call falls through to the targetTab path.
    val initialSelectedTab = imageState.initialSelectedTab
    if (initialSelectedTab != null) {
      // getSearchTab can return null for a tab without a search counterpart. searchState is then
      // kept as is.
      val searchTab = initialSelectedTab.getSearchTab()
      val searchState = imageState.searchState
      return _FileSystems.withNoEffect(
        imageState.copy(
          searchState = if (searchTab != null) searchState.copy(tab = searchTab) else searchState,
          selectedTab = imageState.initialSelectedTab,
          initialSelectedTab = null,
          needTabAutoSelection = false,
          tabAutoselectPending = false,
        ),
      )
    }
    // Two autoselect targets are resolved by a dedicated effect instead of switching tabs directly.
    val effectId = when (targetTab.ordinal) {
      // The match is on ordinal, so reordering the AutoselectTab entries changes which targets are
      // routed to the effect instead of to a tab switch.
      7 -> 1
      8 -> 2
      else -> 0
    }
    if (effectId != 0) {
      return _FileSystems.withEffect(imageState, `Store$send$1`(effectId, imageState, this, null))
    }
    // The mapped freeze tab is used only if it is in availableTabs. Otherwise the selection falls
    // back to Tab.Search, and searchTab is then derived from Search.
    val freezeTab = targetTab.getFreezeTab().takeIf { imageState.availableTabs.contains(it) }
      ?: Tab.Search
    val searchTab = freezeTab.getSearchTab()
    val searchState = imageState.searchState
    // Unlike the initial-tab branch, this branch emits an effect carrying the chosen tab along
    // with the updated state. Both branches clear needTabAutoSelection and tabAutoselectPending.
    return _FileSystems.withEffect(
      imageState.copy(
        searchState = if (searchTab != null) searchState.copy(tab = searchTab) else searchState,
        selectedTab = freezeTab,
        needTabAutoSelection = false,
        tabAutoselectPending = false,
      ),
      `MviStore$createIntentHandler$1`(freezeTab, imageState, this, null, 5),
    )
  }

  /**
   * Opens the multimodal input dialog, seeded from the current image state and from cq. requestId
   * is stored unchanged with the dialog state.
   */
  fun onOpenMultimodalInput(imageState: State.ImageState, cq: TabCloseReason, requestId: Int): Result<State, Action> {
    // toBitmap may yield null. A null bitmap leads to an empty attachment below.
    val multimodalAttachment: Bitmap? = imageState.previewBitmap.toBitmap()
    // With the flow flag off, the attachment is `Empty.INSTANCE$1` whether or not a bitmap exists.
    // With the flag on and a bitmap present, the attachment starts as Initial, showing the part of
    // the preview given by getBitmapPortionRect. With the flag on and no bitmap, the attachment is
    // Empty.
    val initialAttachmentState: InputDialogAttachmentFeature.State = when {
      !searchMultimodalFlowEnabled -> InputDialogAttachmentFeature.State.Empty.`INSTANCE$1`
      multimodalAttachment != null -> {
        val bitmapPortionRect: RectF = BundleCompatApp.getBitmapPortionRect(imageState)
        InputDialogAttachmentFeature.State.Initial(
          InputDialogAttachmentFeature.AttachmentImage.BitmapPortion(
            previewBitmap = multimodalAttachment,
            boundingBox = bitmapPortionRect,
          )
        )
      }
      else -> InputDialogAttachmentFeature.State.Empty
    }
    // cq.query and cq.projectId are cast with as, so a value of another type throws
    // ClassCastException. transparentTopSnap always starts false.
    val multimodalInputState =
      MultimodalInputState(
        state = InputDialogFeature.State(
          cqQuery = cq.query as String,
          multimodalAttachment = multimodalAttachment,
          suggestsState = when {
            // Suggests are copied from the search sub-state only when suggestsEnabled is set.
            // Otherwise the dialog starts with an empty list.
            suggestsEnabled -> imageState.searchState.suggestsState.toSuggestsList()
            else -> emptyList()
          },
          isSuggestEnabled = cq.isSuggestEnabled,
          trackingId = cq.trackingId,
          projectId = cq.projectId as PropertyKt,
          transparentTopSnap = false,
          attachmentState = initialAttachmentState,
        ),
        requestId = requestId,
      )
    // This replaces any multimodalInputState already present and emits no effect.
    return _FileSystems.withNoEffect(
      imageState.copy(
        multimodalInputState = multimodalInputState,
      )
    )
  }

  fun onCloseMultimodalInput(
    imageState: State.ImageState,
  ): Result<State, Action> {
    // If no dialog is open, the same state is returned, so repeated close calls have no further
    // effect.
    return when {
      imageState.multimodalInputState != null -> _FileSystems.withNoEffect(
        imageState.copy(multimodalInputState = null)
      )
      else -> _FileSystems.withNoEffect(imageState)
    }
  }

  /**
   * Builds the search sub-feature's cancel effect from searchState and maps its output with
   * `BaseModule$$ExternalSyntheticLambda0`(15). The text and homework versions below follow the
   * same shape with their own sub-state and mapper.
   */
  fun searchCancelEffects(imageState: State.ImageState): Effect =
    (`TextFeature$$ExternalSyntheticLambda0`(9).invoke(imageState.searchState) as Effect)
      .map(`BaseModule$$ExternalSyntheticLambda0`(15))

  fun textCancelEffects(imageState: State.ImageState): Effect =
    (`TextFeature$$ExternalSyntheticLambda0`(18).invoke(imageState.textState) as Effect)
      .map(`BaseModule$$ExternalSyntheticLambda0`(16))

  fun homeworkCancelEffects(imageState: State.ImageState): Effect =
    (`TextFeature$$ExternalSyntheticLambda0`(5).invoke(imageState.homeworkState) as Effect)
      .map(`BaseModule$$ExternalSyntheticLambda0`(17))

    /**
     * Sealed: every subtype must be in this package and module, so a `when` over actions can be
     * exhaustive.
     */
    sealed interface Action {
        /**
         * Throwable does not override equals, so two errors match only when they are the same instance.
         */
        class AttachGalleryImageLoadError(
            val error: Throwable
        ) : Action {
            override fun hashCode(): Int = error.hashCode()

            override fun equals(other: Any?): Boolean =
                this === other || (other is AttachGalleryImageLoadError && error == other.error)

            override fun toString(): String = "AttachGalleryImageLoadError(error=$error)"
        }

        class AttachGalleryImageReady(
            val image: WrappedBitmap,
            val cbirId: String,
            val text: String
        ) : Action {
            /**
             * Field hashes are combined in declaration order; hashes 1, 2 and 3 give (1*31+2)*31+3 = 1026.
             */
            override fun hashCode(): Int = (image.hashCode() * 31 + cbirId.hashCode()) * 31 + text.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is AttachGalleryImageReady) return false
                return image == other.image && cbirId == other.cbirId && text == other.text
            }

            override fun toString(): String = "AttachGalleryImageReady(image=$image, cbirId=$cbirId, text=$text)"
        }

        /**
         * Equality and hash depend only on the image, using WrappedBitmap's own equals and hashCode.
         */
        class AttachPictureTaken(
            val image: WrappedBitmap
        ) : Action {
            override fun hashCode(): Int = image.hashCode()

            override fun equals(other: Any?): Boolean =
                this === other || (other is AttachPictureTaken && image == other.image)

            override fun toString(): String = "AttachPictureTaken(image=$image)"
        }

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object BackPressed : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object BottomSheetCollapsed : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object BottomSheetExpanded : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object BottomSheetHidden : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object BottomSheetShown : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object CloseMultimodalInput : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object ClosePressed : Action

        /**
         * Wraps a delegated action; equality and hash both forward to the wrapped action.
         */
        class Delegated(
            val action: FreezeFeature.DelegatedAction
        ) : Action {
            override fun equals(other: Any?): Boolean =
                this === other || (other is Delegated && action == other.action)

            override fun hashCode(): Int =
                action.hashCode()

            override fun toString(): String {
                return "Delegated(action=$action)"
            }
        }

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object Destroy : Action

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object ExternalClose : Action

        /**
         * Typed as IllegalArgumentException, so other exception types cannot be carried here.
         */
        data class PhotoLoadError(val error: IllegalArgumentException) : Action {
            override fun toString(): String = "PhotoLoadError(error=$error)"
        }

        class PictureTaken(val startTime: Long, val data: ByteArray) : Action {
            /**
             * An array's hashCode is identity-based, so logs tell instances apart without dumping the
             * image bytes.
             */
            override fun toString(): String = "PictureTaken(${data.hashCode()})"
        }

        /**
         * Wraps a SearchFeature action as one of this feature's actions.
         */
        data class Search(val search: SearchFeature.Action) : Action {
            override fun toString(): String = "Search(search=$search)"
        }

        /**
         * The override shortens the generated data object name to match the other actions' log format.
         */
        data object ShareMenuClicked : Action {
            override fun toString(): String = "ShareMenuClicked"
        }

        /**
         * Carries no data: a single instance stands for every start.
         */
        data object Start : Action {
            override fun toString(): String = "Start"
        }

        /**
         * Equality compares the tab, so selecting the same tab twice gives equal actions.
         */
        data class TabSelected(val tab: Tab) : Action {
            override fun toString(): String = "TabSelected(tab=$tab)"
        }

        data class Text(val text: TextFeature.Action) : Action {
            override fun toString(): String = "Text(text=$text)"
        }

        /**
         * RectF is mutable, so changing it after dispatch changes this action's equals and hashCode.
         */
        data class ViewBoundRectReady(val rect: RectF) : Action {
            override fun toString(): String = "ViewBoundRectReady(rect=$rect)"
        }

        /**
         * Throwable does not override equals, so two errors match only when they are the same instance.
         */
        class GalleryImageLoadError(
            val error: Throwable
        ) : Action {
            override fun hashCode(): Int = error.hashCode()

            override fun equals(other: Any?): Boolean =
                this === other || (other is GalleryImageLoadError && error == other.error)

            override fun toString(): String = "GalleryImageLoadError(error=$error)"
        }

        class GalleryImageReady(
            val image: WrappedBitmap,
            val tab: Tab?
        ) : Action {
            override fun hashCode(): Int = image.hashCode() * 31 + (tab?.hashCode() ?: 0)

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is GalleryImageReady) return false
                // The tab compares by reference, so equal images with distinct Tab instances are unequal,
                // and a null tab matches only null.
                return image == other.image && tab === other.tab
            }

            override fun toString(): String = "GalleryImageReady(image=$image, tab=$tab)"
        }

        /**
         * Carries a header panel action; equality and hash come solely from that action.
         */
        class HeaderRequestPanel(val action: FreezeFeature.HeaderRequestPanelAction) : Action {
            override fun hashCode(): Int =
                action.hashCode()

            override fun equals(other: Any?): Boolean {
                return this === other || (other is HeaderRequestPanel && action == other.action)
            }

            override fun toString(): String {
                return "HeaderRequestPanel(action=$action)"
            }
        }

        /**
         * Wraps a HomeworkFeature action; two instances are equal exactly when the wrapped actions are
         * equal.
         */
        class Homework(
            val homework: HomeworkAction
        ) : Action {
            override fun toString(): String {
                return "Homework(homework=$homework)"
            }

            override fun hashCode(): Int {
                return homework.hashCode()
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Homework) return false
                if (homework != other.homework) return false
                return true
            }

        }

        /**
         * Accepts only IllegalArgumentException, which has no equals override, so matching requires the
         * same exception instance.
         */
        class LastFrameLoadError(val error: IllegalArgumentException) : Action {
            override fun hashCode(): Int =
                error.hashCode()

            override fun equals(other: Any?): Boolean {
                return this === other || (other is LastFrameLoadError && error == other.error)
            }

            override fun toString(): String {
                return "LastFrameLoadError(error=$error)"
            }
        }

        /**
         * Hash and equality both forward to the bitmap, keeping the two consistent with each other.
         */
        class LastFrameObtained(val bitmap: WrappedBitmap) : Action {
            override fun hashCode(): Int =
                bitmap.hashCode()

            override fun equals(other: Any?): Boolean {
                return this === other || (other is LastFrameObtained && bitmap == other.bitmap)
            }

            override fun toString(): String {
                return "LastFrameObtained(bitmap=$bitmap)"
            }
        }

        /**
         * Wraps an InputDialogFeature action; equal wrappers require equal actions, and the hash is that
         * action's hash.
         */
        class MultimodalInput(val action: InputDialogAction) : Action {
            override fun hashCode(): Int =
                action.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MultimodalInput) return false

                if (action != other.action) return false

                return true
            }

            override fun toString(): String =
                "MultimodalInput(action=$action)"
        }

        /**
         * Throwable does not override equals, so two errors match only when they are the same instance.
         */
        class MultimodalSuggestImageLoadError(
            val error: Throwable
        ) : Action {
            override fun hashCode(): Int = error.hashCode()

            override fun equals(other: Any?): Boolean =
                this === other || (other is MultimodalSuggestImageLoadError && error == other.error)

            override fun toString(): String = "MultimodalSuggestImageLoadError(error=$error)"
        }

        class MultimodalSuggestImageReady(
            image: WrappedBitmap
        ) : Action {
            /**
             * Exposed as WrappedImage although the constructor only accepts WrappedBitmap, so readers see
             * the wider type; equality compares this stored image.
             */
            val image: WrappedImage

            init {
                this.image = image
            }

            override fun hashCode(): Int = image.hashCode()

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MultimodalSuggestImageReady) return false

                if (image != other.image) return false

                return true
            }

            override fun toString(): String = "MultimodalSuggestImageReady(image=$image)"
        }

        class OpenMultimodalInput(val screenConfig: cq0) : Action {
            // The source is always Header; its ordinal takes part in the hash.
            override fun hashCode(): Int =
                screenConfig.hashCode() * 31 + 2

            /**
             * Equality ignores the source because every instance uses Header; a screenConfig hash of 1
             * gives 1*31+2 = 33.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is OpenMultimodalInput) return false

                if (screenConfig != other.screenConfig) return false

                return true
            }

            override fun toString(): String =
                "OpenMultimodalInput(screenConfig=$screenConfig, source=Header)"
        }

        /**
         * Stateless singleton; data object supplies equals, hashCode and a toString of its name.
         */
        data object PendingBitmapReady : Action
    }

    /**
     * Separate sealed type, so these values are never Action instances.
     */
    sealed interface DelegatedAction {
        /**
         * A single shared instance, and toString drops the type prefix for shorter logs.
         */
        data object Close : DelegatedAction {
            override fun toString(): String = "Close"
        }

        /**
         * openFrom is an unconstrained Int, and this type checks no range on it.
         */
        data class OpenCompliments(
            val image: WrappedImage,
            val openFrom: Int
        ) : DelegatedAction {
            override fun toString(): String = "OpenCompliments(image=$image, openFrom=$openFrom)"
        }

        /**
         * Takes no parameters, so every request is the same instance.
         */
        data object TakePhoto : DelegatedAction {
            override fun toString(): String = "TakePhoto"
        }
    }

    /**
     * Sealed apart from Action, so panel clicks form their own exhaustive set.
     */
    sealed interface HeaderRequestPanelAction {
        /**
         * No payload: the click carries nothing beyond its type.
         */
        data object ClearClicked : HeaderRequestPanelAction {
            override fun toString(): String = "ClearClicked"
        }

        /**
         * The override keeps log output to the bare event name.
         */
        data object TextClicked : HeaderRequestPanelAction {
            override fun toString(): String = "TextClicked"
        }

        /**
         * Same shape as the other panel clicks: a payload-free singleton.
         */
        data object VoiceClicked : HeaderRequestPanelAction {
            override fun toString(): String = "VoiceClicked"
        }
    }

    /**
     * Every preview variant must expose layersVisible alongside its own preview state.
     */
    sealed interface PreviewState {

        val layersVisible: Boolean

        /**
         * Pairs HomeworkFeature's preview state with the layersVisible flag required by the interface.
         */
        data class Homework(
            val previewState: HomeworkFeature.PreviewState,
            override val layersVisible: Boolean
        ) : PreviewState {
            override fun toString(): String = "Homework(previewState=$previewState, layersVisible=$layersVisible)"
        }

        /**
         * Equality covers both fields, so toggling layersVisible alone yields a different state.
         */
        data class Search(
            val previewState: SearchFeature.PreviewState,
            override val layersVisible: Boolean
        ) : PreviewState {
            override fun toString(): String = "Search(previewState=$previewState, layersVisible=$layersVisible)"
        }

        /**
         * The text counterpart of the homework and search preview variants.
         */
        data class Text(
            val previewState: TextFeature.PreviewState,
            override val layersVisible: Boolean
        ) : PreviewState {
            override fun toString(): String = "Text(previewState=$previewState, layersVisible=$layersVisible)"
        }
    }
}
