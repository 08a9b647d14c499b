/*
 * Packs many unrelated roles into one object that keeps all its state in three untyped slots,
 * printer, debugger and context, and each method casts those slots to the type its role needs. A
 * constructor or setter fills the slots for one role, such as a multipart body builder, a gradient
 * fill, a card input wrapper, a progress indicator, a lock-guarded cache path file, an event
 * reporter, a binary expression or an HTTP sender, and only that role's methods can then run.
 * Calling a method for a role the slots do not hold fails with a ClassCastException, or with an
 * exception where a non-null cast meets null. Some flows need an order: addPart before build, and
 * attach before detach or applyTheme can do anything.
 */
package jason.statham

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.galraro.logging.KLog
import com.evraro.cookies.ensureFileCreated
import com.yandex.payment.sdk.ui.CardInput
import com.yandex.payment.sdk.ui.CardInputMode
import com.yandex.payment.sdk.ui.CardInputView
import com.yandex.quark.audio.AudioPlayerObserver
import com.yandex.quark.audio.AudioSinkListener
import com.yandex.quark.oknyx.CircleArtist
import com.yandex.quark.oknyx.OknyxFillStrategy
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.view.SmartCameraBottomSheetContainer
import com.yandex.xplat.common.BoundExecutor
import com.yandex.xplat.common.FileSystemError
import com.yandex.xplat.common.`TaggedExecutorService$Default`
import com.yandex.xplat.xflags.BinaryOperation
import com.yandex.xplat.xflags.Expression
import com.yandex.xplat.xflags.Variable
import com.yandex.yazeka.R
import flex.logger.FlexLogEntry
import flex.logger.FlexLogger
import flex.logger.internal.logContext
import flex.network.cache.utils.CachePathNotUpdatedException
import jason.statham.model.JasonState
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.write
import kotlinx.serialization.json.JsonElement
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString
import org.chromium.components.browser_ui.widget.displaystyle.DisplayStyleObserver
import org.chromium.components.browser_ui.widget.displaystyle.UiConfig
import org.chromium.gfx.mojom.Rect
import ru.yandex.quasar.glagol.reporter.MetricaReporterWrapper
import com.yandex.xplat.common.`BoundExecutor$ResultsExecutor`

/**
 * Implements the card input, audio sink, audio player observer, fill strategy and expression
 * interfaces at once; each override reads only the slots its own role fills.
 */
class JasonCodeRunner() : CardInput, AudioSinkListener,
    AudioPlayerObserver, OknyxFillStrategy, Expression {

    /**
     * First shared slot; by role it holds the multipart boundary bytes, gradient colors, card
     * mode, theme provider, logger, reporter, request URL, files path, left expression or display
     * style.
     */
    @JvmField
    var printer: Any? = null

    /**
     * Second shared slot; by role it holds the progress bar, media type, path file, orientation,
     * card view, variable map, fallback function, observer list, executor or right expression.
     */
    @JvmField
    var debugger: Any? = null

    /**
     * Third shared slot; by role it holds the container, part list, lock, Android context, layout
     * params, binary operation, tile mode, end flag, name prefix, HTTP client or state listener.
     */
    @JvmField
    var context: Any? = null

    /**
     * Fills all three slots as given, so type checks happen only when a later method casts them.
     */
    constructor(printer: Any?, debugger: Any?, context: Any?) : this() {
        this.printer = printer; this.debugger = debugger; this.context = context
    }

    /**
     * Sets only the first slot; the other two stay null, so the card input forwarders do nothing
     * until a view is set.
     */
    constructor(printer: Any?) : this() {
        this.printer = printer
    }

    /**
     * Sets up the slots fill reads: the colors, then a bottom-left to top-right orientation and a
     * mirrored tile mode as defaults.
     */
    constructor(colors: IntArray) : this() {
        this.printer = colors
        this.debugger = GradientDrawable.Orientation.BL_TR
        this.context = Shader.TileMode.MIRROR
    }

    // Moved: the (CacheMode, Function0) constructor went to flex.network.cache.parsing.DefaultNetworkMetaDataExtractor.

    constructor(i: Int) : this() {
        // The boundary is a random UUID kept as UTF-8 bytes and decoded again by build, so each
        // instance gets its own boundary.
        val uuid = UUID.randomUUID().toString()
        val token = ByteString.of(*uuid.toByteArray(Charsets.UTF_8))
        this.printer = token
        // The type stays multipart/mixed until setType replaces it, and the part list starts
        // empty, so build throws until addPart runs.
        this.debugger = MultipartBody.MIXED
        this.context = ArrayList<MultipartBody.Part>()
    }

    constructor(context: Context) : this() {
        this.printer = context.filesDir.absolutePath
        context.cacheDir.absolutePath
        val threadName = "com.yandex.infra.FileSystemExecutor"
        // A single named thread runs every task this executor receives, so queued file work runs
        // one at a time in submission order.
        val service = Executors.newSingleThreadExecutor { runnable -> Thread(runnable, threadName) }
        this.debugger = `BoundExecutor$ResultsExecutor`(`TaggedExecutorService$Default`(service, 1), 0)
        this.context = `BoundExecutor$ResultsExecutor`()
    }

    // The rendering-velocity role (startRendering, endRendering, endPaginationViewShowing,
    // getVelocityContext; no file creates it here) moved to flex.core.velocity.RenderingVelocityLogger.

    // invalidateToken, loadInIo, loadInIoForType and requestToken cut: copies of the push
    // library's token client; no file calls them on this class.

    fun addPart(headers: Headers, yob: RequestBody) {
        // Headers naming Content-Type or Content-Length are rejected with IllegalArgumentException
        // before any part is created or stored.
        if (headers.get("Content-Type") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Type")
        }
        if (headers.get("Content-Length") != null) {
            throw IllegalArgumentException("Unexpected header: Content-Length")
        }
        // Parts are appended to the list in context, so build emits them in the order addPart was
        // called.
        val part: MultipartBody.Part = MultipartBody.Part.create(headers, yob)
        (this.context as ArrayList<MultipartBody.Part>).add(part)
    }

    fun applyTheme() {
        // The provider is cast first; while no container exists the method returns unchanged,
        // otherwise the spinner's indeterminate drawable is tinted with the primary text color and
        // the container filled with the primary background color.
        var themeProvider: ThemeProvider = this.printer as ThemeProvider
        if (this.context as FrameLayout? == null) {
            return
        }
        var progressBar = this.debugger as ProgressBar?
            ?: throw UninitializedPropertyAccessException("lateinit property progressView has not been initialized")
        progressBar.getIndeterminateDrawable().setTint(themeProvider.getTextAndIconsPrimary())
        var frameLayout = this.context as FrameLayout?
            ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
        frameLayout.setBackgroundColor(themeProvider.getBackgroundPrimary())
    }

    fun attach(viewGroup: ViewGroup, smartCameraBottomSheetContainer: SmartCameraBottomSheetContainer) {
        // An existing container is re-themed and reused; on first use the progress bar is inflated
        // and wrapped in a new FrameLayout that is stored in context.
        if (this.context as FrameLayout? != null) {
            applyTheme()
        } else {
            this.debugger = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.smartcamera_progress_indicator, viewGroup, false) as ProgressBar
            var frameLayout = FrameLayout(viewGroup.getContext())
            applyTheme()
            val progressBar = this.debugger as ProgressBar?
                ?: throw UninitializedPropertyAccessException("lateinit property progressView has not been initialized")
            frameLayout.addView(progressBar)
            this.context = frameLayout
        }
        val container = this.context as FrameLayout?
            ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
        // Both -1 values are MATCH_PARENT, so the container fills viewGroup; the bar is then
        // centered by the bottom sheet container and given focus.
        viewGroup.addView(container, -1, -1)
        val progressBar = this.debugger as ProgressBar?
            ?: throw UninitializedPropertyAccessException("lateinit property progressView has not been initialized")
        smartCameraBottomSheetContainer.attachCentering(progressBar)
        val focusedView = this.debugger as ProgressBar?
            ?: throw UninitializedPropertyAccessException("lateinit property progressView has not been initialized")
        focusedView.requestFocus()
    }

    /**
     * Needs at least one part; the boundary is decoded from the stored bytes and the type comes
     * from debugger. Example: two addPart calls give a body with those two parts in call order.
     */
    fun build(): MultipartBody {
        val parts = this.context as ArrayList<MultipartBody.Part>
        if (parts.isEmpty()) {
            throw IllegalStateException("Multipart body must have at least one part.")
        }
        val builder = MultipartBody.Builder((this.printer as ByteString).utf8()).setType(this.debugger as MediaType)
        parts.forEach { builder.addPart(it) }
        return builder.build()
    }

    @Throws(IOException::class)
    fun clearCacheFile() {
        // The file in debugger holds the absolute path of the current cache file; all reads and
        // writes of it happen under the write lock.
        val file: File = this.debugger as File
        val readWriteLock: ReentrantReadWriteLock = this.context as ReentrantReadWriteLock
        readWriteLock.write {
            handleFileCreation(file)
            // An empty path file means nothing to clear; this return leaves the method and the
            // inline write block still releases the lock.
            val str: String = file.readText().takeIf { it.isNotEmpty() } ?: return
            handleFileCreation(file)
            // The path file is blanked before the delete, so a failed delete leaves no stale path
            // recorded while IOException reports the file still on disk.
            file.writeText("")
            val previousFile = File(str)
            if (previousFile.exists() && !previousFile.delete()) {
                throw IOException("Failed to clear previous cache file from disk")
            }
        }
    }

    fun computeDisplayStyleForCurrentConfig(): UiConfig.DisplayStyle {
        val appContext = this.context as Context
        val i = appContext.resources.configuration.screenWidthDp
        var configuration2 = appContext.resources.configuration.screenHeightDp
        // Width 320 or less gives 0, 600 or more gives 2, otherwise 1; height 320 or less gives 0,
        // otherwise 1. A 411 by 731 configuration yields DisplayStyle(1, 1), a 600 by 300 one
        // DisplayStyle(2, 0).
        var i3 = if (i <= 320) 0 else if (i >= 600) 2 else 1
        var i4 = if (configuration2 <= 320) 0 else 1
        return UiConfig.DisplayStyle(i3, i4)
    }

    fun copyRectToLayoutParams(rect: Rect): Boolean {
        val layoutParams: WindowManager.LayoutParams = this.context as WindowManager.LayoutParams
        val i: Int = rect.x
        // Returns false without writing when all four values already match, and true only after
        // copying, so the result tells whether the params changed.
        if (layoutParams.x == i && layoutParams.y == rect.y && layoutParams.width == rect.width && layoutParams.height == rect.height) {
            return false
        }
        layoutParams.x = i
        layoutParams.y = rect.y
        layoutParams.width = rect.width
        layoutParams.height = rect.height
        return true
    }

    fun detach() {
        // Throws if attach never created the container; the container is removed only while it
        // still has a ViewGroup parent, so a second detach does nothing.
        val frameLayout = this.context as FrameLayout?
            ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
        val viewGroup = frameLayout.parent as? ViewGroup
        if (viewGroup != null) {
            val container = this.context as FrameLayout?
                ?: throw UninitializedPropertyAccessException("lateinit property progressContainer has not been initialized")
            viewGroup.removeView(container)
        }
    }

    override fun execute(map: MutableMap<String, Variable>): Variable {
        // Evaluates the left expression and then the right one against the same variable map, and
        // combines the two results with the binary operation in context.
        var execute: Variable = (this.printer as Expression).execute(map)
        var execute2: Variable = (this.debugger as Expression).execute(map)
        return (this.context as BinaryOperation).execute(execute, execute2)
    }

    override fun fill(circleArtist: CircleArtist) {
        var f4: Float
        var f5: Float
        var f6: Float
        var f7: Float
        val iArr = this.printer as IntArray
        val orientation = this.debugger as GradientDrawable.Orientation
        val tileMode = this.context as Shader.TileMode
        // Each orientation picks a start point (f5, f6) and end point (f7, f4) on a 200 by 200
        // box: BL_TR runs (0, 200) to (200, 0), LEFT_RIGHT (0, 100) to (200, 100), and the else
        // branch, the one orientation not listed, runs (200, 0) to (0, 200).
        when (orientation) {
            GradientDrawable.Orientation.BL_TR -> {
                f5 = 0.0f
                f6 = 200.0f
                f7 = 200.0f
                f4 = 0.0f
            }
            GradientDrawable.Orientation.BOTTOM_TOP -> {
                f5 = 100.0f
                f6 = 200.0f
                f7 = 100.0f
                f4 = 0.0f
            }
            GradientDrawable.Orientation.BR_TL -> {
                f5 = 200.0f
                f6 = 200.0f
                f7 = 0.0f
                f4 = 0.0f
            }
            GradientDrawable.Orientation.LEFT_RIGHT -> {
                f5 = 0.0f
                f6 = 100.0f
                f7 = 200.0f
                f4 = 100.0f
            }
            GradientDrawable.Orientation.RIGHT_LEFT -> {
                f5 = 200.0f
                f6 = 100.0f
                f7 = 0.0f
                f4 = 100.0f
            }
            GradientDrawable.Orientation.TL_BR -> {
                f5 = 0.0f
                f6 = 0.0f
                f7 = 200.0f
                f4 = 200.0f
            }
            GradientDrawable.Orientation.TOP_BOTTOM -> {
                f5 = 100.0f
                f6 = 0.0f
                f7 = 100.0f
                f4 = 200.0f
            }
            else -> {
                f5 = 200.0f
                f6 = 0.0f
                f7 = 0.0f
                f4 = 200.0f
            }
        }
        // Null positions spread the colors evenly along the line; the gradient is stored on the
        // artist before scaleGradientIfNeeded, and the paint shader is then set from that same
        // field.
        circleArtist.mGradient = LinearGradient(f5, f6, f7, f4, iArr, null as FloatArray?, tileMode)
        circleArtist.scaleGradientIfNeeded()
        circleArtist.mPaint.setShader(circleArtist.mGradient)
    }

    // Moved: getInformerLinesPreviewSettings went to ru.yandex.searchlib.widget.ext.preferences.informerlines.PreferenceScreenDelegate.

    // Moved: getLastPostedNotificationIds went to ru.yandex.searchlib.widget.ext.preferences.informerlines.PreferenceScreenDelegate.

    override fun getMode(): CardInputMode {
        return this.printer as CardInputMode
    }

    // Moved: getPaymentMethodsFlow went to com.yandex.payment.divkit.usecases.ObservePaymentMethodsUseCaseImpl.

    fun handleFileCreation(file: File) {
        // A failure is logged at level 1 with the file path as context only when it has a
        // localized message, then rethrown unchanged so callers see the original error.
        try {
            file.ensureFileCreated()
        } catch (th: Throwable) {
            var localizedMessage = th.getLocalizedMessage()
            if (localizedMessage != null) {
                val logger = this.printer as FlexLogger
                val info = FlexLogEntry.SourceCodeInfo.EMPTY
                logger.log(1, localizedMessage, logContext("filePath" to file.path), emptyList(), info.file, info.function, info.line)
            }
            throw th
        }
    }

    fun logFileError(message: String) {
        // Logs at the same level as handleFileCreation, but takes the path from the file in
        // debugger rather than from an argument.
        val logger = this.printer as FlexLogger
        val info = FlexLogEntry.SourceCodeInfo.EMPTY
        logger.log(1, message, logContext("filePath" to (this.debugger as File).path), emptyList(), info.file, info.function, info.line)
    }

    // Moved: make (the network cache metadata role) went to flex.network.cache.parsing.DefaultNetworkMetaDataExtractor.

    override fun onDataEnd() {
        (this.context as AtomicBoolean).set(true)
    }

    // Moved: the bank apps answer (onSuccess, onFailure) went to
    // com.yandex.payment.divkit.usecases.ObservePaymentMethodsUseCaseImpl.BankAppsCallback.

    // Cut: a copy of the dialog overlay's window-token handler (onWindowToken); no file calls it.

    override fun proceedToCardDetails() {
        // Forwards to the attached view only; while no view is set the call is ignored.
        var cardInputView = this.debugger as CardInputView?
        if (cardInputView != null) {
            cardInputView.proceedToCardDetails()
        }
    }

    override fun provideCardData() {
        var cardInputView = this.debugger as CardInputView?
        if (cardInputView != null) {
            cardInputView.provideCardData()
        }
    }

    fun reportError(str: String, exception: Exception) {
        // Logs locally at priority 5 when the logger is enabled, then reports only if a reporter
        // is set, with the context prefix joined to the name: prefix "a." and str "fail" send
        // "a.fail".
        if (KLog.delegate.isEnabled()) {
            KLog.print(5, "GlagolReporter", str, exception)
        }
        var metricaReporterWrapper = this.printer as MetricaReporterWrapper? ?: return
        metricaReporterWrapper.reportError((this.context as String) + str, exception)
    }

    fun reportEvent(str: String, map: LinkedHashMap<String, Any>) {
        // Without a reporter the event is dropped before the shared variables are read.
        if (this.printer as MetricaReporterWrapper? == null) {
            return
        }
        // The copy is taken under the same monitor setVariable writes under, so iterating it never
        // overlaps a concurrent put.
        val hashMap = synchronized(this) {
            HashMap(this.debugger as HashMap<String, Any?>)
        }
        // Shared variables overwrite caller keys of the same name; JsonElement values are kept as
        // they are and anything else is stored as its toString, so a null value becomes the string
        // "null".
        for ((key, value) in hashMap) {
            if (value is JsonElement) {
                map.put(key, value)
                continue
            }
            map.put(key, value.toString())
        }
        (this.printer as MetricaReporterWrapper).reportEvent((this.context as String) + str, map.toString())
    }

    suspend fun sendHttpRequest(bArr: ByteArray) {
        // Posts the bytes as application/x-protobuf to the URL in printer with a blocking OkHttp
        // call; any exception, including a malformed URL, hands the same bytes to the suspend
        // fallback in debugger.
        try {
            var type: MediaType = "application/x-protobuf".toMediaType()
            var create: RequestBody = bArr.toRequestBody(type)
            var requestBuilder = Request.Builder()
            requestBuilder.url(this.printer as String)
            requestBuilder.method("POST", create)
            (this.context as OkHttpClient).newCall(requestBuilder.build()).execute()
        } catch (e: Exception) {
            (this.debugger as suspend (ByteArray) -> Any?).invoke(bArr)
        }
    }

    override fun setCardForbiddenState() {
        var cardInputView = this.debugger as CardInputView?
        if (cardInputView != null) {
            cardInputView.setCardForbiddenState()
        }
    }

    fun setCardInputView(cardInputView: CardInputView?) {
        // Clears all three listeners on the previous view so it stops calling back, attaches the
        // stored state listener to the new view with the other two cleared, and only then records
        // the new view.
        var previousView = this.debugger as CardInputView?
        if (previousView != null) {
            previousView.setOnStateChangeListener(null)
            previousView.setMaskedCardNumberListener(null)
            previousView.setCardPaymentSystemListener(null)
        }
        if (cardInputView != null) {
            cardInputView.setOnStateChangeListener(this.context as Function1<in Any?, Unit>?)
            cardInputView.setMaskedCardNumberListener(null)
            cardInputView.setCardPaymentSystemListener(null)
        }
        this.debugger = cardInputView
    }

    override fun setOnStateChangeListener(function1: Function1<in Any?, Unit>) {
        // Kept in context so a view set later through setCardInputView gets the same listener; the
        // current view, if any, gets it now.
        this.context = function1
        var cardInputView = this.debugger as CardInputView?
        cardInputView?.setOnStateChangeListener(function1)
    }

    fun setType(type: MediaType) {
        // Only multipart types pass: multipart/form-data is stored, text/plain throws
        // IllegalArgumentException.
        if (type.type != "multipart") {
            throw IllegalArgumentException("multipart != " + type)
        }
        this.debugger = type
    }

    fun setVariable(value: Any?, key: String) {
        // Writes under the lock on this, the same monitor reportEvent snapshots under.
        synchronized(this) {
            (this.debugger as HashMap<String, Any?>).put(key, value)
        }
    }

    @Throws(IOException::class)
    fun updateCacheFile(file: File) {
        // Holds the write lock across clearing and rewriting; the lock is reentrant, so
        // clearCacheFile taking it again on the same thread does not block.
        val pathFile = this.debugger as File
        val readWriteLock: ReentrantReadWriteLock = this.context as ReentrantReadWriteLock
        readWriteLock.write {
            try {
                clearCacheFile()
            } finally {
                // The new path is recorded even when clearing the previous cache file failed.
                try {
                    // A failure writing the new path becomes CachePathNotUpdatedException; thrown
                    // from this finally block, it replaces any exception clearCacheFile raised.
                    val path = file.absolutePath
                    handleFileCreation(pathFile)
                    pathFile.writeText(path)
                } catch (e: Exception) {
                    throw CachePathNotUpdatedException("Failed to write path of actual cache file into path file", e)
                }
            }
        }
    }

    fun updateDisplayStyle() {
        // The new style is stored in printer before any observer runs, and observers are called in
        // list order; the size is read once, so observers added during the loop are not called.
        val styleForCurrentConfig = computeDisplayStyleForCurrentConfig()
        this.printer = styleForCurrentConfig
        val observers = this.debugger as ArrayList<DisplayStyleObserver>
        val size = observers.size
        for (i in 0 until size) {
            observers[i].onDisplayStyleChanged(styleForCurrentConfig)
        }
    }

    companion object {

        // Moved: mapPaymentAndPlusCardState went to com.yandex.payment.divkit.usecases.ObservePaymentMethodsUseCaseImpl.

        @JvmStatic
        fun ensureNonNull(value: Any?) {
            // Returns for any non-null value and throws IllegalStateException only for null.
            if (value != null) {
                return
            }
            throw IllegalStateException("Called before onAttach or after onDetach")
        }

        @JvmStatic
        fun ensureParentDirectoryExists(path: String): FileSystemError? {
            // Returns null when the parent directory exists or was created; returns an error when
            // the parent is not a directory or mkdirs fails, and one carrying the cause when a
            // Throwable is raised.
            val parentFile = File(path).parentFile
            try {
                if (parentFile.exists()) {
                    if (!parentFile.isDirectory) {
                        return FileSystemError("Received unexpected error when accessing file item at path: '" + parentFile.absolutePath + "'", null)
                    }
                } else if (!parentFile.mkdirs()) {
                    return FileSystemError("Received unexpected error when accessing file item at path: '" + parentFile.absolutePath + "'", null)
                }
                return null
            } catch (e: Throwable) {
                return FileSystemError("Received unexpected error when accessing file item at path: '" + parentFile.absolutePath + "'", e)
            }
        }
    }

    sealed class GenericResult {

        data class Success(val state: JasonState, val events: List<Any?>, val returned: Any)

        data class Failure(val error: Throwable)
    }
}
