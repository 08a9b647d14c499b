/*
 * Builds the OCR result screen. It inflates the layout into the parent, looks up the image layout
 * and progress view, and hosts Compose controls whose inputs are a set of state flows. Callers
 * drive the screen by writing those flows through updateLayoutState and toggleProgress, and the
 * Compose content recollects them with lifecycle awareness and recomposes. User actions come back
 * through OcrActionReference and TextModeFacadeFunction references bound to this delegate or to
 * the presenter. Those branches read ocrModeState, imageLayout and getBitmap from here, and
 * destroy hands cleanup to the image layout.
 */
package ru.yandex.mt.translate.ocr.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras

import com.yandex.pay.core.di.viewmodel.ViewModelProviderFactory
import com.yandex.smartcamera.text.TextModeFacadeFunction
import com.yandex.xplat.xflags.Version
import com.yandex.yazeka.R

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.feedback.impl.promo.FeedbackPromoShowHandlerImpl
import ru.yandex.mt.feedback.impl.promo.PhotoTranslateFeedbackPromoRepository
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.translate.ocr.OcrFeedbackController
import ru.yandex.mt.translate.ocr.OcrRecognitionPresenter
import ru.yandex.mt.translate.ocr.OcrResultDrawer
import ru.yandex.mt.translate.ocr.ui.progress.ProgressView
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.searchplugin.translate.controllers.OcrFeedbackControllerImpl

import yads.Failures

class OcrViewDelegateImpl(
    contextThemeWrapper: ContextThemeWrapper,
    parent: ViewGroup,
    val presenter: OcrRecognitionPresenter,
    resultDrawer: OcrResultDrawer,
    val ocrFeedbackController: OcrFeedbackController,
    val isOcrNewFlowEnabled: Boolean,
    val ocrLanguageBarConfig: OcrLanguageBarConfig,
    val languageClickListener: OcrLanguageClickListener,
    val feedbackPromoShowHandler: FeedbackPromoShowHandlerImpl
) : OcrViewDelegate {
    val imageLayout: OcrImageLayout
    val progressView: ProgressView
    /**
     * Once false, toggleProgress ignores every call, so the progress view keeps whatever state it
     * had.
     */
    var progressEnabled: Boolean = true

    /**
     * The initial value comes from the handler at construction. It is recomputed on each
     * successful result and cleared on errors and by the feedback actions.
     */
    val feedbackPromoVisibleState =
        MutableStateFlow(feedbackPromoShowHandler.shouldShowFeedbackPromo())

    /**
     * Stays in LoadingState until the first updateLayoutState call.
     */
    val viewState = MutableStateFlow<OcrResultViewState>(OcrResultViewState.LoadingState)
    /**
     * Starts in TRANSLATION and is reset to it on each successful result; copy, share and save
     * read it to choose original or translated output.
     */
    val ocrModeState = MutableStateFlow(OcrResultMode.TRANSLATION)

    val topSpaceState = MutableStateFlow(0)
    val bottomSpaceState = MutableStateFlow(0)
    val logoVisibleState = MutableStateFlow(true)
    val controlsVisibleState = MutableStateFlow(true)
    val gradientVisibleState = MutableStateFlow(true)
    val backButtonVisibleState = MutableStateFlow(true)
    val swapButtonEnabledState = MutableStateFlow(true)
    /**
     * The language titles are empty strings until something writes them.
     */
    val sourceLanguageTitleState = MutableStateFlow("")
    val targetLanguageTitleState = MutableStateFlow("")
    init {
        // Inflating attaches the views to the parent, which is why the lookups below search the
        // parent; requireViewById throws if an id is missing.
        View.inflate(contextThemeWrapper, R.layout.mt_ocr_recognizer_redesign, parent)
        imageLayout = ViewCompat.requireViewById(parent, R.id.mt_ocr_image)
        imageLayout.setResultDrawer(resultDrawer)
        progressView = ViewCompat.requireViewById(parent, R.id.mt_ocr_progress_bar)

        val controlsComposeView = ViewCompat.requireViewById<ComposeView>(parent, R.id.mt_ocr_controls)
        // The composition is disposed when the view tree's lifecycle is destroyed, which stops
        // collection of all the flows below.
        controlsComposeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        controlsComposeView.setContent {
            YandexTheme {
                YandexTheme.ForceLight {
                    val viewStateValue by viewState.collectAsStateWithLifecycle()
                    val topSpaceValue by topSpaceState.collectAsStateWithLifecycle()
                    val bottomSpaceValue by bottomSpaceState.collectAsStateWithLifecycle()
                    val logoVisible by logoVisibleState.collectAsStateWithLifecycle()
                    val controlsVisible by controlsVisibleState.collectAsStateWithLifecycle()
                    val gradientVisible by gradientVisibleState.collectAsStateWithLifecycle()
                    val feedbackPromoVisibleValue by feedbackPromoVisibleState.collectAsStateWithLifecycle()
                    val backButtonVisible by backButtonVisibleState.collectAsStateWithLifecycle()
                    val swapButtonEnabled by swapButtonEnabledState.collectAsStateWithLifecycle()
                    val sourceTitle by sourceLanguageTitleState.collectAsStateWithLifecycle()
                    val targetTitle by targetLanguageTitleState.collectAsStateWithLifecycle()
                    val ocrMode by ocrModeState.collectAsStateWithLifecycle()
                    // The feedback controller must be the OcrFeedbackControllerImpl type, or this
                    // cast throws during composition.
                    @Suppress("UNCHECKED_CAST")
                    val feedbackVote by ((ocrFeedbackController as OcrFeedbackControllerImpl).feedbackVote as StateFlow<Int?>)
                        .collectAsStateWithLifecycle()

                    // Arguments are positional, so their order must match OcrView's parameters.
                    // The action ids are 0 copy, 4 translate, 5 share, 6 save, 7 and 10 feedback
                    // dialog, 8 and 9 promo dismissal, 11 recognize, 1 back, 2 rotate and 3 swap;
                    // the first language lambda passes true and the second false.
                    OcrView(
                        viewStateValue,
                        ocrMode,
                        controlsVisible,
                        gradientVisible,
                        feedbackPromoVisibleValue,
                        feedbackVote,
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleCopyClick", "handleCopyClick()V", 0, 0),
                        OcrActionReference(0, presenter, OcrRecognitionPresenter::class.java,
                            "onClickTranslateText", "onClickTranslateText()V", 0, 4),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleShareClick", "handleShareClick()V", 0, 5),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleDownloadClick", "handleDownloadClick()V", 0, 6),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleFeedbackRequest", "handleFeedbackRequest()V", 0, 7),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handlePositiveFeedback", "handlePositiveFeedback()V", 0, 8),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleNegativeFeedback", "handleNegativeFeedback()V", 0, 9),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleFeedbackRequest", "handleFeedbackRequest()V", 0, 10),
                        OcrActionReference(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleRecognizeButtonClicked", "handleRecognizeButtonClicked()V", 0, 11),
                        TextModeFacadeFunction(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleRetakeButtonClicked", "handleRetakeButtonClicked()V", 0, 28) as () -> Unit,
                        TextModeFacadeFunction(0, this@OcrViewDelegateImpl, OcrViewDelegateImpl::class.java,
                            "handleToggleResultModeButtonClicked", "handleToggleResultModeButtonClicked()V", 0, 29) as () -> Unit,
                        sourceTitle,
                        targetTitle,
                        { languageClickListener.onLangClick(true) },
                        { languageClickListener.onLangClick(false) },
                        OcrActionReference(0, presenter, OcrRecognitionPresenter::class.java,
                            "onBackPressed", "onBackPressed()V", 0, 1),
                        OcrActionReference(0, presenter, OcrRecognitionPresenter::class.java,
                            "onClickRotate", "onClickRotate()V", 0, 2),
                        OcrActionReference(0, presenter, OcrRecognitionPresenter::class.java,
                            "onSwapLangs", "onSwapLangs()V", 0, 3),
                        topSpaceValue,
                        bottomSpaceValue,
                        logoVisible,
                        backButtonVisible,
                        swapButtonEnabled,
                        isOcrNewFlowEnabled,
                        ocrLanguageBarConfig
                    )
                }
            }
        }
    }

    override fun destroy() {
        imageLayout.destroy()
    }

    fun getBitmap(original: Boolean): Bitmap? {
        val resultView = imageLayout.resultView
        val rectF = RectF(imageLayout.bitmapRect)
        // A zero-size bitmap rect yields null, which callers log instead of sharing or saving.
        if (rectF.height() == 0f || rectF.width() == 0f) {
            return null
        }
        // The rect is mapped through resultMatrix to screen size. For example, a 100 by 50 rect
        // under a 2x scale gives a 200 by 100 bitmap, with fractions truncated by toInt.
        imageLayout.resultMatrix.mapRect(rectF)
        val bitmap = Bitmap.createBitmap(rectF.width().toInt(), rectF.height().toInt(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifting the canvas places the mapped rect's top-left corner at the bitmap origin, so
        // only that area is captured.
        canvas.translate(-rectF.left, -rectF.top)
        imageLayout.imageView.draw(canvas)
        // The result overlay is drawn only for translation output. Its matrix is cleared for this
        // draw and set back to imageLayout.transformMatrix afterwards, so the on-screen view keeps
        // its transform.
        if (!original) {
            resultView.setResultMatrix(null)
            resultView.draw(canvas)
            resultView.setResultMatrix(imageLayout.transformMatrix)
        }
        return bitmap
    }

    fun toggleProgress(enabled: Boolean) {
        if (!progressEnabled) {
            return
        }
        if (!enabled) {
            // Hiding runs the fade animator rather than switching visibility off at once.
            progressView.fadeAnimator.start()
        } else {
            // Showing resets visibility and alpha, which undoes a fade, and starts the line
            // animation only if it is not already running, so repeated calls do not restart it.
            progressView.visibility = View.VISIBLE
            progressView.alpha = 1f
            val linesOffsetAnimator = progressView.linesOffsetAnimator
            if (!linesOffsetAnimator.isRunning) {
                linesOffsetAnimator.start()
            }
        }
    }

    fun updateLayoutState(state: Int) {
        when (state) {
            // 0 is a successful recognition result
            0 -> {
                ocrModeState.value = OcrResultMode.TRANSLATION
                viewState.value = OcrResultViewState.ResultState
                feedbackPromoVisibleState.value = feedbackPromoShowHandler.shouldShowFeedbackPromo()

                // Only when the promo is shown is its show time stored and the "feedback_promo"
                // event with source "ocr" logged.
                if (feedbackPromoVisibleState.value) {
                    // Look up the promo repository in the handler's ViewModelStore
                    val viewModelProvider = ViewModelProvider.create(
                        feedbackPromoShowHandler.viewModelStore,
                        ViewModelProviderFactory(feedbackPromoShowHandler.feedbackPromoDataStore, 5),
                        CreationExtras.Empty,
                    )
                    // qualifiedName is null only for local or anonymous classes; in that case the
                    // fail branch runs instead of the lookup.
                    if (PhotoTranslateFeedbackPromoRepository::class.qualifiedName != null) {
                        val repository = viewModelProvider[PhotoTranslateFeedbackPromoRepository::class]
                        // The time is captured before launching, so the stored value is the moment
                        // of showing, not the moment the IO work runs.
                        val currentTimeMillis = System.currentTimeMillis()
                        repository.viewModelScope.launch(repository.ioDispatcher) {
                            repository.addPromoShowTime(currentTimeMillis)
                        }
                        val logger: UnifiedLogger = feedbackPromoShowHandler.feedbackPromoReporter.logger
                        val params = `b$EnumUnboxingLocalUtility`.m(logger, 0)
                        val env: Version = logger.env
                        params.put("sid", env.value)
                        params.put("source", "ocr")
                        (logger.transport as UnifiedLoggerTransport).send("feedback_promo", params)
                    } else {
                        Failures.fail("Local and anonymous classes can not be ViewModels")
                    }
                }
            }

            else -> {
                // Any non-zero state hides the feedback promo.
                feedbackPromoVisibleState.value = false

                // Codes 1, 2 and 4 to 8 become ErrorState carrying the code, 3 becomes
                // NetworkErrorState, and anything else, negative or 9 and up, becomes
                // NoTranslationState. For example, 5 gives ErrorState(5) and 9 gives
                // NoTranslationState.
                viewState.value = if (state in 1..8 && state != 3) {
                    OcrResultViewState.ErrorState(state)
                } else if (state == 3) {
                    OcrResultViewState.NetworkErrorState(state)
                } else {
                    OcrResultViewState.NoTranslationState
                }
            }
        }
    }
}
