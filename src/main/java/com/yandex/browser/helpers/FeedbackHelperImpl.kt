/*
 * Collects diagnostic files for a feedback report into one shared attachment list and gives that
 * list, together with a FeedbackIntentBuilder, to a finish action wrapped in a two-event tracker.
 * sendFeedback builds the builder and delegates to sendBaseFeedback. sendBaseFeedback creates the
 * tracker, starts a log loader, and then either signals event 1 at once or hands the list to a
 * runnable for the core-logs path. When the loader finishes, its callback writes or copies logs,
 * GPU info, password-manager and shared-space logs, and a storage layout into the cache directory.
 * It appends each file that succeeds to the list, destroys the loader and signals event 0.
 */
package com.yandex.browser.helpers

import J.N
import android.app.Activity
import android.app.LoaderManager
import android.content.Loader
import android.os.Bundle
import com.yandex.browser.BrowserProcessType
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.crashreports.MainReporterInstanceAction
import com.yandex.browser.feedback.FeedbackIntentBuilder
import com.yandex.browser.feedback.FolderInfo
import com.yandex.browser.history.TopSitesAction
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.preferences.LogsLoader
import com.yandex.browser.root.MainRoot
import com.yandex.browser.speech.alice.cloud.second.`AliceCloud2OnboardingController$Session$StepEvents`
import com.yandex.chatlist.assertTrue
import com.yandex.chatlist.format
import com.yandex.feedback.FeedbackHelper
import com.yandex.feedback.content.FeedbackAttachedFile
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.io.JniAliceCapabilityAction
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import coil.util._Collections
import org.chromium.content.browser.GpuDataManagerBridge
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets

/**
 * In the main browser process, init fills the loading controller and the GPU writer. In any other
 * process both stay null, and the loader callback then skips the GPU-info step.
 */
class FeedbackHelperImpl(
    @JvmField val mActivity: Activity,
    @JvmField val mComponentBuilder: Optional<*>,
    @JvmField val mFeedbackInfoFactory: Lazy<Any>,
    @JvmField val mFeedbackAppearance: Lazy<Any>,
) : FeedbackHelper {
    @JvmField
    var mBrowserLoadingController: BrowserLoadingController? = null
    /**
     * Reading this before the first sendBaseFeedback throws. Each call replaces it, and the loader
     * callback signals whichever instance is current when it finishes, reaching it through the
     * helper held by its mCallback.
     */
    lateinit var mMultipleEventDrivenRunnable: `AliceCloud2OnboardingController$Session$StepEvents`
    @JvmField
    var mGpuInfoWriter: `FeedbackHelperImpl$GpuInfoWriter`? = null

    fun sendFeedback(navigationElapsedRealtime: Int) {
        // Both lazy providers are resolved and cast on every call. A provider of any other type
        // throws ClassCastException here.
        val feedbackInfo = (mFeedbackInfoFactory.get() as FeedbackInfoFactory).createFeedbackInfo()
        val appearance = mFeedbackAppearance.get() as FeedbackAppearanceImpl
        // The same navigationElapsedRealtime value goes into the builder and into startTitle.
        sendBaseFeedback(
            builder = FeedbackIntentBuilder(
                mActivity,
                feedbackInfo,
                appearance,
                navigationElapsedRealtime,
            ),
            startTitle = navigationElapsedRealtime,
        )
    }

    fun sendBaseFeedback(builder: FeedbackIntentBuilder, startTitle: Int) {
        // Must match the path onLoadFinished rebuilds, because that path is the file attached when
        // the loader succeeds.
        val filePath = mActivity.cacheDir.toString() + FeedbackIntentBuilder.LOGS_FILE_PATH
        // This one list instance is shared by the finish action, the loader callback and the
        // core-logs runnable. Whatever any of them adds ends up in the same report.
        val logId = ArrayList<FeedbackAttachedFile>()
        val finishCallback = JniAliceCapabilityAction(this, builder, logId, startTitle, 5)
        // Must be assigned before initLoader. If a loader with this ID already has data,
        // onLoadFinished can run inside initLoader and signal event 0 on this object.
        // One pending flag for each of the two reported events.
        mMultipleEventDrivenRunnable = `AliceCloud2OnboardingController$Session$StepEvents`(finishCallback, 2)
        val args = Bundle()
        args.putString(TAG_LOG_FILE_PATH, filePath)
        // If a loader with ID 14 already exists, LoaderManager reuses it instead of calling
        // onCreateLoader again. The callback's destroyLoader keeps each report starting fresh.
        mActivity.loaderManager.initLoader(
            ID_LOG_LOADER,
            args,
            LoaderCallback(
                mActivity,
                builder,
                mBrowserLoadingController,
                logId,
                MainReporterInstanceAction(this, 12),
                mGpuInfoWriter
            )
        )
        val feature = Features.NEURO_EDITOR_CORE_LOGS
        // Outside the main process, or with the feature off, event 1 is signalled straight away,
        // so only the loader's event 0 stays pending.
        if ("MAIN" == BrowserProcessType.getBrowserProcessType() && feature.isEnabled) {
            val prepareFlushAndSendFeedback: Runnable = TopSitesAction(21, this, logId)
            // The param defaults to false. When it is true the runnable is passed to N.MwCz3bv3
            // rather than run on this thread.
            if (ConfigCore.getParam(feature, "enable_flush_db", false)) {
                N.MwCz3bv3(prepareFlushAndSendFeedback)
            } else {
                prepareFlushAndSendFeedback.run()
            }
        } else {
            mMultipleEventDrivenRunnable.onEvent(1)
        }
    }

    /**
     * Everything this callback needs arrives through its constructor, and every file it produces
     * is appended to mAttachedFiles.
     */
    class LoaderCallback(
        @JvmField val mActivity: Activity,
        @JvmField val mFeedbackIntentBuilder: FeedbackIntentBuilder,
        @JvmField val mBrowserLoadingController: BrowserLoadingController?,
        @JvmField val mAttachedFiles: ArrayList<FeedbackAttachedFile>,
        @JvmField val mCallback: MainReporterInstanceAction,
        @JvmField val mGpuInfoWriter: `FeedbackHelperImpl$GpuInfoWriter`?,
    ) : LoaderManager.LoaderCallbacks<Boolean> {

        override fun onCreateLoader(i: Int, bundle: Bundle): Loader<Boolean> {
            // The bundle is the args from initLoader, so this is the cache log path built in
            // sendBaseFeedback.
            val logFilePath = bundle.getString(TAG_LOG_FILE_PATH)
            return LogsLoader(
                mActivity,
                logFilePath,
                mFeedbackIntentBuilder.mFeedbackInfo.versionInfo
            )
        }

        override fun onLoadFinished(loader: Loader<Boolean>, d: Boolean?) {
            // A null result counts as failure, so the log file is attached only when the loader
            // delivers true.
            val success = d ?: false
            val logFileAttachment = if (success) {
                FeedbackAttachedFile(
                    "${mActivity.cacheDir}${FeedbackIntentBuilder.LOGS_FILE_PATH}",
                    "text/plain",
                )
            } else {
                null
            }
            if (logFileAttachment != null) {
                mAttachedFiles.add(logFileAttachment)
            }
            val gpuInfoFilePath = mActivity.cacheDir.toString() + FeedbackIntentBuilder.GPU_INFO_FILE_PATH
            val gpuInfoFileAttachment = FeedbackAttachedFile(gpuInfoFilePath, "text/plain")
            var isGpuInfoWritten = false
            // GPU info is attempted only with a loading controller, a ready browser process and a
            // GPU writer. All three are null or false outside the main process.
            if (mBrowserLoadingController != null && mBrowserLoadingController.isBrowserProcessReady && mGpuInfoWriter != null) {
                val gpuInfoFile = File(gpuInfoFilePath).parentFile
                // Creates the parent directory if needed. If it neither exists nor can be made,
                // nothing is written and nothing is attached.
                if (gpuInfoFile.exists() || gpuInfoFile.mkdirs()) {
                    assertTrue(
                        "No GPU info available when native part not loaded",
                        (MainRoot.component as YazekaAppMainApplicationComponent).cacheBrowserLoadingController().isBrowserProcessReady,
                    )
                    // When essential GPU info is unavailable this is null, and the GPU file is
                    // neither written nor attached.
                    val gpuInfo =
                        if (GpuDataManagerBridge.isEssentialGpuInfoAvailable())
                            GpuDataManagerBridge.getGpuInfoJson()
                        else
                            null

                    if (gpuInfo != null) {
                        try {
                            FileOutputStream(gpuInfoFilePath).use { output ->
                                output.write(gpuInfo.toByteArray(StandardCharsets.UTF_8))
                                isGpuInfoWritten = true
                            }
                        } catch (e: IOException) {
                            // The GPU info is then left out of the attachments.
                        }
                    }
                }
                if (isGpuInfoWritten) {
                    mAttachedFiles.add(gpuInfoFileAttachment)
                }
            }


            // The copy goes to cacheDir/PLog with overwrite on, replacing a copy left by an
            // earlier report.
            val passmanLogFileAttachment = run {
                val passmanFile = File(
                    mActivity.applicationInfo.dataDir + FeedbackIntentBuilder.PASSMAN_LOGS_FILE_PATH
                )
                return@run if (passmanFile.exists()) {
                    val file = File(mActivity.cacheDir, "PLog")
                    passmanFile.copyTo(file, true)
                    FeedbackAttachedFile(file.path, "application/octet-stream")
                } else {
                    null
                }
            }

            if (passmanLogFileAttachment != null) {
                mAttachedFiles.add(passmanLogFileAttachment)
            }
            // Shared-space logs are collected only in the main process and only when the feature
            // param, default false, is set.
            val spacesEnabled =
                "MAIN" == BrowserProcessType.getBrowserProcessType() &&
                        ConfigCore.getParam(Features.SHARED_SPACE_LOGS_FEATURE, "shared_space_logs_enabled", false)
            if (spacesEnabled) {
                val spacesLogFileAttachment = run {
                    val spacesFile = File(
                        mActivity.applicationInfo.dataDir + FeedbackIntentBuilder.SPACES_LOGS_FILE_PATH
                    )
                    if (spacesFile.exists()) {
                        val file = File(mActivity.cacheDir, "SLog")
                        spacesFile.copyTo(file, true)
                        FeedbackAttachedFile(file.path, "application/octet-stream")
                    } else {
                        null
                    }
                }
                if (spacesLogFileAttachment != null) {
                    mAttachedFiles.add(spacesLogFileAttachment)
                }
            }
            // The storage layout is sent only in the main process, only with corporate testing
            // off, and only when the user's sendStatistics preference holds true.
            if ("MAIN" == BrowserProcessType.getBrowserProcessType() && !Features.CORPORATE_BROWSER_TESTING_FEATURE.isEnabled) {
                val sendStatistics =
                    (MainRoot.component as YazekaAppMainApplicationComponent).cachePreferencesManager().sendStatistics
                        .retrieve()
                if (sendStatistics as Boolean) {
                    val filePath = mActivity.cacheDir.toString() + FeedbackIntentBuilder.STORAGE_CONTENT_INFO_FILE_PATH
                    val gpuInfoFileAttachment = FeedbackAttachedFile(
                        filePath,
                        "application/json"
                    )
                    var isDataWritten = false
                    val file = File(filePath).parentFile
                    if (file.exists() || file.mkdirs()) {
                        val context = mActivity
                        // Walks the app data directory. The root folder's JSON goes under its own
                        // name as the single key, printed with an indent of 4.
                        val rootFolderInfo: FolderInfo = _Collections.collectFolderInfo(context.getDataDir())
                        val json = JSONObject()
                        json.put(rootFolderInfo.name, rootFolderInfo.`toJSONObject$lib_bro`())
                        val jsonString = json.toString(4)
                        try {
                            // Kotlin's toByteArray without arguments encodes as UTF-8.
                            FileOutputStream(filePath).use { outputStream ->
                                outputStream.write(jsonString.toByteArray())
                            }
                            // Set only after use has returned, so it is true only if both the
                            // write and the close succeeded.
                            isDataWritten = true
                        } catch (e: IOException) {
                            // The storage content info is then left out of the attachments.
                        }
                    }
                    if (isDataWritten) {
                        mAttachedFiles.add(gpuInfoFileAttachment)
                    }
                }
            }

            // Every attachment has been added before event 0 is signalled. Destroying the loader
            // first means the next initLoader creates a new loader instead of delivering this
            // result again.
            mActivity.loaderManager.destroyLoader(ID_LOG_LOADER)
            (mCallback.helper as FeedbackHelperImpl).mMultipleEventDrivenRunnable.onEvent(0)
        }

        /**
         * The callback holds nothing that has to be released when the loader resets.
         */
        override fun onLoaderReset(loader: Loader<Boolean>) {}
    }

    companion object {
        /**
         * The fixed loader ID lets a later report reuse, or replace after destroyLoader, the same
         * slot.
         */
        private const val ID_LOG_LOADER = 14
        private const val TAG_LOG_FILE_PATH = "log_file_path_tag"
    }

    /**
     * check reads the process type a second time and throws IllegalStateException with the
     * formatted message if it is no longer MAIN.
     */
    init {
        if ("MAIN" == BrowserProcessType.getBrowserProcessType()) {
            mBrowserLoadingController =
                (MainRoot.component as YazekaAppMainApplicationComponent).cacheBrowserLoadingController()
            val gpuInfoWriter = `FeedbackHelperImpl$GpuInfoWriter`()
            val browserProcessType = BrowserProcessType.getBrowserProcessType()
            check("MAIN" == browserProcessType) {
                format(browserProcessType, "No GPU info available outside of main browser process", "MAIN")
            }
            mGpuInfoWriter = gpuInfoWriter
        }
    }
}
