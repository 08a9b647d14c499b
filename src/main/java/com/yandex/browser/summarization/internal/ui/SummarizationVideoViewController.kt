/*
 * Connects the video summarization UI to its state model, to sheet size changes and to activity
 * configuration callbacks. It also exposes actions used by the content: thesis click parameters,
 * an optional info button and a restricted sheet display. On construction it launches a coroutine
 * in the activity scope over the video data model and tab provider. It then registers a
 * SummarizationLanguageHandler with classId 0 as an observer of the state model, so each state
 * change reaches that handler. The handler in turn reads many of this controller's fields, such as
 * showTimer, contentLoader, contentListener and cacheProvider.
 */
package com.yandex.browser.summarization.internal.ui

import android.graphics.Rect
import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.summarization.internal.ui.content.ThesisClickParams
import com.yandex.browser.neurotools.NeurotoolsSizeProviderBase
import com.yandex.alice.model.DivContent
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.yatagan.Lazy
import com.yandex.browser.download.manager.`UtilsKt$sam$i$androidx_lifecycle_Observer$0`
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.startup.CallbackHolder
import com.yandex.browser.summarization.SummarizationReaderFeatureHelper
import com.yandex.browser.summarization.SummarizationSizeChangeDispatcherImpl
import com.yandex.browser.summarization.data.model.SummarizationStateModel
import com.yandex.browser.summarization.internal.data.model.SummarizationCacheProvider
import com.yandex.browser.summarization.internal.data.model.SummarizationStateInternalModel
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentController
import com.yandex.browser.summarization.internal.ui.content.SummarizationThesisContentProvider
import com.yandex.browser.summarization.report.SummarizationReporter
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.camera.`CameraCaptureFlowDispatcher$context$1`
import com.yandex.div.storage.`DivStorageImpl$$ExternalSyntheticLambda0`
import com.yandex.divpro.core.`ScreenController$show$1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SummarizationVideoViewController(
    val contentProvider: SummarizationThesisContentProvider,
    val contentLoader: FlavorConfig,
    val bottomSheetController: Lazy<*>,
    val stateModel: SummarizationStateInternalModel,
    cacheProvider: SummarizationVideoDataModelImpl,
    val sizeProvider: NeurotoolsSizeProviderBase,
    val thesisClickHandler: Lazy<*>,
    val summarizationReporter: SummarizationReporter,
    val showTimer: CallbackHolder,
    val summarizationReaderController: Optional<*>,
    val summarizationReaderButtonContentLoader: Optional<*>,
    val summarizationReaderFeatureHelper: SummarizationReaderFeatureHelper,
    activity: YandexBrowserMainActivity,
    val activeTabProvider: Lazy<*>,
    divContent: DivContent,
    tabProvider: Lazy<*>,
    coroutineScope: ActivityCoroutineScope,
    videoDataModel: SummarizationVideoDataModelImpl,
    sizeChangeDispatcher: SummarizationSizeChangeDispatcherImpl,
    callbackDispatcher: ActivityCallbackDispatcher,
) : TabDependenciesCreateWithNative {
    /**
     * The video data model argument is kept here typed as a cache provider; the handler's
     * restricted branch reads cached data through it.
     */
    val cacheProvider: SummarizationCacheProvider<*> = cacheProvider
    val activity: AppCompatActivity = activity
    /**
     * Created for the VIDEO data type; the handler uses it to get the sheet provider and the show
     * configuration.
     */
    val summarizationViewController = divContent.create(SummarizationStateModel.DataType.VIDEO)
    /**
     * Handed by the handler to the loading dispatch, the session flow and the reader button
     * collection.
     */
    val contentListener = PushTokenHistograms(this, 23)

    init {
        coroutineScope.launch(
            block = `ScreenController$show$1`(videoDataModel, this, tabProvider, null, 7)
                as suspend CoroutineScope.() -> Unit
        )
        // LiveData delivers to this observer only while the activity is at least started, and it
        // removes the observer when the activity is destroyed.
        stateModel.liveData.observe(
            activity,
            `UtilsKt$sam$i$androidx_lifecycle_Observer$0`(SummarizationLanguageHandler(this, 0), 16)
        )
        sizeChangeDispatcher.addObserver(SummarizationRelatedSizeObserver(this, 1))
        callbackDispatcher.addListener(`SummarizationVideoViewController$ConfigurationListener`(this))
    }

    fun getThesisClickParams(): ThesisClickParams {
        // The function reference lets the content call onThesisClicked when a key point is tapped,
        // paired with the string resource for that click.
        return ThesisClickParams(::onThesisClicked, R.string.video_summarization_keypoint_click)
    }

    fun tryToShowInfoBtn(time: Long) {
        val feature = Features.SUMMARIZATION_INFO_BTN
        // The button shows only when the SUMMARIZATION_INFO_BTN parameter
        // video_info_button_enabled is true; it defaults to false, so without config nothing
        // happens.
        if (ConfigCore.getParam(feature, "video_info_button_enabled", false)) {
            // The builder gets a reference to this controller's reload method, so its action can
            // trigger a reload.
            val builder = AlertDialogBuilder(
                `CameraCaptureFlowDispatcher$context$1`(
                    0,
                    this,
                    SummarizationVideoViewController::class.java,
                    "reload",
                    "reload()V",
                    0,
                    12,
                )
            )
            val contentController = (summarizationViewController.contentControllerProvider
                as Lazy<*>).get() as SummarizationContentController
            contentController.showInfoBtn(time, builder)
        }
    }

    fun showRestricted(rect: Rect) {
        val controller = bottomSheetController.get() as NeurotoolsBottomSheetController
        // The new show configuration is built from this controller and the video rectangle in
        // pixels taken from the cache.
        controller.updateShowConfiguration(`DivStorageImpl$$ExternalSyntheticLambda0`(2, this, rect), 2, true)
    }

    override fun onTabDependenciesCreateWithNative() {
    }
}
