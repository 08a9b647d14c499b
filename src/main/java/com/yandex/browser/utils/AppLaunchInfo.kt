/*
 * Packs many unrelated jobs into one class whose three untyped fields, rootTask,
 * isAppStartedFromMainAction$delegate and isAppStartedFromLauncherIntent$delegate, hold different
 * objects depending on which constructor built the instance, with classId recording that choice.
 * Each method casts those fields to the types its own constructor stored, so a method called on an
 * instance from another constructor throws on the cast. The roles include reading contact phone
 * rows, reporting start status, repairing tab link chains, finding cameras, summarising view-pool
 * timings, hashing package signatures and assembling image search dependencies. Most state lives
 * in the three fields, and some methods cache what they build back into them. The companion holds
 * two stateless helpers: one turns an ordered tab chain into link updates, and the other parses
 * `pm list packages` output.
 */
package com.yandex.browser.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.ExposureStateImpl
import androidx.collection.ArrayMap
import androidx.compose.runtime.`ComposerKt$$ExternalSyntheticLambda0`
import androidx.compose.ui.node.NodeChain
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.webkit.`WebViewCompat$$ExternalSyntheticLambda2`
import coil.size.Dimension
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.impl.AliceEngineUriHandler
import com.yandex.alice.model.Div2Content
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.browser.BaseBrowserActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.alice.webui.AliceWebUiController
import com.yandex.browser.books.data.`BooksRepository$special$$inlined$map$1`
import com.yandex.browser.di.`DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.popup.ResetTaskRunnable
import com.yandex.browser.popup.`PopupWindow$$ExternalSyntheticLambda2`
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver
import com.yandex.browser.rating.`UserFeedbackPopup$1`
import com.yandex.browser.report.StartStatusEventHelper
import com.yandex.browser.report.utils.ReportTask
import com.yandex.browser.report.utils.ReportTaskQueue
import com.yandex.browser.root.ActivitiesInit
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.session.tab.`TabDataCollector$$ExternalSyntheticLambda1`
import com.yandex.browser.session.tab.db.TabEntity
import com.yandex.browser.session.tab.db.TabLinking
import com.yandex.browser.singletab.`UtilsKt$$ExternalSyntheticLambda1`
import com.yandex.browser.speech.alice.AliceFullChatInTabOpener
import com.yandex.browser.speech.alice.AliceFullChatStartStrategy
import com.yandex.browser.speech.alice.cloud.second.`AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0`
import com.yandex.browser.startup.`StartupInfoFetcher$2`
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoPopupFactory
import com.yandex.browser.summarization.internal.ui.promo.SummarizationPromoRestrictionManager
import com.yandex.browser.sync.`SyncManagerImpl$1`
import com.yandex.browser.tablist.view.TabListItemAnimator
import com.yandex.browser.tabs.navigation.`TabMap$$ExternalSyntheticLambda2`
import com.yandex.browser.widget.promo.WidgetSpec
import com.yandex.camera.util.CameraInfo
import com.yandex.clid.ClidIntentReporter
import com.yandex.contacts.data.Phone
import com.yandex.contacts.provider.CursorColumns
import com.yandex.contacts.provider.CursorReader
import com.yandex.contacts.provider.PhoneTypes
import com.yandex.div.DivAction
import com.yandex.div.DivContainerBlock
import com.yandex.div.core.expression.variables.TwoWayVariableBinder
import com.yandex.div.core.view2.BindingContext
import com.yandex.div.core.view2.divs.DivSliderBinder
import com.yandex.div.core.view2.divs.`DivSliderBinder$observeThumbValue$callbacks$1$setViewStateChangeListener$1`
import com.yandex.div.core.view2.divs.widgets.DivSliderView
import com.yandex.div.internal.viewpool.ProfilingSession
import com.yandex.div.json.ParsingErrorLogger
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.div.storage.util.LazyProvider
import com.yandex.divpro.ShowSource
import com.yandex.divpro.stories.StoriesProgressBarAppearance
import com.yandex.divpro.stories.view.SausagesProgressBar
import com.yandex.experiments.ExperimentsLoader
import com.yandex.experiments.`ExperimentsLoader$$ExternalSyntheticLambda1`
import com.yandex.experiments.`ExperimentsLoader$$ExternalSyntheticLambda2`
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.feedback.dialog.`FeedbackFormStateController$3`
import com.yandex.feedback.dialog.FeedbackImagePreviewController
import com.yandex.feedback.dialog.attachments.FeedbackAttachItem
import com.yandex.feedsdk.di.`FlexModule$$ExternalSyntheticLambda1`
import com.yandex.images.ImageSaver
import com.yandex.imagesearch.QrRecognizerFactoryImpl
import com.yandex.imagesearch.QrRecognizerFactoryProvider
import com.yandex.imagesearch.QrResultAdapterImpl
import com.yandex.imagesearch.SearchAppImageSearchOkHttpClientFactory
import com.yandex.imagesearch.passport.ImageSearchAccountManager
import com.yandex.imagesearch.qr.QrScannerViewConfiguration
import com.yandex.imagesearch.qr.QrViewLogger
import com.yandex.imagesearch.reporting.ImageSearchLogger
import com.yandex.imagesearch.upload.ImageUploader
import com.yandex.iot.storage.domain.config.ConfigRepository
import com.yandex.messenger.websdk.internal.utils.`AutoClosing$$ExternalSyntheticLambda0`
import com.yandex.music.view.ButtonAnimationController
import com.yandex.passport.internal.ui.challenge.`ChallengeModel$invoke$1`
import com.yandex.passport.internal.upgrader.UpgradeStatusUpdater
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.searchapp.authenticator.AuthenticatorActivityStarterImpl
import com.yandex.xplat.xflags.FlagsLogger
import com.yandex.xplat.xflags.VersionVertex
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import flex.engine.ui.scaffold.ScaffoldUpdate
import io.ktor.client.`HttpClientApp$2` as `HttpClient$2`
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.io.Reader
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.LinkedList
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArraySet
import javax.inject.Provider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.chromium.base.Log
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.appupdate.k
import ru.yandex.mt.collections.`Lists$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.dialog.ImageUploaderFactoryImpl
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchAuthenticatorAccountManagerImpl
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.smartcamera.QrResultAdapterWrapper
import ru.yandex.searchplugin.smartcamera.qr.SearchQrCodeResultAdapter
import ru.yandex.searchplugin.translate.TranslateImageUploader
import splitties.init.AppCtxKt
import yads.`bl1$$ExternalSyntheticLambda3`
import yads.fo1
import yads.m33
import yads.nn1
import com.yandex.browser.report.utils.`ReportTask$Callback`
import com.yandex.imagesearch.`ImageSearchHost$ImagesParamsImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`


/**
 * One type with many interfaces. Only the members matching the constructor that was used work on a
 * given instance; the others fail on their first cast.
 */
@Suppress("UNCHECKED_CAST")
class AppLaunchInfo : `ReportTask$Callback`, AliceFullChatStartStrategy, ViewPropertyAnimatorListener, CursorReader<Phone>, JSONSerializable, TwoWayVariableBinder.Callbacks<Long>, ReadOnlyProperty<Any?, Any> {

    /**
     * getColumnIndex returns -1 for a missing column, which lint flags; "data2" is listed in
     * columns.
     */
    @SuppressLint("Range")
    override fun read(cursor: Cursor): Phone {
        // The MIME type picks the column that holds the number: WhatsApp and Telegram rows keep it
        // in "data3", Viber and plain phone rows in "data1". Any type outside the four in
        // mimeTypes throws IllegalArgumentException instead of returning a partial Phone. A
        // null account_type becomes "unknown_type".
        when (val mime = CursorColumns.getString(cursor, "mimetype")) {
            "vnd.android.cursor.item/vnd.com.whatsapp.voip.call" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    "whatsapp",
                    CursorColumns.getString(cursor, "data3"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            "vnd.android.cursor.item/vnd.org.telegram.messenger.android.call" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    "telegram",
                    CursorColumns.getString(cursor, "data3"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    "viber",
                    CursorColumns.getString(cursor, "data1"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            "vnd.android.cursor.item/phone_v2" ->
                return Phone(
                    CursorColumns.getLong(cursor, "_id"),
                    CursorColumns.getLong(cursor, "contact_id"),
                    PhoneTypes.MAPPING.get(cursor.getInt(cursor.getColumnIndex("data2")), "unknown") as String,
                    CursorColumns.getString(cursor, "data1"),
                    CursorColumns.getString(cursor, "lookup"),
                    CursorColumns.getNullableString(cursor, "account_type") ?: "unknown_type",
                )

            else -> throw IllegalArgumentException("Unknown MIME-type: $mime")
        }
    }

    /**
     * Builds a new Flow on every call from the ConfigRepository in rootTask. distinctUntilChanged
     * drops consecutive equal results of the mapping, so collectors react only to real changes.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any {
        val relevantConfigFlow = (rootTask as ConfigRepository).relevantConfigFlow
        return `BooksRepository$special$$inlined$map$1`(16, relevantConfigFlow, this).distinctUntilChanged()
    }

    /**
     * Together with mimeTypes and contentUri, this is valid only for instances from
     * constructor(classId) with a classId other than 20.
     */
    override val columns: Array<String>
        get() = `isAppStartedFromLauncherIntent$delegate` as Array<String>

    /**
     * Holds ContactsContract.Data.CONTENT_URI, as set by constructor(classId) for any classId
     * other than 20.
     */
    override val contentUri: Uri
        get() = rootTask as Uri

    /**
     * Lists exactly the four MIME types that read() has a branch for. Filtering a query by them
     * keeps read() from reaching its throwing else branch.
     */
    override val mimeTypes: Array<String>
        get() = `isAppStartedFromMainAction$delegate` as Array<String>

    /**
     * Expects a DivSliderView in rootTask, a DivSliderBinder in the main-action field and a
     * BindingContext in the launcher field, which is the shape the five-argument constructor can
     * supply. Each call adds another observer to the slider's listeners, and nothing here removes
     * one.
     */
    override fun setViewStateChangeListener(o: (Long) -> Unit) {
        val div2View = rootTask as DivSliderView
        div2View.listeners.addObserver(
            `DivSliderBinder$observeThumbValue$callbacks$1$setViewStateChangeListener$1`(
                (`isAppStartedFromMainAction$delegate` as DivSliderBinder),
                (`isAppStartedFromLauncherIntent$delegate` as BindingContext),
                div2View,
                o
            )
        )
    }

    /**
     * First general slot. What it holds depends on the constructor: an AppTask, a Context, a
     * PackageManager, a tab map, a cached controller and so on. Some methods overwrite it to cache
     * a result.
     */
    @JvmField
    var rootTask: Any? = null

    /**
     * Second general slot. Its type likewise varies per constructor, and
     * cacheQrResultViewController writes its result here.
     */
    @JvmField
    var `isAppStartedFromMainAction$delegate`: Any? = null

    /**
     * Third general slot. showIfNecessary and onCountryChanged overwrite it, and for the popup
     * role a non-null value means a popup is showing.
     */
    @JvmField
    var `isAppStartedFromLauncherIntent$delegate`: Any? = null

    /**
     * Fixed at construction. Only toString reads it, choosing between the launch-info text (0),
     * the element/position/size text (18) and the default.
     */
    private val classId: Int

    /**
     * Leaves the launcher slot null, so this shape fits only methods that never read that slot.
     */
    constructor(
        classId: Int,
        primary: Any?,
        secondary: Any?,
    ) {
        this.classId = classId
        this.rootTask = primary
        this.`isAppStartedFromMainAction$delegate` = secondary
    }

    /**
     * Stores three objects in argument order: primary, secondary, tertiary.
     */
    constructor(
        classId: Int,
        primary: Any?,
        secondary: Any?,
        tertiary: Any?,
        flag: Boolean,
    ) {
        this.classId = classId
        this.rootTask = primary
        this.`isAppStartedFromMainAction$delegate` = secondary
        this.`isAppStartedFromLauncherIntent$delegate` = tertiary
    }

    /**
     * Same slots as the five-argument form, but the tertiary object comes first in the argument
     * list.
     */
    constructor(
        tertiary: Any?,
        primary: Any?,
        secondary: Any?,
        classId: Int,
    ) {
        this.classId = classId
        this.rootTask = primary
        this.`isAppStartedFromMainAction$delegate` = secondary
        this.`isAppStartedFromLauncherIntent$delegate` = tertiary
    }

    /**
     * Copies the completed bundle's params into the held report, so keys from the new bundle
     * overwrite existing ones. It then logs the merged report as "start status" and only
     * afterwards removes this task's queue from the helper's list.
     */
    override fun onCompleted(bundle: ReportBundle) {
        val report = rootTask as ReportBundle
        report.mParams.putAll(bundle.mParams)
        ReportManager.getReporter("metrica_only").logEvent("start status", report)
        (`isAppStartedFromLauncherIntent$delegate` as StartStatusEventHelper).mReportTaskQueueList
            .remove(`isAppStartedFromMainAction$delegate` as ReportTaskQueue)
    }

    /**
     * Tries the optional web UI controller first and returns as soon as it reports the chat shown.
     * Otherwise it builds a chat URI and opens it in a tab, passing the mapped open source through
     * both steps.
     */
    override fun startChat(intent: Intent) {
        val dialogId = intent.getStringExtra("Alice.DIALOG_ID")
        val directives = intent.getStringExtra("Alice.DIRECTIVES")
        val dialogType = intent.getStringExtra("Alice.DIALOG_TYPE")
        // A dialog id is forwarded only for skill dialogs. For example, type "SKILL" with id "abc"
        // gives "abc", while type "SKILL" with a null id, or any other type, gives "".
        val skillDialogId = if (dialogId.isNullOrEmpty() || "SKILL" != dialogType) {
            ""
        } else {
            dialogId
        }

        val source = intent.getStringExtra("Alice.SOURCE")
        val openSource = source
            .openSource()
        // An absent Optional or an empty Lazy yields null here, which sends control to the in-tab
        // path below.
        val webUiController =
            ((`isAppStartedFromMainAction$delegate` as Optional<*>).value as Lazy<*>?)?.get() as AliceWebUiController?
        if (webUiController != null && webUiController.show(openSource)) {
            return
        }

        // Only Shortcut opens pass flag value 4 to getUri; every other source passes 0.
        val flags = if (openSource == AliceWebOpenSource.Shortcut) 4 else 0

        val url = (rootTask as AliceWebUriHelper).getUri(
            source = openSource,
            dialogId = skillDialogId,
            directives = directives,
            flags = flags
        )
        (`isAppStartedFromLauncherIntent$delegate` as AliceFullChatInTabOpener).openChatInTab(
            url,
            null,
            openSource,
            ShowSource.isOknyx(openSource),
            `UtilsKt$$ExternalSyntheticLambda1`(openSource, 15)
        )
    }

    /**
     * Maps the Alice.SOURCE extra onto an open source. Bottom bar, fab, omnibox and mic button all
     * collapse to Oknyx, and unknown values fall to Other.
     */
    private fun String?.openSource(): AliceWebOpenSource = when (this) {
        "superapp_bottom_bar" -> AliceWebOpenSource.Oknyx
        "superapp_shortcut" -> AliceWebOpenSource.Shortcut
        "superapp_fab" -> AliceWebOpenSource.Oknyx
        "superapp_spotter" -> AliceWebOpenSource.Spotter
        "superapp_suggest" -> AliceWebOpenSource.Suggest
        "superapp_system_search" -> AliceWebOpenSource.Assistant
        "superapp_bottom_bar_serp" -> AliceWebOpenSource.OknyxSerp
        "superapp_bottom_bar_site" -> AliceWebOpenSource.OknyxSite
        "superapp_omnibox" -> AliceWebOpenSource.Oknyx
        "superapp_mic_button" -> AliceWebOpenSource.Oknyx
        // A missing extra is handled the same as an unrecognised one.
        null -> AliceWebOpenSource.Other
        else -> AliceWebOpenSource.Other
    }

    /**
     * The launcher slot holds the popup currently on screen, so a second call does nothing while
     * it is set. The popup is stored only when show() returns true, which lets a failed attempt be
     * retried on the next call.
     */
    fun showIfNecessary(function: (Any?) -> Unit) {
        if (`isAppStartedFromLauncherIntent$delegate` != null) { // showing
            return
        }

        val manager = `isAppStartedFromMainAction$delegate` as SummarizationPromoRestrictionManager
        val popup = (rootTask as SummarizationPromoPopupFactory).create(
            manager.getPopupRestrictions(),
            manager::onPopupShown,
            `ComposerKt$$ExternalSyntheticLambda0`(19, this, function)
        )
        if (popup.show()) {
            `isAppStartedFromLauncherIntent$delegate` = popup
        }
    }

    /**
     * Case 0 reads the lazy flag, which runs its task check on first use. Case 18 prints each
     * field followed by "; ", for example "element=x; position=left; size=s; ".
     */
    override fun toString(): String {
        return when (classId) {
            0 -> {
                "AppLaunchInfo(" +
                    "isBackgroundStart=${rootTask == null}, " +
                    "isAppStartedFromMainAction=${(`isAppStartedFromMainAction$delegate` as kotlin.Lazy<*>).value as Boolean}" +
                    ")"
            }
            18 -> StringBuilder()
                .append("element").append("=").append(rootTask).append("; ")
                .append("position").append("=").append(`isAppStartedFromMainAction$delegate`).append("; ")
                .append("size").append("=").append(`isAppStartedFromLauncherIntent$delegate`).append("; ")
                .toString()
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Nothing needs to happen when a removal animation starts.
     */
    override fun onAnimationStart(view: View) {
    }

    /**
     * Cancellation needs no action here; cleanup happens in onAnimationEnd.
     */
    override fun onAnimationCancel(view: View) {
    }

    /**
     * Clears the listener first so that a reused animator does not call back into this instance.
     * It then restores translation and alpha so the recycled view is not left offset or faded.
     */
    override fun onAnimationEnd(view: View) {
        (`isAppStartedFromMainAction$delegate` as ViewPropertyAnimatorCompat).setListener(null)
        view.translationX = 0f
        view.translationY = 0f
        view.alpha = 1f

        val item: TabListItemAnimator = (`isAppStartedFromLauncherIntent$delegate` as TabListItemAnimator)
        val holder: RecyclerView.ViewHolder = (rootTask as RecyclerView.ViewHolder)
        // Notifies the item animator for this holder and removes the holder from its pending
        // removals. The all-finished callback fires only when no other animation is still running.
        item.dispatchAnimationFinished(holder)
        item.mRemoveAnimations.remove(holder)
        if (!item.isRunning) {
            item.dispatchAnimationsFinished()
        }
    }

    /**
     * A null variable value moves the thumb to 0f.
     */
    override fun onVariableChanged(value: Long?) {
        (rootTask as DivSliderView).trySetThumbValue(value?.toFloat() ?: 0f, false, true)
    }

    /**
     * An Add item starts the attach flow in the controller's UI coroutine scope. An Image item
     * opens a preview and then runs the optional callback in the launcher slot, if one was given.
     * Any other item type throws NoWhenBranchMatchedException.
     */
    fun onClick(item: FeedbackAttachItem) {
        when (item) {
            is FeedbackAttachItem.Add -> {
                val controller = rootTask as FeedbackFormStateController
                (controller.uiScope as CoroutineScope).launch(
                    block = `FeedbackFormStateController$3`(controller, null, 5) as suspend CoroutineScope.() -> Unit
                )
            }
            is FeedbackAttachItem.OptionalItem.Image -> {
                (`isAppStartedFromMainAction$delegate` as FeedbackImagePreviewController).showImagePreview(item.bitmap, true)
                (`isAppStartedFromLauncherIntent$delegate` as (() -> Unit)?)?.invoke()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Grows a chain from one tab by following next links forward and previous links backward
     * through the map. Tabs that are visited and whose back-link agrees go into the shared set in
     * the main-action slot. The method returns null when the starting tab is already in that set,
     * so each starting point yields at most one chain. Example: A.next=B, B.previous=A, B.next=C,
     * C.previous=B; buildChain(A) returns [A,B,C] and the set holds A, B and C.
     */
    fun buildChain(tab: TabEntity): LinkedList<TabEntity>? {
        val tabs = rootTask as LinkedHashMap<UUID, TabEntity>
        val changedIds = `isAppStartedFromMainAction$delegate` as LinkedHashSet<UUID>
        if (!changedIds.add(tab.id)) {
            return null
        }

        // Ids already in this chain. Meeting one of them again means a cycle, and the walk stops.
        val mapIds = LinkedHashSet<UUID>()
        mapIds.add(tab.id)
        val chain = LinkedList<TabEntity>()
        chain.add(tab)

        // lookup tail
        var curTab: TabEntity = tab
        while (true) {
            // The walk stops at a null link or at an id missing from the map.
            val tailTabId = curTab.next ?: break
            val tailTab = tabs[tailTabId] ?: break
            val prevId = tailTab.previous
            val curTabId = tailTab.id
            if (mapIds.contains(curTabId)) {
                break
            }
            // The tail's previous link points back at the current tab, so this link is consistent
            // and the tail counts as processed.
            if (prevId == curTab.id) {
                changedIds.add(curTabId)
            } else if (
                prevId != null &&
                prevId != curTabId &&
                tabs[prevId]?.next == curTabId
            ) {
                // The tail's previous link points at some other tab that also claims the tail as
                // its next. The tail then belongs to that other chain and is not taken.
                break
            }
            chain.addLast(tailTab)
            mapIds.add(curTabId)
            curTab = tailTab
        }

        // lookup head
        curTab = tab
        while (true) {
            // Mirror of the tail walk. A missing link returns the chain built so far.
            val headTabId = curTab.previous ?: return chain
            val headTab = tabs[headTabId] ?: return chain
            val nextId = headTab.next
            val curTabId = headTab.id
            if (mapIds.contains(curTabId)) {
                break
            }
            if (nextId == curTab.id) {
                changedIds.add(curTabId)
            } else if (nextId != null && nextId != curTabId) {
                // The head tab is claimed as previous by a different tab, so the chain ends here.
                if (tabs[nextId]?.previous == curTabId) {
                    return chain
                }
            }
            chain.addFirst(headTab)
            mapIds.add(curTabId)
            curTab = headTab
        }
        return chain
    }

    companion object {
        @JvmStatic
        fun calculateChangedTabs(chain: LinkedList<TabEntity>): ArrayList<TabLinking> {
            val changedTabs = ArrayList<TabLinking>()
            var tabEntity: TabEntity?
            var prev: TabEntity? = null
            var num: TabEntity? = chain.poll()
            while (num != null) {
                tabEntity = chain.peek()
                // prev?.id and tabEntity?.id are null at the two ends, so an end tab with a
                // non-null outer link is also rewritten.
                if (num.previous != prev?.id || num.next != tabEntity?.id) {
                    changedTabs.add(TabLinking(num.id, prev?.id, tabEntity?.id))
                }
                val following: TabEntity? = chain.poll()
                prev = num
                num = following
            }
            return changedTabs
        }

        @JvmStatic
        @Throws(IOException::class)
        fun getInstalledApplicationPackagesFallback(): ArrayList<String> {
            val result = ArrayList<String>()
            val p = Runtime.getRuntime().exec("pm list packages")
            val reader: Reader = BufferedReader(InputStreamReader(p.inputStream))
            try {
                // Becomes true after the colon that ends the "package" prefix; while it is true,
                // characters belong to the name.
                var isStartWord = false
                // True right after a dot. It blocks a second dot, a digit or an underscore in that
                // position.
                var isSkippedSymbol = false
                val buffer = StringBuilder()
                while (true) {
                    val ch = reader.read()
                    // Reader.read returns -1 at end of stream.
                    if (ch <= -1) {
                        break
                    }

                    val symbol = ch.toChar()
                    val type = Character.getType(symbol)
                    // Before the first colon the buffer collects the prefix letters, and the
                    // prefix is compared with "package".
                    if (symbol == ':' && !isStartWord) {
                        if ("package" != buffer.toString()) {
                            Log.fail("Expected prefix does not match", null)
                        }
                        buffer.setLength(0)
                        isStartWord = true
                    } else if (symbol == '\n' && isStartWord) {
                        result.add(buffer.toString())
                        isStartWord = false
                        isSkippedSymbol = false
                        buffer.setLength(0)
                    } else if (isStartWord && !isSkippedSymbol && symbol == '.' && buffer.isNotEmpty()) {
                        buffer.append(symbol)
                        isSkippedSymbol = true
                    }
                    else if (!(type == Character.LOWERCASE_LETTER.toInt()
                                || type == Character.UPPERCASE_LETTER.toInt()
                                || (isStartWord && buffer.isNotEmpty() && !isSkippedSymbol
                                && (symbol == '_' || type == Character.DECIMAL_DIGIT_NUMBER.toInt())))
                    ) {
                        val message = String.format(
                            Locale.ENGLISH,
                            "Unexpected symbol: %c type: %d sb: %s",
                            symbol,
                            type,
                            buffer.toString()
                        )
                        Log.fail(message, null)
                        // This branch is reached with a newline only before any colon. Clearing
                        // the buffer stops a malformed prefix from carrying over into the next
                        // line.
                        if (symbol == '\n') {
                            buffer.setLength(0)
                        }
                    } else {
                        buffer.append(symbol)
                        isSkippedSymbol = false
                    }
                }
            } finally {
                // Closes the reader even when parsing throws.
                Log.closeQuietly(reader)
            }
            return result
        }
    }

    /**
     * Builds the instance from the configuration in the launcher slot on the first call and stores
     * it in the main-action slot. Later calls return the stored object.
     */
    fun cacheQrResultViewController(): nn1 {
        val currentProvider = `isAppStartedFromLauncherIntent$delegate` as QrScannerViewConfiguration
        val cached = `isAppStartedFromMainAction$delegate` as nn1?
        if (cached == null) {
            val created = nn1(
                currentProvider.activity(),
                currentProvider.container(),
                currentProvider.uriHandler(),
                currentProvider.experimentsManager(),
                currentProvider.imageManager(),
                `SyncManagerImpl$1`(
                    currentProvider.experimentsManager(),
                    currentProvider.imageManager(),
                    currentProvider.resourcesProvider()
                ),
                currentProvider.resourcesProvider(),
                currentProvider,
            )
            `isAppStartedFromMainAction$delegate` = created
            return created
        }
        return cached
    }

    /**
     * Caches the result in rootTask, so later calls return the same ScaffoldUpdate.
     */
    fun getQrResultController(): ScaffoldUpdate {
        val currentProvider = `isAppStartedFromLauncherIntent$delegate` as QrScannerViewConfiguration
        val cached = rootTask as ScaffoldUpdate?
        if (cached != null) {
            return cached
        }
        // Both this call and the one inside the FlagsLogger arguments get the same cached
        // instance, so the result and its consumer share it.
        val qrResultController = cacheQrResultViewController()
        val qrViewLogger: QrViewLogger = currentProvider.logger()
        val document = DivContainerBlock.Frame(qrViewLogger)
        // Throws when a raw result consumer is present. Nothing has been cached in rootTask at
        // that point, so every later call throws as well.
        if (currentProvider.rawResultConsumer().value != null) {
            throw RuntimeException(
                "Please, provide only one ResultAdapter. " +
                        "Either a L\$ResultAdapter using as a pipe, or ResultAdapter, but not both."
            )
        }
        val consumer = FlagsLogger(
            currentProvider.activity(),
            currentProvider.accountManager(),
            currentProvider.experimentsManager(),
            cacheQrResultViewController(),
            currentProvider.uriHandler(),
            currentProvider.resultAdapter()
        )
        return ScaffoldUpdate(qrResultController, document, consumer).also {
            rootTask = it
        }
    }

    @Throws(CameraAccessException::class)
    fun findCamera(type: Int): CameraInfo? {
        val cameraIds = (`isAppStartedFromMainAction$delegate` as kotlin.Lazy<Array<String>>).value
        for (id in cameraIds) {
            val cameraInfo = (`isAppStartedFromLauncherIntent$delegate` as LinkedHashMap<String, CameraInfo>).getOrPut(id) {
                val cameraManager = rootTask as CameraManager
                // Runtime failures from getCameraCharacteristics are rethrown as
                // CameraAccessException(CAMERA_ERROR), so callers handle one checked type. The
                // exception ends the whole search, and nothing is cached for that id.
                val characteristics = try {
                    cameraManager.getCameraCharacteristics(id)
                } catch (e: NullPointerException) {
                    throw CameraAccessException(CameraAccessException.CAMERA_ERROR, e)
                } catch (e: RuntimeException) {
                    throw CameraAccessException(CameraAccessException.CAMERA_ERROR, e)
                }
                CameraInfo(characteristics, id)
            }

            if (cameraInfo.cameraType == type && cameraInfo.streamConfigurationMap != null) {
                return cameraInfo
            }
        }
        return null
    }

    /**
     * Summarises the profiling accumulators from constructor(20) as a map of metrics. Totals and
     * averages are divided by 1000 to match the µs labels. Example: accumulated 5,000,000 over
     * count 4 gives an average of 1,250,000 / 1000 = 1250.
     */
    fun flush(): HashMap<String, Any> {
        val map = HashMap<String, Any>()

        (rootTask as ProfilingSession.Accumulator).apply {
            map["view obtaining - total count"] = count()
            map["view obtaining - total time (µs)"] = Dimension.roundRoughly(accumulated / 1000)
        }

        (`isAppStartedFromLauncherIntent$delegate` as ArrayMap<String, ProfilingSession.Accumulator>).entries.forEach { (type, acc) ->
            if (acc.count() > 0) {
                map["blocking view obtaining for $type - count"] = acc.count()
                map["blocking view obtaining for $type - avg time (µs)"] = Dimension.roundRoughly(
                    (if (acc.count() == 0) 0L else acc.accumulated / acc.count()) / 1000
                )
            }
        }

        (`isAppStartedFromMainAction$delegate` as ProfilingSession.Accumulator).apply {
            if (count() > 0) {
                map["long view requests - count"] = count()
                map["long view requests - avg time (µs)"] = Dimension.roundRoughly(
                    (if (count() == 0) 0L else accumulated / count()) / 1000
                )
            }
        }

        return map
    }

    @Suppress("DEPRECATION")
    fun getCertificates(packageName: String): String? {
        try {
            val packageInfo = (rootTask as PackageManager).getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
                ?: return null

            val signatures = packageInfo.signatures
            if (signatures == null) {
                android.util.Log.e("cr_Acme", "Signing certificates of $packageName cannot be read.")
                return null
            }

            return StringBuilder().apply {
                for (signature in signatures) {
                    append(
                        (`isAppStartedFromLauncherIntent$delegate` as MessageDigest?)?.run {
                            // The MessageDigest is shared across signatures and calls, so it is
                            // reset before each update to keep earlier bytes out of the hash.
                            reset()
                            update(signature.toByteArray())
                            Base64.encodeToString(digest(), Base64.DEFAULT)
                        } ?: signature.toCharsString()
                    )
                }
            }.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return null
        }
    }

    @Suppress("DEPRECATION")
    fun getProviderTitle(packageName: String): String? = run {
        Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            `package` = packageName
        }
    }.let {
        (rootTask as PackageManager).queryIntentActivities(it,
            PackageManager.GET_RESOLVED_FILTER)
    }?.getOrNull(0)?.run {
        loadLabel(rootTask as PackageManager)?.toString()
    }

    /**
     * Assembles the image search dependencies from the application component in the launcher slot,
     * using the activity in the main-action slot and the Context in rootTask. Those slots are
     * filled by the FragmentActivity constructor.
     */
    fun getConfiguration(): DialogInfoProvider {
        val component = `isAppStartedFromLauncherIntent$delegate` as `Yatagan$YazekaAppMainApplicationComponent`
        val imageSearchLogger = component.cacheImageSearchLoggerImpl()

        var uploaderFactoryInstance: Any? = component.mImageUploaderFactoryImplInstance
        val uploaderFactoryLock = uploaderFactoryInstance
        // Each lazily created singleton below follows the same pattern. The component field holds
        // an UninitializedLock until first use; that lock is synchronised on and the field is read
        // again inside, so only one thread builds the object and the others get the stored
        // instance.
        if (uploaderFactoryLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            uploaderFactoryInstance = synchronized(uploaderFactoryLock) {
                var current: Any? = component.mImageUploaderFactoryImplInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val networkStateProvider = component.cacheNetworkStateProvider()
                    val provider243 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 243, 0)
                    val provider89 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 89, 0)
                    val provider73 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 73, 0)
                    val provider245 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 245, 0)
                    val provider254 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 254, 0)
                    val provider37 = `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 37, 0)
                    current = ImageUploaderFactoryImpl(
                        networkStateProvider,
                        provider243,
                        provider89,
                        provider73,
                        provider245,
                        provider254,
                        provider37,
                    )
                    component.mImageUploaderFactoryImplInstance = current
                }
                current
            }
        }
        val uploaderFactory = uploaderFactoryInstance as ImageUploaderFactoryImpl

        val activity = `isAppStartedFromMainAction$delegate` as Activity
        val translateImageUploader: ImageUploader =
            if (activity.intent?.getBooleanExtra("EXTRA_TRANSLATE_IMAGE_UPLOADER_USING", false) == true) {
                TranslateImageUploader(activity)
            } else {
                val imageSaver = ImageSaver(activity)
                val logger = uploaderFactory.mImageSearchLogger.get() as ImageSearchLogger
                ImageUploaderImpl(
                    activity,
                    uploaderFactory.mNetworkStateProvider,
                    uploaderFactory.mRequestExecutorService,
                    uploaderFactory.mExecutorService,
                    uploaderFactory.mStartupManager,
                    uploaderFactory.mRequestParamBuilders,
                    logger,
                    imageSaver,
                    uploaderFactory.mRedirLogReporter,
                )
            }

        val applicationComponent = `isAppStartedFromLauncherIntent$delegate` as YazekaAppMainApplicationComponent
        val aliceUriHandler = AliceEngineUriHandler(
            `DaggerWarmedUpYandexBrowserMainActivityComponent$$ExternalSyntheticLambda0`(applicationComponent, 22), 1
        )

        // When the authenticator feature is off, the plain image search account manager is used
        // instead of the authenticator-aware wrapper.
        val imageSearchAccountManager: ImageSearchAccountManager = if (component.mFeaturesAUTHENTICATOR_isEnabled) {
            var accountManagerInstance: Any? = component.mImageSearchAuthenticatorAccountManagerImplInstance
            val accountManagerLock = accountManagerInstance
            if (accountManagerLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                accountManagerInstance = synchronized(accountManagerLock) {
                    var current: Any? = component.mImageSearchAuthenticatorAccountManagerImplInstance
                    if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                        val accountManager = component.cacheImageSearchAccountManagerImpl()
                        val accountsProvider = component.cachePassportAccountsProviderImpl()
                        val dispatchers = component.cacheApplicationCoroutineDispatchersImpl()
                        val vertex = VersionVertex(10)
                        val activityStarter = AuthenticatorActivityStarterImpl()
                        current = ImageSearchAuthenticatorAccountManagerImpl(
                            accountManager,
                            accountsProvider,
                            dispatchers,
                            vertex,
                            activityStarter,
                        )
                        component.mImageSearchAuthenticatorAccountManagerImplInstance = current
                    }
                    current
                }
            }
            accountManagerInstance as ImageSearchAuthenticatorAccountManagerImpl
        } else {
            component.cacheImageSearchAccountManagerImpl()
        }
        val experimentConfig = component.cacheExperimentConfigImpl()

        val context = rootTask as Context
        val configs = `ImageSearchHost$ImagesParamsImpl`(context)
        val decodingLruCache = component.cacheSharedBitmapLruCache()
        val nodeChain = NodeChain(context, configs, decodingLruCache, null)
        val baseImageCacheInfo = QrResultAdapterImpl(ExposureStateImpl(6))
        val searchQrResultAdapter = SearchQrCodeResultAdapter(baseImageCacheInfo)
        val qrResultAdapter = QrResultAdapterWrapper(baseImageCacheInfo, searchQrResultAdapter)

        var recognizerProviderInstance: Any? = component.mQrRecognizerFactoryProviderInstance
        val recognizerProviderLock = recognizerProviderInstance
        if (recognizerProviderLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            recognizerProviderInstance = synchronized(recognizerProviderLock) {
                var current: Any? = component.mQrRecognizerFactoryProviderInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    current = QrRecognizerFactoryProvider(component.mApplication)
                    component.mQrRecognizerFactoryProviderInstance = current
                }
                current
            }
        }
        val application = (recognizerProviderInstance as QrRecognizerFactoryProvider).application
        // Each call builds a new recognizer factory; only the provider it draws the application
        // from is cached.
        val qrRecognizerFactory = QrRecognizerFactoryImpl(application, 0)

        var httpClientFactoryInstance: Any? = component.mSearchAppImageSearchOkHttpClientFactoryInstance
        val httpClientFactoryLock = httpClientFactoryInstance
        if (httpClientFactoryLock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            httpClientFactoryInstance = synchronized(httpClientFactoryLock) {
                var current: Any? = component.mSearchAppImageSearchOkHttpClientFactoryInstance
                if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val urlFetcherFactory = component.cacheChromiumUrlFetcherFactory()
                    val countryProvider = component.mApplicationStartComponent.cacheYandexSearchCountryProviderImpl()
                    val loadingController = component.cacheBrowserLoadingController()
                    current = SearchAppImageSearchOkHttpClientFactory(urlFetcherFactory, countryProvider, loadingController)
                    component.mSearchAppImageSearchOkHttpClientFactoryInstance = current
                }
                current
            }
        }
        val qrHttpClientFactory = httpClientFactoryInstance as SearchAppImageSearchOkHttpClientFactory

        return DialogInfoProvider(
            translateImageUploader,
            aliceUriHandler,
            imageSearchLogger,
            imageSearchAccountManager,
            experimentConfig,
            nodeChain,
            qrResultAdapter,
            qrRecognizerFactory,
            qrHttpClientFactory,
        )
    }

    fun onCountryChanged() {
        // Replaces the launcher slot with a new fetcher for the activity every time the country
        // changes, and does so before any reload starts.
        `isAppStartedFromLauncherIntent$delegate` = `StartupInfoFetcher$2`(rootTask as AppCompatActivity)
        val loader = `isAppStartedFromMainAction$delegate` as ExperimentsLoader
        val onLoaded = `PopupWindow$$ExternalSyntheticLambda2`(this, 13)
        val onFailed = `WebViewCompat$$ExternalSyntheticLambda2`(1)
        val value = loader.mMordaExperimentsLoader.value
        // A reload is requested only when mMordaExperimentsLoader holds a value; otherwise the
        // method just replaces the fetcher.
        if (value != null) {
            val mordaLoader = (value as Lazy<*>).get() as SimpleMordaExperimentsLoader
            val onSuccess = `ExperimentsLoader$$ExternalSyntheticLambda1`(loader, onLoaded, onFailed)
            val onError = `ExperimentsLoader$$ExternalSyntheticLambda2`(loader, onFailed, 0)
            val configUpdater = mordaLoader.configUpdater
            val request = fo1()
            request.b = m33.forced()
            configUpdater.load(request, DivBenderOmnibox(2, onSuccess, onError))
        }
    }

    /**
     * Keeps the updater running only while the subscription set is non-empty. It starts the update
     * coroutine once, guarded by isStarted, and cancels the scope's children when the set is
     * empty. Repeated calls in the same state change nothing.
     */
    fun invalidateUpdaterStatus() {
        if ((`isAppStartedFromLauncherIntent$delegate` as CopyOnWriteArraySet<*>).size > 0) {
            val updater = rootTask as UpgradeStatusUpdater
            val subscriptions = `isAppStartedFromLauncherIntent$delegate` as CopyOnWriteArraySet<*>
            val consumer = `HttpClient$2`(this, null, 7)
            if (!updater.isStarted) {
                updater.isStarted = true
                updater.subscriptions = subscriptions
                updater.consumer = consumer
                updater.updateScope.launch(
                    block = `ChallengeModel$invoke$1`(updater, null, 12) as suspend CoroutineScope.() -> Unit
                )
            }
        }
        // Reads the set size again instead of using an else branch, so the stop decision uses the
        // current size.
        if ((`isAppStartedFromLauncherIntent$delegate` as CopyOnWriteArraySet<*>).size <= 0) {
            val updater = rootTask as UpgradeStatusUpdater
            if (updater.isStarted) {
                updater.isStarted = false
                updater.updateScope.coroutineContext.cancelChildren()
            }
        }
    }

    /**
     * Launch-info role (classId 0). Both flags are lazy, so the task checks run on first access,
     * after rootTask below has been assigned. No app task gives a null rootTask, which toString
     * reports as a background start.
     */
    constructor(application: Application) {
        classId = 0
        `isAppStartedFromMainAction$delegate` = lazy(AppTaskIntentCheck(this, 0))
        `isAppStartedFromLauncherIntent$delegate` = lazy(AppTaskIntentCheck(this, 1))
        rootTask = (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.firstOrNull()
    }

    constructor(activity: BaseBrowserActivity, action: DivAction) {
        // Holds the activity, the action and an empty map from string to View.
        classId = 3
        `isAppStartedFromLauncherIntent$delegate` = HashMap<String, View>()
        rootTask = activity
        `isAppStartedFromMainAction$delegate` = action
    }

    constructor(activity: FragmentActivity) {
        // Fills exactly the three slots that getConfiguration reads.
        classId = 24
        rootTask = activity.applicationContext
        `isAppStartedFromMainAction$delegate` = activity
        `isAppStartedFromLauncherIntent$delegate` = AppCtxKt.getModuleComponentProvider().getApplicationComponent()
    }

    // Links the given tabs into chains and keeps the tab links that need updating.
    constructor(tabMap: LinkedHashMap<UUID, TabEntity>) {
        // Tab-linking role. The main-action slot is the processed-id set that buildChain fills,
        // and the launcher slot ends up holding the list of TabLinking updates.
        classId = 6
        rootTask = tabMap
        `isAppStartedFromMainAction$delegate` = LinkedHashSet<UUID>()
        `isAppStartedFromLauncherIntent$delegate` = if (tabMap.isEmpty()) {
            emptyList<TabLinking>()
        } else {
            val chains = LinkedList<LinkedList<TabEntity>>()
            // Chains are seeded first from end tabs, meaning tabs that lack a next or a previous
            // link, so whole lists are walked from one side.
            val edgeTabs = tabMap.values.filter { !(it.next != null && it.previous != null) }
            for (tab in edgeTabs) {
                buildChain(tab)?.let(chains::add)
            }
            // When a single chain covers every tab, the links are correct as a list and only the
            // mismatches are computed.
            if (chains.size == 1 && chains[0].size == tabMap.size) {
                calculateChangedTabs(chains.first)
            } else {
                val processedTabsSet = `isAppStartedFromMainAction$delegate` as LinkedHashSet<UUID>
                // Tabs not reached from an end, such as members of cycles or of broken links, seed
                // more chains.
                val restTabs = tabMap.values.filter { !processedTabsSet.contains(it.id) }
                for (tab in restTabs) {
                    buildChain(tab)?.let(chains::add)
                }
                chains.removeIf(`Lists$$ExternalSyntheticLambda0`(`TabDataCollector$$ExternalSyntheticLambda1`(29), 10))
                chains.sortWith(`bl1$$ExternalSyntheticLambda3`(`AutoClosing$$ExternalSyntheticLambda0`(5), 8))
                // The first chain after filtering and sorting becomes the base that the others are
                // joined to; with no chains left, there is nothing to update.
                val merged = chains.pollFirst()
                if (merged == null) {
                    emptyList<TabLinking>()
                } else {
                    val mergedSet = HashSet<TabEntity>(merged.size)
                    mergedSet.addAll(merged)
                    val iterator = chains.iterator()
                    while (iterator.hasNext()) {
                        val chain = iterator.next()
                        // A chain that starts with the merged chain's last tab is appended, and
                        // one that ends with its first tab is prepended in reverse to keep order.
                        // The shared tab is skipped through mergedSet. Example: [A,B] plus [B,C]
                        // gives [A,B,C].
                        if (chain.first == merged.last) {
                            for (entity in chain) {
                                if (!mergedSet.contains(entity)) {
                                    merged.add(entity)
                                    mergedSet.add(entity)
                                }
                            }
                            iterator.remove()
                            continue
                        }
                        if (chain.last == merged.first) {
                            for (entity in chain.asReversed()) {
                                if (!mergedSet.contains(entity)) {
                                    merged.addFirst(entity)
                                    mergedSet.add(entity)
                                }
                            }
                            iterator.remove()
                        }
                    }
                    // Chains that could not be joined at an end in the single pass above are
                    // appended in their sorted order, with tabs already present skipped.
                    for (chain in chains) {
                        for (entity in chain) {
                            if (!mergedSet.contains(entity)) {
                                merged.add(entity)
                                mergedSet.add(entity)
                            }
                        }
                    }
                    // Link updates are computed against the final merged order.
                    calculateChangedTabs(merged)
                }
            }
        }
    }

    constructor(context: Context, uriHandler: ActivitiesInit) {
        // The lazy uses LazyThreadSafetyMode.NONE and has no locking, so its first access must not
        // race with another thread.
        classId = 14
        rootTask = context
        `isAppStartedFromMainAction$delegate` = uriHandler
        `isAppStartedFromLauncherIntent$delegate` =
            lazy(LazyThreadSafetyMode.NONE, `TabMap$$ExternalSyntheticLambda2`(this, 15))
    }

    constructor(context: Context) {
        classId = 9
        rootTask = context.packageManager
        `isAppStartedFromMainAction$delegate` = context.contentResolver
        // When SHA1 is unavailable the slot stays null, and getCertificates falls back to the raw
        // signature chars.
        `isAppStartedFromLauncherIntent$delegate` = try {
            MessageDigest.getInstance("SHA1")
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }

    constructor(network: JvmNetwork) {
        // Holds the network, a main-looper Handler and a Div2Content with a two-entry palette of
        // false. It posts a ResetTaskRunnable to run 1500 ms after construction.
        classId = 8
        rootTask = network
        `isAppStartedFromMainAction$delegate` = Handler(Looper.getMainLooper())
        val onlineCheck = `AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0`(this, 1)
        `isAppStartedFromLauncherIntent$delegate` = Div2Content(
            20,
            false,
        ).apply {
            divData = onlineCheck
            palette = ArrayList<Boolean>(2).apply {
                repeat(2) {
                    add(false)
                }
            }
        }

        (`isAppStartedFromMainAction$delegate` as Handler).postDelayed(ResetTaskRunnable(this, 22), 1500L)
    }

    @Throws(JSONException::class)
    constructor(json: JSONObject, logger: com.yandex.alicekit.core.json.ParsingErrorLogger) {
        classId = 18
        rootTask = `UserFeedbackPopup$1`(LeftSheetDelegate.getNonNullObject("element", json), logger)
        val position = try {
            LeftSheetDelegate.readString("position", json)
        } catch (e: JSONException) {
            logger.logError(e)
            null
        }
        `isAppStartedFromMainAction$delegate` = when (position) {
            "left" -> "left"
            "right" -> "right"
            else -> "left"
        }
        val size = try {
            LeftSheetDelegate.readString("size", json)
        } catch (e: JSONException) {
            logger.logError(e)
            null
        }
        `isAppStartedFromLauncherIntent$delegate` = when (size) {
            "zero" -> "zero"
            "xxs" -> "xxs"
            "xs" -> "xs"
            "s" -> "s"
            "m" -> "m"
            "l" -> "l"
            "xl" -> "xl"
            "xxl" -> "xxl"
            "match_parent" -> "match_parent"
            else -> "s"
        }
    }

    /**
     * Writes back the normalised values, so reading and then writing replaces unknown position or
     * size with the defaults.
     */
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        json.put("element", (rootTask as `UserFeedbackPopup$1`).writeToJSON())
        LeftSheetDelegate.write(json, "position", `isAppStartedFromMainAction$delegate` as String)
        LeftSheetDelegate.write(json, "size", `isAppStartedFromLauncherIntent$delegate` as String)
        return json
    }

    /**
     * classId 20 creates the profiling accumulators read by flush. Every other id sets up the
     * contacts query used by read(), columns, contentUri and mimeTypes.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            20 -> {
                rootTask = ProfilingSession.Accumulator()
                `isAppStartedFromMainAction$delegate` = ProfilingSession.Accumulator()
                `isAppStartedFromLauncherIntent$delegate` = ArrayMap<String, ProfilingSession.Accumulator>(0)
            }
            else -> {
                rootTask = ContactsContract.Data.CONTENT_URI
                `isAppStartedFromMainAction$delegate` = arrayOf(
                    "vnd.android.cursor.item/phone_v2",
                    "vnd.android.cursor.item/vnd.com.viber.voip.viber_number_call",
                    "vnd.android.cursor.item/vnd.org.telegram.messenger.android.call",
                    "vnd.android.cursor.item/vnd.com.whatsapp.voip.call",
                )
                `isAppStartedFromLauncherIntent$delegate` = arrayOf(
                    "mimetype", "_id", "contact_id", "data1",
                    "data2", "data3", "lookup", "account_type",
                )
            }
        }
    }

    @Suppress("DEPRECATION")
    constructor(activity: ComponentActivity, appearance: StoriesProgressBarAppearance) {
        classId = 22
        val bar = SausagesProgressBar(activity)
        bar.cornerRadius = appearance.cornerRadius
        bar.sausageHeight = appearance.height
        bar.spacing = appearance.spacing
        bar.color = appearance.color
        bar.progressColor = appearance.progressColor
        rootTask = bar
        val view = View(activity)
        val tint = appearance.tint
        if (tint != null) {
            view.background = tint
        }
        `isAppStartedFromMainAction$delegate` = view
        val group = FrameLayout(activity)
        val decorView = activity.window?.decorView
        // rootWindowInsets is null while the decor view is not attached, and the inset then counts
        // as 0.
        val insets = (decorView as? ViewGroup)?.rootWindowInsets
        val topInset = when {
            insets == null -> 0
            // API 30 and later read the system-bar insets; older versions use the deprecated
            // systemWindowInsetTop.
            Build.VERSION.SDK_INT >= 30 -> insets.getInsets(WindowInsets.Type.systemBars()).top
            else -> insets.systemWindowInsetTop
        }
        val horizontalMargins = appearance.horizontalMargins
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(horizontalMargins, appearance.topMargin + topInset, horizontalMargins, 0)
        group.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, topInset + appearance.tintHeight)
        group.addView(bar, params)
        `isAppStartedFromLauncherIntent$delegate` = group
    }

    constructor(manager: CameraManager) {
        // Camera role: the lazily computed ids and an insertion-ordered cache of CameraInfo by id,
        // both used by findCamera.
        classId = 16
        rootTask = manager
        `isAppStartedFromMainAction$delegate` = lazy(`FlexModule$$ExternalSyntheticLambda1`(this, 7))
        `isAppStartedFromLauncherIntent$delegate` = LinkedHashMap<String, CameraInfo>()
    }

    constructor(configuration: QrScannerViewConfiguration) {
        // QR role starts with only the configuration. rootTask and the main-action slot stay null
        // until getQrResultController and cacheQrResultViewController fill them.
        classId = 25
        `isAppStartedFromLauncherIntent$delegate` = configuration
    }

    constructor(reporter: FieldsCopyReporter) {
        classId = 27
        rootTask = reporter
    }

    constructor(updater: UpgradeStatusUpdater) {
        // Updater role: a shared flow and the subscription set whose size invalidateUpdaterStatus
        // checks.
        classId = 29
        rootTask = updater
        `isAppStartedFromMainAction$delegate` = MutableSharedFlow<Any?>()
        `isAppStartedFromLauncherIntent$delegate` = CopyOnWriteArraySet<Any?>()
    }

    constructor(activity: AppCompatActivity, loader: ExperimentsLoader) {
        classId = 1
        rootTask = activity
        `isAppStartedFromMainAction$delegate` = loader
        // Registers a lifecycle observer on the activity during construction, so the instance is
        // tied to that activity's lifecycle from the start.
        activity.lifecycle.addObserver(ProfileInfoLifecycleObserver(this, 15))
    }

    constructor(provider: Provider<*>, controller: ButtonAnimationController, logger: ParsingErrorLogger) {
        classId = 21
        rootTask = controller
        `isAppStartedFromMainAction$delegate` = logger
        // Wraps the provider in a LazyProvider, so it is not read at construction time.
        `isAppStartedFromLauncherIntent$delegate` = LazyProvider(0, k(17, provider, this))
    }

    constructor(
        logger: DivInternalLogger,
        reporter: ClidIntentReporter,
        spec: WidgetSpec,
        preferences: BroPayPreferences,
    ) {
        classId = 15
        rootTask = logger
        `isAppStartedFromMainAction$delegate` = spec
        `isAppStartedFromLauncherIntent$delegate` = preferences
    }

    constructor(name: String, value: String, id: UUID, extra: String) {
        // Keeps the UUID in rootTask, the name in the main-action slot and the value in the
        // launcher slot.
        classId = 13
        rootTask = id
        `isAppStartedFromMainAction$delegate` = name
        `isAppStartedFromLauncherIntent$delegate` = value
    }
}
