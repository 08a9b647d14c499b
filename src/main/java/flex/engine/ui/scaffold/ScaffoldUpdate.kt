package flex.engine.ui.scaffold

import NAlice.NAliceApi.TLocalIoTSource
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.room.isOverlayViewPermissionGranted
import androidx.room.isPipPermissionGranted
import yads.ThrowHelper
import com.galraro.time.peekDecorView
import com.google.common.math.LongMath
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.vins.directives.DirectivePerformer
import com.yandex.alice.vins.dto.ResponseDirectiveJson
import com.yandex.alice.vins.handlers.DirectiveCallbackPerformer
import com.yandex.alicekit.core.utils.UiThreadHandler
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.menu.MenuControllerEvents
import com.yandex.browser.base.ui.view.BottomSheetDialogClickListener
import com.yandex.browser.config.isBrowser
import com.yandex.browser.flexntp.FlexNtpPreloader
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.popup.interactions.DraggableMenuInteraction
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.views.overlaywindow.OverlayWindowSwitchPreference
import com.yandex.browser.sentry.panels.field.phone.RestoreFocusPhoneHelper
import com.yandex.browser.sentry.panels.field.phone.`RestoreFocusPhoneHelper$ShowMenuObserver`
import com.yandex.browser.speech.SpeechController
import com.yandex.browser.speech.alice.cloud.AliceCloudEngineComponentHolder
import com.yandex.browser.speech.alice.directive.ExecuteJsCommandDirectiveHandler
import com.yandex.browser.speech.api.SpeechApi
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoCacheData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoData
import com.yandex.browser.summarization.internal.data.model.video.SummarizationVideoDataModelImpl
import com.yandex.browser.tabs.TabLoadHandler
import com.yandex.browser.ui.rootlayout.RootLayoutDimController
import com.yandex.bubbles.PopupBubble
import com.yandex.clid.ClidIntentReporter
import com.yandex.clid.ClidStorage
import com.yandex.div.`DivContainerBlock$Frame`
import com.yandex.div.legacy.LegacyDivImageLoader
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.imagesearch.preview.AutoShotController
import com.yandex.imagesearch.upload.AliceImageUploader
import com.yandex.imagesearch.upload.ScaleTask
import com.yandex.messenger.websdk.internal.view.BackHandlingFrameLayout
import com.yandex.alicekit.core.views.`BackKeyPressedHelper$OnBackClickListener`
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.omnibarmenu.sliding.MenuExpandController
import com.yandex.payment.sdk.ui.view.PersonalInfoView
import com.yandex.permissionpromo.`ServicePermissionPromoController$MailPromo`
import com.yandex.pulse.metrics.MetricsState
import com.yandex.pulse.metrics.`StabilityMetricsProvider$appResumeHistogram$2`
import com.yandex.quark.audio.AudioInput
import com.yandex.quark.audio.AudioSink
import com.yandex.quark.audio.UsageType
import com.yandex.quark.audio.characteristics.AudioCharacteristicsListener
import com.yandex.quark.audio.data.AudioConfiguration
import com.yandex.smartcam.screen.mode.viewfinder.SmartCameraViewfinderViewVisibilityAnimator
import com.yandex.smartcamera.search.view.CropViewV2
import com.yandex.smartcamera.text.CheckSelectionFunctionRef
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandlerFactory
import com.yandex.smartcamera.textcore.tracking.TextSelectionRectHandler
import com.yandex.smartcamera.textcore.view.TextHandlesProvider
import com.yandex.xplat.payment.sdk.BillingService
import com.yandex.xplat.xflags.EqOperation
import com.yandex.smartcamera.textcore.tracking.SelectionRectHandler
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.yazeka.R
import com.yandex.smartcamera.bottomsheet.PreviewScrollingController
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Provider
import okio.Path
import org.apache.commons.io.`IOUtils$$ExternalSyntheticLambda0`
import org.chromium.base.Promise
import org.chromium.components.infobars.ConfirmInfoBar
import org.chromium.components.infobars.InfoBar
import org.chromium.components.infobars.`InfoBarListeners$Confirm`
import org.chromium.content.browser.accessibility.WebContentsAccessibilityImpl
import org.chromium.content_public.browser.JavaScriptCallback
import org.json.JSONObject
import org.slf4j.ILoggerFactory
import org.slf4j.Logger
import org.slf4j.event.SubstituteLoggingEvent
import org.slf4j.helpers.SubstituteLogger
import ru.rustore.sdk.pushclient.app.d
import ru.yandex.mt.ui.MtUiInfoPopup
import ru.yandex.searchplugin.MainActivity
import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField
import ru.yandex.speechkit.Recognition
import ru.yandex.speechkit.Recognizer
import ru.yandex.speechkit.RecognizerListener
import ru.yandex.speechkit.Track
import yads.nn1
import ru.yandex.speechkit.Error as SpeechError
import com.yandex.imagesearch.preview.`AutoShotController$QrControllerListener`
import com.yandex.browser.preferences.views.overlaywindow.`OverlayWindowSwitchPreference$PermissionChecker`
import com.yandex.imagesearch.upload.`ScaleTask$Listener`
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Request`
import com.yandex.browser.summarization.internal.data.model.video.`SummarizationVideoData$Session`

/**
 * Several small helpers sharing one holder; [classId] tells which variant an instance is.
 */
class ScaffoldUpdate : `OverlayWindowSwitchPreference$PermissionChecker`, JavaScriptCallback,
    RecognizerListener, SummarizationVideoDataModelImpl.DataHolder, `InfoBarListeners$Confirm`,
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
        val creator = `ToNumberPolicy$EnumUnboxingLocalUtility`.m(impl, url, impl)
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

    constructor(scaffold: MetricsState) {
        this.classId = 18
        this.scaffold = scaffold
        this.shared = lazy(`StabilityMetricsProvider$appResumeHistogram$2`.INSTANCE)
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

    constructor(scaffold: BackHandlingFrameLayout) {
        this.classId = 16
        this.scaffold = scaffold
        this.refreshing = false
    }

    constructor(refreshing: Boolean, function: Function0<Any?>) {
        this.classId = 23
        this.refreshing = refreshing
        // LazyThreadSafetyMode.NONE does no locking, so the first access must not race between
        // threads.
        this.shared = lazy(LazyThreadSafetyMode.NONE, PersonalInfoView.ForwardingCallbacks(25, function))
    }

    constructor(scaffold: d) {
        this.classId = 27
        this.scaffold = scaffold
        this.shared = MtUiInfoPopup.ForwardingCallbacks(this, 2)
    }

    constructor(
        scaffold: Activator,
        events: MenuControllerEvents,
        facade: MenuFacade,
        controller: MenuExpandController,
        shared: MobileYandexInputField
    ) {
        this.classId = 4
        this.scaffold = scaffold
        this.shared = shared
        events.addObserver(`RestoreFocusPhoneHelper$ShowMenuObserver`(this))
        facade.addExpandRequestObserver(DraggableMenuInteraction.ForwardingCallbacks(this, 3))
        controller.addStateObserver(
            RestoreFocusPhoneHelper.ForwardingCallbacks(
                this,
                controller
            )
        )
    }

    constructor(scaffold: Application) {
        this.classId = 1
        this.scaffold = scaffold
        this.shared = LongMath.lazy(FlexNtpPreloader.ForwardingCallbacks(this, 9))
    }

    constructor(lambda: `IOUtils$$ExternalSyntheticLambda0`) {
        this.classId = 26
        this.scaffold = Promise<Any?>()
        this.shared = EqOperation(28)
    }

    constructor(scaffold: nn1, frame: `DivContainerBlock$Frame`, shared: FlagsLogger) {
        this.classId = 13
        this.refreshing = true
        this.scaffold = scaffold
        val qrControllerListener = frame.style as `AutoShotController$QrControllerListener`
        (scaffold.b as ArrayList<Any?>).add(qrControllerListener)
        this.shared = shared
    }

    constructor(shared: ExecuteJsCommandDirectiveHandler, scaffold: JSONObject) {
        this.classId = 5
        this.shared = shared
        this.scaffold = scaffold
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
        shared: `SummarizationVideoData$Session`.Error
    ) {
        this.classId = 7
        val request = holder.request
        val z = holder.isFromLocalCache()
        this.scaffold = request
        this.refreshing = z
        this.shared = shared
    }

    constructor(api: SpeechApi) {
        this.classId = 6
        this.scaffold = WeakReference(api)
    }

    constructor(companion: Path.Companion, scaffold: MainActivity.ForwardingCallbacks) {
        this.classId = 17
        this.scaffold = scaffold
        val modules = arrayOf(
            `ServicePermissionPromoController$MailPromo`(this, 0),
            `ServicePermissionPromoController$MailPromo`(this, 1)
        )
        val list = listOf(*modules)
        this.shared = list
        this.refreshing = false
        // refreshing becomes true if any promo is enabled.
        if (list.isNotEmpty()) {
            for (mailPromo in list) {
                if (mailPromo.isEnabled) {
                    this.refreshing = true
                    break
                }
            }
        }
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
                valueAnimator.addListener(SmartCameraViewfinderViewVisibilityAnimator.ForwardingCallbacks(this, function1, false))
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
        ofFloat.addUpdateListener(CropViewV2.ForwardingCallbacks(this, 13))
        ofFloat.addListener(SmartCameraViewfinderViewVisibilityAnimator.ForwardingCallbacks(this, function1, true))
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
            BillingService.ForwardingCallbacks(function0, this, getContainer().visibility == 0 && getContainer().alpha > 0.0f, function1)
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

    fun setupFocus() {
        val backHandlingFrameLayout = scaffold as BackHandlingFrameLayout
        if (refreshing) {
            // Focus is requested only when the layout is on screen and a back listener is set;
            // otherwise focus it holds is moved up to the root view.
            val z = backHandlingFrameLayout.isShown && (shared as `BackKeyPressedHelper$OnBackClickListener`?) != null
            if (backHandlingFrameLayout.hasWindowFocus()) {
                val hasFocus = backHandlingFrameLayout.hasFocus()
                // Focusability is changed only while the window has focus.
                backHandlingFrameLayout.isFocusable = refreshing
                backHandlingFrameLayout.isFocusableInTouchMode = refreshing
                if (z) {
                    backHandlingFrameLayout.requestFocus()
                } else if (hasFocus) {
                    val rootView = backHandlingFrameLayout.rootView
                    // 33 is View.FOCUS_UP.
                    rootView?.requestFocus(33)
                }
            }
        }
    }

    fun cancelDisableTimer() {
        // refreshing marks a pending callback on the view, so removing it twice is avoided and the
        // flag is cleared.
        if (refreshing) {
            ((scaffold as d).a as WebContentsAccessibilityImpl).mView.removeCallbacks(shared as MtUiInfoPopup.ForwardingCallbacks)
            refreshing = false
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
        val localNetImageCreator = `ToNumberPolicy$EnumUnboxingLocalUtility`.m(impl, url, impl)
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

    override fun handleJavaScriptResult(value: String?) {
        val shared = shared as ExecuteJsCommandDirectiveHandler
        var vinsDirective: VinsDirective? = null
        // The pending callback is cleared first, so it is released even when no directive is sent.
        shared.currentJSCallback = null
        // When refreshing is set the result is ignored.
        if (!refreshing) {
            val aliceCloudEngineComponent =
                (shared.aliceCloudEngineComponentHolder.get() as AliceCloudEngineComponentHolder).component
            var callbackPerformer = aliceCloudEngineComponent.mDirectiveCallbackPerformerInstance
            // The callback performer is built on first use and cached on the component for later
            // results.
            if (callbackPerformer == null) {
                callbackPerformer = DirectiveCallbackPerformer(
                    aliceCloudEngineComponent.cacheVinsDirectivesParser(),
                    `Yatagan$FeedSdkComponent`.ProviderImpl(aliceCloudEngineComponent, 1, 7)
                )
                aliceCloudEngineComponent.mDirectiveCallbackPerformerInstance = callbackPerformer
            }
            val callbackJson = (scaffold as JSONObject).optJSONObject(
                if (value?.trim('\'', '"') == "[object Promise]") "on_success" else "on_fail"
            )
            if (callbackJson != null) {
                val directiveParser = callbackPerformer.directiveParser
                val dialogLogger = directiveParser.dialogLogger
                val json = callbackJson.toString()
                try {
                    vinsDirective = directiveParser.getDirective(
                        (directiveParser.directiveAdapter.get() as JsonAdapter<*>).fromJson(json) as ResponseDirectiveJson?,
                        ""
                    )
                } catch (e: JsonDataException) {
                    (dialogLogger as AliceDialogLogger).logDirectiveParsingError(e)
                } catch (e2: IOException) {
                    (dialogLogger as AliceDialogLogger).logDirectiveParsingError(e2)
                }
                if (vinsDirective != null) {
                    (callbackPerformer.directivePerformer.get() as DirectivePerformer).handleDirective(vinsDirective)
                }
            }
        }
    }

    override fun get(): SummarizationVideoCacheData {
        return SummarizationVideoCacheData.Error(
            (scaffold as `SummarizationVideoData$Request`).videoId,
            (shared as `SummarizationVideoData$Session`.Error).error,
            refreshing
        )
    }

    override fun getRequest(): `SummarizationVideoData$Request` {
        return scaffold as `SummarizationVideoData$Request`
    }

    override fun onRecordingBegin(recognizer: Recognizer) {
        val speechApi = (scaffold as WeakReference<SpeechApi>).get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                val speechViewController = (speechApiClient.clidProvider as SpeechController).mSpeechViewController
                speechViewController.onSpeechViewShown()
                val speechView = speechViewController.speechView
                if (speechView != null) {
                    speechView.title.setText(R.string.bro_common_speech_dialog_hint)
                    speechView.image.visibility = 0
                    speechView.progress.visibility = 4
                    val centerCancelView = speechView.mCenterCancelButton
                    val readyButton = speechView.readyButton
                    readyButton.visibility = 0
                    val rightCancelView = speechView.mRightCancelButton
                    if (rightCancelView != null && centerCancelView != null) {
                        rightCancelView.visibility = 0
                        centerCancelView.visibility = 4
                    }
                }
            }
        }
    }

    override fun onPowerUpdated(recognizer: Recognizer, value: Float) {
        val speechApi = (scaffold as WeakReference<SpeechApi>).get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                val viewController = (speechApiClient.clidProvider as SpeechController).mSpeechViewController
                val speechView = viewController.speechView
                if (speechView != null) {
                    // elapsedRealtime is monotonic, so wall-clock changes cannot stall or speed up
                    // the throttle below.
                    val l = SystemClock.elapsedRealtime()
                    // Circle updates are throttled to one per 250 ms
                    if (l - speechView.rmsTime >= 250L) {
                        speechView.rmsTime = l
                        // Input power is scaled by 40 and clamped to 0..1, so a value of 20 gives
                        // 0.5 and anything at or above 40 gives 1.0; zero or negative power gives
                        // 0.
                        var level = if (value > 0.0f) value / 40.0f else 0.0f
                        var scale = 1.0f
                        if (level > 1.0f) {
                            level = 1.0f
                        }
                        val circles = speechView.circles
                        val maxRadiuses = circles.mMaxRadiuses
                        val currentRadiuses = circles.mCurrentRadiuses
                        val minRadius = circles.mMinRadius
                        // With a zero minimum radius no circle is added or trimmed on this update.
                        if (minRadius != 0.0f) {
                            if (level == 0.0f) {
                                circles.mAverage = 0.0f
                                scale = level
                            } else {
                                // Running average that halves the weight of older readings each
                                // update: an average of 0.2 followed by a level of 0.6 becomes
                                // 0.4.
                                circles.mAverage = (circles.mAverage + level) / 2.0f
                                // Non-zero levels are lifted by 0.5 before becoming the scale, so
                                // a level of 0.25 draws at 0.75; anything that would exceed 1.0
                                // leaves scale at 1.0.
                                level += 0.5f
                                if (!(level > 1.0f)) {
                                    scale = level
                                }
                            }
                            var maxRadius = circles.mMaxRadius
                            val range = maxRadius - minRadius
                            // Target radius sits between min and max by scale: min 10, max 50 and
                            // scale 0.75 give 40. The result is capped at mMaxRadius.
                            val radius = range * scale + minRadius
                            if (!(radius > maxRadius)) {
                                maxRadius = radius
                            }
                            // Circles are spaced more tightly when the current scale is above the
                            // running average: a range of 40 gives a step of about 6.67 instead of
                            // 8.
                            val step = range / (if (scale > circles.mAverage) 6.0f else 5.0f)
                            val lastOffset = (if (currentRadiuses.isEmpty()) circles.mMinRadius
                                else (TLocalIoTSource.ListOutline.getFromEnd(1, currentRadiuses) as Float)) - circles.mMinRadius
                            // A new circle starts once the newest one has grown by at least one step
                            if (currentRadiuses.isEmpty() || !(lastOffset < step)) {
                                currentRadiuses.add(circles.mMinRadius)
                                maxRadiuses.add(maxRadius)
                                // At most six circles are kept. The oldest entry is dropped from
                                // both lists together so each current radius stays index-aligned
                                // with its maximum.
                                if (currentRadiuses.size > 6) {
                                    currentRadiuses.removeAt(0)
                                    maxRadiuses.removeAt(0)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onPartialResults(recognizer: Recognizer, recognition: Recognition, z: Boolean) {
        // Only recognitions passed with the flag set are kept for onRecognitionDone.
        if (z) {
            shared = recognition
        }
    }

    override fun onRecordingDone(recognizer: Recognizer) {
        val speechApi = (scaffold as WeakReference<SpeechApi>).get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                if (speechApi.mRecordingRoutineRunning) {
                    val viewController = (speechApiClient.clidProvider as SpeechController).mSpeechViewController
                    viewController.onSpeechViewShown()
                    val speechView = viewController.speechView
                    if (speechView != null) {
                        speechView.showAsRecognizingInProgress()
                    }
                }
            }
        }
    }

    override fun onRecognitionDone(recognizer: Recognizer) {
        val speechApi = (scaffold as WeakReference<SpeechApi>).get()
        if (speechApi != null) {
            val speechApiClient = speechApi.mSpeechApiClient
            if (speechApiClient != null) {
                // refreshing is set by onSpeechDetected; if no speech was detected, an error is
                // reported instead of results.
                if (refreshing) {
                    val recognition = shared as Recognition?
                    if (recognition != null) {
                        val hypotheses = recognition.hypotheses
                        // Normalized hypotheses are de-duplicated in their original order and
                        // capped at five: a, a, b becomes a, b.
                        val set = LinkedHashSet<String>(hypotheses.size)
                        for (hypothesis in hypotheses) {
                            set.add(hypothesis.normalized)
                        }
                        val list = ArrayList(set)
                        val i = Math.min(list.size, 5)
                        val arrayList = ArrayList(list.subList(0, i))
                        speechApi.mSpeechApiClient!!.onResultsReceived(arrayList)
                    } else {
                        speechApiClient.onResultsReceived(Collections.emptyList())
                    }
                    // Internal state is reset after both results and errors so the next
                    // recognition starts fresh.
                    speechApi.resetInternalState()
                    return
                }
                speechApiClient.onError(
                    SpeechError(
                        9,
                        ""
                    )
                )
                speechApi.resetInternalState()
            }
        }
    }

    override fun onMusicResults(recognizer: Recognizer, track: Track) {
        // Music results end the session the same way as ordinary recognition.
        onRecognitionDone(recognizer)
    }

    override fun onSpeechDetected(recognizer: Recognizer) {
        refreshing = true
    }

    override fun onRecognizerError(recognizer: Recognizer, error: SpeechError) {
        val speechApi = (scaffold as WeakReference<SpeechApi>).get()
        if (speechApi != null) {
            if (speechApi.mRecordingRoutineRunning) {
                val speechApiClient = speechApi.mSpeechApiClient
                if (speechApiClient != null) {
                    speechApiClient.onError(error)
                    speechApi.resetInternalState()
                }
            }
        }
    }

    override fun onScaled(
        scaledBitmap: Bitmap
    ) {
        // The bitmap is uploaded every time; the UI-thread post happens only when refreshing is
        // set.
        if (refreshing) {
            UiThreadHandler.INSTANCE.post(
                PopupBubble.ForwardingCallbacks(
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
        UiThreadHandler.INSTANCE.post(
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
            (scaffold as TabLoadHandler.ForwardingCallbacks).run()
        }
        infoBar.dismissJavaOnlyInfoBar()
    }

    override fun onConfirmInfoBarButtonClicked(infoBar: ConfirmInfoBar, z: Boolean) {
        // True runs the scaffold action and false runs the shared action; either way the bar is
        // marked handled so its dismissal does not run the scaffold action again.
        if (z) {
            (scaffold as TabLoadHandler.ForwardingCallbacks).run()
        } else {
            (shared as TabLoadHandler.ForwardingCallbacks).run()
        }
        refreshing = true
        infoBar.dismissJavaOnlyInfoBar()
    }

    override fun onSpeechEnds(recognizer: Recognizer) {
    }

    fun restoreFocusIfNeeded() {
        val activator = scaffold as Activator
        if (isBrowser && activator.isActive && !activator.mIsDeactivationInProgress && refreshing) {
            ThrowHelper.throwUnsupported("getText is not implemented in Bro-PP. Implement it, if really needed.")
        }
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
