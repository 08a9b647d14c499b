/*
 * Drives the article variant of summarization by observing two activity-scoped LiveData sources:
 * the shared summarization state model and the article availability model. Article states start
 * loading (replaying a valid cache or opening a loader session and calling the native tab bridge),
 * show the summarization bottom sheet, or hide the neurotools sheet. A true availability value
 * reports the current tab id and may show a promo whose accept button calls stateModel.show for
 * the article type. One content listener and one SummarizationViewController, both built at
 * construction, are shared by every branch. The remaining methods build click parameters for
 * reader, thesis and info-button actions, each gated by a config parameter or an optional
 * dependency.
 */
package com.yandex.browser.summarization.internal.ui

import com.yandex.browser.summarization.internal.ui.content.ReaderClickParams
import J.N
import com.yandex.browser.summarization.ui.promo.`SummarizationPromoPopupController$ButtonType`
import androidx.room.util.DBUtilApp
import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.alice.model.DivContent
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.browser.summarization.SummarizationReaderFeatureHelper
import com.yandex.browser.summarization.core.SummarizationActiveTabImpl
import com.yandex.browser.summarization.data.model.SummarizationStateModel
import com.yandex.browser.summarization.internal.core.article.SummarizationArticleActiveTabFacadeImpl
import com.yandex.browser.summarization.internal.data.SummarizationReaderButtonContentLoader
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleCacheData
import com.yandex.browser.summarization.internal.data.model.article.SummarizationArticleDataModelImpl
import com.yandex.browser.summarization.internal.ui.promo.article.SummarizationArticlePromoPopupController
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.summarization.ui.reader.SummarizationReaderController
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.camera.CameraApi
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import io.ktor.http.getCurrentWebContents
import javax.inject.Provider
import kotlinx.coroutines.launch
import ru.yandex.mt.fonts.MtUiFontHelper
import yads.SummarizationViewController

/**
 * The last four constructor parameters are not stored; they are only used while fields and
 * observers are set up.
 */
internal class SummarizationArticleViewController(
    private val promoPopupController: Optional<Lazy<SummarizationArticlePromoPopupController>>,
    internal val stateModel: SummarizationStateInternalModel,
    internal val contentLoader: MtUiFontHelper,
    private val bottomSheetController: Provider<NeurotoolsBottomSheetController>,
    internal val activeTabProvider: Provider<SummarizationActiveTabImpl>,
    private val summarizationReporter: SummarizationReporter,
    private val thesisClickHandler: Optional<SummarizationArticleThesisClickHandler>,
    internal val summarizationReaderController: Optional<SummarizationReaderController>,
    private val summarizationReaderButtonContentLoader: Optional<SummarizationReaderButtonContentLoader>,
    private val summarizationReaderFeatureHelper: SummarizationReaderFeatureHelper,
    private val dataModel: SummarizationArticleDataModelImpl,
    internal val accessibilityManagerController: AccessibilityManagerController,
    webAssistantFactory: DivContent,
    activity: YandexBrowserMainActivity,
    articleFacadeProvider: Provider<SummarizationArticleActiveTabFacadeImpl>,
    availabilityModel: SummarizationArticleDataModelImpl,
) : TabDependenciesCreateWithNative {

    /**
     * Created once with the ARTICLE data type; its bottom sheet and content controller providers
     * are used by the show branch and tryToShowInfoBtn.
     */
    internal val summarizationViewController: SummarizationViewController = webAssistantFactory.create(SummarizationStateModel.DataType.ARTICLE)
    /**
     * This single listener is handed to every loading path (cache dispatch, startSession, reader
     * button loading), so all loaded content comes back through it.
     */
    private val contentListener = SummarizationArticleContentListener(this, articleFacadeProvider)

    init {
        // The observer is tied to the activity's lifecycle, so LiveData delivers states only while
        // the activity is active and drops the observer when the activity is destroyed.
        stateModel.liveData.observe(activity) { state: SummarizationStateModel.State ->
            if (state.dataType != SummarizationStateModel.DataType.ARTICLE) {
                // Ignoring other data types keeps a non-article summarization from hiding the
                // sheet or starting article loading here.
                return@observe
            }
            // Branches follow the declaration order of SummarizationStateModel.UiState.
            when (state.uiState.ordinal) {
                0 -> {
                    // The loader is stopped before the sheet is hidden, so no session stays open
                    // while the sheet is hidden.
                    contentLoader.stop()
                    bottomSheetController.get().viewProvider.containerBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
                }

                1 -> {
                    val facadeProvider = contentLoader.`boldTypeface$delegate` as Provider<SummarizationArticleActiveTabFacadeImpl>
                    // The cast expects an article cache; any other cached type throws
                    // ClassCastException.
                    val cacheData = (contentLoader.appContext as SummarizationCacheProvider<*>).cachedData() as SummarizationArticleCacheData
                    // A Valid cache is replayed straight into the listener with no session or
                    // native call; Error and Empty both open a session and then request from the
                    // native bridge.
                    when (cacheData) {
                        is SummarizationArticleCacheData.Valid -> {
                            (contentLoader.`tengwarTypeface$delegate` as CameraApi).dispatchCacheData(cacheData, contentListener)
                        }
                        is SummarizationArticleCacheData.Error -> {
                            contentLoader.startSession(contentListener)
                            val articleTabHelper = facadeProvider.get().activeTabProvider.getArticleTabHelper()
                            if (articleTabHelper != null) {
                                val tabBridge = articleTabHelper.mSummarizationArticleTabBridge
                                if (tabBridge != null) {
                                    // The Error case always passes the fixed value 3, the same
                                    // value the branch for ordinal 4 uses.
                                    N.MAw7r6kl(tabBridge.mNativeSummarizationTabHelperAndroid, tabBridge, 3)
                                }
                            }
                        }
                        is SummarizationArticleCacheData.Empty -> {
                            contentLoader.startSession(contentListener)
                            val articleFacade = facadeProvider.get()
                            // The boolean config flag becomes the native integer argument, so true
                            // gives 1 and the default false gives 0.
                            val ignoreServerCache = if (ConfigCore.getParam(Features.SUMMARIZATION, "ignore_server_cache", false)) 1 else 0
                            val articleTabHelper = articleFacade.activeTabProvider.getArticleTabHelper()
                            // When there is no tab helper or no bridge, the native request is
                            // skipped, but the session opened above stays started.
                            if (articleTabHelper != null) {
                                val tabBridge = articleTabHelper.mSummarizationArticleTabBridge
                                if (tabBridge != null) {
                                    N.MAw7r6kl(tabBridge.mNativeSummarizationTabHelperAndroid, tabBridge, ignoreServerCache)
                                }
                            }
                        }
                    }
                    // Reader button content is loaded after the article request in all three cache
                    // cases; the launched job is kept on the loader's job field.
                    val readerButtonContentLoader = summarizationReaderButtonContentLoader.value
                    if (readerButtonContentLoader != null) {
                        readerButtonContentLoader.job = readerButtonContentLoader.uiScope.launch {
                            readerButtonContentLoader.loadContent(contentListener)
                        }
                    }
                }

                2 -> {
                    // The page URL is captured when the sheet is shown, and the listener keeps
                    // that value.
                    val pageUrl = activeTabProvider.get().pageUrl()
                    val stateListener = SummarizationArticleSheetStateListener(this, pageUrl)
                    val sheetController = summarizationViewController.bottomSheetControllerProvider.get()
                    val configuration = summarizationViewController.showConfiguration()
                    // The listener, size and theme are applied before show, so the sheet opens
                    // with the current configuration and reports its state changes from the start.
                    sheetController.stateListener = stateListener
                    sheetController.updateSize(configuration)
                    sheetController.updateTheme()
                    // Posting to the container's queue makes show run later, after work already
                    // queued on that view.
                    sheetController.viewProvider.sheetContainer.post {
                        sheetController.show(configuration)
                    }
                }

                3 -> {
                    DBUtilApp.assertsAreIgnored()
                }

                4 -> {
                    // Unlike the loading branch for ordinal 1, this one ignores any cache and
                    // always opens a session and sends the fixed argument 3.
                    contentLoader.startSession(contentListener)
                    val facadeProvider = contentLoader.`boldTypeface$delegate` as Provider<SummarizationArticleActiveTabFacadeImpl>
                    val articleTabHelper = facadeProvider.get().activeTabProvider.getArticleTabHelper()
                    if (articleTabHelper != null) {
                        val tabBridge = articleTabHelper.mSummarizationArticleTabBridge
                        if (tabBridge != null) {
                            N.MAw7r6kl(tabBridge.mNativeSummarizationTabHelperAndroid, tabBridge, 3)
                        }
                    }
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
        // Only a true value does anything; a false value neither reports nor shows the promo.
        availabilityModel.isAvailable.observe(activity) { isAvailable: Boolean ->
            if (isAvailable) {
                val activeTab = activeTabProvider.get().activeTab
                if (activeTab != null) {
                    val currentWebContents = activeTab.getCurrentWebContents()
                    if (currentWebContents != null) {
                        // Destroyed web contents and negative ids both become an empty Optional,
                        // so reportIsAvailable only gets ids of zero or more; for example, an id
                        // of -1 reports nothing.
                        val tabId: java.util.Optional<Int> = if (currentWebContents.isDestroyed()) {
                            java.util.Optional.empty()
                        } else {
                            val id = N.MFqvmqB3(currentWebContents)
                            if (id < 0) java.util.Optional.empty() else java.util.Optional.of(id)
                        }
                        tabId.ifPresent { id ->
                            summarizationReporter.reportIsAvailable(id)
                        }
                    }
                }

                // The promo dependency is optional and lazy, so its controller is only resolved
                // once availability turns true.
                val articlePromoPopupController = promoPopupController.value?.get()
                if (articlePromoPopupController != null) {
                    // Only the ACCEPT button opens the article summarization; every other button
                    // type is ignored here.
                    articlePromoPopupController.summarizationPromoPopupController.showIfNecessary { buttonType ->
                        if (buttonType == `SummarizationPromoPopupController$ButtonType`.ACCEPT) {
                            stateModel.show(SummarizationStateModel.DataType.ARTICLE, 4)
                        }
                    }
                }
            }
        }
    }

    internal fun getReaderClickParams(): ReaderClickParams? {
        val feature = summarizationReaderFeatureHelper.feature
        // Both checks are needed: the config parameter, which defaults to false, and the feature's
        // enabled state. A null result means no reader click action is offered.
        if (ConfigCore.getParam(feature, "article_sum_reader_enabled", false) && feature.isEnabled()) {
            return ReaderClickParams(::onReaderButtonClicked)
        }
        return null
    }

    /**
     * Returns null when no thesis click handler is bound, so no thesis click action exists.
     */
    internal fun getThesisClickParams(): ThesisClickParams? {
        val handler = thesisClickHandler.value
        if (handler != null) {
            return ThesisClickParams(
                SummarizationArticleThesisClickFunction(this, handler, forChapters = false),
                R.string.article_summarization_thesis_click,
            )
        }
        return null
    }

    /**
     * Same as getThesisClickParams but with forChapters set to true; both use the same string
     * resource.
     */
    internal fun getThesisClickParamsForChapters(): ThesisClickParams? {
        val handler = thesisClickHandler.value
        if (handler != null) {
            return ThesisClickParams(
                SummarizationArticleThesisClickFunction(this, handler, forChapters = true),
                R.string.article_summarization_thesis_click,
            )
        }
        return null
    }

    internal fun tryToShowInfoBtn(contentId: Long) {
        // With the config parameter off (default false), no info button is shown; otherwise the
        // dialog builder is wired to this controller's reload.
        if (ConfigCore.getParam(Features.SUMMARIZATION_INFO_BTN, "article_info_button_enabled", false)) {
            val builder = AlertDialogBuilder(::reload)
            summarizationViewController.contentControllerProvider.get().showInfoBtn(contentId, builder)
        }
    }

    /**
     * Empty: all observers are registered in init when the object is constructed.
     */
    override fun onTabDependenciesCreateWithNative() {
    }
}
