/*
 * One class serves several unrelated roles, and each constructor decides which one by what it
 * stores in the three untyped fields. Every method casts those fields to the types its role needs,
 * so it works only on an instance built by the matching constructor; on any other instance the
 * cast fails. The roles are: running a weather request on an executor, acting as a list-preference
 * controller for the speech language stored behind a settings bridge, caching and showing
 * dictionary images, and placing tutorial bubbles with event reporting. No state is shared between
 * roles; each role uses only the fields its own constructor filled.
 */
package ru.yandex.video.player.baseurls

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat

import coil.util._Collections

import com.yandex.android.log.LogsProvider
import com.yandex.app.lib.preferences.behavior.ListPreferenceController
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.speech.alice.BroAliceActivity
import com.yandex.div.legacy.view.DivClickListener
import com.yandex.images.`SharedBitmapLruCache$lruCache$1`

import io.appmetrica.analytics.impl.Ak

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutorService

import ru.yandex.mt.network.NetworkRequestFactory
import ru.yandex.mt.translate.ocr.ui.OcrActionReference
import ru.yandex.mt.ui.dict.definition.MtUiDictDefinitionViewHolder
import ru.yandex.mt.validate.assertMainThread
import ru.yandex.searchplugin.dialog.ui.bubbles.BubblesLongClickListener
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature
import ru.yandex.searchplugin.morda.standalone.div.DisabledTopicsObserver
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl
import ru.yandex.searchplugin.utils.SpeechKitLanguageHelper
import ru.yandex.weatherlib.graphql.api.WeatherRequestCallback
import ru.yandex.weatherlib.graphql.interactor.WeatherWidgetDataCallback


import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialBubble

class BaseUrlsManagerImpl : ListPreferenceController {

    /**
     * Role-dependent slot: a list, a tutorial controller, a provider, a settings bridge or a
     * request factory, depending on the constructor.
     */
    @JvmField
    val baseUrls: Any?

    @JvmField
    var blacklistedBaseUrlsManager: Any?

    @JvmField
    var baseUrlsManagerByTrackType: Any? = null

    // Three roles that no file creates, whose bodies use classes in no file, are cut: the base-URL
    // manager (a MarkwonVisitorImpl listener set, with getBaseUrlManagerByTrackType and release:
    // SingleTrackTypeBaseUrlsManager), the adaptive STRM manager (StrmManagerImpl with
    // TimberPlayerLogger: the StrmManager members) and the (AliceApplicationComponent,
    // AliceFragment, SwitchModesViewHolder) holder.

    constructor(blacklistedBaseUrlsManager: ExecutorService, function: Function1<*, *>) {
        // Weather role: the list starts empty, the executor and the request function are what
        // execute reads back.
        baseUrls = ArrayList<Any?>()
        this.blacklistedBaseUrlsManager = blacklistedBaseUrlsManager
        baseUrlsManagerByTrackType = function
    }

    /**
     * Tutorial role: log casts the reporter stored here, and show casts baseUrls back to the
     * controller; baseUrlsManagerByTrackType stays null until show stores the last shown feature.
     */
    constructor(context: Context, baseUrls: TutorialController) {
        this.baseUrls = baseUrls
        blacklistedBaseUrlsManager = _Collections.getReporter(context)
    }

    constructor(baseUrls: Any?, blacklistedBaseUrlsManager: Any?, baseUrlsManagerByTrackType: Any?) {
        this.baseUrls = baseUrls
        this.blacklistedBaseUrlsManager = blacklistedBaseUrlsManager
        this.baseUrlsManagerByTrackType = baseUrlsManagerByTrackType
    }

    constructor(
        baseUrls: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
        blacklistedBaseUrlsManager: `Yatagan$PilotServiceComponent$ProviderImpl`
    ) {
        this.baseUrls = baseUrls
        this.blacklistedBaseUrlsManager = blacklistedBaseUrlsManager
        // The observer is given this instance, so it can reach both providers through it.
        baseUrlsManagerByTrackType = DisabledTopicsObserver(this)
    }

    /**
     * Preference role: both arrays start empty, so getValueIndex returns -1 unless the fields are
     * later reassigned.
     */
    constructor(baseUrls: AliceSettingsBridgeImpl) {
        blacklistedBaseUrlsManager = emptyArray<CharSequence>()
        baseUrlsManagerByTrackType = emptyArray<CharSequence>()
        this.baseUrls = baseUrls
    }

    /**
     * Image role: handleResponse puts into the cache stored here; the map starts with capacity 0
     * and grows on demand.
     */
    constructor(baseUrls: NetworkRequestFactory) {
        this.baseUrls = baseUrls
        blacklistedBaseUrlsManager = ArrayMap<Any, Any>(0)
        baseUrlsManagerByTrackType = `SharedBitmapLruCache$lruCache$1`(7168, 3)
    }

    fun execute() {
        // The callback wraps this instance, so results delivered to it can reach this object.
        val callback = WeatherWidgetDataCallback(this)
        // The task hands the fan-out callback to the request function this constructor stored.
        val task = Runnable { (baseUrlsManagerByTrackType as (WeatherRequestCallback) -> Unit).invoke(callback) }
        // Work started on the main thread is moved to the executor
        if (Looper.getMainLooper() == Looper.myLooper()) {
            (blacklistedBaseUrlsManager as ExecutorService).submit(task)
            return
        }
        // Off the main thread the request runs synchronously, and the caller waits for the request
        // function to return.
        task.run()
    }

    /**
     * Entries (the shown labels) come from baseUrlsManagerByTrackType, and entry values from
     * blacklistedBaseUrlsManager; the two arrays are matched by position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getEntries(): Array<CharSequence> = baseUrlsManagerByTrackType as Array<CharSequence>

    @Suppress("UNCHECKED_CAST")
    override fun getEntryValues(): Array<CharSequence> = blacklistedBaseUrlsManager as Array<CharSequence>

    @Suppress("UNCHECKED_CAST")
    override fun getValueIndex(): Int {
        val entryValues = blacklistedBaseUrlsManager as Array<CharSequence>
        if (entryValues.isNotEmpty() && (baseUrlsManagerByTrackType as Array<CharSequence>).isNotEmpty()) {
            val list = entryValues.asList()
            val settingsBridge = baseUrls as AliceSettingsBridgeImpl
            val recognitionLanguageCode = SpeechKitLanguageHelper.getRecognitionLanguageCode(
                settingsBridge.appPreferencesManager,
                settingsBridge.startupManager
            )
            if (!list.contains(recognitionLanguageCode)) {
                return 0
            }
            return list.indexOf(recognitionLanguageCode)
        }
        return -1
    }

    fun handleResponse(holder: MtUiDictDefinitionViewHolder, key: String, bitmap: Bitmap?) {
        // The cache and the views are touched only on the main thread; the assertion checks that
        // before any change.
        assertMainThread()
        // A loaded bitmap is cached under its key before it is shown, so a later lookup with the
        // same key can reuse it.
        if (bitmap != null) {
            (baseUrlsManagerByTrackType as `SharedBitmapLruCache$lruCache$1`).put(key, bitmap)
            val imageView: ImageView = holder.imageView
            imageView.setImageBitmap(bitmap)
            imageView.visibility = View.VISIBLE
            val content: View = holder.content
            val params = (content.layoutParams as? FrameLayout.LayoutParams)?.apply {
                // The same vertical margin is applied to the top and to the bottom, so the text
                // sits evenly around the shown image.
                val withImageVerticalMargin = holder.withImageVerticalMargin
                setMargins(
                    holder.withImageStartMargin,
                    withImageVerticalMargin,
                    holder.withImageEndMargin,
                    withImageVerticalMargin
                )
            }
            content.layoutParams = params
            return
        }
        // Nothing is cached for a missing bitmap; the holder only hides its image.
        holder.hideImage()
    }

    fun log(featureId: String, event: String) {
        // The event name gets the prefix, so "BUBBLE_SHOWN" is reported as "ALICE_BUBBLE_SHOWN",
        // with the feature id as its only parameter.
        val params = mapOf("feature_id" to featureId)
        (blacklistedBaseUrlsManager as Ak).reportEvent("ALICE_$event", params)
    }

    fun registerAnchor(feature: TutorialFeature, view: View, message: String?) {
        // The anchor is held weakly, so the feature does not keep a detached view alive; show
        // checks it before use.
        feature.anchorRef = WeakReference(view)
        // A feature gets either a long-click listener or a wrapped click listener, never both.
        if (feature.handleLongClick) {
            view.setOnLongClickListener(BubblesLongClickListener(this, feature, message, 0))
            return
        }
        view.setOnClickListener(AsmOnClick.wrapClickListener(DivClickListener(this, feature, message, 16)))
    }

    fun show(feature: TutorialFeature, text: String?) {
        val tutorialController = baseUrls as TutorialController
        val activity: BroAliceActivity = tutorialController.activity
        val anchorRef = feature.anchorRef
        if (anchorRef != null) {
            val view = anchorRef.get() as View?
            if (view != null && view.isShown && tutorialController.bubble == null) {
                val point = Point()
                val backgroundColor = ContextCompat.getColor(activity, feature.defaultBackgroundColor)
                val textColor = feature.defaultTextColor
                val textGravity = feature.textGravity
                val message: String?
                val messageId: Int?
                if (!text.isNullOrEmpty()) {
                    message = text
                    messageId = null
                } else {
                    messageId = feature.defaultMessage
                    message = null
                }
                // On dismissal the bubble calls the controller's clearBubble, which lets a later
                // show pass the null-bubble check again.
                val onDismiss = OcrActionReference(
                    0, tutorialController, TutorialController::class.java,
                    "clearBubble", "clearBubble()V", 0, 17
                )
                require(message != null || messageId != null) { "message or messageId should be specified" }
                val bubble = TutorialBubble(
                    activity, message, messageId, backgroundColor, textColor, point, onDismiss, textGravity
                )
                bubble.show(view)
                // Without TalkBack the bubble hides itself after a delay
                if (!tutorialController.accessibilityController.isTalkBackEnabled) {
                    // The dismiss task runs after 10000 ms, that is ten seconds.
                    tutorialController.handler.postDelayed(tutorialController.dismissRunnable, 10000L)
                }
                tutorialController.bubble = bubble
            }
        }
        // The event is logged and the feature stored even when no bubble was shown.
        log(feature.id, "BUBBLE_SHOWN")
        this.baseUrlsManagerByTrackType = feature
    }

    override fun updatePreferenceValue(value: String) {
        val settingsBridge = baseUrls as AliceSettingsBridgeImpl
        val logsProvider: LogsProvider = settingsBridge.logsProvider
        val appPreferencesManager: AppPreferencesManagerImpl = settingsBridge.appPreferencesManager
        // The old value is read before the new one is written, so the logged change holds both the
        // previous and the chosen language.
        logsProvider.logAppSettingChangedEvent(
            8,
            appPreferencesManager.mSharedPreferences.mSharedPreferences.getString("speechkit_language", null),
            value
        )
        // apply stores the value in memory at once and writes it to disk in the background.
        appPreferencesManager.mSharedPreferences.edit().putString("speechkit_language", value).apply()
    }
}
