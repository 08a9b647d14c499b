package flex.engine.ui.scaffold

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.room.isOverlayViewPermissionGranted
import androidx.room.isPipPermissionGranted
import com.galraro.time.peekDecorView
import com.yandex.browser.base.lazy.LazyProvider
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.base.ui.view.BottomSheetDialogClickListener
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoCacheData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.ui.rootlayout.RootLayoutDimController
import com.yandex.bubbles.PopupBubbleRunnable
import com.yandex.clid.ClidIntentReporter
import com.yandex.clid.ClidStorage
import com.yandex.div.`DivContainerBlock$Frame`
import com.yandex.div.legacy.LegacyDivImageLoader
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.imagesearch.upload.AliceImageUploader
import com.yandex.imagesearch.upload.ScaleTask
import com.yandex.payment.sdk.ui.view.PersonalInfoView
import com.yandex.quark.audio.AudioInput
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.UsageType
import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener
import com.yandex.quark.audio.data.AudioConfiguration
import com.yandex.smartcam.screen.mode.viewfinder.`SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2`
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory
import com.yandex.smartcamera.textcore.tracking.TextSelectionRectHandler
import com.yandex.smartcamera.textcore.view.TextHandlesProvider
import com.yandex.xplat.payment.sdk.`BillingService$$ExternalSyntheticLambda5`
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandler
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Provider
import org.chromium.components.infobars.ConfirmInfoBar
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Confirm`
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger
import yads.nn1
import com.yandex.imagesearch.preview.`AutoShotController$QrControllerListener`
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSwitchPreference$PermissionChecker`
import com.yandex.imagesearch.upload.`ScaleTask$Listener`
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Request`
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session$Error`

/**
 * Several small helpers sharing one holder; [classId] tells which variant an instance is.
 * Kinds 4, 5, 6 and 17 moved to RestoreFocusPhoneHelper, ExecuteJsCommandCallback,
 * SpeechApiRecognizerListener and ServicePermissionPromoController; the flex scaffold controllers
 * read ScaffoldStateUpdate. Cut: kinds 16, 18, 26 and 27 (the constructors taking a
 * BackHandlingFrameLayout, a MetricsState, an IOUtils lambda and a push-client callback holder)
 * with setupFocus and cancelDisableTimer: no file creates those kinds (the back-key focus helper
 * is PayloadRetriever, the accessibility timer is the engine's own handler).
 */
class ScaffoldUpdate : `OverlayWindowSwitchPreference$PermissionChecker`,
    SummarizationVideoDataModelImpl.DataHolder, `InfoBarListeners$Confirm`,
    `ScaleTask$Listener`, SelectionRectHandlerFactory, ILoggerFactory {
    /**
     * Selects which constructor filled the fields. Each method casts scaffold and shared to the
     * types of its own variant, so calling it on another variant throws ClassCastException.
     */
    @JvmField
    val classId: Int
    @JvmField
    var scaffold: Any? = null
    @JvmField
    var refreshing = false
    @JvmField
    var shared: Any? = null

    /**
     * The shared string is the image group and refreshing forces the cache; the image is loaded
     * into the view.
     */
    fun loadImage(url: String, view: ImageView): LegacyDivImageLoader.ForwardingCallbacks {
        val impl = (scaffold as Provider<*>).get() as ImageManagerImplAlias?
        val creator = `ToNumberPolicy$EnumUnboxingLocalUtility`.newNetImageCreator(impl, url, impl)
        val shared = this.shared as String?
        val mNetImage = creator.mNetImage
        mNetImage.mImageGroup = shared
        mNetImage.mForceCache = refreshing
        creator.intoImpl(view, null)
        return LegacyDivImageLoader.ForwardingCallbacks(creator, 1)
    }

    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    constructor(scaffold: Any?, shared: Any?, refreshing: Boolean, classId: Int) {
        this.classId = classId
        this.scaffold = scaffold
        this.shared = shared
        this.refreshing = refreshing
    }

    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            28 -> {
                this.refreshing = false
                this.shared = LinkedBlockingQueue<SubstituteLoggingEvent>()
                this.scaffold = HashMap<String, SubstituteLogger>()
            }
            25 -> {
                this.shared = ArrayList<Any?>()
                this.scaffold = LinkedHashSet<Any?>()
                this.refreshing = true
            }
            else -> this.scaffold = emptySet<Any>()
        }
    }

    constructor(scaffold: View, shared: ViewGroup) {
        this.classId = 12
        this.refreshing = false
        this.scaffold = scaffold
        this.shared = shared
    }

    constructor(view: View) {
        this.classId = 10
        this.scaffold = view
        this.shared = IntArray(2)
    }

    constructor(classId: Int, scaffold: Any?, shared: Any?) {
        this.classId = classId
        this.scaffold = scaffold
        this.shared = shared
    }

    constructor(view: View, id: TabGroupId, scaffold: WebViewLambda5) {
        this.classId = 2
        this.scaffold = scaffold
        val button = view.findViewById<ImageButton>(R.id.bro_top_toolbar_toggle_incognito)
        this.shared = button
        val i = id.isIncognito
        // refreshing starts false, so the image is set explicitly only for an incognito group.
        if (refreshing != i) {
            refreshing = i
            button.setImageResource(if (i) R.drawable.bro_top_toolbar_toggle_incognito_active else R.drawable.bro_top_toolbar_toggle_incognito)
        }
        button.visibility = 0
        button.setOnClickListener(
            AsmOnClick.wrapClickListener(
                BottomSheetDialogClickListener(
                    this,
                    26
                )
            )
        )
    }

    constructor(refreshing: Boolean, function: Function0<Any?>) {
        this.classId = 23
        this.refreshing = refreshing
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race between
        // threads.
        this.shared = lazy(LazyThreadSafetyMode.NONE, PersonalInfoView.ForwardingCallbacks(25, function))
    }

    constructor(scaffold: Application) {
        this.classId = 1
        this.scaffold = scaffold
        this.shared = LazyProvider.lazy(FlexNtpPreloaderSupplier(this, 9))
    }

    constructor(scaffold: nn1, frame: `DivContainerBlock$Frame`, shared: FlagsLogger) {
        this.classId = 13
        this.refreshing = true
        this.scaffold = scaffold
        val qrControllerListener = frame.style as `AutoShotController$QrControllerListener`
        (scaffold.b as ArrayList<Any?>).add(qrControllerListener)
        this.shared = shared
    }

    constructor(scaffold: Activity, shared: PreferencesManager) {
        this.classId = 3
        this.scaffold = scaffold
        this.shared = shared
        // Old-style PiP is allowed only when it is permitted and enabled, PiP permission is
        // granted and overlay permission is not.
        val z =
            shared.pipCanUseOldPip.retrieve() as Boolean && shared.pipEnabled.retrieve() as Boolean && scaffold.isPipPermissionGranted(
            ) && !scaffold.isOverlayViewPermissionGranted()
        this.refreshing = z
        if (!z) {
            // When old-style PiP is not allowed the stored flag is written back as false, so later
            // evaluations of this condition also fail.
            shared.pipCanUseOldPip.store(false)
        }
    }

    constructor(shared: AliceImageUploader, scaffold: String, refreshing: Boolean) {
        this.classId = 14
        this.shared = shared
        this.scaffold = scaffold
        this.refreshing = refreshing
    }

    constructor(
        holder: SummarizationVideoDataModelImpl.ActiveDataHolder,
        shared: `SummarizationVideoData$Session$Error`
    ) {
        this.classId = 7
        val request = holder.request
        val z = holder.isFromLocalCache()
        this.scaffold = request
        this.refreshing = z
        this.shared = shared
    }

    /**
     * The scaffold holds the current fade: its layout is the running animator and currentDim is
     * that animator's target alpha. With no fade in progress the container's own alpha counts as
     * the current target.
     */
    internal fun setVisibleAnimated(z: Boolean, z2: Boolean, function1: Function1<Boolean, Unit>) {
        val rootLayoutDimController = scaffold as RootLayoutDimController?
        val f = if (rootLayoutDimController == null) getContainer().alpha else rootLayoutDimController.currentDim
        val f2 = if (z) 1.0f else 0.0f
        val alpha = getContainer().alpha
        // Asking for the target that is already current starts nothing. A running fade gets the
        // caller's callback in place of its old listeners; with none running the callback is
        // invoked with false at once.
        if (f2 == f) {
            val rootLayoutDimController2 = scaffold as RootLayoutDimController?
            if (rootLayoutDimController2 != null) {
                val valueAnimator = rootLayoutDimController2.layout as ValueAnimator
                valueAnimator.listeners.clear()
                valueAnimator.addListener(`SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2`(this, function1, false))
                return
            }
            function1.invoke(false)
            return
        }
        // Listeners are cleared before cancel because ValueAnimator.cancel notifies cancel and end
        // listeners, which would fire the previous caller's callback.
        if (rootLayoutDimController != null) {
            val rootLayoutDimController3 = scaffold as RootLayoutDimController?
            rootLayoutDimController3?.let { (it.layout as ValueAnimator).listeners }?.clear()
            val rootLayoutDimController4 = scaffold as RootLayoutDimController?
            if (rootLayoutDimController4 != null) {
                (rootLayoutDimController4.layout as ValueAnimator).cancel()
            }
            this.scaffold = null
        }
        // The container is made visible even for a fade-out, so the fade is seen.
        getContainer().visibility = 0
        // The fade starts from the container's present alpha, not from the old target, so an
        // interrupted fade continues without a jump.
        val ofFloat = ValueAnimator.ofFloat(alpha, f2)
        // Fades last 300 ms. When the second flag is set they start after 800 ms.
        ofFloat.duration = 300L
        if (z2) {
            ofFloat.startDelay = 800L
        }
        // Each frame sets the container's alpha to the animated value (the listener's body is in
        // no file; this is the one plain call the fade implies).
        ofFloat.addUpdateListener { getContainer().alpha = it.animatedValue as Float }
        ofFloat.addListener(`SmartCameraViewfinderViewVisibilityAnimator$getEndListener$2`(this, function1, true))
        ofFloat.start()
        // The new animator and its target are stored so the next call can detect a repeated target
        // or cancel this fade.
        val rootLayoutDimController5 = RootLayoutDimController(0)
        rootLayoutDimController5.layout = ofFloat
        rootLayoutDimController5.currentDim = f2
        this.scaffold = rootLayoutDimController5
    }

    internal fun setVisibleAnimated(
        visible: Boolean,
        lambda: Function1<Boolean, Unit> = {}
    ) {
        setVisibleAnimated(visible, false, lambda)
    }

    /**
     * refreshing records that the listener has been applied to the sink, so it is set once. A null
     * listener detaches it and clears the flag. A missing sink leaves the flag false, so a later
     * call retries.
     */
    fun initListenerIfNeeded() {
        val component = shared as AudioCharacteristicsListener?
        val audioSink = scaffold as AudioSink?
        if (component != null) {
            if (audioSink != null && !refreshing) {
                audioSink.setAudioCharacteristicsListener(component)
                refreshing = true
            }
            return
        }
        audioSink?.setAudioCharacteristicsListener(null)
        refreshing = false
    }

    /** Keeps the listener on the sink while the collecting coroutine lives; cancelling it detaches. */
    suspend fun startCollectingAudioCharacteristics(listener: AudioCharacteristicsListener) {
        shared = listener
        initListenerIfNeeded()
        try {
            kotlinx.coroutines.awaitCancellation()
        } finally {
            shared = null
            initListenerIfNeeded()
        }
    }

    /**
     * Same apply-once rule as the listener: applied once per non-null usage type, reset when the
     * type is null.
     */
    fun setUsageTypeIfNeeded() {
        val component = shared as UsageType?
        val audioSink = scaffold as AudioSink?
        if (component != null) {
            if (audioSink != null && !refreshing) {
                audioSink.setCustomUsageType(component)
                refreshing = true
            }
            return
        }
        audioSink?.setCustomUsageType(null)
        refreshing = false
    }

    internal fun setViewContent(function0: Function0<Unit>, function1: Function0<Unit>) {
        setVisibleAnimated(
            false,
            `BillingService$$ExternalSyntheticLambda5`(function0, this, getContainer().visibility == 0 && getContainer().alpha > 0.0f, function1) as Function1<Boolean, Unit>
        )
    }

    fun setVisibility(i: Int) {
        val view = scaffold as View
        // The slide-and-fade entrance runs only the first time the view is made VISIBLE;
        // refreshing latches after that. The group slides by its current height, which is 0 if it
        // has not been laid out.
        if (i == 0 && !refreshing) {
            val animatorSet = AnimatorSet()
            val viewGroup = shared as ViewGroup
            val animatorArr = arrayOfNulls<Animator>(2)
            animatorArr[0] = ObjectAnimator.ofFloat(viewGroup, View.TRANSLATION_Y, 0.0f, viewGroup.height.toFloat())
            animatorArr[1] = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
            animatorSet.playTogether(*animatorArr)
            animatorSet.start()
            refreshing = true
        }
        view.visibility = i
    }

    fun dispatchMotionEvent(motionEvent: MotionEvent): Boolean {
        // The two-element array comes from the View constructor and is reused on every event
        // instead of being allocated each time.
        val pattern = shared as IntArray
        // Returns false, meaning not consumed, while the view has no decor view.
        val peekDecorView: View = peekDecorView(scaffold as View) ?: return false
        peekDecorView.getLocationOnScreen(pattern)
        val f = pattern[0].toFloat()
        val f2 = pattern[1].toFloat()
        // rawX minus x is the screen position of the view that received the event; subtracting the
        // decor view's screen position gives the shift into decor coordinates. A source at (100,
        // 200) and a decor at (0, 50) shift the event by (100, 150).
        val rawX = motionEvent.rawX - motionEvent.x
        val rawY = motionEvent.rawY - motionEvent.y
        val f3 = rawX - f
        val f4 = rawY - f2
        // The event is copied so the caller's instance is never offset; the copy is recycled in
        // finally even if dispatch throws.
        val obtain = MotionEvent.obtain(motionEvent)
        return try {
            obtain.offsetLocation(f3, f4)
            peekDecorView.dispatchTouchEvent(obtain)
        } finally {
            obtain.recycle()
        }
    }

    /**
     * The container is created on first access through the lazy value.
     */
    fun getContainer(): View {
        return (shared as Lazy<View>).value
    }

    /**
     * Synchronized so concurrent requests for one name share a single SubstituteLogger. The map
     * and event queue are created by the constructor with classId 28.
     */
    @Synchronized
    override fun getLogger(name: String): Logger {
        var existingSubLogger = (scaffold as HashMap<String, SubstituteLogger>)[name]
        if (existingSubLogger == null) {
            existingSubLogger = SubstituteLogger(name, shared as LinkedBlockingQueue<SubstituteLoggingEvent>, refreshing)
            (scaffold as HashMap<String, SubstituteLogger>)[name] = existingSubLogger
        }
        return existingSubLogger
    }

    /**
     * Same as the view variant, but loads at priority 0 into the listener with no view.
     */
    fun loadImage(
        url: String,
        listener: ClidIntentReporter?
    ): LegacyDivImageLoader.ForwardingCallbacks {
        val impl = (scaffold as Provider<*>).get() as ImageManagerImplAlias?
        val localNetImageCreator = `ToNumberPolicy$EnumUnboxingLocalUtility`.newNetImageCreator(impl, url, impl)
        val shared = shared as String?
        val mNetImage = localNetImageCreator.mNetImage
        mNetImage.mImageGroup = shared
        mNetImage.mForceCache = refreshing
        mNetImage.mPriority = 0
        localNetImageCreator.intoImpl(null, listener)
        return LegacyDivImageLoader.ForwardingCallbacks(localNetImageCreator, 0)
    }

    override fun isPermissionGranted(): Boolean {
        val scaffold = this.scaffold as Activity
        // Overlay permission alone is enough; without it the old-style PiP result from
        // construction and PiP permission are both needed.
        return if (scaffold.isOverlayViewPermissionGranted()) {
            true
        } else {
            refreshing && scaffold.isPipPermissionGranted()
        }
    }

    override fun get(): SummarizationVideoCacheData {
        return SummarizationVideoCacheData.Error(
            (scaffold as `SummarizationVideoData$Request`).videoId,
            (shared as `SummarizationVideoData$Session$Error`).error,
            refreshing
        )
    }

    override fun getRequest(): `SummarizationVideoData$Request` {
        return scaffold as `SummarizationVideoData$Request`
    }

    override fun onScaled(
        scaledBitmap: Bitmap
    ) {
        // The bitmap is uploaded every time; the UI-thread post happens only when refreshing is
        // set.
        if (refreshing) {
            UiThreadHandler.post(
                PopupBubbleRunnable(
                    26,
                    this,
                    scaledBitmap
                )
            )
        }
        (shared as AliceImageUploader).uploadBitmapImpl(scaledBitmap)
    }

    override fun onScaleError(ioException: IOException) {
        // The scaling failure is wrapped in an IllegalStateException and delivered on the UI
        // thread.
        UiThreadHandler.post(
            ClidStorage.ForwardingCallbacks(
                shared as AliceImageUploader,
                scaffold as String,
                IllegalStateException(
                    "Bitmap scaling error",
                    ioException
                ),
                16
            )
        )
    }

    override fun create(
        registry: PreviewScrollingController,
        firstCheck: CheckSelectionFunctionRef,
        secondCheck: CheckSelectionFunctionRef
    ): SelectionRectHandler {
        return TextSelectionRectHandler(
            scaffold as Context,
            firstCheck,
            secondCheck,
            shared as TextHandlesProvider,
            refreshing
        )
    }

    override fun onInfoBarDismissed(infoBar: InfoBar) {
        // The dismiss action runs only if no button was clicked first; a click sets refreshing.
        if (!refreshing) {
            (scaffold as Runnable).run()
        }
        infoBar.dismissJavaOnlyInfoBar()
    }

    override fun onConfirmInfoBarButtonClicked(infoBar: ConfirmInfoBar, z: Boolean) {
        // True runs the scaffold action and false runs the shared action; either way the bar is
        // marked handled so its dismissal does not run the scaffold action again.
        if (z) {
            (scaffold as Runnable).run()
        } else {
            (shared as Runnable).run()
        }
        refreshing = true
        infoBar.dismissJavaOnlyInfoBar()
    }

    /**
     * Same apply-once rule for the audio configuration: a missing input returns early with the
     * flag still false.
     */
    fun setAudioConfigurationIfNeeded() {
        val component = shared as AudioConfiguration?
        when {
            component != null -> {
                if (refreshing) return
                val audioInput = scaffold as AudioInput? ?: return
                audioInput.setCustomAudioConfiguration(component)
                refreshing = true
            }
            else -> {
                val audioInput = scaffold as AudioInput?
                audioInput?.setCustomAudioConfiguration(null)
                refreshing = false
            }
        }
    }

    override fun toString(): String {
        return when (classId) {
            // Variant 15 prints the three fields as a LikeStorageEntry.
            15 -> "LikeStorageEntry(isUsable=${this.refreshing}, revision=${this.shared as Int?}, tracks=${this.scaffold as Set<*>?})"
            else -> super.toString()
        }
    }
}

private typealias ImageManagerImplAlias = com.yandex.images.ImageManagerImpl
