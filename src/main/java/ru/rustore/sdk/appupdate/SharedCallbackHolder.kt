/*
 * Adapts many unrelated callback, provider and visitor interfaces onto one object that keeps all
 * its state in two untyped slots, primary and secondary. Each constructor fills those slots for
 * one use, and each interface method casts them back to the types it expects, so an instance only
 * works for the methods whose casts match how it was built. For example, the context-and-flag-20
 * constructor supplies the directory and preferences that get, set and isValid share, a
 * JobInfo.Builder and PersistableBundle pair serves both visit methods, and the class-reference
 * constructor collects subclass calls for buildTo to replay. Calling a method on an instance built
 * for another purpose fails at its cast.
 */
@file:Suppress("UNCHECKED_CAST")

package ru.rustore.sdk.appupdate

import android.app.Activity
import android.app.job.JobInfo
import android.content.Context
import android.content.pm.PackageManager
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.RectF
import android.os.Build
import android.os.IBinder
import android.os.Looper
import android.os.PersistableBundle
import android.print.PrintManager
import android.view.Choreographer
import android.view.WindowManager
import com.yandex.smartcamera.textcore.text.ocr.SelectedBlocksGroup
import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$FlexVelocityLogger`
import com.yandex.app.lib.preferences.behavior.ListPreferenceController
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.smartcam.tracking.view.animations.DotsAnimator
import com.yandex.smartcamera.docscanner.base.DocScannerRealtimeCallback
import com.yandex.smartcamera.docscanner.camera.DocScannerCameraViewImpl
import com.yandex.smartcamera.homework.tracking.BlockSelectionBootstrapper
import com.yandex.smartcamera.homework.view.HomeworkResultViewController
import com.yandex.smartcamera.multiplatform.arch.Store
import com.yandex.smartcamera.search.detection.DetectedObject
import com.yandex.smartcamera.search.view.CropViewV2
import com.yandex.smartcamera.search2.freeze.search.SearchFeature
import com.yandex.smartcamera.search2.freeze.search.SearchPreviewViewController
import com.yandex.smartcamera.textcore.text.ocr.OcrDetectedObject
import com.yandex.smartcamera.textcore.tracking.OcrSelectedObject
import com.yandex.smartcamera.textcore.tracking.TextCoreTrackingResultsController
import com.yandex.smartcamera.textcore.view.TextCoreResultViewController
import com.yandex.yazeka.R
import flex.command.Command
import flex.core.velocity.FpsMonitoring
import flex.core.velocity.FpsMonitoringHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.modules.SerializersModuleBuilder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.bouncycastle.crypto.CipherParameters
import org.chromium.base.process_launcher.ChildProcessConnection
import org.chromium.base.process_launcher.ChildProcessRelaunchParams
import org.chromium.base.process_launcher.ChildServiceConnectionDelegate
import org.chromium.components.background_task_scheduler.TaskInfo
import org.chromium.components.background_task_scheduler.`TaskInfo$PeriodicInfo`
import org.chromium.components.background_task_scheduler.`TaskInfo$OneOffInfo`
import ru.talnetro.certificatetransparency.datasource.DataSource
import ru.talnetro.certificatetransparency.loglist.RawLogListResult
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.single.SingleFlatMap
import ru.rustore.sdk.reactive.single.SingleObserver
import ru.yandex.common.clid.AbsSearchapps
import ru.yandex.common.clid.ClidManager
import ru.yandex.mt.camera.CameraManager
import ru.yandex.mt.camera.CameraManagerFactory
import ru.yandex.mt.translate.realtime.ocr.impl.camera.CameraManagerImpl
import ru.yandex.searchlib.notification.SwitchableBarSettings
import ru.yandex.searchlib.util.ApplicationUtils
import ru.yandex.searchplugin.dialog.ui.`DialogAdapterThemeHolder$Costumer`
import ru.yandex.searchplugin.dialog.ui.DialogTheme
import ru.yandex.searchplugin.settings.bridge.SearchAppSettingsBridgeImpl
import ru.yandex.searchplugin.utils.MordaHandlers
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.ClassReference
import kotlin.math.roundToInt
import kotlin.reflect.KClass

class SharedCallbackHolder : Callback, DocScannerRealtimeCallback,
    TextCoreTrackingResultsController.SelectionDelegate, CropViewV2.CropListener, FpsMonitoring, CipherParameters,
    ChildServiceConnectionDelegate, TaskInfo.TimingInfoVisitor, DataSource<RawLogListResult>, SingleObserver<Any?>,
    CameraManagerFactory, ListPreferenceController {

    @JvmField
    var primary: Any? = null

    /**
     * Second untyped slot; setTheme is the only method here that reassigns it after construction,
     * and the single-value and no-argument constructors leave it null.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * General-purpose pairing used by the visit methods, canShowBar, create, the hint and scroll
     * callbacks and the reactive and HTTP callbacks, each of which casts the two values to its own
     * types.
     */
    constructor(primary: Any?, secondary: Any?) {
        this.primary = primary
        this.secondary = secondary
    }

    constructor(parameters: CipherParameters, key: ByteArray) {
        // The key is copied, so later writes to the caller's array do not reach the stored bytes.
        primary = key.copyOf()
        secondary = parameters
    }

    /**
     * Flag 20 sets up the certificate-transparency cache: primary is the cache directory path and
     * secondary is private preferences. Any other flag stores the context, with the version name
     * loaded lazily, null on failure.
     */
    constructor(context: Context, flag: Int) {
        when (flag) {
            20 -> {
                // get and set use this path as the directory that holds loglist.json and
                // loglist.sig.
                primary = "${context.cacheDir.path}/certificate-transparency-android"
                secondary = context.applicationContext.getSharedPreferences("certificate-transparency", Context.MODE_PRIVATE)
            }
            else -> {
                primary = context
                // The lazy delegate runs the lookup once, on first read of its value, and caches
                // whatever it produced, null included; primary is already the context when the
                // lambda runs.
                secondary = lazy {
                    val context = primary as Context

                    try {
                        val p = context.packageManager
                        val packageName = context.packageName

                        // Android 13 (TIRAMISU) added the PackageInfoFlags overload, and older
                        // releases only have the int-flags form.
                        val packageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            p.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L))
                        } else {
                            p.getPackageInfo(packageName, 0)
                        }

                        packageInfo.versionName
                    } catch (t: Throwable) {
                        null
                    }
                }
            }
        }
    }

    constructor(function: Function1<*, *>) {
        primary = function
        // Starts with an empty list of capacity 0 that grows on first add.
        secondary = ArrayList<Any?>(0)
    }

    constructor(context: Context, fileNameProvider: () -> String) {
        primary = context
        secondary = fileNameProvider
    }

    constructor(value: Any?) {
        // secondary stays null with this constructor.
        primary = value
    }

    constructor(baseClass: ClassReference) {
        primary = baseClass
        // The list is filled by subclass and read back in insertion order by buildTo.
        secondary = ArrayList<Pair<*, *>>()
    }

    constructor(activity: Activity, printCallback: Any?) {
        // The print service is looked up once here rather than on each use.
        primary = activity.getSystemService(Context.PRINT_SERVICE) as PrintManager
        secondary = printCallback
    }

    // The decor-view-provider constructor (Activity, Lifecycle) moved to
    // flex.feature.flexoverlaycontroller.decorviewprovider.DecorViewProviderImpl.

    constructor()

    companion object {

        // findContainer moved to core.divkit.wrap.factory.DivVariablesConfigurator.findContainer.

        // findFragmentDecorView moved to DecorViewProviderImpl.findFragmentDecorView.
    }

    /**
     * Copies periodic timing into the JobInfo.Builder in primary, using the bundle in secondary as
     * its extras; the extras are attached before setPeriodic in both branches.
     */
    override fun visit(info: `TaskInfo$PeriodicInfo`) {
        val builder = primary as JobInfo.Builder
        val extras = secondary as PersistableBundle
        val expiresAfterWindowEndTime = info.mExpiresAfterWindowEndTime
        val flexMs = info.mFlexMs
        val hasFlex = info.mHasFlex
        val intervalMs = info.mIntervalMs
        if (expiresAfterWindowEndTime) {
            extras.putLong("_background_task_schedule_time", System.currentTimeMillis())
            extras.putLong("_background_task_interval_time", intervalMs)
            if (hasFlex) {
                extras.putLong("_background_task_flex_time", flexMs)
            }
        }
        builder.setExtras(extras)
        // With flex, interval 900000 and flex 300000 give setPeriodic(900000, 300000); the return
        // keeps the one-argument call below from replacing that.
        if (hasFlex) {
            builder.setPeriodic(intervalMs, flexMs)
            return
        }
        builder.setPeriodic(intervalMs)
    }

    /**
     * Copies one-off timing into the builder; the schedule and end times are put into the extras
     * only for tasks that expire after their window end.
     */
    override fun visit(info: `TaskInfo$OneOffInfo`) {
        val builder = primary as JobInfo.Builder
        val extras = secondary as PersistableBundle
        val expiresAfterWindowEndTime = info.mExpiresAfterWindowEndTime
        val windowEndTimeMs = info.mWindowEndTimeMs
        if (expiresAfterWindowEndTime) {
            extras.putLong("_background_task_schedule_time", System.currentTimeMillis())
            extras.putLong("_background_task_end_time", windowEndTimeMs)
        }
        builder.setExtras(extras)
        if (info.mHasWindowStartTimeConstraint) {
            val windowStartTimeMs = info.mWindowStartTimeMs
            // A negative start such as -5 becomes a minimum latency of 0.
            builder.setMinimumLatency(if (windowStartTimeMs < 0L) 0L else windowStartTimeMs)
        }
        if (info.mHasWindowEndTimeConstraint) {
            // Expiring tasks get one extra second of deadline: a window end of 60000 gives 61000,
            // otherwise the deadline stays 60000.
            builder.setOverrideDeadline(if (expiresAfterWindowEndTime) windowEndTimeMs + 1000L else windowEndTimeMs)
        }
    }

    /**
     * Registers every recorded subclass under the base class in primary, in the order subclass()
     * added them. An existing registration is not overwritten.
     */
    fun buildTo(builder: SerializersModuleBuilder) {
        // Pairs are read back in the order subclass appended them, and an empty list registers
        // nothing.
        val subclasses = secondary as ArrayList<Pair<KClass<Any>, KSerializer<Any>>>
        for ((subclass, serializer) in subclasses) {
            builder.polymorphic(primary as KClass<Any>, subclass, serializer)
        }
    }

    /**
     * Appends without checking for duplicates, so a repeated class is handed to buildTo twice.
     */
    fun subclass(kClass: ClassReference, kSerializer: KSerializer<*>) {
        (secondary as ArrayList<Pair<*, *>>)
            .add(Pair(kClass, kSerializer))
    }

    /**
     * A disabled bar is never shown, and install source 2 is allowed without checking install
     * times. Otherwise only the earliest-installed package of its group may show the bar. Search
     * app packages are compared among themselves, and others among the set AbsSearchapps.getAbsSearchapps
     * returns.
     */
    fun canShowBar(packageName: String): Boolean {
        val clidManager = secondary as ClidManager
        val barSettings = primary as SwitchableBarSettings
        if (!barSettings.mCurrentBarSettings.isEnabled()) {
            return false
        }
        if (barSettings.mCurrentBarSettings.getInstallSource() == 2) {
            return true
        }
        // An interrupt while reading install times makes the method answer false instead of
        // propagating.
        val installTimes = try {
            clidManager.applicationInstallTimes
        } catch (_: InterruptedException) {
            return false
        }
        val searchappPackages = ApplicationUtils.SEARCHAPP_PACKAGES
        // If another search app package in the same list was installed earlier, the earliest
        // package differs from packageName and the result is false.
        if (searchappPackages.contains(packageName)) {
            val earliest = ApplicationUtils.getEarliestInstalledPackage(installTimes, searchappPackages)
            return packageName == earliest
        }
        val earliest = ApplicationUtils.getEarliestInstalledPackage(installTimes, AbsSearchapps.getAbsSearchapps(clidManager, installTimes.keys))
        return packageName == earliest
    }

    override fun create(): CameraManager {
        // Each call builds a new camera manager from the stored context and handlers; nothing is
        // cached.
        return CameraManagerImpl(primary as Context, secondary as MordaHandlers)
    }

    /**
     * This and the following four hint callbacks forward unchanged to the controller in primary.
     */
    override fun downloadPopupHidden() {
        (primary as DocScannerCameraViewImpl.DocScannerContextualHintController).downloadPopupHidden()
    }

    override fun downloadPopupShown() {
        (primary as DocScannerCameraViewImpl.DocScannerContextualHintController).downloadPopupShown()
    }

    override fun onCapture() {
        (primary as DocScannerCameraViewImpl.DocScannerContextualHintController).onCapture()
    }

    override fun stop() {
        (primary as DocScannerCameraViewImpl.DocScannerContextualHintController).stop()
    }

    override fun start() {
        (primary as DocScannerCameraViewImpl.DocScannerContextualHintController).start()
    }

    /**
     * After forwarding, a good result cancels the dots animation and a bad one starts it; a null
     * secondary skips the animation step.
     */
    override fun trackingResult(isGood: Boolean) {
        (primary as DocScannerCameraViewImpl.DocScannerContextualHintController).trackingResult(isGood)
        val animator = secondary as DotsAnimator?
        if (isGood) {
            animator?.cancel()
        } else {
            animator?.start()
        }
    }

    /**
     * loglist.json is required, and a missing file throws FileNotFoundException, which is an
     * IOException, so the method returns null; loglist.sig is optional and becomes a null
     * signature when absent.
     */
    override suspend fun get(): RawLogListResult? {
        val directory = primary as String
        try {
            val logListFile = File(directory, "loglist.json")
            val signatureFile = File(directory, "loglist.sig")
            val logList = logListFile.readBytes()
            val signature = if (signatureFile.exists()) signatureFile.readBytes() else null
            val result = RawLogListResult.Success(logList, signature)
            if (isValid(result)) {
                return result
            }
            (secondary as SharedPreferences).edit().clear().apply()
            logListFile.delete()
            signatureFile.delete()
        } catch (_: IOException) {
        }
        return null
    }

    /**
     * Only Success results are stored, and any other result is ignored; mkdirs runs first so the
     * writes have a directory.
     */
    override suspend fun set(value: RawLogListResult) {
        val directory = primary as String
        if (
            value is RawLogListResult.Success
        ) {
            try {
                File(directory).mkdirs()
                File(
                    directory,
                    "loglist.json"
                ).writeBytes(value.logList)
                // The signature file is written only when the result carries one.
                value.signature?.let {
                    File(
                        directory,
                        "loglist.sig"
                    ).writeBytes(it)
                }
                (secondary as SharedPreferences).edit().putLong("last_write", System.currentTimeMillis()).apply()
            } catch (_: IOException) {

            }
        }
    }

    /**
     * Example: written on day 1 at 10:00, the limit becomes day 2 at 10:00, and the entry stays
     * valid up to and including that moment; when last_write is absent the default is the current
     * time, so the entry counts as fresh.
     */
    override suspend fun isValid(logListResult: RawLogListResult?): Boolean {
        return if (logListResult is RawLogListResult.Success) {
            val lastWrite = (secondary as SharedPreferences).getLong(
                "last_write",
                System.currentTimeMillis()
            )
            val date = Date(lastWrite)
            val curDate = Date()
            val calendar: Calendar = Calendar.getInstance()
            calendar.setTime(date)
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            !curDate.after(calendar.getTime()) // Valid until a day has passed since the cache was written
        } else {
            false
        }
    }

    /**
     * Maps a sticky index to an adapter position through the list in secondary; -1 is passed
     * through, and indexes at or past the list size also give -1.
     */
    fun getAdapterPositionByStickyIndex(stickyIndex: Int): Int {
        if (stickyIndex == -1) return -1

        val positions = secondary as ArrayList<Number>
        return if (stickyIndex < positions.size) {
            positions[stickyIndex].toInt()
        } else {
            -1
        }
    }

    // getCurrentDecorView and notifyDecorViewDetached moved to DecorViewProviderImpl.

    override fun getEntryValues(): Array<CharSequence> {
        // Entries and values come from two parallel string array resources, and getValueIndex
        // supplies the stored filtration level as the index into them.
        return (primary as Resources).getStringArray(R.array.content_filtration_values) as Array<CharSequence>
    }

    override fun getEntries(): Array<CharSequence> {
        return (primary as Resources).getStringArray(R.array.content_filtration_levels) as Array<CharSequence>
    }

    override fun getValueIndex(): Int {
        return (secondary as SearchAppSettingsBridgeImpl).userPreferencesManager.filtrationLevel
    }

    override fun updatePreferenceValue(newValue: String) {
        // A non-numeric value throws NumberFormatException here, before anything is logged or
        // stored.
        val newLevel = Integer.parseInt(newValue)
        val bridge = secondary as SearchAppSettingsBridgeImpl
        val oldLevel = bridge.userPreferencesManager.filtrationLevel
        // The change is logged with the old level, read before the new level replaces it.
        Command.getLogsProvider().logAppSettingChangedEvent(23, oldLevel, newLevel)
        bridge.userPreferencesManager.filtrationLevel = newLevel
    }

    override fun getRelaunchParams(): ChildProcessRelaunchParams {
        return primary as ChildProcessRelaunchParams
    }

    /**
     * The connection must handle the binder on its launcher thread, so the call runs directly when
     * already on that handler's looper and is posted to it otherwise.
     */
    override fun onServiceConnected(binder: IBinder) {
        val connection = secondary as ChildProcessConnection
        val launcherHandler = connection.mLauncherHandler
        if (launcherHandler.looper == Looper.myLooper()) {
            connection.onServiceConnectedOnLauncherThread(binder)
            return
        }
        launcherHandler.post { connection.onServiceConnectedOnLauncherThread(binder) }
    }

    /**
     * Same thread rule as onServiceConnected: run inline on the launcher looper, otherwise post.
     */
    override fun onServiceDisconnected() {
        val connection = secondary as ChildProcessConnection
        val launcherHandler = connection.mLauncherHandler
        if (launcherHandler.looper == Looper.myLooper()) {
            connection.onServiceDisconnectedOnLauncherThread()
            return
        }
        launcherHandler.post { connection.onServiceDisconnectedOnLauncherThread() }
    }

    // No file calls it on the FPS monitor, and its body is in no file.
    override fun getVelocityContext(): Map<String, Any?> = throw IllegalStateException("body in no file")

    override fun initFpsRate(context: Context?) {
        // A null context leaves the stored refresh rate untouched.
        if (context == null) return

        val watcher = secondary as FpsMonitoringHelper
        // Android 11 (R) added Context.display, and older releases read the window manager's
        // default display; a null display stores a null refresh rate.
        watcher.refreshRate =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    context.display
                } else {
                    @Suppress("DEPRECATION")
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                })?.refreshRate?.toDouble()
    }

    override fun onScrollStarted(activityScreenId: String) {
        val watcher = secondary as FpsMonitoringHelper
        val callback = watcher.callback

        // The frame callback is registered only when no frames have been counted yet; removing it
        // first ensures it is never posted twice.
        if (watcher.framesCounted == 0) {
            (watcher.`choreographer$delegate`.value as Choreographer).removeFrameCallback(callback)
            (watcher.`choreographer$delegate`.value as Choreographer).postFrameCallback(callback)
        }
    }

    /**
     * Stops frame counting, resets the counters to their sentinels so the next scroll starts
     * fresh, and records a hitch ratio when there is enough data.
     */
    override fun `onScrollEnded$1`(activityScreenId: String) {
        val watcher: FpsMonitoringHelper = secondary as FpsMonitoringHelper
        val callback = watcher.callback

        (watcher.`choreographer$delegate`.value as Choreographer).removeFrameCallback(callback)

        val framesCounted = watcher.framesCounted
        watcher.framesCounted = 0
        val startTime = watcher.startTime
        watcher.startTime = Long.MAX_VALUE
        val endTime = watcher.endTime
        watcher.endTime = Long.MIN_VALUE

        // The Long.MAX_VALUE start and Long.MIN_VALUE end are the reset sentinels, so either one
        // still being present means no frame times were captured.
        val hitchRatio = if (framesCounted == 0 ||
            startTime == Long.MAX_VALUE ||
            endTime == Long.MIN_VALUE
        ) {
            null
        } else {
            val time = endTime - startTime
            // Times are in nanoseconds, so scrolls shorter than one second record nothing.
            if (time < 1_000_000_000L) {
                null
            } else {
                // A missing or zero refresh rate returns without recording; the counters were
                // already reset above.
                val refreshRate =
                    watcher.refreshRate?.takeIf { it != 0.0 } ?: return@`onScrollEnded$1`
                (framesCounted * 100 / (time.toDouble() / 1_000_000_000 * refreshRate)).roundToInt().coerceIn(0, 100)
            }
        }

        if (hitchRatio != null) {
            val metrics = primary as `Yatagan$FeedSdkComponent$FlexVelocityLogger`
            // A screen id of "feed" gives FPSPerformanceMeasurement.feed.hitchRatio, and the value
            // is recorded only when eventName maps that name to a non-null event.
            val histogramName = String.format("FPSPerformanceMeasurement.%s.hitchRatio", activityScreenId)
            val eventName = metrics.eventName(histogramName)
            if (eventName != null) {
                Timber.d("logScrollWithHitch name=$histogramName percentage=$hitchRatio")
                (metrics.pages as RecordHistogramProxyImpl).recordPercentageHistogram(hitchRatio, eventName)
            }
        }
    }

    override fun onCropRectChanged(
        sensorOrientationDegree: Int,
        selectedObjectType: DetectedObject?,
        cropRect: RectF,
        cropRectDisplay: RectF
    ) {
        val viewMatrix = (primary as SearchPreviewViewController).freezePreviewViewHolder.viewMatrix
        // The crop rectangle arrives in display coordinates and is mapped back through the inverse
        // view matrix, which changes the caller's RectF in place.
        Matrix().apply { viewMatrix.invert(this) }.mapRect(cropRectDisplay)
        // sort swaps edges so that left <= right and top <= bottom, since a rotated or mirrored
        // mapping can flip them.
        cropRectDisplay.sort()
        (secondary as Store<*, SearchFeature.Action>).send(
            SearchFeature.Action.CropChanged(
                sensorOrientationDegree,
                selectedObjectType,
                cropRectDisplay
            )
        )
    }

    override fun onError(t: Throwable) {
        // Only the first terminal signal wins the disposed flag, so a later onSuccess or onError
        // is dropped.
        if ((primary as SingleFlatMap.SingleFlatMapSubscriber<*, *>).disposed.compareAndSet(false, true)) {
            (secondary as SingleObserver<Any?>).onError(t)
        }
    }

    override fun onSuccess(value: Any?) {
        if ((primary as SingleFlatMap.SingleFlatMapSubscriber<*, *>).disposed.compareAndSet(false, true)) {
            (secondary as SingleObserver<Any?>).onSuccess(value)
        }
    }

    /**
     * Stores the upstream disposable in the subscriber's slot; if the subscriber was already
     * disposed, whatever is stored is taken out and disposed so that the upstream is still
     * released.
     */
    override fun onSubscribe(upstreamDisposable: Disposable) {
        val subscriber = primary as SingleFlatMap.SingleFlatMapSubscriber<*, *>
        val upstreamReference = subscriber.upstreamDisposable as AtomicReference<Disposable?>

        while (true) {
            if (upstreamReference.compareAndSet(null, upstreamDisposable) ||
                upstreamReference.get() != null
            ) {
                break
            }
        }

        if (subscriber.disposed.get()) {
            val upstream = upstreamReference.getAndSet(null)
            upstream?.dispose()
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        val continuationWrapper = secondary as SafeCancellableContinuationWrapper<Unit>
        // The match uses the exception's exact class, so a subclass of a listed exception is not
        // treated as normal completion.
        if ((primary as Set<*>).contains(e::class)) {
            continuationWrapper.resume(Unit)
            return
        }

        if (KLog.delegate.isEnabled()) {
            KLog.print(5, null, "Failure on request execution.", e)
        }

        continuationWrapper.resumeWithException(e)
    }

    override fun onResponse(call: Call, response: Response) {
        val continuationWrapper = secondary as SafeCancellableContinuationWrapper<Unit>
        if (!response.isSuccessful) {
            val exception = IOException("Unsuccessful request: ${response.code} ${response.message}")

            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "", exception)
            }

            continuationWrapper.resumeWithException(exception)
        }

        // The result is always Unit, so a successful response resumes with Unit, and the two catch
        // branches log failures and pass them to the continuation.
        try {
            val result = Unit

            if (KLog.delegate.isEnabled()) {
                KLog.print(2, null, "Response: $result")
            }

            continuationWrapper.resume(result)
        } catch (e: SerializationException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Failure on parsing the response.", e)
            }

            continuationWrapper.resumeWithException(e)
        } catch (e: IllegalArgumentException) {
            if (KLog.delegate.isEnabled()) {
                KLog.print(5, null, "Failure on validating the output.", e)
            }

            continuationWrapper.resumeWithException(e)
        }
    }

    /**
     * When there is no selection, orientation is 1 and the input is a PDF, every source node is
     * selected with -1 markers by appending to the caller's list; the selection reaches the
     * controller only while its bottom sheet is visible.
     */
    override fun processFinalSelection(
        sensorOrientationDegree: Int,
        boxes: List<OcrSelectedObject>,
        isPdf: Boolean,
    ) {
        val controller: TextCoreResultViewController = secondary as HomeworkResultViewController
        if (boxes.size == 0 && sensorOrientationDegree == 1 && isPdf) {
            val srcNodes = (primary as BlockSelectionBootstrapper).nodesHolder.srcNodes as Collection<OcrDetectedObject>
            val defaultOcrSelection = srcNodes.map {
                OcrSelectedObject(it, -1, -1)
            }
            (boxes as MutableList<OcrSelectedObject>).addAll(defaultOcrSelection)
        }

        if (controller.bottomSheetResultsViewHolder.isVisible) {
            controller.setSelectedNode(
                SelectedBlocksGroup(boxes)
            )
        }
    }

    /**
     * Runs on the IO dispatcher and asks the provider for a file name on every call; a file with
     * the same name is overwritten, and use closes the stream even when compression throws.
     */
    suspend fun saveImage(bitmap: Bitmap): Any? = withContext(Dispatchers.IO) {
        val file = File((primary as Context).cacheDir, (secondary as () -> String).invoke())
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
        file
    }

    // setFlexVariablesInternal (the single-value holder of a DivVariableController) moved to
    // core.divkit.wrap.factory.DivVariablesConfigurator.

    fun setTheme(theme: DialogTheme?) {
        // A null theme, or the very instance already stored, is ignored; otherwise the theme is
        // stored before it is applied.
        if (theme != null && secondary as DialogTheme? !== theme) {
            secondary = theme
            (primary as `DialogAdapterThemeHolder$Costumer`).applyTheme(theme)
        }
    }
}
