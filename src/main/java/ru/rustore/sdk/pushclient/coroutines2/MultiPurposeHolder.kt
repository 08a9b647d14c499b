/*
 * Bundles up to three untyped slots whose contents depend on which constructor ran, with classId
 * recording the layout that was set up. Each group of methods casts primary, secondary and
 * tertiary back to the types its matching constructor stored, so calling a method on a holder
 * built by another constructor fails with a ClassCastException. The layouts cover calling-app
 * verification, reportable interval sets, a JSON response cache on disk, a snackbar registry keyed
 * by id, a keyboard switcher view wrapper, buffer rules built from a load-control config, and an
 * image recognizer button. The interface overrides work the same way and only succeed for the
 * layout that filled the slots they read.
 */
package ru.rustore.sdk.pushclient.coroutines2

import android.app.Application
import android.content.Context
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import coil.util._Collections
import com.google.android.material.snackbar.Snackbar
import com.yandex.alice.AliceHost
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.icon.Logger
import com.yandex.alice.icon.RequestSpicesSettings
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.alicekit.core.widget.`TabView$$ExternalSyntheticLambda1`
import com.yandex.android.utils.FontProvider
import com.yandex.android.utils.FontProviderImpl
import com.yandex.android.websearch.net.Request
import com.yandex.android.websearch.net.`Request$Spices`
import com.yandex.android.websearch.net.`Request$Sendable`
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.preferences.fragments.MainFragmentsProvider
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.experiments.`Study$$ExternalSyntheticLambda0`
import com.yandex.payment.sdk.ui.view.`HeaderView$$ExternalSyntheticLambda2`
import com.yandex.yazeka.R
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlinx.coroutines.withContext
import ru.rustore.sdk.appupdate.SwitchLambda
import ru.rustore.sdk.pushclient.n.e as ComponentDelegate
import ru.yandex.featuresuggest.SupportedFeaturesProvider
import ru.yandex.json.BaseHomeParser
import ru.yandex.searchlib.informers.main.MainInformersResponse
import ru.yandex.searchlib.json.JsonAdapter
import ru.yandex.searchlib.json.JsonException
import ru.yandex.searchlib.util.Utils
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.dialog.AliceFeatures
import ru.yandex.searchplugin.dialog.ui.AliceViewController
import ru.yandex.searchplugin.dialog.ui.bubbles.TutorialFeature
import ru.yandex.searchplugin.log.`SnackbarLogHelper$SnackbarBaseCallbackImpl` as SnackbarBaseCallbackImpl
import ru.yandex.searchplugin.navigation.suggest.input.KeyboardOverlayButton
import ru.yandex.searchplugin.popup.`AppWidgetPopup$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareActionResolver
import ru.yandex.searchplugin.smartcamera.screenshotshare.ScreenshotShareConfig
import ru.yandex.searchplugin.snackbar.SnackbarBuilder
import ru.yandex.searchplugin.utils.`SnackbarUtils$1`
import ru.yandex.video.first_frame.ThumbHash
import ru.yandex.video.list_player_manager.impl.telemetry.ReportableIntervals
import ru.yandex.video.model.config.loadcontrol.LoadControlConfig
import ru.yandex.video.player.baseurls.BaseUrlsManagerImpl
import ru.yandex.video.player.impl.load_control.provider.SkipsProvider
import ru.yandex.videoplayer.multiplatform.bgm.rules.AndroidSkipsRule
import ru.yandex.videoplayer.multiplatform.bgm.rules.ConstantRule
import yads.bc3
import yads.g42
import yads.uc0

/**
 * Holds up to three values whose meaning depends on [classId].
 */
class MultiPurposeHolder : Request, KeyboardOverlayButton, ScreenshotShareActionResolver {

    /**
     * Tag set by the constructor; toString reads it and uses the Uri branch only for 8, while
     * every other method just assumes its layout.
     */
    @JvmField
    var classId: Int = 0

    /**
     * First slot; its type depends on the layout, for example the file adapter, the snackbar
     * anchor, the switcher group, or the set of time intervals.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; for the interval layout it is the set that reset walks, and for the cache
     * layout it is the storage that locates files.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot; often owned state such as the snackbar map, the interval set passed to new
     * intervals, or the cache file name.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Stores the slots exactly as given with no checks, so the caller must make them match what
     * the methods for that classId cast them to.
     */
    constructor(primary: Any?, secondary: Any?, tertiary: Any?, classId: Int) {
        this.classId = classId
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
    }

    // Bit 4 of flags drops the second value.
    constructor(text: String?, firstValue: Int?, secondValue: Int?, flags: Int) :
        this(text as Any?, firstValue as Any?, (if ((flags and 4) != 0) null else secondValue) as Any?, 2)

    /**
     * Layout 12 leaves secondary null and puts a Lazy in tertiary whose initializer gets this
     * holder; it runs on first access, after primary already holds the activity.
     */
    constructor(activity: AppCompatActivity) {
        classId = 12
        primary = activity
        tertiary = lazy(`Study$$ExternalSyntheticLambda0`(this, 26))
    }

    /**
     * Sets only the tag; all three slots stay null until a listener method fills them.
     */
    constructor(classId: Int, flag: Boolean) {
        this.classId = classId
    }

    /**
     * Layout 1 gives tertiary a fresh empty HashMap owned by this holder.
     */
    constructor(featuresProvider: SupportedFeaturesProvider, application: Application) {
        classId = 1
        primary = featuresProvider
        secondary = application
        tertiary = HashMap<Any, Any>()
    }

    /**
     * Layout 14 keeps the config in primary, a rule map keyed by name in secondary and a provider
     * list in tertiary; the constant rule gets maxBufferMs in seconds, so 50000 becomes 50.0.
     */
    constructor(context: Context, config: LoadControlConfig) {
        classId = 14
        primary = config
        val rules = mutableMapOf<String, Any>(
            "BUFFER_PROVIDER_BY_CONSTANT" to ConstantRule(config.maxBufferMs / 1000.0)
        )
        secondary = rules
        val providers = ArrayList<Any>()
        tertiary = providers
        // The skips rule and its provider are added only when bufferSizeBySkips is set, giving two
        // rules and one provider; otherwise there is one rule and an empty list.
        if (config.bufferSizeBySkips) {
            val skipsRule = AndroidSkipsRule(0)
            skipsRule.playerSkips = emptyList()
            rules["BUFFER_PROVIDER_BY_SKIPS"] = skipsRule
            providers.add(SkipsProvider(SwitchLambda(skipsRule, 28)))
        }
    }

    /**
     * Layout 8 builds the Logger that getSpices returns, over request settings whose log type
     * is a string tag; toString reads primary for this layout.
     */
    constructor(applicationLib: YandexApplicationLib, parser: BaseHomeParser) {
        classId = 8
        primary = applicationLib
        secondary = parser
        val settings = RequestSpicesSettings()
        settings.logType = "morda_heavy"
        tertiary = Logger(settings, 21)
    }

    /**
     * The facade goes to primary and the fragments provider to secondary, the reverse of their
     * parameter order.
     */
    constructor(
        fragmentsProvider: MainFragmentsProvider,
        fragmentManager: PhoneFragmentManagerFacade,
        cameraTypeChecker: CameraTypeChecker
    ) {
        classId = 7
        secondary = fragmentsProvider
        primary = fragmentManager
        tertiary = cameraTypeChecker
    }

    /**
     * Layout 3 backs get and put; the file name ends in the adapter version, so version 2 gives a
     * name ending in homeapi.v2, and a new version reads a different file.
     */
    constructor(adapter: JsonAdapter<MainInformersResponse>, storage: ComponentDelegate) {
        classId = 3
        primary = adapter
        secondary = storage
        tertiary = "ru.yandex.searchlib.informers.main.homeapi.v" + adapter.version
    }

    /**
     * Layout 5 backs showSnackbar and hideSnackbar; tertiary maps ids chosen by the caller to the
     * snackbar currently shown for each.
     */
    constructor(anchor: View, fontProvider: FontProviderImpl) {
        classId = 5
        tertiary = SparseArray<Snackbar>()
        primary = anchor
        secondary = fontProvider
    }

    /**
     * Tag 16 gets drawing scratch objects: a rect, a path and eight floats. Any other tag gets the
     * interval sets used by the create methods and reset, where primary holds only time intervals
     * and secondary holds every interval.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            16 -> {
                primary = RectF()
                secondary = Path()
                tertiary = FloatArray(8)
            }
            else -> {
                primary = LinkedHashSet<ReportableIntervals.TimeInterval>()
                secondary = LinkedHashSet<ReportableIntervals.BaseInterval>()
                tertiary = LinkedHashSet<ReportableIntervals.BaseInterval>()
            }
        }
    }

    /**
     * Layout 9 wraps the keyboard switcher for the view overrides below: primary is the group,
     * secondary the label, tertiary the icon.
     */
    constructor(view: View, showText: Boolean) {
        classId = 9
        val switcher = view.findViewById<ViewGroup>(R.id.kb_incognito_mode_switcher)
        primary = switcher
        val textView = view.findViewById<TextView>(R.id.kb_incognito_mode_switcher_text)
        secondary = textView
        tertiary = view.findViewById<ImageView>(R.id.kb_incognito_mode_switcher_icon)
        switcher.setAccessibilityDelegateButtonClassName(false)
        // With showText false the label is GONE and leaves the layout entirely instead of just
        // being hidden.
        textView.visibility = if (showText) View.VISIBLE else View.GONE
    }

    /**
     * Layout 6 keeps the button, the recognizer and the anchor registry in the three slots.
     */
    constructor(
        button: ImageView,
        host: AliceHost,
        features: AliceFeatures,
        imageRecognizer: bc3,
        anchorRegistry: BaseUrlsManagerImpl,
        dependency: uc0
    ) {
        classId = 6
        primary = button
        secondary = imageRecognizer
        tertiary = anchorRegistry
        // The button is hidden unless host.isAliceId or host.isDedicated holds and the
        // IMAGE_RECOGNIZER_ENABLED flag is on; both conditions are needed.
        if ((!host.isAliceId && !host.isDedicated) ||
            !features.experimentConfig.getBooleanValue(AliceFlags.IMAGE_RECOGNIZER_ENABLED)
        ) {
            button.visibility = View.GONE
        } else {
            button.setImageResource(R.drawable.alice_2_image_recognizer_icon)
            val listener = AliceViewController.ImageRecognizerListener(this, 1)
            @Suppress("UNCHECKED_CAST")
            (imageRecognizer.h as ObserverList<Any>).addObserver(listener)
            val clickAction = `AppWidgetPopup$$ExternalSyntheticLambda1`(this, 8)
            button.setOnClickListener(AsmOnClick.wrapClickListener(`HeaderView$$ExternalSyntheticLambda2`(17, clickAction)))
            // This branch never changes the button's visibility, so the anchor is registered only
            // if the button was already visible when passed in.
            if (button.visibility == View.VISIBLE) {
                anchorRegistry.registerAnchor(TutorialFeature.IMAGE_RECOGNIZER, button, null)
            }
        }
    }

    // verifyCallingApp (the push SDK's calling-host check) is cut: no file calls it, and the push
    // SDK's CallingAppIds, GetCallingAppInfoUseCase and PackagesRepository are in no file.

    /**
     * Keeps only the first listener; calls made while tertiary is already set are ignored.
     */
    fun addProgressListener(newListener: Function1<*, *>) {
        if (tertiary == null) {
            tertiary = newListener
        }
    }

    /**
     * First end listener wins, the same way as addProgressListener.
     */
    fun addResponseEndListener(responseEndListener: () -> Unit) {
        if (secondary == null) {
            secondary = responseEndListener
        }
    }

    /**
     * First start listener wins; later ones are dropped.
     */
    fun addResponseStartListener(responseStartListener: () -> Unit) {
        if (primary == null) primary = responseStartListener
    }

    /** The listeners the three add methods above keep, under the names their readers use. */
    val startListener: Any? get() = primary
    val progressListener: Any? get() = tertiary
    val endListener: Any? get() = secondary

    /**
     * The holder adds the interval only to secondary, so reset can reach it, and hands the
     * tertiary set to the interval's constructor.
     */
    @Suppress("UNCHECKED_CAST")
    fun createInt(property: MutablePropertyReference1Impl, flags: Int): ReportableIntervals.IntInterval {
        val interval = ReportableIntervals.IntInterval(
            property, flags, tertiary as LinkedHashSet<ReportableIntervals.BaseInterval>
        )
        (secondary as LinkedHashSet<ReportableIntervals.BaseInterval>).add(interval)
        return interval
    }

    /**
     * Same as createInt with flags fixed at 2.
     */
    @Suppress("UNCHECKED_CAST")
    fun createString(property: MutablePropertyReference1Impl): ReportableIntervals.IntInterval {
        val interval = ReportableIntervals.IntInterval(
            property, 2, tertiary as LinkedHashSet<ReportableIntervals.BaseInterval>
        )
        (secondary as LinkedHashSet<ReportableIntervals.BaseInterval>).add(interval)
        return interval
    }

    /**
     * Time intervals go into both primary and secondary, so reset clears them too.
     */
    @Suppress("UNCHECKED_CAST")
    fun createTime(property: MutablePropertyReference1Impl, flags: Int): ReportableIntervals.TimeInterval {
        val interval = ReportableIntervals.TimeInterval(
            property, flags, tertiary as LinkedHashSet<ReportableIntervals.BaseInterval>
        )
        (primary as LinkedHashSet<ReportableIntervals.TimeInterval>).add(interval)
        (secondary as LinkedHashSet<ReportableIntervals.BaseInterval>).add(interval)
        return interval
    }

    /**
     * Clears value and pendingUpdate of every interval whose retainScopeFlags share a bit with
     * flags; flags 2 clears intervals flagged 2 or 3 but not 1, and flags 0 clears nothing.
     */
    @Suppress("UNCHECKED_CAST")
    fun reset(flags: Int) {
        for (interval in secondary as LinkedHashSet<ReportableIntervals.BaseInterval>) {
            if ((interval.retainScopeFlags and flags) != 0) {
                interval.value = null
                interval.pendingUpdate = null
            }
        }
    }

    /** Reads the cached response, or returns null when there is no cache file. */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun get(): Any? {
        val fileName = tertiary as String
        val storage = secondary as ComponentDelegate
        val adapter = primary as JsonAdapter<MainInformersResponse>
        val file = storage.getFile(fileName)
        // A missing file means no cache and returns null instead of throwing.
        if (!file.exists()) {
            return null
        }
        var stream: BufferedInputStream? = null
        try {
            stream = BufferedInputStream(FileInputStream(file))
            return try {
                adapter.fromJson(stream)
            } catch (e: JsonException) {
                // Parse errors are rethrown as IOException, so callers handle one exception type
                // for both I/O and format failures.
                throw IOException(e)
            }
        } finally {
            // Runs even when parsing fails; the stream is still null if opening the file threw.
            Utils.closeSilently(stream)
        }
    }

    /** Writes the response to a temporary file and then renames it over the cache file. */
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun put(response: MainInformersResponse): Boolean {
        val storage = secondary as ComponentDelegate
        val fileName = tertiary as String
        val adapter = primary as JsonAdapter<MainInformersResponse>
        val directory = storage.b as File
        val file = storage.getFile(fileName)
        var stream: BufferedOutputStream? = null
        try {
            // Creates the cache directory on the first write and fails only if it is absent and
            // cannot be made.
            if (!directory.exists() && !directory.mkdirs()) {
                throw IOException("Couldn't create dirs for $file")
            }
            // Writing to a sibling .tmp file first leaves the previous cache file untouched if
            // serialization fails partway.
            val tempFile = File(file.absolutePath + ".tmp")
            stream = BufferedOutputStream(FileOutputStream(tempFile))
            try {
                adapter.toJson(response, stream)
            } catch (e: JsonException) {
                throw IOException(e)
            }
            // A successful rename replaces the cache file; a false return is turned into an
            // IOException.
            if (!tempFile.renameTo(file)) {
                throw IOException("Couldn't rename file from:$tempFile; to:$file")
            }
        } finally {
            Utils.closeSilently(stream)
        }
        // Returns true on every path that does not throw.
        return true
    }

    @Suppress("UNCHECKED_CAST")
    fun hideSnackbar(id: Int) {
        // An unknown id does nothing; otherwise the entry is removed before the dismiss.
        val snackbars = tertiary as SparseArray<Snackbar>
        val snackbar = snackbars.get(id) ?: return
        snackbars.remove(id)
        snackbar.dismiss()
    }

    @Suppress("UNCHECKED_CAST")
    fun showSnackbar(id: Int, messageRes: Int, actionRes: Int, listener: View.OnClickListener?) {
        val fontProvider = secondary as FontProviderImpl
        // Dismisses any snackbar already under this id, so each id has at most one entry.
        hideSnackbar(id)
        val anchor = primary as View
        val context = anchor.context
        val message = context.getString(messageRes)
        // actionRes 0 means no action button, and listener is then ignored.
        val action = if (actionRes == 0) null else context.getString(actionRes)
        val builder = SnackbarBuilder(-2, message)
        builder.bodyTextTypeface = fontProvider.getFont(FontProvider.Type.REGULAR)
        builder.buttonTextTypeface = fontProvider.getFont(FontProvider.Type.MEDIUM)
        if (actionRes != 0) {
            // A null listener is replaced with a default, so an action button always gets a click
            // handler.
            val clickListener = listener ?: `TabView$$ExternalSyntheticLambda1`(1)
            builder.buttonTextSetter = `MultiPurposeHolder$ActionTextSetter`(action)
            builder.buttonClickListener = clickListener
        }
        val snackbar = builder.build(anchor)
        val systemSnackbar = snackbar.systemSnackbar
        val view = systemSnackbar.view as ViewGroup
        view.id = R.id.yandex_snackbar
        val childCount = view.childCount
        // Every child of the system snackbar view becomes INVISIBLE and still takes its space in
        // the layout.
        for (index in 0 until childCount) {
            view.getChildAt(index).visibility = View.INVISIBLE
        }
        systemSnackbar.addCallback(`SnackbarUtils$1`())
        systemSnackbar.addCallback(SnackbarBaseCallbackImpl("SETTINGS", message, action, null))
        (tertiary as SparseArray<Snackbar>).put(id, systemSnackbar)
        snackbar.show()
    }

    /**
     * For layout 8 this returns the application component as a Uri string; every other tag uses
     * the default.
     */
    override fun toString(): String {
        when (classId) {
            8 -> return ((primary as YandexApplicationLib).mApplicationComponent as Uri).toString()
            else -> return super.toString()
        }
    }

    /**
     * Hides the whole switcher group, not only its icon or label.
     */
    override fun setVisibility() {
        (primary as ViewGroup).visibility = View.GONE
    }

    /**
     * mainColor tints both the icon and the label text; accentColor, which may be null, goes to
     * the group background (a null one clears it: resource 0 removes the background, as
     * IncognitoModeSwitcher.setTheme does).
     */
    override fun setTheme(mainColor: Int, accentColor: Int?) {
        _Collections.setImageTintColorRes(tertiary as ImageView, mainColor)
        val textView = secondary as TextView
        textView.setTextColor(ContextCompat.getColor(textView.context, mainColor))
        _Collections.setBackgroundDrawableRes(primary as ViewGroup, accentColor ?: 0)
    }

    /**
     * Only the icon changes; the label is left as it is.
     */
    override fun setDrawable(drawable: Int) {
        (tertiary as ImageView).setImageResource(drawable)
    }

    /**
     * The listener goes on the whole group, wrapped through AsmOnClick.
     */
    override fun setOnClickListener(onClickListener: View.OnClickListener) {
        (primary as ViewGroup).setOnClickListener(AsmOnClick.wrapClickListener(onClickListener))
    }

    /**
     * Returns a new Channel around this holder on every call; context is not read.
     */
    override fun prepareSendable(context: Context): `Request$Sendable` =
        ThumbHash.Channel(this)

    /**
     * Returns the Logger set up by the layout-8 constructor.
     */
    override fun getSpices(): `Request$Spices` = tertiary as Logger

    /**
     * Reads the current config on the caller's dispatcher, then runs the lookup for id on the
     * background dispatcher taken from secondary.
     */
    override suspend fun getReactionForWebPage(id: String): String? {
        val list = (primary as ScreenshotShareConfig).getCurrentConfig()
        return withContext((secondary as CoroutineDispatchers).background, g42(id, this, list, null, 25))
    }
}
