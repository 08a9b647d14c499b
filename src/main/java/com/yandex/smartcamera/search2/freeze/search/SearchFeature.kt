/*
 * Holds the state machine for the frozen-image search screen and the views that show barcode
 * results. Each action goes to reduce, which updates State and often calls processImage.
 * processImage decides whether to reuse a stored answer, start a whole-image search, start a crop
 * search or start a barcode lookup. Searches run as cancellable effects keyed by EffectId, so
 * starting one cancels any search still running. Whenever the image, query, tab, detections,
 * selection, crop, result or transform changes, the reducer's onChange hook calls buildUiState,
 * which rebuilds the preview viewport and the results content, and toUrl builds the results page
 * url. Top-level extensions map tabs, request previews and results to view-level values.
 */
package com.yandex.smartcamera.search2.freeze.search

import android.graphics.Matrix
import android.graphics.RectF
import android.view.HapticFeedbackConstants
import com.yandex.qrscanner.model.BarcodeType
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.imageutils.ImageSource
import com.yandex.smartcamera.compliments.ComplimentsAnalytics
import com.yandex.smartcamera.multiplatform.arch.Effect
import com.yandex.smartcamera.multiplatform.arch.Reducer
import com.yandex.smartcamera.multiplatform.arch.Result
import com.yandex.smartcamera.multiplatform.arch.cancel
import com.yandex.smartcamera.multiplatform.arch.just
import com.yandex.smartcamera.multiplatform.arch.onChange
import com.yandex.smartcamera.multiplatform.arch.plus
import com.yandex.smartcamera.multiplatform.arch.withCancellableEffect
import com.yandex.smartcamera.multiplatform.arch.withEffects
import com.yandex.smartcamera.multiplatform.arch.withNoEffect
import com.yandex.smartcamera.search.barcode.TimedSearchRequests
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.detection.ImageSearchUriMaker
import com.yandex.smartcamera.search2.QrCodeHandler
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics
import com.galraro.cookies.identityMatrix
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.smartcamera.multimodal.arch.RequestPreviewFeature
import com.yandex.smartcamera.search2.data.AliceDeeplinkHelper
import com.yandex.smartcamera.search2.data.Box
import com.yandex.smartcamera.search2.data.AndroidSearchRepository
import com.yandex.smartcamera.search2.data.BarcodeDetectionRepository
import com.yandex.smartcamera.search2.data.BarcodeSearchRepository
import com.yandex.smartcamera.search2.data.MultimodalType
import com.yandex.smartcamera.search2.data.Recognition
import com.yandex.smartcamera.search2.data.SearchAnswerDto
import com.yandex.smartcamera.search2.data.SearchResult
import com.yandex.smartcamera.search2.data.UploadPictureToAliceRepository
import com.yandex.smartcamera.search2.di.BarcodeCopyHandler
import com.yandex.smartcamera.search2.di.UrlOpener
import com.yandex.smartcamera.search2.freeze.BitmapCropper
import com.yandex.smartcamera.search2.utils.HapticFeedbackPerformer
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import yads.HomeworkRedirectToAliceConfig
import com.yandex.smartcamera.search.CbirPage
import yads.CbirInputConfig
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.smartcamera.compose.imagemanager.rememberImageManagerPainter
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature
import com.yandex.smartcamera.multimodal.arch.InputDialogFeature.InputTarget
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.yazeka.R

/**
 * Takes repositories, url building, haptics and feature flags as constructor arguments. The state
 * itself lives only in State values passed through reduce. barcodeMinSize is handed to barcode
 * mapping in toDetectedObject. The crop search receives this whole feature along with the state,
 * so its public members are reachable from there.
 */
class SearchFeature(
    val searchRepository: AndroidSearchRepository,
    private val barcodeSearchRepository: BarcodeSearchRepository,
    private val uploadPictureToAliceRepository: UploadPictureToAliceRepository,
    private val searchWebUrlMaker: SearchWebUrlMaker,
    val histogramRecorder: HistogramRecorder,
    val bitmapCropper: BitmapCropper,
    private val barcodeDetectionRepository: BarcodeDetectionRepository,
    private val multimodalDialogTextReceiver: CheckSelectionFunctionRef,
    private val barcodeMinSize: Float,
    private val urlOpener: UrlOpener,
    private val barcodeCopyHandler: BarcodeCopyHandler,
    private val qrCodeHandler: QrCodeHandler,
    val analytics: SearchV2Analytics,
    private val hapticFeedbackPerformer: HapticFeedbackPerformer,
    private val complimentsEnabled: Boolean,
    private val complimentsPromoEnabled: Boolean,
    private val complimentsAnalytics: ComplimentsAnalytics,
    private val homeworkRedirectToAliceConfig: HomeworkRedirectToAliceConfig,
    private val aliceDeeplinkHelper: AliceDeeplinkHelper,
) {
    /**
     * Tabs whose results come from the search state.
     */
    enum class Tab {
        /**
         * Each entry maps to exactly one CbirPage through getCbirPage and to one AutoselectTab
         * through getAutoselectTab. ChangeTabFromWeb looks a tab up by the page's cgi with find,
         * so if two entries shared a cgi value, the earlier entry would always win.
         */
        Search,
        Products,
        Similar,
        Sites,
        /**
         * Besides direct selection, this tab is chosen when a search answer's multimodal type is
         * Generative.
         */
        Neuro,
    }

    /**
     * Describes what the results panel shows. buildUiState only ever produces Loading, or keeps
     * the current content when a barcode is selected. Loading becomes Web only through
     * WebLoadSuccess. Error comes from WebLoadFailure or from a failed crop search.
     */
    interface ResultsContent {

        /**
         * Web is used when a page url is known and awaited. Background is used when there is no
         * search answer yet to build a url from, or while a barcode lookup runs.
         */
        interface LoadType {
            /**
             * On WebLoadSuccess, url and ctx are copied unchanged into ResultsContent.Web.
             */
            data class Web(val url: String, val ctx: WebUrlContext) : LoadType
            data object Background : LoadType
        }

        data class Loading(val type: LoadType) : ResultsContent
        data class Error(val error: Throwable) : ResultsContent
        /**
         * On WebLoadSuccess, shareUrl is set to the same url as url. toolbarHidden starts false,
         * is flipped by SetToolbarVisibility and decides whether toResultsViewState shows the
         * tabs.
         */
        data class Web(
            val url: String,
            val webUrlCtx: WebUrlContext,
            val shareUrl: String,
            val toolbarHidden: Boolean
        ) : ResultsContent

        /**
         * toResultsViewState never shows tabs over this content.
         */
        data class Barcode(val model: BarcodeResultModel) : ResultsContent
    }

    /**
     * Holds what the image preview draws. Outside crop mode, cropRect is the selection box mapped
     * and clipped to the image, or the whole image when nothing is selected. In crop mode it is
     * the crop rect. transform is passed to Matrix.setValues, which reads nine values.
     */
    data class PreviewState(
        val viewBoundsRect: RectF,
        val cropRect: RectF,
        val detections: List<*>,
        val ocr: List<*>,
        val barcodes: List<*>,
        val selection: Selection,
        val transform: FloatArray
    )

    data class ResultsState(
        val content: ResultsContent
    )

    /**
     * Built by toResultsViewState, which pairs the results with whether the tab row is shown.
     */
    data class ResultsViewState(
        val resultsState: ResultsState,
        val showTabs: Boolean
    )

    /**
     * The frozen image with what is found and selected on it. [preview] and [results] are derived
     * from the other fields by buildUiState after every change.
     */
    data class State(
        val image: WrappedImage,
        val previewImage: WrappedImage,
        val query: String? = null,
        val historyId: String? = null,
        val customCbirId: String? = null,
        val tab: Tab = Tab.Search,
        val tabAutoselectAllowed: Boolean = true,
        val detectionsState: DetectionsState = DetectionsState(null, null, null),
        val selection: Recognition? = null,
        val isCropEnabled: Boolean = false,
        val cropState: CropState? = null,
        val cropSessionId: String = UUID.randomUUID().toString(),
        val searchResult: SearchResult? = null,
        val suggestsState: SuggestsState = SuggestsState.Loading,
        val transform: FloatArray = identityMatrix(),
        val requestPanel: RequestPreviewFeature.State? = null,
        val preview: PreviewState = PreviewState(
            viewBoundsRect = RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
            cropRect = RectF(0f, 0f, image.width.toFloat(), image.height.toFloat()),
            detections = emptyList<Any>(),
            ocr = emptyList<Any>(),
            barcodes = emptyList<Any>(),
            selection = None,
            transform = transform,
        ),
        val results: ResultsState = ResultsState(ResultsContent.Loading(ResultsContent.LoadType.Background)),
    ) {
        /** The answer the results show: the crop's while crop is on, else the whole image's. */
        val currentSearchResult: SearchResult?
            get() = if (isCropEnabled) cropState?.searchResult else searchResult

        // Falls back to customCbirId when there is no current answer or its cbirId is null. For
        // example, with crop on and the crop search still pending, cropState.searchResult is null,
        // so customCbirId is returned.
        val currentCbirId: String?
            get() = currentSearchResult?.searchAnswer?.cbirId ?: customCbirId

        val selectedId: String?
            get() = selection?.id

        // Null in crop mode, because there the crop rect replaces the selected object's box.
        val currentBbox: Box?
            get() = if (isCropEnabled) null else selection?.box
    }

    /**
     * The query suggestions of the last search answer.
     */
    sealed interface SuggestsState {
        /**
         * The default value. performImageCrop also sets it before a crop search, so old
         * suggestions are not shown for the new crop.
         */
        data object Loading : SuggestsState

        /**
         * Filled from the answer's suggests, with null becoming an empty list. toSuggestsList
         * keeps only the elements that are SuggestItem.
         */
        data class Ready(val suggests: List<*>) : SuggestsState
    }

    /**
     * Ids of the effects that a newer search cancels.
     */
    enum class EffectId {
        /**
         * Id of the whole-image search started by performSearch.
         */
        Search,
        /**
         * Id of the crop search started by performImageCrop.
         */
        CropSearch,
        /**
         * Id of the barcode lookup started in processImage for non-QR barcodes that have text.
         */
        BarcodeSearch;

        companion object {
            /**
             * Every new search of any kind is started with these as its cancel list, so at most
             * one search request is live at a time.
             */
            val searchEffectIds = listOf(Search, CropSearch, BarcodeSearch)
            /**
             * Cancelled when a stored whole-image answer is reused, so a crop request still
             * running cannot deliver its answer after the screen has gone back to the whole image.
             */
            val cropEffectIds = listOf(CropSearch)
        }
    }


    /**
     * onChange receives the fields whose change calls for a fresh buildUiState. preview and
     * results, which buildUiState writes, are not among them, and neither are historyId,
     * suggestsState or tabAutoselectAllowed. transform is a FloatArray, whose equals compares
     * identity, so a new array counts as a change even when its values are equal.
     */
    val reducer = Reducer(::reduce)
        .onChange({ listOf(it.image, it.query, it.tab, it.detectionsState, it.selection, it.isCropEnabled, it.cropState, it.searchResult, it.transform) }) {
            // The rebuild only rewrites preview and results and adds no effect of its own.
            it.buildUiState().withNoEffect()
        }

    /**
     * Maps one action to a new state plus effects. Actions that change what is searched (start,
     * query, crop) go through processImage. Web, toolbar and tab actions only edit the state.
     * Purely UI actions and Delegated ones return the state unchanged.
     */
    private fun reduce(state: State, action: Action): Result<State, Action> =
        when (action) {
            // Start runs the first search or reuses a result already in the state. A submitted
            // text becomes the query, so a stored answer made for another text is dropped and
            // searched again. A tab chosen by hand turns autoselect off, so a later answer cannot
            // switch it.
            Action.Start -> state.processImage()
            is Action.SubmitMultimodalText -> state.copy(query = action.text).processImage()
            is Action.TabSelected -> state.copy(tab = action.tab, tabAutoselectAllowed = false).withNoEffect()
            is Action.ChangeTabFromWeb -> {
                // The page switched by itself, so only the state follows; an unknown page is ignored.
                val tab = Tab.entries.find { it.getCbirPage().cgi == action.page }
                (if (tab == null) state else state.copy(tab = tab, tabAutoselectAllowed = false)).withNoEffect()
            }
            is Action.PerformTabAutoselect -> Result(state, Effect(flow { emitTabAutoselect(state) }))
            is Action.CropChanged -> {
                // A crop drawn around a found object selects that object; any other rect is searched
                // as a crop.
                val recognition = action.selectedObject?.let { obj ->
                    state.detectionsState.recognitions.find { it.id == obj.id }
                }
                // The rect was drawn around a known recognition, so that recognition becomes the
                // selection and crop mode is left. For a Detection, processImage then clears
                // cropState and searches, or reuses, the whole image.
                if (recognition != null) {
                    state.copy(selection = recognition, isCropEnabled = false).processImage()
                } else {
                    // The crop gets a fresh CropState with no answer, so processImage always
                    // starts a crop search for it. A selectedObject whose id is not among the
                    // recognitions also lands here.
                    state.copy(
                        isCropEnabled = true,
                        cropState = CropState(searchResult = null, rect = action.cropRect),
                    ).processImage()
                }
            }
            is Action.SearchCropRequestFinished -> action.result.fold(
                onSuccess = { searchResult ->
                    state.copy(
                        cropState = state.cropState?.copy(searchResult = searchResult),
                        suggestsState = SuggestsState.Ready(searchResult.searchAnswer.suggests.orEmpty()),
                    ).withNoEffect()
                },
                onFailure = { error ->
                    state.copy(results = ResultsState(ResultsContent.Error(error))).withNoEffect()
                },
            )
            is Action.WebLoadSuccess -> {
                // type is null unless the results are still loading. If they already show Web or
                // Error, a success report changes nothing.
                val type = (state.results.content as? ResultsContent.Loading)?.type
                // Only the page still awaited replaces the loader; a late answer for an older url is
                // dropped.
                if (type is ResultsContent.LoadType.Web && type.url == action.url) {
                    // The toolbar is shown again for every newly loaded page.
                    state.copy(
                        results = ResultsState(ResultsContent.Web(type.url, type.ctx, type.url, toolbarHidden = false)),
                    ).withNoEffect()
                } else {
                    state.withNoEffect()
                }
            }
            is Action.WebLoadFailure -> state.copy(results = ResultsState(ResultsContent.Error(action.error))).withNoEffect()
            is Action.SetToolbarVisibility -> {
                val content = state.results.content
                // Only a shown page has a toolbar. visible=false sets toolbarHidden, which in turn
                // hides the tab row in toResultsViewState.
                if (content is ResultsContent.Web) {
                    state.copy(results = ResultsState(content.copy(toolbarHidden = !action.visible))).withNoEffect()
                } else {
                    state.withNoEffect()
                }
            }
            is Action.OnActivateVibro -> Result.just(state) {
                // The state stays as it is; only the haptic click is performed on the parent view.
                hapticFeedbackPerformer.parentView.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            }
            is Action.OnChangeInstructPrompt,
            is Action.OnActivateNeuroVoiceInput,
            is Action.OnChangeNeuroInputVisibility,
            is Action.Delegated -> state.withNoEffect()
        }

    /**
     * Has three paths. In crop mode it reuses or re-runs the crop search. With no selection or a
     * Detection selected, it reuses or runs the whole-image search and applies the answer's tab
     * and suggests. With a Barcode selected, it may start a barcode lookup. Every path ends with
     * the UI rebuilt, either directly or through onChange.
     */
    private fun State.processImage(): Result<State, Action> {
        if (isCropEnabled) {
            val selectedCropFilter = cropState
            val cropSearchResult = selectedCropFilter?.searchResult
            // A crop answer is reused only when it was made for the current query. For example,
            // query "shoes" with a stored text of "shoes" sends no request. A null query matches a
            // null text in the same way.
            if (cropSearchResult != null && cropSearchResult.text == query) {
                return buildUiState().withNoEffect()
            }

            // Clearing the crop answer changes cropState, so the onChange rebuild shows background
            // loading until the new answer arrives.
            val state = copy(
                cropState = selectedCropFilter?.copy(searchResult = null),
            )

            // The rect is taken from the crop state as it was before clearing.
            return state.performImageCrop(
                rect = selectedCropFilter!!.rect,
            )
        }

        val state = this
        when (val selected = selection) {
            is Recognition.Detection,
            null -> {
                // Dropping cropState sends buildUiState down the non-crop branch, with a Crop
                // selection no longer shown.
                var newState = state.copy(cropState = null)

                // A result found for another query is stale, so a new search is started
                if (searchResult?.text != query) {
                    newState = newState.copy(searchResult = null)
                }

                // With no usable answer, the UI is rebuilt first so results show background
                // loading while the request runs.
                val searchResult = newState.searchResult
                    ?: return newState.buildUiState().performSearch()

                // The answer decides the tab and a follow-up effect: an Alice message, an
                // autoselect notice or a compliments screen.
                val (tab, tabEffect) = newState.getTabAndNavigation(searchAnswer = searchResult.searchAnswer)

                // Autoselect is turned off once an answer has been applied, so reusing this answer
                // later keeps whatever tab the user is on.
                newState = newState
                    .copy(
                        tab = tab,
                        tabAutoselectAllowed = false,
                        suggestsState = SuggestsState.Ready(
                            suggests = searchResult.searchAnswer.suggests.orEmpty(),
                        ),
                    )
                    .buildUiState()

                // Any crop request still in flight is cancelled alongside emitting the tab effect.
                return newState.withEffects(
                    cancel(*EffectId.cropEffectIds.toTypedArray()),
                    tabEffect,
                )
            }

            is Recognition.Barcode -> {
                // For a Barcode selection, buildUiState keeps the existing results content rather
                // than building a web url.
                val newState = buildUiState()
                val barcode = selected.barcode

                // Only barcodes that have text and are not QR codes are looked up. For example, a
                // product barcode with text starts a BarcodeSearch, while a QR code, or a barcode
                // without text, starts nothing.
                val result: Result<State, Action> = if (barcode.model.text != null && barcode.model.barcodeType != BarcodeType.QR_CODE) {
                    // Results show background loading while the lookup runs. Starting it cancels
                    // any search, crop search or earlier lookup.
                    newState
                        .copy(
                            results = ResultsState(
                                content = ResultsContent.Loading(ResultsContent.LoadType.Background),
                            ),
                        )
                        .withCancellableEffect(
                            effectId = EffectId.BarcodeSearch,
                            cancelEffectIds = EffectId.searchEffectIds,
                            effect = {
                                barcodeSearchRepository.search(selected.barcode)
                            },
                        )
                } else {
                    newState.withNoEffect()
                }

                // The autoselect-failed notice is appended on both paths and gets the state as it
                // came into processImage.
                return result + Effect(flow { emitTabAutoselectFailed(state) })
            }
        }
    }

    /**
     * Resets suggestions to Loading and starts the crop search under CropSearch, cancelling every
     * other search. The search gets the state as it was before the suggestions reset, the whole
     * feature, the crop rect and the effect block's receiver.
     */
    private fun State.performImageCrop(rect: RectF): Result<State, Action> {
        val newState = copy(
            suggestsState = SuggestsState.Loading,
        )

        return newState.withCancellableEffect(
            effectId = EffectId.CropSearch,
            cancelEffectIds = EffectId.searchEffectIds,
            effect = {
                TimedSearchRequests.searchCrop(this@performImageCrop, this@SearchFeature, rect, this)
            },
        )
    }

    /**
     * Leaves the state unchanged and starts the whole-image search under the Search id, cancelling
     * any running search, crop search or barcode lookup.
     */
    private fun State.performSearch(): Result<State, Action> {
        return withCancellableEffect(
            effectId = EffectId.Search,
            cancelEffectIds = EffectId.searchEffectIds,
            effect = {
                searchRepository.search(this@performSearch)
            },
        )
    }

    /**
     * Derives preview and results from the other fields and writes nothing else. In crop mode,
     * results point at the crop answer. Otherwise the selection box sets the viewport, and results
     * point at the whole-image answer or stay as they are for a barcode.
     */
    private fun State.buildUiState(): State {
        val state = this

        val previewState: PreviewState
        val cropResult: ResultsContent

        val selectedCropFilter = state.cropState
        // In crop mode, the preview keeps its previous detections and OCR and only swaps in the
        // crop rect and the Crop selection.
        if (selectedCropFilter != null) {
            val viewport = selectedCropFilter.rect
            previewState = preview.copy(
                cropRect = viewport,
                selection = Crop,
            )

            // The crop page url is built with no selection, the CROP image source and no history
            // id. Without a crop answer yet, background loading is shown instead.
            cropResult = cropState
                ?.searchResult
                ?.let { searchResult ->
                    val context = WebUrlContext(
                        searchResult = searchResult,
                        tab = tab,
                        selection = null,
                        imageSource = ImageSource.CROP,
                        text = query,
                        historyId = null,
                    )
                    ResultsContent.Loading(
                        ResultsContent.LoadType.Web(toUrl(context), context),
                    )
                }
                ?: ResultsContent.Loading(ResultsContent.LoadType.Background)
        } else {
            // Both Barcode and Detection selections are mapped to a preview object. A null
            // mapping, or no selection at all, gives None.
            val selectionObject = selection?.toDetectedObject(image.width, image.height)
            val previewSelection = selectionObject
                ?.let {
                    Node(it)
                }
                ?: None

            val imageViewport =
                RectF(0f, 0f, image.width.toFloat(), image.height.toFloat())

            // The selected box is mapped by the current transform and clipped to the image
            val viewport =
                if (selectionObject != null && selectionObject.imageBox != null)
                    // As an example, a box of (10,10,200,200) under a 2x scale transform maps to
                    // (20,20,400,400). On a 300x300 image it is then clipped to (20,20,300,300).
                    // Under the identity transform, only the clipping applies.
                    selectionObject.imageBox
                        .toRectF()
                        .also {
                            // setValues reads the nine transform values as a 3x3 matrix in row
                            // order.
                            val matrix = Matrix().apply {
                                setValues(transform)
                            }
                            // mapRect replaces the rect with the bounding box of its four mapped
                            // corners.
                            matrix.mapRect(it)
                            it.left = maxOf(imageViewport.left, it.left)
                            it.top = maxOf(imageViewport.top, it.top)
                            it.right = minOf(imageViewport.right, it.right)
                            it.bottom = minOf(imageViewport.bottom, it.bottom)
                        }
                else {
                    imageViewport
                }

            // barcodes and viewBoundsRect are carried over from the previous preview, while
            // detections, OCR, selection, viewport and transform are replaced. Null OCR becomes an
            // empty list.
            previewState = preview.copy(
                cropRect = viewport,
                detections = detectionsState.recognitions.map {
                    it.toDetectedObject(
                        imageWidth = image.width,
                        imageHeight = image.height,
                    )
                },
                ocr = detectionsState.ocr
                    ?.mapToOcrObjects(
                        imageWidth = image.width,
                        imageHeight = image.height,
                    )
                    .orEmpty(),
                selection = previewSelection,
                transform = transform,
            )

            // A Barcode selection leaves results untouched, so a rebuild cannot overwrite the
            // lookup's loading state. Any other case builds a web url from the whole-image answer,
            // passing the selected detection so toUrl can choose its crop id.
            cropResult = when (selection) {
                is Recognition.Barcode -> results.content
                else -> searchResult
                    ?.let { searchResult ->
                        val context = WebUrlContext(
                            searchResult = searchResult,
                            tab = tab,
                            selection = (selection as? Recognition.Detection)?.detection,
                            imageSource = image.source,
                            text = query,
                            historyId = historyId,
                        )
                        ResultsContent.Loading(
                            ResultsContent.LoadType.Web(toUrl(context), context),
                        )
                    }
                    ?: ResultsContent.Loading(ResultsContent.LoadType.Background)
            }
        }

        // Only preview and results are replaced. All other fields are returned as they came in.
        return copy(
            preview = previewState,
            results = ResultsState(content = cropResult),
        )
    }

    /**
     * Checks run in a fixed order. First the Alice redirect; then autoselect being off, which
     * keeps the tab with an empty effect; then a tab picked from the answer; then a compliments
     * promo; and finally a notice for the current tab. The first check that applies decides the
     * result.
     */
    private fun State.getTabAndNavigation(searchAnswer: SearchAnswerDto): Pair<Tab, Effect<Action>> {
        val modeId = searchAnswer.tabs?.selectedTabId
        if (homeworkRedirectToAliceConfig.enabled) {
            // With the redirect enabled, an answer whose selected tab is "alice_chat" keeps the
            // current tab and runs effectMessage with the answer. This check comes before the
            // autoselect check, so it applies even after the user has picked a tab.
            if (modeId == "alice_chat") {
                val effect = Effect<Action>(
                    flow {
                        effectMessage(searchAnswer)
                    },
                )
                return tab to effect
            }
        }

        // Reached after a manual tab choice or once an answer has been applied. The empty flow
        // emits nothing.
        if (tabAutoselectAllowed.not()) {
            return tab to Effect<Action>(emptyFlow())
        }

        // With no multimodal type, the answer's selected tab id is matched against each
        // AutoselectTab's tabId, ignoring letter case under Locale.ROOT. A null id matches
        // nothing.
        val autoselectTab = when (val multimodalType = searchAnswer.multimodalType) {
            null -> {
                AutoselectTab.entries.find {
                    it.tabId.lowercase(Locale.ROOT) == modeId?.lowercase(Locale.ROOT)
                }
            }

            // Generative answers always go to the Neuro tab.
            MultimodalType.Generative -> AutoselectTab.Neuro
            is MultimodalType.Navigation -> {
                when (val type = multimodalType.type) {
                    is MultimodalType.Navigation.NavigationType.Mode -> {
                        // Only these six mode ids pick a tab. Any other mode id, and every Promo,
                        // gives null here and falls through to the navigation check.
                        when (type.modeId) {
                            "text" -> AutoselectTab.Text
                            "translate" -> AutoselectTab.Translate
                            "smartcamera" -> AutoselectTab.Search
                            "homework" -> AutoselectTab.Homework
                            "goods" -> AutoselectTab.Products
                            "doc_scanner" -> AutoselectTab.DocScanner
                            else -> null
                        }
                    }
                    is MultimodalType.Navigation.NavigationType.Promo -> null
                }
            }

            // Instruct answers go to the Products tab.
            MultimodalType.Instruct -> AutoselectTab.Products
        }

        // Tabs outside the freeze screen keep the current tab
        val tab = autoselectTab?.let { autoselectTab ->
            when (autoselectTab) {
                AutoselectTab.Search -> Tab.Search
                AutoselectTab.Products -> Tab.Products
                AutoselectTab.Similar -> Tab.Similar
                AutoselectTab.Sites -> Tab.Sites
                AutoselectTab.Neuro -> Tab.Neuro
                // These four have no tab on this screen, so the current tab is kept. The
                // autoselect notice below still reports them to the parent.
                AutoselectTab.DocScanner,
                AutoselectTab.Text,
                AutoselectTab.Homework,
                AutoselectTab.Translate,
                -> null
            }
        } ?: this.tab

        // Any picked autoselect tab produces a delegated OnTabAutoselect and returns at once, so a
        // promo is only considered when no tab was picked.
        val tabEffect = autoselectTab?.let { autoselectTab ->
            Effect<Action>(
                flow {
                    emit(Action.Delegated(DelegatedAction.OnTabAutoselect(autoselectTab)))
                },
            )
        }
        if (tabEffect != null) {
            return tab to tabEffect
        }

        // Only a Compliments promo navigates, and only when compliments are enabled. Every other
        // case leaves navigateEffect null.
        val navigateEffect = when (val multimodalType = searchAnswer.multimodalType) {
            is MultimodalType.Navigation -> {
                when (val type = multimodalType.type) {
                    is MultimodalType.Navigation.NavigationType.Promo -> {
                        when (type.id) {
                            MultimodalType.Navigation.PromoId.Compliments -> {
                                if (complimentsEnabled) {
                                    Effect<Action>(
                                        flow {
                                            val data = ComplimentsScreenData(
                                                promoId = ComplimentsPromoId.MULTIMODAL,
                                                isZeroSuggest = false,
                                            )
                                            // Pushes the compliments screen as opened from a
                                            // multimodal answer rather than a zero suggest.
                                            effectMessage(listOf(PushScreen.Compliments(data)))
                                        },
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                    }

                    is MultimodalType.Navigation.NavigationType.Mode -> null
                }
            }
            else -> null
        }

        // Without navigation, the current tab's autoselectTab is reported, so the parent always
        // hears about the outcome.
        val effect = navigateEffect
            ?: Effect<Action>(flow { emit(Action.Delegated(DelegatedAction.OnTabAutoselect(tab.autoselectTab))) })

        return tab to effect
    }

    /**
     * Barcodes are mapped with barcodeMinSize, and detections without it. The result may be null,
     * which buildUiState treats as no selection.
     */
    private fun Recognition.toDetectedObject(imageWidth: Int, imageHeight: Int): DetectedObject? {
        return when (this) {
            is Recognition.Barcode -> barcode.toDetectedObject(
                imageWidth = imageWidth,
                imageHeight = imageHeight,
                barcodeMinSize = barcodeMinSize,
            )
            is Recognition.Detection -> detection.mapToBaseObject(
                imageWidth = imageWidth,
                imageHeight = imageHeight,
            )
        }
    }

    /**
     * Builds the results page url from the answer, tab, selection, image source, query and history
     * id carried in the context. A selection that matches the answer's own detection, or the lack
     * of one, uses the answer's cbir id. Any other selection uses that object's crop id together
     * with the image url.
     */
    private fun toUrl(context: WebUrlContext): String {
        val searchResult = context.searchResult
        val tab = context.tab
        val selection = context.selection
        val imageSource = context.imageSource
        val text = context.text
        val historyId = context.historyId
        val searchAnswer = searchResult.searchAnswer

        val params = buildMap {
            // This parameter is present in every url built here.
            put("appsearch_cbir_no_tabs", "1")
            // The neuro parameters are added only when multimodal is enabled, and the prompt only
            // when a query exists.
            if (searchWebUrlMaker.multimodalEnabled) {
                put("appsearch_show_neuro", "2")
                if (text != null) {
                    put("neuro_prompt", text)
                }
            }
        }

        // The whole image is searched by its cbir id, a crop by its crop id
        if (searchResult.detection?.id == selection?.id) {
            // The ids are equal when both are null, meaning the whole image with no detection
            // selected, or when the selected detection is the one the answer was made for. For
            // example, answer detection "a" with selection "a" takes this path.
            return ImageSearchUriMaker.makeWebSearchUri(
                cbirId = searchAnswer.cbirId,
                baseUrl = searchWebUrlMaker.baseWebUrl,
                region = searchAnswer.region,
                userInfoProvider = searchWebUrlMaker.userInfoProvider,
                cbirPage = tab.getCbirPage().cgi,
                imageSource = imageSource.toBackendParam(),
                text = text,
                historyId = historyId,
                additionalParams = params,
                searchContentFiltration = searchWebUrlMaker.searchContentFiltration,
            )
        }

        // The crop id is looked up by the selected object's id. An id missing from cropIds, or no
        // selection, gives a null cropId.
        val cropId = selection?.id?.let { searchAnswer.cropIds[it] }
        return ImageSearchUriMaker.makeWebSearchUri(
            cbirId = null,
            cropId = cropId,
            imageUrl = searchAnswer.imageUrl,
            baseUrl = searchWebUrlMaker.baseWebUrl,
            region = searchAnswer.region,
            userInfoProvider = searchWebUrlMaker.userInfoProvider,
            cbirPage = tab.getCbirPage().cgi,
            imageSource = imageSource.toBackendParam(),
            text = text,
            historyId = historyId,
            additionalParams = params,
            searchContentFiltration = searchWebUrlMaker.searchContentFiltration,
        )
    }

    /**
     * reduce handles every action listed here. Several of them leave the state as it is.
     */
    sealed interface Action {
        /**
         * reduce returns the state unchanged for this action, OnChangeNeuroInputVisibility,
         * OnChangeInstructPrompt and Delegated.
         */
        data object OnActivateNeuroVoiceInput : Action

        /**
         * Performs a virtual-key haptic click and leaves the state unchanged.
         */
        data object OnActivateVibro : Action

        /** The results page switched to the tab with this id. */
        data class ChangeTabFromWeb(val page: String) : Action

        data class OnChangeNeuroInputVisibility(val visible: Boolean) : Action

        data class OnChangeInstructPrompt(val prompt: String?) : Action

        /**
         * visible=false hides the toolbar and, through toResultsViewState, the tab row. It has an
         * effect only while a page is shown.
         */
        data class SetToolbarVisibility(val visible: Boolean) : Action

        data object PerformTabAutoselect : Action

        /**
         * The crop rectangle in image coordinates, for the object it was drawn around.
         */
        data class CropChanged(
            val sensorOrientationDegree: Int,
            val selectedObject: DetectedObject?,
            val cropRect: RectF,
        ) : Action

        /**
         * On success the answer is stored only if a crop state still exists, and the suggestions
         * are set either way. On failure the results show the error.
         */
        data class SearchCropRequestFinished(val result: kotlin.Result<SearchResult>) : Action

        /** An action for the feature that holds this one. */
        data class Delegated(val action: DelegatedAction) : Action

        /**
         * Starts the first search, or reuses a result already present in the state.
         */
        data object Start : Action

        /**
         * The text replaces the query, so any stored answer made for another text is searched
         * again.
         */
        data class SubmitMultimodalText(
            val text: String,
            val inputTarget: InputTarget
        ) : Action

        /**
         * A manual choice that turns tab autoselect off for later answers.
         */
        data class TabSelected(val tab: SearchFeature.Tab) : Action

        /**
         * Shows the error whatever url failed, unlike success, which checks the awaited url.
         */
        data class WebLoadFailure(val url: String, val error: Throwable) : Action

        /**
         * Only a url equal to the one being awaited replaces the loading state.
         */
        data class WebLoadSuccess(val url: String, val startTime: Long) : Action
    }

    /**
     * Requests for the enclosing feature, sent up wrapped in Action.Delegated. reduce leaves the
     * state unchanged when they come back through it.
     */
    sealed interface DelegatedAction {
        data object AliceRedirectFailure : DelegatedAction

        data class ChangeTabByCbirPage(
            val cbirPage: CbirPage,
        ) : DelegatedAction

        data object Close : DelegatedAction

        data object CloseMultimodalInput : DelegatedAction

        /**
         * Emitted by getTabAndNavigation with the tab picked from an answer, or with the current
         * tab when nothing else applies.
         */
        data class OnTabAutoselect(val autoselectTab: AutoselectTab) : DelegatedAction

        data object OnTabAutoselectFailed : DelegatedAction

        /**
         * openFrom is an Int code of where the request to open came from.
         */
        data class OpenCompliments(val openFrom: Int) : DelegatedAction

        data class OpenMultimodalInput(
            val config: CbirInputConfig,
        ) : DelegatedAction
    }
}

/**
 * Shows a found product: an optional 100dp image, then a title and description capped at two lines
 * each, then a red accent button that calls onClick.
 */
@Composable
fun BarcodeProductView(
    product: BarcodeResultsViewModel.Product,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image and its 8dp gap below are laid out only when the product has an image url.
        product.imageUrl?.let { imageUrl ->
            Image(
                painter = rememberImageManagerPainter(
                    src = imageUrl,
                    requestedSize = DpSize(width = 100.dp, height = 100.dp),
                    placeholder = LocalColors.current.fill6
                ),
                contentDescription = null,
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Fit,
            )

            Spacer(modifier = Modifier.height(8.dp))
        }
        Text(
            text = product.title,
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.header1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(6.dp))
        Text(
            text = product.description,
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // All elevations are zero, so the button stays flat in every state.
        Button(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 36.dp).defaultMinSize(minWidth = 220.dp, minHeight = 44.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.0.dp,
                hoveredElevation = 0.0.dp,
                focusedElevation = 0.0.dp,
                pressedElevation = 0.0.dp,
                disabledElevation = 0.0.dp,
            ),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalColors.current.accentsNewRed,
                contentColor = Color.White,
                disabledBackgroundColor = LocalColors.current.fill6,
                disabledContentColor = LocalColors.current.textAndIconsDisabled
            )
        ) {
        }
    }
}

/**
 * Picks the view by model type. The Unknown view's button calls onClose, not onClick.
 */
@Composable
fun BarcodeResultsView(
    model: BarcodeResultsViewModel,
    onClick: () -> Unit = {},
    onClose: () -> Unit = {}
) {
    Box(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        contentAlignment = Alignment.TopCenter,
    ) {
        when (model) {
            is BarcodeResultsViewModel.Product -> BarcodeProductView(
                product = model,
                onClick = onClick,
            )

            is BarcodeResultsViewModel.Unknown -> BarcodeUnknownView(
                unknown = model,
                onClick = onClose,
            )
        }
    }
}

/**
 * Shows the scanned text and a fixed not-found message, with a neutral button whose click the
 * caller supplies.
 */
@Composable
fun BarcodeUnknownView(
    unknown: BarcodeResultsViewModel.Unknown,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().wrapContentHeight().padding(top = 18.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = unknown.text,
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.header1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(6.dp))
        // This message is the same for every unknown barcode, whatever its text.
        Text(
            text = stringResource(R.string.smartcamera_multisearch_barcode_not_found),
            modifier = Modifier.padding(horizontal = 36.dp).fillMaxWidth(),
            color = LocalColors.current.textAndIconsPrimary,
            style = LocalTypography.current.body1,
            textAlign = TextAlign.Center,
            maxLines = 2,
        )
        Spacer(modifier = Modifier.height(16.dp))
        Button(
            onClick = onClick,
            modifier = Modifier.padding(horizontal = 36.dp).defaultMinSize(minWidth = 220.dp, minHeight = 44.dp),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.0.dp,
                hoveredElevation = 0.0.dp,
                focusedElevation = 0.0.dp,
                pressedElevation = 0.0.dp,
                disabledElevation = 0.0.dp,
            ),
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalColors.current.fill6,
                contentColor = LocalColors.current.textAndIconsPrimary,
                disabledBackgroundColor = LocalColors.current.fill6,
                disabledContentColor = LocalColors.current.fill6
            ),
        ) {
        }
    }
}

// Without a preview the dialog falls back to fullscreen.
internal fun RequestPreviewFeature.State?.toDialogStyle(): InputDialogFeature.DialogStyle =
    when (this?.type) {
        // The type is the preview type's ordinal kept as an Int, so only the first constant of the
        // preview type gives Compact.
        0 -> InputDialogFeature.DialogStyle.Compact
        else -> InputDialogFeature.DialogStyle.Fullscreen
    }

/**
 * Uses the same rule as toDialogStyle: type 0 gives Compact, and anything else, including a null
 * state, gives Fullscreen.
 */
internal fun RequestPreviewFeature.State?.toInputTarget(): InputDialogFeature.InputTarget =
    when (this?.type) {
        0 -> InputDialogFeature.InputTarget.Compact
        else -> InputDialogFeature.InputTarget.Fullscreen
    }

/**
 * A one-to-one mapping. DocScanner, Text, Homework and Translate never come out of it.
 */
fun SearchFeature.Tab.getAutoselectTab() = when (this) {
    SearchFeature.Tab.Search -> AutoselectTab.Search
    SearchFeature.Tab.Products -> AutoselectTab.Products
    SearchFeature.Tab.Similar -> AutoselectTab.Similar
    SearchFeature.Tab.Sites -> AutoselectTab.Sites
    SearchFeature.Tab.Neuro -> AutoselectTab.Neuro
}

/**
 * Used both to build the page parameter in toUrl and to find a tab from a web page change.
 */
fun SearchFeature.Tab.getCbirPage() = when (this) {
    SearchFeature.Tab.Search -> CbirPage.SearchByImage
    SearchFeature.Tab.Products -> CbirPage.Products
    SearchFeature.Tab.Similar -> CbirPage.Similar
    SearchFeature.Tab.Sites -> CbirPage.Sites
    SearchFeature.Tab.Neuro -> CbirPage.Neuro
}

/**
 * Tabs are hidden over an error or loading state only while a barcode is selected outside crop
 * mode. Over a page they follow the toolbar, and over barcode content they are always hidden. For
 * example, loading with a Barcode selected and crop off hides the tabs, while the same state with
 * crop on shows them.
 */
fun SearchFeature.State.toResultsViewState(): SearchFeature.ResultsViewState {
    val content = results.content
    return when (content) {
        is SearchFeature.ResultsContent.Error -> {
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = !(selection is Recognition.Barcode && !isCropEnabled)
            )
        }

        is SearchFeature.ResultsContent.Loading -> {
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = !(selection is Recognition.Barcode && !isCropEnabled)
            )
        }

        is SearchFeature.ResultsContent.Web -> {
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = !content.toolbarHidden
            )
        }

        is SearchFeature.ResultsContent.Barcode -> {
            SearchFeature.ResultsViewState(
                resultsState = this.results,
                showTabs = false
            )
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The suggestions for the input dialog; empty until a search answer brings them.
 */
fun SearchFeature.SuggestsState.toSuggestsList(): List<SuggestItem> =
    (this as? SearchFeature.SuggestsState.Ready)?.suggests?.filterIsInstance<SuggestItem>().orEmpty()
