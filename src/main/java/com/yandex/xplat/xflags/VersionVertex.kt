/*
 * Keeps one untyped value and an integer classId, and implements many unrelated callback
 * interfaces. Each method casts the value to the type it needs and forwards the call to it. The
 * constructors and initialValue choose the value, and reset, onFailure and onSuccess also use
 * classId to pick which cast to make. Any other method called on a value of the wrong type throws
 * ClassCastException. The only mutable state is the value field, which setImageProvider updates
 * through its reference and isExistingAccount fills lazily.
 */
package com.yandex.xplat.xflags

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.room.util.DBUtilApp
import androidx.viewpager.widget.`ViewPager$4`
import com.galraro.time.create
import com.yandex.android.common.logger.Log
import com.yandex.browser.morda.NetworkRequest
import com.yandex.payment.common.select.SelectScreenState
import com.yandex.payment.common.select.`SelectScreenState$Error`
import com.yandex.payment.sdk.core.PaymentApi
import com.yandex.payment.sdk.core.data.PaymentKitError
import com.yandex.payment.sdk.core.data.SbpResendSmsTimeStamp
import com.yandex.payment.sdk.core.utils.PassportUtilsLambda1
import com.yandex.payment.sdk.core.utils.Result
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel
import com.yandex.payment.sdk.ui.challenger.SbpChallengerViewModel.SbpResult.AbstractError.UnknownError
import com.yandex.payment.sdk.ui.payment.PaymentActivity
import com.yandex.payment.sdk.ui.payment.select.SelectViewModel
import com.yandex.payment.sdk.ui.preselect.newbind.PreselectNewBindViewModel
import com.yandex.payment.sdk.ui.preselect.newbind.`PreselectNewBindViewModel$ScreenState$Error`
import com.yandex.payment.sdk.ui.preselect.newbind.`PreselectNewBindViewModel$ScreenState$Hide`
import com.yandex.payment.sdk.ui.preselect.newbind.`PreselectNewBindViewModel$ScreenState$Success`
import com.yandex.payment.sdk.ui.preselect.newbind.`PreselectNewBindViewModel$WebViewState$Hidden`
import com.yandex.payment.sdk.ui.view.Card3DSWebViewDelegateFactory
import com.yandex.payment.sdk.ui.view.Default3DSWebView
import com.yandex.pulse.metrics.MetricsState
import com.yandex.pulse.metrics.MetricsStateProtos.LogInfo
import com.yandex.pulse.metrics.PersistedLogs.PrefAccessor
import com.yandex.quark.audio.RecordingRunnableLambda0
import com.yandex.quark.notes.calendar.storage.SystemCalendarIdMapping
import com.yandex.quark.notes.sync.internal.storage.NoteDatabase_Impl
import com.yandex.quark.utils.concurrent.AndroidThreadRunner
import com.yandex.quark.utils.jni.`IoCleaner$$ExternalSyntheticLambda0`
import com.yandex.searchapp.authenticator.AuthenticatorFactory
import com.yandex.searchapp.authenticator.impl.AuthenticatorFacadeImpl
import com.yandex.smartcam.analytics.BaseLogsProviderExternalSyntheticLambda1
import com.yandex.smartcam.feedback.ResultsFeedbackConditionController.FeedbackTrigger
import com.yandex.smartcam.view.ScalableLayout.DragListener
import com.yandex.smartcamera.homework.`HomeworkModeFacade$1`
import com.yandex.smartcamera.multiplatform.analytics.Analytics
import com.yandex.smartcamera.multiplatform.feedback.data.FeedbackCategoryState
import com.yandex.smartcamera.multiplatform.feedback.data.ResultsData
import com.yandex.smartcamera.search.crop.CropControllerV2Impl
import com.yandex.smartcamera.search.tracking.SearchModeTrackingController
import com.yandex.videoeditor.VideoEditorActivity
import com.yandex.videoeditor.`VideoEditorActivity$$ExternalSyntheticLambda7`
import com.yandex.videoeditor.pipeline.PipelineListener
import com.yandex.xplat.common.DefaultUri
import com.yandex.xplat.payment.sdk.ChallengeCallback
import com.yandex.xplat.payment.sdk.PaymentChallengeInfo
import core.kotlinx.parser.polymorphic.SerializerSelector
import flex.animation.factory.decoder.CompositeAnimationDecoderModule
import flex.network.cache.model.CachingKey
import flex.network.cache.repository.TypedStorage
import io.appmetrica.analytics.impl.`C0$$ExternalSyntheticLambda0`
import io.ktor.client.HttpClient
import io.ktor.client.plugins.logging.Logger
import coil.util._Lifecycles
import java.io.File
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Provider
import kotlinx.serialization.KSerializer
import okhttp3.internal.`Util$$ExternalSyntheticLambda1`
import okhttp3.internal.concurrent.`TaskRunner$runnable$1`
import org.chromium.base.`Callback$$ExternalSyntheticLambda0`
import org.chromium.base.task.PostTask
import org.chromium.components.background_task_scheduler.`BackgroundTask$TaskFinishedCallback` as TaskFinishedCallback
import org.slf4j.LoggerFactory
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import yads.`dl$$ExternalSyntheticLambda7`

// classId selects which kind of object [value] holds and how each callback treats it.
class VersionVertex(var value: Any?, val classId: Int):ChallengeCallback, Result<Any?, PaymentKitError>, Card3DSWebViewDelegateFactory, PrefAccessor, AndroidThreadRunner, FeedbackTrigger, DragListener, PipelineListener, Expression, SerializerSelector, Logger, TaskFinishedCallback {

    /**
     * Wraps the storage in a SharedStateHolder under id 24; updatePartIds, getPartIds and
     * makePartKey read and write through this holder.
     */
    constructor(storage: TypedStorage):this(SharedStateHolder(storage),24)
    /**
     * Stores the calendar id mapping DAO taken from the database that create(context) returns,
     * under id 8.
     */
    constructor(context:Context):this(create(context).systemCalendarIdMappingDao(), 8)
    /**
     * The pool has no core threads and no upper bound, and it uses a SynchronousQueue, so each
     * submitted task goes straight to an idle thread or to a new one; idle threads end after 60
     * seconds, and the lambda serves as the thread factory.
     */
    constructor(lambda: `Util$$ExternalSyntheticLambda1`): this(
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), lambda), 27)
    /**
     * Takes the value from initialValue, which depends on the id alone.
     */
    constructor(classId: Int):this(initialValue(classId), classId)

    fun receiverReady() =
        with (value as SearchModeTrackingController){
            barcodeScannerController?.receiverReady()
        }
    override fun onResultsFullyShown() {
        (value as `HomeworkModeFacade$1`).invoke()
    }
    fun setImageProvider(provider: Provider<*>?) =
        (value as AtomicReference<Any?>).set(provider)
    override fun select(select: String): KSerializer<*> =
        (value as CompositeAnimationDecoderModule).decoder(select)
    suspend fun isExistingAccount(applicationDataContext: Application, accountName: String?, lifecycle: Lifecycle): Boolean {
        // With id 10 the value starts as null, so the first call obtains the facade and caches it
        // in value, and later calls reuse it.
        if(value == null) {
            value = AuthenticatorFactory.obtainFacadeUiProcess(applicationDataContext, lifecycle)
        }

        // If the facade came back null, value stays null and the next call tries again; a null
        // facade, application or answer yields false.
        return (value as AuthenticatorFacadeImpl?)?.application?.checkIfAccountExists(accountName)?:false
    }
    override fun onDrag() =
        with(value as CropControllerV2Impl) {
            // Once a drag starts, the crop controller's touch helper stops treating touches as
            // taps.
            touchHelper.canHandleTap = false
        }
    override fun reset() {
        // Id 12 ignores reset; every other id needs a SearchModeTrackingController as the value.
        when (classId) {
            12 -> Unit
            else -> (value as SearchModeTrackingController).barcodeScannerController?.reset()
        }
    }
    override fun onFailure(error: PaymentKitError) {
        // Id 5 shows the error on the select screen, id 3 stops the SBP timer and reports
        // UnknownError, and every other id is treated as a PreselectNewBindViewModel.
        when(classId) {
            5 -> (value as SelectViewModel).screenStateLiveData.setValue(`SelectScreenState$Error`(error))
            3 -> with(value as SbpChallengerViewModel) {
                cancelTimer()
                // postValue hands the value to the main thread, so this branch does not need to
                // run there.
                resultLiveData.postValue(UnknownError)
            }

            else -> with(value as PreselectNewBindViewModel) {
                // resultScreenClosing decides whether to close at once or to show the error first.
                val isHide = resultScreenClosing.hideFinalState()
                if (isHide) {
                    screenState.setValue(`PreselectNewBindViewModel$ScreenState$Hide`.INSTANCE)
                    webViewState.setValue(`PreselectNewBindViewModel$WebViewState$Hidden`.INSTANCE)
                } else {
                    // The error screen stays visible for 1500 ms before the posted runnable runs;
                    // the success branch of onSuccess posts the same runnable with the same delay.
                    val delay = 1500L
                    screenState.setValue(`PreselectNewBindViewModel$ScreenState$Error`(false, error))
                    webViewState.setValue(`PreselectNewBindViewModel$WebViewState$Hidden`.INSTANCE)
                    handler.postDelayed(`TaskRunner$runnable$1`(this, 19), delay)
                }
            }
        }
    }

    /**
     * Progress updates are ignored.
     */
    override fun onProgress(currentCount: Int) =
        Unit
    override fun create(context: Context, callback: RecordingRunnableLambda0) {
        // Builds the 3DS web view with the activity's event reporter and passes it to the callback
        // right away.
        callback.invoke(Default3DSWebView(context, (value as PaymentActivity).baseComponent.eventReporter()))
    }
    /**
     * Scroll positions are ignored.
     */
    override fun onScrollY(scrollX: Int, scrollY: Int) =
        Unit
    fun updatePartIds(imageId: String, partId: String) {
        // Reads the stored list, adds partId only if no equal CachingKey is present, and saves the
        // list under the image key. For example, [a] plus b gives [a, b], and adding a again
        // leaves the list as it is but saves it anyway.
        val partIds = (getPartIds(imageId)?.toMutableList() ?: mutableListOf())
        if (!partIds.contains(CachingKey(partId))) {
            partIds.add(CachingKey(partId))
        }
        (value as SharedStateHolder).save(CachingKey(imageId), partIds)
    }
    override fun getLogQueue(): Array<LogInfo>? =
        (value as MetricsState).let{
            if (it.state.initialLogQueueCount > 0) {
                it.state.initialLogQueueList.toTypedArray()
            } else null
        }
    /**
     * onMain runs a lambda, tagged 22, that captures this object and the URL.
     */
    override fun show3ds(url: DefaultUri) = _Lifecycles.onMain(PassportUtilsLambda1(22, this, url))
    /**
     * The suffix is the stored part count plus one: with two parts, image "img" and mode "crop"
     * give "img#crop#3", and with none they give "img#crop#1". The number only moves on after
     * updatePartIds adds a part.
     */
    fun makePartKey(imageId: String, mode: String) = "${imageId}#${mode}#${(getPartIds(imageId) ?: listOf()).size+1}"
    fun getPartIds(imageId: String): List<CachingKey>? =
        (value as SharedStateHolder).get(CachingKey(imageId)) as List<CachingKey>?

    override fun onError(error: Int) {
        if (Log.isEnabled() && error != 1 && error != 2 && error != 3) {
            throw NullPointerException()
        }
        // The value's first captured field is the editor activity, and the follow-up work runs on
        // that activity's handler.
        val activity = (value as `VideoEditorActivity$$ExternalSyntheticLambda7`).`f$0` as VideoEditorActivity
        activity.mHandler.post(`C0$$ExternalSyntheticLambda0`(activity, 27))
    }
    override fun onSuccess() {
        val lambda = value as `VideoEditorActivity$$ExternalSyntheticLambda7`
        val activity = lambda.`f$0` as VideoEditorActivity
        // The second captured field is the output file, which is posted together with the
        // activity.
        val file = lambda.`f$1` as File
        activity.mHandler.post(`Callback$$ExternalSyntheticLambda0`(5, activity, file))
    }
    internal fun reportFormShow(source: Int) =
        with(value as Analytics) {
            // The time is read before the map is built, so the timestamp is the time of the call.
            // For example, source 2 reports source "snackbar_negative" together with that
            // timestamp.
            val currentTimeMillis = System.currentTimeMillis()
            val params = LinkedHashMap<String, String>()
            val sourceName = when (source) {
                1 -> "menu"
                2 -> "snackbar_negative"
                3 -> "snackbar_positive"
                else -> throw NullPointerException()
            }
            params["source"] = sourceName
            if (!params.containsKey("timestamp")) {
                params["timestamp"] = currentTimeMillis.toString()
            }
            baseReporter.reportEvent("IMAGE_SEARCH_SMART_FEEDBACK_FORM_SHOW", params)
        }
    override fun execute(args: MutableMap<String, Variable>?): Variable =
        VersionVariable(value as Version)
    override fun showChallenge(challenge: PaymentChallengeInfo) =
        _Lifecycles.onMain(PassportUtilsLambda1(23, this, challenge))
    override fun hide3ds() =
        _Lifecycles.onMain(`IoCleaner$$ExternalSyntheticLambda0`(this, 17))
    override fun onSuccess(result: Any?) {
        // Uses the same ids as onFailure; result is a PaymentApi.Payment for id 5 and an
        // SbpResendSmsTimeStamp for id 3.
        when (classId) {
            5 -> with(value as SelectViewModel) {
                val payment = result as PaymentApi.Payment
                this.payment = payment
                paymentLiveData.setValue(payment)
                // Runs after the payment is stored and published, so it works with the current
                // payment.
                chooseWhatToShow(payment)
            }

            3 -> (value as SbpChallengerViewModel)
                .handleTimeStamp((result as SbpResendSmsTimeStamp).denyUntilTS.toLongOrNull())

            else -> with(value as PreselectNewBindViewModel) {
                // Mirrors the failure branch, but asks hideSuccessState and shows a Success
                // screen.
                val isHide = resultScreenClosing.hideSuccessState()
                if (isHide) {
                    screenState.setValue(`PreselectNewBindViewModel$ScreenState$Hide`.INSTANCE)
                    webViewState.setValue(`PreselectNewBindViewModel$WebViewState$Hidden`.INSTANCE)
                } else {
                    val delay = 1500L
                    screenState.setValue(`PreselectNewBindViewModel$ScreenState$Success`(false))
                    webViewState.setValue(`PreselectNewBindViewModel$WebViewState$Hidden`.INSTANCE)
                    handler.postDelayed(`TaskRunner$runnable$1`(this, 19), delay)
                }
            }
        }
    }
    override fun taskFinished(needsReschedule: Boolean) =
        PostTask.runOrPostTask(`dl$$ExternalSyntheticLambda7`( value as NetworkRequest, needsReschedule, 15), 7)
    override fun setLogQueue(events: Array<out LogInfo?>?) =
        with(value as MetricsState) {
            with(state) {
                // The queue is cleared first, so passing null leaves it empty rather than
                // unchanged.
                clearInitialLogQueue()
                if (events != null) {
                    addAllInitialLogQueue(events.toList())
                }
            }
            // Listeners are notified only after both the clear and the add are done, so they see
            // the final queue.
            notifyStateUpdated()
        }

    override fun log(s: String) =
        (value as org.slf4j.Logger).info(s)

    fun get(arena: String): SystemCalendarIdMapping =
        DBUtilApp.performBlocking((value as `ViewPager$4`).mTempRect as NoteDatabase_Impl, true, false,
            BaseLogsProviderExternalSyntheticLambda1(arena, 9)) as SystemCalendarIdMapping

    companion object {
        @JvmStatic
        fun makePatchParamKey(patchParamName: String): String {
            // For example, "color" gives "color#patchParam".
            return "${patchParamName}#patchParam"
        }
        @JvmStatic
        fun toBlindType(source: ResultsData): String? =
            when (source) {
                is ResultsData.Instruct -> "instruct"
                is ResultsData.Main     -> "main"
                is ResultsData.Neuro    -> "generative"
                ResultsData.None        -> null
            }
        @JvmStatic
        fun toAnalyticsData(states: List<FeedbackCategoryState>) =
            states.filter {
                it.checked
            }.takeIf {
                it.isNotEmpty()
            }?.map() {
                it.id
            }
        private fun initialValue(classId: Int): Any? =
            when(classId) {
                10   -> null
                11   -> AtomicReference<Any?>(null)
                25   -> LoggerFactory.getLogger(HttpClient::class.java)
                26   -> ConcurrentHashMap<Any?, Any?>(16)
                else -> Handler(Looper.getMainLooper())
        }
    }

    private fun resetNeuroTrigger() {}
}
