/*
 * Holds seven untyped slots whose meaning is fixed by whichever constructor filled them, so each
 * group of methods works only on an instance built by the matching constructor and casts the slots
 * back to the types that constructor stored. In one role, setBarEnabled, setInstallStatus and
 * setBarClid stage notification-bar values, getEditor creates one shared editor, and apply checks,
 * writes and commits them in one go. Other roles build payment intents and analytics events, fill
 * a payment feed template, draw text-range backgrounds, keep trigger executors bound to a
 * Div2View, fetch shortcut icons, show balloons, send a portal logout request and drive a
 * personal-info list. A method called on an instance built for another role fails when it casts a
 * slot to a type that slot does not hold.
 */
package ru.rustore.sdk.appupdate

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.AsyncTask
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.Fragment
import androidx.pdf.util.PreconditionsApp
import androidx.recyclerview.widget.ConcatAdapterApp
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.google.gson.Gson
import com.yandex.alice.huawei.`WakeupService$$ExternalSyntheticLambda0`
import com.yandex.android.websearch.util.`Waitable$VariableBase$$ExternalSyntheticLambda0`
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.java.result.LoginPropertiesBuilder
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar
import com.yandex.browser.BrowserKeyboardController
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.async.Cancellable
import com.yandex.browser.config.di.atLeastV
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceOld
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.helpers.UrlIconHelper
import com.yandex.browser.helpers.UrlIconHelperFactory
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerDelegate
import com.yandex.browser.inside.InsideFacade
import com.yandex.browser.inside.`InsideFacade$$ExternalSyntheticLambda0`
import com.yandex.browser.inside.view.InsideView2
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.`ProductSpecificBindingsModule$$ExternalSyntheticLambda1`
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.net.SimpleUrlLoader
import com.yandex.browser.net.UrlLoaderFactoryImpl
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.offline.`OfflinePageGCTask$$ExternalSyntheticLambda1`
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.personaldata.ui.view.ToolbarAdapter
import com.yandex.browser.personaldatamanager.PersonalInfoActivityImpl
import com.yandex.browser.personalinfo.list.HeaderListAdapter
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.personalinfo.list.InfoListAdapterController
import com.yandex.browser.personalinfo.list.ManageDataListAdapter
import com.yandex.browser.personalinfo.list.SingleViewListAdapter
import com.yandex.browser.personalinfo.list.StubListAdapter
import com.yandex.browser.personalinfo.models.Address
import com.yandex.browser.personalinfo.models.Company
import com.yandex.browser.personalinfo.models.Email
import com.yandex.browser.personalinfo.models.Name
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PhoneNumber
import com.yandex.browser.personalinfo.models.Username
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.`PopupWindow$$ExternalSyntheticLambda0`
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.popup.`SimpleDialogFactory$1$1`
import com.yandex.browser.popup.balloon.`BalloonBehaviorController$PopupManagerListener`
import com.yandex.browser.popup.balloon.BalloonTargetObservable
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController
import com.yandex.browser.popup.balloon.tooltip.SimpleTooltip
import com.yandex.browser.popup.balloon.tooltip.TooltipViewController
import com.yandex.browser.portal.auth.impl.CookieResultCallback
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.authentication.AuthResponse
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticator
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.rating.`UserFeedbackPopup$1`
import com.yandex.browser.report.realtime.internal.`RTMLibRTReporter$$ExternalSyntheticLambda2`
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.rtm.android.JvmNetwork
import com.yandex.browser.shortcuts.drawers.IconDrawingTask
import com.yandex.browser.shortcuts.drawers.ShortcutIconDrawer
import com.yandex.browser.shortcuts.drawers.ShortcutIconParams
import com.yandex.browser.startup.`StartupInfoFetcher$1`
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.sync.signin.portal.PortalAutoSigninController
import com.yandex.browser.sync.signin.promotion.SigninHelperForActivity
import com.yandex.browser.sync.signin.promotion.neophonish.FastNeophonishAuthFacade
import com.yandex.browser.tabs.navigation.`TabMap$$ExternalSyntheticLambda2`
import com.yandex.browser.tutorial.video.VideoControllerImpl
import com.yandex.browser.utils.Barrier
import com.yandex.browser.utils.CancelableCallback
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.TabMovingDelegate
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.div.core.expression.triggers.TriggerExecutor
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.VariableMutationException
import com.yandex.div.evaluable.types.DateTime
import com.yandex.div.evaluable.types.Url
import com.yandex.div.internal.data.PropertyVariableExecutor
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.div2.DivEvaluableType
import com.yandex.div2.DivSolidBackground
import com.yandex.div2.DivTextRangeBackground
import com.yandex.div2.DivTextRangeBorder
import com.yandex.feedback.dialog.image.FeedbackAttachmentsPickerLauncher
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.qr.di.QrJsApiModule
import com.yandex.iot.web.di.WebModule
import com.yandex.messenger.websdk.api.ChatRequest
import com.yandex.messenger.websdk.internal.web.JsEngine
import com.yandex.messenger.websdk.internal.web.JsExecutorFacade
import com.yandex.messenger.websdk.internal.webview.WebLastMessageProvider
import com.yandex.omnibarmenu.MenuFacade
import com.yandex.payment.common.select.SumToTopUp
import com.yandex.payment.divkit.AssetReaderImpl
import com.yandex.payment.divkit.divkit_components.Action
import com.yandex.payment.divkit.divkit_components.ContentMethod
import com.yandex.payment.divkit.divkit_components.DivAddNewCard
import com.yandex.payment.divkit.divkit_components.DivContainer
import com.yandex.payment.divkit.divkit_components.DivMethodItemData
import com.yandex.payment.divkit.divkit_components.Extension
import com.yandex.payment.divkit.divkit_components.Paddings
import com.yandex.payment.divkit.divkit_components.Params
import com.yandex.payment.divkit.divkit_components.SbpImageForMethod
import com.yandex.payment.divkit.divkit_components.`ViewSize$WrapContent`
import com.yandex.payment.divkit.select.DKPaymentMethods
import com.yandex.payment.sdk.`RegularPayment$$ExternalSyntheticLambda0`
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode
import com.yandex.payment.sdk.core.data.Merchant
import com.yandex.payment.sdk.core.data.Payer
import com.yandex.payment.sdk.core.data.PaymentSdkEnvironment
import com.yandex.payment.sdk.di.`DaggerBaseComponent$BaseComponentImpl`
import com.yandex.payment.sdk.model.data.AdditionalSettings
import com.yandex.payment.sdk.ui.SplashActivity
import com.yandex.payment.sdk.ui.getCurrencySymbol
import com.yandex.payment.sdk.xflags.`XFlagsInit$initFlags$2$3`
import com.yandex.quark.card.`CardOrigin$EnumUnboxingLocalUtility`
import com.yandex.music.view.ClickHandler
import com.yandex.quark.speechmode.internal.animations.core.entity.ParticleSettings
import com.yandex.quark.speechmode.internal.animations.core.entity.StateCoefficients
import com.yandex.quark.speechmode.internal.animations.core.entity.DefaultSettingsKt.defaultSettings
import com.yandex.quark.speechmode.internal.animations.core.gradient.GradientDataImpl
import com.yandex.quark.speechmode.internal.animations.core.stateMachine.StateMachineImpl
import com.yandex.quark.speechmode.internal.animations.core.timer.TimerImpl
import com.yandex.xplat.common.`JSONItemKind$EnumUnboxingLocalUtility`
import com.yandex.xplat.eventus.common.EventusEvent
import com.yandex.xplat.eventus.common.EventusRegistry
import com.yandex.xplat.payment.sdk.Analytics
import com.yandex.xplat.payment.sdk.CardField
import com.yandex.xplat.payment.sdk.ExtendedEventReporter
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.engine.ui.scaffold.ScaffoldUpdate
import io.ktor.http.widthPx
import io.noties.markwon.RegistryImpl
import java.math.BigDecimal
import java.net.MalformedURLException
import java.nio.charset.StandardCharsets
import java.text.NumberFormat
import java.util.Collections
import java.util.UUID
import kotlin.math.max
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import okhttp3.internal.http.StatusLine
import org.chromium.base.MultiFunctionAdapter
import org.chromium.base.CommandLine
import org.chromium.base.`PowerMonitor$$ExternalSyntheticLambda6`
import org.json.JSONArray
import org.json.JSONObject
import ru.rustore.sdk.pushclient.resources.ResourceStringProvider
import ru.yandex.common.clid.ClidChanger
import ru.yandex.common.clid.ClidItem
import ru.yandex.common.clid.ClidManager
import ru.yandex.common.clid.ClidableCommonPreferences
import ru.yandex.common.clid.CommonPreferences
import ru.yandex.mt.ui.dict.abbr.carousel.MtUiAbbrAdapter
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.searchlib.notification.DeviceBan
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchlib.stat.MetricaLogger

/**
 * Implements four callback interfaces, each served by the slots of one role: the info-list methods
 * use the personal-info adapters, onViewInflated uses the dialog strings, destroy uses the logout
 * slots, and openRegistrationPage uses the sign-in helper.
 */
class NotificationBarController : InfoListAdapterController, PopupWindow.OnInflateListener, PortalAuthenticator,
    FastNeophonishAuthFacade {

    companion object {
        /**
         * Volatile, so a reference stored by one thread is seen by readers on other threads
         * without locking; it starts null.
         */
        @Volatile
        @JvmField
        var instance: NotificationBarController? = null

        /**
         * Returns true when the two values differ, with null counted as a value: null and null
         * gives false, null and 5 gives true, 5 and 5 gives false, 5 and 6 gives true. setBarClid
         * uses it to skip rewriting a clid item equal to the stored one.
         */
        @JvmStatic
        fun isValueChanged(oldValue: Any?, newValue: Any?): Boolean =
            (oldValue != null || newValue != null) && (oldValue == null || newValue == null || oldValue != newValue)
    }

    // The meaning of each slot depends on the constructor that filled it.
    @JvmField
    var first: Any? = null

    /**
     * Among its roles: the pending preferences editor that getEditor creates and apply commits and
     * clears, the payment component lazy, the dialog description, the logout subdomain, the stub
     * adapter, and the balloon tooltip factory.
     */
    @JvmField
    var second: Any? = null

    /**
     * Holds, for example, the clid item staged by setBarEnabled, the lazy logger key read by
     * createBaseIntent, the account whose uid goes into the logout form, and the text-range
     * background.
     */
    @JvmField
    var third: Any? = null

    /**
     * Holds, for example, the staged bar-enabled flag, which is null when nothing is staged, the
     * payer, the canvas used by drawBackground, and the adapter for source-1 infos.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Holds, for example, the staged install source, the merchant, the map from trigger lists to
     * their executors, and the sparse array of balloon tooltips.
     */
    @JvmField
    var fifth: Any? = null

    /**
     * Holds, for example, the staged install status, the stroke paint, the Div2View the triggers
     * are bound to, the running icon task, and the callback that receives the logout result.
     */
    @JvmField
    var sixth: Any? = null

    /**
     * Often a cache or a pending handle: the cancellable for a running portal request, the shown
     * tooltip controller, the created web view facade, the horizontal orientation helper, the
     * current trigger list, or the corner radii; in the bar role it holds the
     * NotificationPreferences.
     */
    @JvmField
    var seventh: Any? = null

    /**
     * Stores all seven values as given; each caller must use the order that the methods of its
     * role expect.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, seventh: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
        this.seventh = seventh
    }

    /**
     * Same as the seven-argument form but leaves seventh null.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?) {
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.sixth = sixth
    }

    /**
     * Keeps the activity and the lazy tabs and prepares five string resources as lazies, so none
     * is loaded until its value is first read.
     */
    constructor(activity: YandexBrowserMainActivity, tabs: Lazy<*>) {
        first = activity
        second = tabs
        third = lazyString(R.string.desc_tablist_usual_tab_item)
        fourth = lazyString(R.string.desc_tablist_incognito_tab_item)
        fifth = lazyString(R.string.desc_tablist_close_button)
        sixth = lazyString(R.string.desc_tabgrid_folder_item)
        seventh = lazyString(R.string.desc_folder_close_button)
    }

    /**
     * Keeps the activity, facade and bindings, prepares an unsynchronized lazy in fifth and an
     * empty list in sixth, and only then subscribes to the facade's state changes.
     */
    constructor(
        activity: YandexBrowserMainActivity,
        insideFacade: InsideFacade,
        bindings: `ProductSpecificBindingsModule$$ExternalSyntheticLambda1`
    ) {
        first = activity
        second = insideFacade
        third = bindings
        fifth = lazy(LazyThreadSafetyMode.NONE, `TabMap$$ExternalSyntheticLambda2`(this, 28))
        sixth = ArrayList<Any?>()
        // The observer is built and registered last, after every slot has been filled.
        val stateObserver = `CameraSurfaceController$$ExternalSyntheticLambda2`(this, 2)
        insideFacade.mController.mStateObservers.addObserver(`InsideFacade$$ExternalSyntheticLambda0`(stateObserver))
    }

    /**
     * Attachments start as an empty list and loading as false; fourth and fifth keep the writable
     * flows, while sixth and seventh expose read-only views of the same flows, so readers see
     * every update but cannot write.
     */
    constructor(activity: Activity, pickerLauncher: FeedbackAttachmentsPickerLauncher, scope: CoroutineScope) {
        first = activity
        second = pickerLauncher
        third = scope
        val attachments = MutableStateFlow(emptyList<Any?>())
        fourth = attachments
        val loading = MutableStateFlow(false)
        fifth = loading
        sixth = attachments.asStateFlow()
        seventh = loading.asStateFlow()
    }

    /**
     * Stores six of the arguments; the parser is accepted but not kept, and seventh stays null.
     */
    constructor(
        fragment: Fragment,
        clidChanger: ClidChanger,
        firstOptional: Optional<*>,
        network: JvmNetwork,
        secondOptional: Optional<*>,
        init: CommonInitPreferences,
        parser: XmlStartupInfoParser
    ) {
        first = fragment
        second = clidChanger
        third = firstOptional
        fourth = network
        fifth = secondOptional
        sixth = init
    }

    /**
     * Balloon role: fifth is an empty sparse array of tooltips that showBalloonIfNeeded walks,
     * sixth a popup-manager listener, fourth a Handler on the main looper, and the visibility
     * controller receives a stop listener bound to this instance.
     */
    constructor(
        tooltipFactory: CameraTypeChecker,
        visibilityController: DefaultBalloonVisibilityController,
        provider: Lazy<*>
    ) {
        fifth = SparseArray<Any?>()
        sixth = `BalloonBehaviorController$PopupManagerListener`(this, 0)
        second = tooltipFactory
        third = visibilityController
        first = provider
        // Bound to the main looper, so work posted through it runs on the UI thread no matter
        // which thread built this instance.
        fourth = Handler(Looper.getMainLooper())
        visibilityController.stopBalloonListener = `PopupWindow$$ExternalSyntheticLambda0`(this, 10)
    }

    /**
     * Logout role: first is the domain, second the subdomain, third the account, fourth and fifth
     * the factories, and sixth the callback that receives the result; seventh later holds whatever
     * request can still be cancelled.
     */
    constructor(
        cookieHelperFactory: CookieHelperFactory,
        urlLoaderFactory: UrlLoaderFactoryImpl,
        domain: String,
        subdomain: String,
        accountUid: AccountUid,
        callback: CancelableCallback
    ) {
        fourth = cookieHelperFactory
        fifth = urlLoaderFactory
        first = domain
        second = subdomain
        third = accountUid
        sixth = callback
    }

    /**
     * Payment role: stores the context, payer, merchant, environment and settings, builds and
     * forces the component, then adds per-session parameters to the analytics holder.
     */
    constructor(
        context: Context,
        payer: Payer,
        merchant: Merchant,
        environment: PaymentSdkEnvironment,
        additionalSettings: AdditionalSettings
    ) {
        val uid = payer.uid
        first = context
        fourth = payer
        fifth = merchant
        sixth = environment
        seventh = additionalSettings
        // Created only after all other arguments are in their slots; it is forced a few lines
        // below, so the component is built during construction rather than on first use.
        val component = lazy(`RegularPayment$$ExternalSyntheticLambda0`(this, 0))
        second = component
        // In a debug environment the OAuth token and uid must form a valid pair; otherwise
        // construction fails with IllegalArgumentException carrying the error message.
        if (environment.isDebug) {
            val result = CardField.fromAuthorizationPair(payer.oauthToken, uid)
            if (result.isError()) {
                throw IllegalArgumentException(result.error!!.message.toString())
            }
        }
        // Reading value forces the component lazy here; the environment provider must return an
        // Analytics instance or the cast fails.
        val analytics = (component.value as `DaggerBaseComponent$BaseComponentImpl`).provideEnvironmentProvider
            .get() as Analytics
        // A payer without uid just leaves that parameter out; the remaining parameters are always
        // added.
        if (uid != null) {
            analytics.additionalParamsHolder.put("uid", uid)
        }
        val additionalParamsHolder = analytics.additionalParamsHolder
        additionalParamsHolder.put("service_token", merchant.serviceToken)
        // A random UUID per instance, so events from two instances built in the same process carry
        // different api_instance_id values.
        additionalParamsHolder.put("api_instance_id", UUID.randomUUID().toString())
        additionalParamsHolder.put("api_instance_type", `JSONItemKind$EnumUnboxingLocalUtility`.`getValue$5`(1))
        // The logger-key lazy is created last and stays unread until createBaseIntent puts its
        // value into an intent.
        third = lazy(`RegularPayment$$ExternalSyntheticLambda0`(this, 1))
    }

    /**
     * Feed role: keeps the view pool, asset reader, Gson, string provider and event reporter;
     * sixth is fixed to Dispatchers.IO and seventh to a QrJsApiModule.
     */
    constructor(
        viewPool: AdvanceViewPool,
        assetReader: AssetReaderImpl,
        gson: Gson,
        strings: ResourceStringProvider,
        eventReporter: ExtendedEventReporter
    ) {
        first = viewPool
        second = assetReader
        third = gson
        fourth = strings
        fifth = eventReporter
        sixth = Dispatchers.IO
        seventh = QrJsApiModule(28)
    }

    /**
     * Shortcut role: tryFetchingIconForUrl and requestShortcutIcon use the drawer and info-bar
     * delegate, getColor uses the dashboard service, and sixth and seventh later hold the running
     * icon task and icon helper.
     */
    constructor(
        iconDrawer: ShortcutIconDrawer,
        infoBarDelegate: ShortcutInfoBarControllerDelegate,
        dashboardService: DashboardServiceOld,
        iconHelperFactory: UrlIconHelperFactory
    ) {
        first = iconDrawer
        second = infoBarDelegate
        third = dashboardService
        fourth = iconHelperFactory
    }

    /**
     * Text-range role: keeps what drawBackground needs and prepares one stroke paint in sixth;
     * seventh gets corner radii only when a border is given and is null otherwise.
     */
    constructor(
        metrics: DisplayMetrics,
        border: DivTextRangeBorder?,
        background: DivTextRangeBackground?,
        canvas: Canvas,
        resolver: ExpressionResolver
    ) {
        first = metrics
        second = border
        third = background
        fourth = canvas
        fifth = resolver
        // Created even without a border; drawBackground draws with it only when the border has a
        // stroke.
        val paint = Paint()
        sixth = paint
        if (border != null) {
            val stroke = border.stroke
            val cornerRadius = border.cornerRadius
            // The corner radius is evaluated against the resolver and converted from dp to pixels
            // with the display metrics.
            val radius = LeftSheetDelegate.dpToPx(cornerRadius?.evaluate(resolver), metrics).toFloat()
            // Path.addRoundRect takes an x and a y radius for each of the four corners, so the one
            // radius is repeated eight times; a 6 px radius gives (6, 6) at every corner.
            seventh = floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
            paint.style = Paint.Style.STROKE
            paint.isAntiAlias = true
            // The stroke width is converted to pixels as well; drawBackground insets the border
            // path by half of this width.
            paint.strokeWidth = widthPx(stroke, resolver, metrics)
            if (stroke != null) {
                val color = stroke.color
                // Without a stroke colour the paint keeps its default colour.
                if (color != null) {
                    paint.color = (color.evaluate(resolver) as Number).toInt()
                }
            }
            // Returning here skips the null assignment below, so seventh keeps the radii.
            return
        }
        seventh = null
    }

    /**
     * Variant 26 builds a particle-animation state; any other value builds a set of lazies bound
     * to the context, each computed on first read.
     */
    constructor(context: Context, variant: Int) {
        when (variant) {
            26 -> {
                val timer = TimerImpl()
                // nanoTime counts nanoseconds, so dividing by 1E09 stores the start time in
                // seconds; 3,000,000,000 ns becomes 3.0.
                timer.lastFrameTime = System.nanoTime() / 1E09
                val stateMachine = StateMachineImpl()
                stateMachine.currentState = StateCoefficients()
                stateMachine.enumState = 2
                stateMachine.previousState = StateCoefficients()
                stateMachine.targetState = StateCoefficients()
                // Current, previous and target states all start as fresh coefficients before the
                // state machine is moved to state 2.
                stateMachine.applyState(2)
                val update = ScaffoldUpdate(19, false)
                update.scaffold = floatArrayOf(0.0f, 0.0f)
                update.shared = floatArrayOf(0.0f, 0.0f)
                val clickHandler = ClickHandler(18)
                val gradientData = GradientDataImpl()
                val registry = RegistryImpl(context, `XFlagsInit$initFlags$2$3`(9, clickHandler, stateMachine))
                first = timer
                second = stateMachine
                third = update
                fourth = clickHandler
                fifth = gradientData
                sixth = registry
                val statusLine = StatusLine('\u0000', 7)
                // The settings for state 2 are copied field by field into a new mutable
                // ParticleSettings, so later changes go to that new object and not to the defaults
                // object.
                val stateSettings = defaultSettings.getStateSettings(2)
                val settings = ParticleSettings()
                settings.bloomIntensity = stateSettings.bloomIntensity
                settings.bloomSize = stateSettings.bloomSize
                settings.timeSpeed = stateSettings.timeSpeed
                settings.dofStrength = stateSettings.dofStrength
                settings.particleSize = stateSettings.particleSize
                settings.sizeVariation = stateSettings.sizeVariation
                settings.radiusVariation = stateSettings.radiusVariation
                settings.secondaryParticlesCount = stateSettings.secondaryParticlesCount
                settings.speakingParticlesCount = stateSettings.speakingParticlesCount
                settings.impulseIntensity = stateSettings.impulseIntensity
                settings.impulseMultiplier = stateSettings.impulseMultiplier
                settings.audioMultiplier = stateSettings.audioMultiplier
                settings.rotationRadius = stateSettings.rotationRadius
                settings.rotationPeriod = stateSettings.rotationPeriod
                settings.colorVariation = stateSettings.colorVariation
                settings.colorVibrance = stateSettings.colorVibrance
                settings.colorRatio = stateSettings.colorRatio
                settings.sphereFrequency = stateSettings.sphereFrequency
                settings.sphereRotation = stateSettings.sphereRotation
                settings.bokehSize = stateSettings.bokehSize
                settings.flickeringIntensity = stateSettings.flickeringIntensity
                settings.flickeringQuantity = stateSettings.flickeringQuantity
                settings.cometSpeed = stateSettings.cometSpeed
                settings.cometSize = stateSettings.cometSize
                // The status line keeps the mutable settings in protocol and an immutable snapshot
                // in message, taken only after every field has been copied.
                statusLine.protocol = settings
                statusLine.code = 2
                statusLine.message = settings.toImmutable()
                seventh = statusLine
            }
            else -> {
                first = context
                // Each initializer receives this instance and an index; these lazies use the
                // default synchronized mode and run only on first access.
                second = lazy(ControllerLazyInitializer(this, 1))
                third = lazy(ControllerLazyInitializer(this, 0))
                fourth = lazy(ControllerLazyInitializer(this, 2))
                fifth = lazy(ControllerLazyValueProvider.INSTANCE)
                sixth = lazy(ControllerLazyInitializer(this, 3))
                seventh = lazy(ControllerLazyValueProvider(this))
            }
        }
    }

    /**
     * Leaves every slot null.
     */
    constructor()

    /**
     * Sends a form-encoded logout request for the stored account and reports failures through the
     * callback in sixth. Any request still held in seventh is cancelled first, so at most one
     * logout is pending per instance. A null or empty uid fails at once without any network
     * request.
     */
    fun logoutPortal(yandexUid: String?) {
        val callback = sixth as CancelableCallback
        val domain = first as String
        (seventh as Cancellable?)?.cancel()
        if (TextUtils.isEmpty(yandexUid)) {
            val failure = AuthResponse.Failure("Failed to get portal uid cookie")
            (seventh as Cancellable?)?.cancel()
            callback.onResult(failure)
            return
        }
        // The host is the subdomain from second, a dot, then the domain from first, followed by a
        // fixed passport path in embedded-auth mode.
        val url = "https://" + (second as String) + "." + domain + "/passport?mode=embeddedauth"
        // The body carries the account uid, the logout action, a return path on the mail host of
        // the same domain and the given uid, encoded as UTF-8 to match the form content type.
        val body = ("uid=" + (third as AccountUid).value + "&action=logout&retpath=https://mail." + domain +
            "&yu=" + yandexUid).toByteArray(StandardCharsets.UTF_8)
        try {
            // The body is passed as a copy, so the loader and this method never share one array.
            val loader = SimpleUrlLoader(
                url, 1, 16, HashMap<String, String>(), "application/x-www-form-urlencoded",
                body.copyOf(body.size), true, true, false, true, CommonInitPreferences(), null,
                `OfflinePageGCTask$$ExternalSyntheticLambda1`(this, 29)
            )
            val bridge = loader.mSimpleUrlLoaderBridge
            J.N.MO1K72bF(bridge.mNativeURLLoaderWrapper, bridge, -1, false)
            // Stored so destroy or a later logoutPortal call can cancel the running loader.
            seventh = `Waitable$VariableBase$$ExternalSyntheticLambda0`(5, this, loader)
        } catch (e: MalformedURLException) {
            // A host that cannot form a URL ends here: the pending handle is cancelled and the
            // callback gets a failure instead of an exception.
            val failure = AuthResponse.Failure("Failed to build logout url")
            (seventh as Cancellable?)?.cancel()
            callback.onResult(failure)
        }
    }

    /**
     * Applies the values staged in third to sixth to preferences and commits them once. When
     * nothing is staged it returns at once. Checks inside the labelled block can abandon the
     * writes, but an editor created earlier is still committed and released at the end.
     */
    fun apply() {
        val noTime = -1L
        val pendingEditor = second as ClidableCommonPreferences.Editor?
        if (pendingEditor == null && pendingEditor == null && (fourth as Boolean?) == null &&
            (sixth as Int?) == null && (fifth as Int?) == null
        ) {
            return
        }
        // Stored values are read from here whenever a staged value is missing.
        val preferences = seventh as NotificationPreferences
        val barEnabledUpdate = fourth as Boolean?
        run update@{
            // Only a staged enabled flag or a staged install status leads to writes; a staged
            // source on its own does nothing here.
            if (barEnabledUpdate == null && (sixth as Int?) == null) {
                return@update
            }
            // A missing staged value falls back to the stored one: staging only status 5 keeps the
            // current enabled flag and the stored source, or -1 when no source is stored.
            val barEnabled = barEnabledUpdate ?: preferences.isBarEnabled()
            val installStatus = (sixth as Int?) ?: preferences.getInstallStatus(1)
            val installSource = (fifth as Int?) ?: preferences.commonPreferences
                .getInt(NotificationPreferences.getInstallComponentKey(1, "notification-source-code"), -1)
            val context = preferences.mContext
            preferences.isBarEnabled()
            preferences.getInstallStatus(1)
            try {
                // When the device reports this system feature and the bar is to be on, every write
                // is skipped unless the status is 5 and the source is 2; status 5 with source 3,
                // for example, is skipped.
                val isYPhone = context.packageManager.hasSystemFeature("com.yandex.software.yphone")
                // The bar stays untouched on these devices unless it was installed from the expected source
                if (barEnabled && isYPhone && (installStatus != 5 || installSource != 2)) {
                    return@update
                }
            } catch (e: Exception) {
                // A failed feature check is logged and ends the block, so nothing is written.
                SearchLibCommon.impl().mMetricaLogger.reportError("Check banned bar on YPhone failed", e)
                return@update
            }
            if ((fourth as Boolean?) != null) {
                // Staged by setBarEnabled; if its store lookup was interrupted this is whatever
                // third held before, and null skips every bar write.
                val barClid = third as ClidItem?
                if (barClid != null) {
                    setBarClid(barClid)
                    getEditor().putBoolean("notification-enabled", barEnabled)
                    val notificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
                    val channelEnabled = DeviceBan.isChannelEnabled(context)
                    // The bar counts as hidden when system notifications are off for the app or
                    // its notification channel is disabled.
                    val barHidden = !(notificationsEnabled && channelEnabled)
                    getEditor().putBoolean("notification-hidden", barHidden)
                    val now = System.currentTimeMillis()
                    // Enabling stamps the install time and also stamps the install time without
                    // pause when no uninstall is recorded or the last one was at least 86,400,000
                    // ms (24 hours) ago; re-enabling 10 hours after an uninstall keeps the older
                    // stamp.
                    if (barEnabled) {
                        setBarInstallTime(now)
                        val lastUninstallTime = preferences.commonPreferences.getLong("key_bar_last_uninstall_time", -1L)
                        if ((lastUninstallTime == -1L || now - lastUninstallTime >= 86400000L) &&
                            isValueChanged("key_bar_install_time_without_pause", noTime)
                        ) {
                            getEditor().putLong("key_bar_install_time_without_pause", now)
                        }
                    } else {
                        // Disabling resets the install time to -1 and records now as the last
                        // uninstall time, which the 24-hour check above reads on the next enable.
                        setBarInstallTime(-1L)
                        if (isValueChanged("key_bar_last_uninstall_time", noTime)) {
                            getEditor().putLong("key_bar_last_uninstall_time", now)
                        }
                    }
                    // The source and the analytics event are handled only when a source was staged
                    // along with the flag, as setBarEnabled always does.
                    if ((fifth as Int?) != null) {
                        val sourceKey = NotificationPreferences.getInstallComponentKey(1, "notification-source-code")
                        val commonPreferences: CommonPreferences = first as ClidableCommonPreferences
                        // The source key is written only when it is absent or holds a different
                        // value, so an unchanged source adds nothing to the editor.
                        if (!commonPreferences.mPreferences.contains(sourceKey) ||
                            commonPreferences.getInt(sourceKey, -1) != installSource
                        ) {
                            getEditor().putInt(sourceKey, installSource)
                        }
                        // Reports only when the requested state differs from what preferences
                        // return; install_source is attached only when enabling with a known
                        // source, not -1.
                        if ((fourth as Boolean) != preferences.isBarEnabled()) {
                            val metricaLogger = preferences.mMetricaLogger
                            val enable = fourth as Boolean
                            val params = MetricaLogger.createParamsBuilder(5)
                            val values = params.mParams
                            values.put("enable", enable)
                            values.put("bar_hidden", barHidden)
                            values.put("notifications_enabled", notificationsEnabled)
                            values.put("bar_notifications_channel_enabled", channelEnabled)
                            if (enable && installSource != -1) {
                                params.addParam(installSource, "install_source")
                            }
                            metricaLogger.reportEvent("searchlib_enable_bar", params)
                        }
                    }
                }
            }
            // The status goes through the same editor, so it lands in the same commit as the bar
            // settings.
            if ((sixth as Int?) != null) {
                setInstallStatusInternal(1, installStatus)
            }
        }
        (second as CommonPreferences.Editor?)?.commit()
        // Cleared so the next getEditor call starts a new editor instead of reusing one that was
        // already committed.
        second = null
    }

    /**
     * Detaches the view from every executor of every stored trigger list, not only the current
     * one, and nulls sixth so a later onAttachedToWindow call with the same view binds again.
     */
    fun clearBinding(view: Div2View) {
        sixth = null
        for (executors in (fifth as LinkedHashMap<*, *>).values) {
            for (executor in executors as List<TriggerExecutor>) {
                executor.attachedViews.remove(view)
                executor.invalidateObservation()
            }
        }
    }

    /**
     * With withSplash the intent opens SplashActivity and passes the real target class as an
     * extra; otherwise it opens the target directly. Both forms carry payer, merchant,
     * environment, settings, automatic console logging and the logger key, whose lazy in third is
     * forced on the first call.
     */
    internal fun createBaseIntent(activityClass: Class<*>, withSplash: Boolean): Intent {
        val context = first as Context
        return (if (withSplash) {
            Intent(context, SplashActivity::class.java)
                .putExtra("com.yandex.payment.sdk.ui.network.extra.CLASS_NAME", activityClass)
        } else {
            Intent(context, activityClass)
        }).putExtra("com.yandex.payment.sdk.ui.network.extra.PAYER_DATA", fourth as Payer)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.MERCHANT_DATA", fifth as Merchant)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.ENVIRONMENT", sixth as PaymentSdkEnvironment as Parcelable)
            .putExtra("com.yandex.payment.sdk.ui.extra.ADDITIONAL_SETTINGS", seventh as AdditionalSettings)
            .putExtra("com.yandex.payment.sdk.ui.extra.CONSOLE_LOGGING_MODE", ConsoleLoggingMode.AUTOMATIC as Parcelable)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.LOGGER_KEY", (third as kotlin.Lazy<*>).value as String)
    }

    /**
     * Builds a splash-first intent outside a payment context with no card scanner, then reports a
     * RegionImpl built with 3 through reportEvent before returning.
     */
    fun createBindWithVerifyCardIntent(activityClass: Class<*>): Intent {
        val intent = createBaseIntent(activityClass, true)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.PAYMENT_CONTEXT", false)
            .putExtra("com.yandex.payment.sdk.ui.network.extra.EXTRA_CAMERA_CARD_SCANNER", null as Parcelable?)
        reportEvent(RegionImpl(3))
        return intent
    }

    /**
     * Loads the main_feed.json template, injects the selected-method variable, appends one item
     * per payment method, and rewrites the pay button and amount label in place, returning the
     * same object it read. The paths are fixed index chains into the template, so a template with
     * another layout throws JSONException.
     */
    fun createFromPredefine(methods: DKPaymentMethods): JSONObject {
        val eventReporter = fifth as ExtendedEventReporter
        val strings = fourth as ResourceStringProvider
        val feed = (second as AssetReaderImpl).read("main_feed.json")
        val card = feed.getJSONObject("card")
        val variables = card.getJSONArray("variables")
        // The selected method is stored as a string variable, which the button expressions later
        // compare against method indexes.
        val selectedVariable = JSONObject().put("type", "string")
            .put("name", "select_method_screen_selected_method")
        val selectedMethod = methods.selectedMethod
        val orderAmountCurrency = methods.orderAmountCurrency
        val orderAmount = methods.orderAmount
        variables.put(selectedVariable.put("value", selectedMethod.toString()))
        // Path states[0].div.items[0].items[1].items; new method items are appended after whatever
        // the template already holds there.
        val methodItems = card.getJSONArray("states").getJSONObject(0).getJSONObject("div").getJSONArray("items")
            .getJSONObject(0).getJSONArray("items").getJSONObject(1).getJSONArray("items")
        val paymentMethodsList = methods.paymentMethodsList
        paymentMethodsList.forEachIndexed { index, method ->
            val isLast = index == paymentMethodsList.size - 1
            val gson = third as Gson
            val restrictions = method.restrictions
            // Any restriction gives the restriction text; otherwise a method with an amount gets
            // an empty subtitle and one without keeps its own subtitle, which may be null.
            val subtitle = if (!restrictions.isNullOrEmpty()) {
                strings.context.getString(R.string.paymentsdk_divkit_restriction_subtitle)
            } else {
                if (method.amount != null) "" else method.subtitle
            }
            val methodType = method.methodType
            val itemJson: String
            // The add-card entry gets a fixed bind-card action and the method title.
            if (methodType == "add_new_card") {
                itemJson = gson.toJson(
                    DivAddNewCard(Collections.singletonList(Action("div-action://bind_card_click")), method.title)
                )
            } else {
                val (alpha, actionUrl) = if (!restrictions.isNullOrEmpty()) {
                    Pair(
                        0.5f,
                        "payment-sdk://show_toast?message="
                            + strings.context.getString(R.string.paymentsdk_divkit_restriction_message_default)
                    )
                } else {
                    Pair(1.0f, "div-action://set_variable?name=select_method_screen_selected_method&value=$index")
                }
                val action = Action(actionUrl)
                val subtitleVisibility = if (subtitle != null) "visible" else "gone"
                val title = method.title
                val tooltips = Collections.singletonList(WebModule(29))
                val actions = Collections.singletonList(action)
                val extensions = Collections.singletonList(Extension(Params()))
                val size = `ViewSize$WrapContent`()
                val icon = if (methodType != "sbp_token") DivContainer() else SbpImageForMethod(method.methodIconUrl)
                val titleTrailingIconUrl = method.titleTrailingIconUrl
                val content = listOf(
                    icon,
                    ContentMethod(
                        subtitle ?: "", subtitleVisibility, title, titleTrailingIconUrl,
                        titleTrailingIconUrl != null, Paddings(8, 8), alpha
                    ),
                    DivContainer()
                )
                Collections.singletonList(DivMethodItemData(actions, extensions, size, content, Paddings(16, 16), tooltips))
                val containerItems = mutableListOf(DivContainer())
                if (!isLast) {
                    containerItems.add(DivContainer())
                }
                itemJson = gson.toJson(DivContainer())
            }
            // Each serialized item is parsed back into a JSONObject, so it sits in the feed as a
            // nested object rather than as a string.
            methodItems.put(JSONObject(itemJson))
        }
        // Path states[0].div.items[0].items[2].items[0].items[0] in the template.
        val buttonConfig = card.getJSONArray("states").getJSONObject(0).getJSONObject("div")
            .getJSONArray("items").getJSONObject(0).getJSONArray("items").getJSONObject(2).getJSONArray("items")
            .getJSONObject(0).getJSONArray("items").getJSONObject(0)
        // Formatted with the default locale's grouping; an amount that is not a number gives null
        // instead of throwing.
        val formattedAmount = orderAmount?.toBigDecimalOrNull()?.let { NumberFormat.getNumberInstance().format(it) }
        val currencySymbol = if (orderAmountCurrency != null) getCurrencySymbol(orderAmountCurrency, eventReporter) else null
        val plusCard = paymentMethodsList.firstOrNull { it.methodBank == "plus_card" }
        val plusAmount = plusCard?.amount?.amount
        var topUp: SumToTopUp?
        if (plusAmount != null) {
            // The top-up is the order amount minus the plus-card amount, with a missing order
            // amount taken as zero: order 1000 and plus 300 gives 700, shown as 700 followed by a
            // space and the symbol; plus 1200 gives -200, and any result of zero or less drops the
            // top-up.
            val rest = (if (orderAmount != null) BigDecimal(orderAmount) else BigDecimal.ZERO).subtract(plusAmount)
            val formattedRest = NumberFormat.getNumberInstance().format(rest)
            topUp = SumToTopUp(rest, formattedRest + " " + (currencySymbol ?: ""))
            if (rest.compareTo(BigDecimal.ZERO) <= 0) {
                topUp = null
            }
        } else {
            topUp = null
        }
        val payButtonTitle = strings.getStringById(
            R.string.paymentsdk_pay_button_title_fomatted, currencySymbol ?: "", formattedAmount ?: ""
        )
        val selectButtonTitle = strings.context.getString(R.string.paymentsdk_select_button_title)
        val topUpTitle = strings.getStringById(R.string.paymentsdk_topup_card, topUp?.formatted ?: "")
        // -1 when no method has bank plus_card.
        val plusCardIndex = paymentMethodsList.indexOfFirst { it.methodBank == "plus_card" }
        // Evaluated at display time: the subtitle is visible only while the plus card is selected
        // and a top-up exists; without a top-up the expression always yields gone.
        val subtitleVisibility = "@{select_method_screen_selected_method == '" + plusCardIndex + "' ? '" +
            (if (topUp != null) "visible" else "gone") + "' : 'gone'}"
        buttonConfig.put(
            "subtitleText",
            strings.getStringById(R.string.paymentsdk_pay_after_topup_button_subtitle, "$formattedAmount $currencySymbol")
        )
        // While select_method_screen_show_select_button_text is true the select title wins;
        // otherwise, with a top-up, the top-up title shows while the plus card is selected and the
        // pay title in all other cases; without a top-up it is always the pay title.
        buttonConfig.put(
            "buttonText",
            "@{select_method_screen_show_select_button_text ? '" + selectButtonTitle + "' : '" +
                (if (topUp != null) {
                    "@{'" + plusCardIndex + "' == select_method_screen_selected_method ? '" + topUpTitle + "' : '" +
                        payButtonTitle + "'}"
                } else {
                    payButtonTitle
                }) + "'}"
        )
        buttonConfig.put("subtitleTextVisibility", subtitleVisibility)
        // Path states[0].div.items[0].items[0].items[1] in the template.
        val amountLabel = card.getJSONArray("states").getJSONObject(0).getJSONObject("div")
            .getJSONArray("items").getJSONObject(0).getJSONArray("items").getJSONObject(0).getJSONArray("items")
            .getJSONObject(1)
        // Unlike the earlier formatting, the BigDecimal constructor here throws
        // NumberFormatException for an amount that is not a number.
        if (orderAmount != null) {
            amountLabel.put(
                "text",
                NumberFormat.getNumberInstance().format(BigDecimal(orderAmount)) + " " +
                    (if (orderAmountCurrency != null) getCurrencySymbol(orderAmountCurrency, eventReporter) else "")
            )
            return feed
        }
        // With no amount the label's text is removed.
        amountLabel.remove("text")
        return feed
    }

    /**
     * Cancels any pending request first and then the result callback; sixth must hold a callback
     * or the cast fails.
     */
    override fun destroy() {
        (seventh as Cancellable?)?.cancel()
        (sixth as CancelableCallback).cancel()
    }

    /**
     * Hides the keyboard, restores the list title and read-only toolbar, scrolls to the top, and
     * puts the saved items back into the adapter.
     */
    fun disableEditing() {
        val activity = first as PersonalInfoActivityImpl
        val inputMethodManager = activity.getSystemService("input_method") as InputMethodManager
        val currentFocus = activity.currentFocus
        // Without a focused view the decor view's token is used, so the keyboard is hidden either
        // way.
        inputMethodManager.hideSoftInputFromWindow((currentFocus ?: activity.window.decorView).windowToken, 0)
        val toolbar = second as ToolbarAdapter
        toolbar.setTitle(activity.getString(R.string.personal_info_list_toolbar_title))
        toolbar.disableEditing()
        (sixth as RecyclerView?)?.scrollToPosition(0)
        // Without a ProfileInfo in seventh only the keyboard, toolbar and scroll steps run.
        val profileInfo = seventh as ProfileInfo?
        if (profileInfo != null) {
            val adapter = profileInfo.mObservers as MtUiAbbrAdapter
            val savedItems = profileInfo.mProfileInfoBridge
            // The adapter list is cleared and refilled in place, then a full refresh is requested
            // because any row may have changed.
            val items = adapter.abbrItems as ArrayList<Any?>
            items.clear()
            items.addAll(savedItems as Collection<Any?>)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Fills the rectangle with the background colour when the background is solid, then draws the
     * border stroke inset by half its width. Null radii give square corners; a background of any
     * other kind is not filled.
     */
    fun drawBackground(left: Float, top: Float, right: Float, bottom: Float, radii: FloatArray?) {
        val canvas = fourth as Canvas
        val resolver = fifth as ExpressionResolver
        val rect = RectF()
        rect.set(left, top, right, bottom)
        val background = (third as DivTextRangeBackground?)?.value()
        if (background is DivSolidBackground) {
            val paint = Paint()
            paint.style = Paint.Style.FILL
            paint.color = (background.color.evaluate(resolver) as Number).toInt()
            val path = Path()
            path.reset()
            if (radii == null) {
                path.addRect(rect, Path.Direction.CW)
            } else {
                path.addRoundRect(rect, radii, Path.Direction.CW)
            }
            path.close()
            canvas.drawPath(path, paint)
        }
        val border = second as DivTextRangeBorder?
        if (border?.stroke == null) {
            return
        }
        val strokeRect = RectF()
        // The border is drawn inside the range, so it is inset by half of the stroke width
        val halfStroke = widthPx(border.stroke, resolver, first as DisplayMetrics) / 2.0f
        // Each edge is clamped at 0: with a 4 px stroke, half is 2, so (0, 0, 100, 40) becomes (2,
        // 2, 98, 38).
        strokeRect.set(
            max(0.0f, left + halfStroke), max(0.0f, top + halfStroke),
            max(0.0f, right - halfStroke), max(0.0f, bottom - halfStroke)
        )
        // The radii are cloned so the caller's array stays unchanged; each shrinks by half the
        // stroke and stays at least 0, so with a 4 px stroke 8 becomes 6 and 1 becomes 0.
        val strokeRadii = radii?.clone()
        if (strokeRadii != null) {
            for (index in strokeRadii.indices) {
                strokeRadii[index] = max(0.0f, strokeRadii[index] - halfStroke)
            }
        }
        val path = Path()
        path.reset()
        if (strokeRadii == null) {
            path.addRect(strokeRect, Path.Direction.CW)
        } else {
            path.addRoundRect(strokeRect, strokeRadii, Path.Direction.CW)
        }
        path.close()
        // Drawn with the stroke paint prepared in the constructor.
        canvas.drawPath(path, sixth as Paint)
    }

    /**
     * Switches the toolbar to editing with a title for new or existing info and scrolls to the
     * top; when a profile is loaded, the adapter items are replaced by editable fields built from
     * a copy of it.
     */
    fun enableEditing(isNewInfo: Boolean) {
        val activity: Context = first as PersonalInfoActivityImpl
        val toolbar = second as ToolbarAdapter
        toolbar.enableEditing()
        if (isNewInfo) {
            toolbar.setTitle(activity.getString(R.string.personal_info_new_info_action_bar_title))
        } else {
            toolbar.setTitle(activity.getString(R.string.personal_info_edit_info_action_bar_title))
        }
        (sixth as RecyclerView?)?.scrollToPosition(0)
        val profileInfo = seventh as ProfileInfo?
        if (profileInfo != null) {
            val profile = profileInfo.mProfile as PersonInfo?
            if (profile != null) {
                val adapter = profileInfo.mObservers as MtUiAbbrAdapter
                val fieldsFactory = profileInfo.mAccountChangeListener as `StartupInfoFetcher$1`
                // Each field list is rebuilt from new model objects, so createFields works on
                // copies rather than on the objects of the loaded profile.
                val names = ArrayList(profile.names.map {
                    Name(it.guid, it.firstName, it.middleName, it.lastName, it.fullName)
                })
                val phoneNumbers = ArrayList(profile.phoneNumbers.map { PhoneNumber(it.guid, it.normalizedNumber) })
                val emails = ArrayList(profile.emails.map { Email(it.guid, it.email) })
                val companies = ArrayList(profile.companies.map { Company(it.guid, it.name) })
                val addresses = ArrayList(profile.addresses.map {
                    Address(
                        it.guid, it.addressLine1, it.addressLine2, it.addressLine3, it.city, it.state, it.zipCode,
                        it.countryCode
                    )
                })
                val userNames = ArrayList(profile.userNames.map { Username(it.guid, it.name) })
                val fields = fieldsFactory.createFields(
                    PersonInfo(
                        profile.guid, names, emails, companies, phoneNumbers, addresses, userNames, profile.gender,
                        profile.source
                    ),
                    true
                )
                val items = adapter.abbrItems as ArrayList<Any?>
                items.clear()
                items.addAll(fields)
                adapter.notifyDataSetChanged()
            }
        }
    }

    // ensureTriggersSynced is cut: no file calls it, and DivKit's DivTrigger/TriggerExecutor
    // and DivActionBinder it drives are in no file.

    /**
     * Scans the map in insertion order and returns the first non-null chat whose value equals
     * observerId, or null; each call takes time linear in the map size.
     */
    fun findChatForWebObserver(observerId: String): ChatRequest? {
        for (entry in (first as LinkedHashMap<*, *>).entries) {
            val chat = entry.key as ChatRequest?
            if (entry.value == observerId && chat != null) {
                return chat
            }
        }
        return null
    }

    /**
     * Asks the dashboard service for the page's background colour first and, when that gives 0 or
     * null, for its favicon colour. A URL that cannot be parsed returns 0.
     */
    fun getColor(url: String): Int {
        val dashboardService = third as DashboardServiceOld
        try {
            val type = UrlSourceType.GENERAL_URL
            val dashboardUrl = DashboardUrl.createForUrl(url)
            // Each lookup builds a fresh request holding one URL and one kind of colour.
            val request = InsideView2.create().mFragmentTag as SplitInstallReporter
            request.addUrl(dashboardUrl, type)
            request.addBgColor()
            val bgColor = dashboardService.getDashboardInfo(request.reporter as DashboardInfoRequestImpl, null)
                .getBgColorOrDefault(dashboardUrl) ?: 0
            if (bgColor != 0) {
                return bgColor
            }
            val favIconUrl = DashboardUrl.createForUrl(url)
            val favIconRequest = InsideView2.create().mFragmentTag as SplitInstallReporter
            favIconRequest.addUrl(favIconUrl, type)
            favIconRequest.addFavIconColor()
            return dashboardService.getDashboardInfo(favIconRequest.reporter as DashboardInfoRequestImpl, null)
                .getFavIconColorOrDefault(favIconUrl)
        } catch (e: MalformedURLException) {
            return 0
        }
    }

    /**
     * Creates the editor on first use and then returns the same one, so every write made before
     * apply ends up in one commit.
     */
    fun getEditor(): ClidableCommonPreferences.Editor {
        if ((second as ClidableCommonPreferences.Editor?) == null) {
            val preferences = first as ClidableCommonPreferences
            second = preferences.Editor()
        }
        return second as ClidableCommonPreferences.Editor
    }

    // getOrCreateWebViewFacade is cut: no file calls it, and its WebViewImplFactory is in no
    // file (BLOCKED, s17).

    /**
     * seventh must hold the ConcatAdapterApp that joins the list adapters.
     */
    override fun getRecyclerAdapter(): ConcatAdapterApp {
        return seventh as ConcatAdapterApp
    }

    /**
     * True when either the source-0 list in sixth or the source-1 list in fourth holds at least
     * one item.
     */
    override fun hasData(): Boolean {
        return ((fourth as InfoListAdapter).infos as ArrayList<*>).size > 0 ||
            ((sixth as InfoListAdapter).infos as ArrayList<*>).size > 0
    }

    /**
     * Only auto-sign-in states 0 and 1 count as in progress.
     */
    override fun isSignInProcess(): Boolean {
        val autoSigninState = (fifth as PortalAutoSigninController).mAutoSigninState
        return autoSigninState == 0 || autoSigninState == 1
    }

    override fun isUserLoggedIn(): Boolean {
        return (second as PortalAccountFacadeImpl).isLoggedIn()
    }

    /**
     * True when the key is missing or its stored boolean differs from value; with the key missing,
     * even false with default false counts as changed.
     */
    fun isValueChanged(key: String, value: Boolean, defaultValue: Boolean): Boolean {
        val preferences: CommonPreferences = first as ClidableCommonPreferences
        return !preferences.mPreferences.contains(key) || preferences.getBoolean(key, defaultValue) != value
    }

    /**
     * LazyThreadSafetyMode.NONE adds no locking, so each string should be read from one thread;
     * the resource is loaded on first read.
     */
    fun lazyString(resId: Int): kotlin.Lazy<*> {
        return lazy(LazyThreadSafetyMode.NONE, `WakeupService$$ExternalSyntheticLambda0`(this, resId, 9))
    }

    /**
     * Without a teaser nothing happens; a null bitmap reports the icon for that URL as
     * unavailable.
     */
    fun notifyIconCallback(url: String, bitmap: Bitmap?) {
        val teaser = fifth as KeyboardTeaser? ?: return
        if (bitmap != null) {
            teaser.onIconAvailable(url, bitmap)
            return
        }
        teaser.onIconUnavailable(url)
    }

    /**
     * A repeated call with the bound view does nothing. A new view is stored and added to every
     * executor of the current trigger list; with no list yet it is only stored, and
     * ensureTriggersSynced binds it later.
     */
    fun onAttachedToWindow(view: Div2View) {
        if ((sixth as Div2View?) != view) {
            sixth = view
            val triggers = seventh as List<*>?
            if (triggers != null) {
                val executors = (fifth as LinkedHashMap<*, *>)[triggers] as List<TriggerExecutor>?
                if (executors != null) {
                    for (executor in executors) {
                        executor.attachedViews.add(view)
                        executor.invalidateObservation()
                    }
                }
            }
        }
    }

    /**
     * Fills a simple dialog: an empty title or description hides that view, a null button text
     * hides that button, and button texts are upper-cased with the first locale of the view's
     * configuration.
     */
    override fun onViewInflated(view: View) {
        val description = second as String
        val locale = ConfigurationCompat.getLocales(view.context.resources.configuration).get(0)
        val titleView = view.findViewById<TextView>(R.id.bro_dialog_title_text)
        val title = first as String
        if (title.isEmpty()) {
            titleView.visibility = View.GONE
        } else {
            titleView.text = title
        }
        val descriptionView = view.findViewById<TextView>(R.id.bro_dialog_description)
        if (description.isEmpty()) {
            descriptionView.visibility = View.GONE
        } else {
            descriptionView.text = description
        }
        val cancelButton = view.findViewById<Button>(R.id.bro_dialog_cancel_button)
        val cancelText = third as String?
        if (cancelText != null) {
            cancelButton.text = cancelText.uppercase(locale!!)
        } else {
            cancelButton.visibility = View.GONE
        }
        val actionButton = view.findViewById<Button>(R.id.bro_dialog_action_button)
        val actionText = fourth as String?
        if (actionText != null) {
            actionButton.text = actionText.uppercase(locale!!)
        } else {
            actionButton.visibility = View.GONE
        }
        // The cancel button gets a listener built with index 0 and the action button one built
        // with index 1.
        cancelButton.setOnClickListener(`SimpleDialogFactory$1$1`(this, 0))
        actionButton.setOnClickListener(`SimpleDialogFactory$1$1`(this, 1))
    }

    /**
     * Adds the listener in seventh to the pending set, but launches the login screen only when
     * that set was empty, so overlapping requests share one launch; being a set, it holds a
     * listener only once.
     */
    override fun openRegistrationPage() {
        val signinHelper = (third as SigninHelperForActivity).mSigninHelper
        val pendingListeners = signinHelper.workerHandler as HashSet<Any?>
        // Only the first pending request launches the login screen
        if (pendingListeners.isEmpty()) {
            (signinHelper.cameraInfoManager as LazyPassportResultLauncherRegistry)
                .get(signinHelper.uiHandler as LazyPassportResultRegistrar)
                .launch(
                    LoginPropertiesBuilder("browser_android_login_fast_neophonish_popup")
                        .consume(`PowerMonitor$$ExternalSyntheticLambda6`(4)).build()
                )
        }
        pendingListeners.add(seventh)
    }

    fun play() {
        (fifth as VideoControllerImpl.State).play()
    }

    /**
     * Builds an api_method_call event from the event's id, option and token and sends it through
     * the component's reporter. The description text is picked from a table indexed by id minus 1,
     * so ids 1 to 23 get an entry and 24 gets an empty one, while the method name comes from a
     * table for ids 1 to 24.
     */
    fun reportEvent(event: RegionImpl) {
        val reporter = ((second as kotlin.Lazy<*>).value as `DaggerBaseComponent$BaseComponentImpl`).eventReporter()
        val methodId = event.mId
        val methodDescription = when (methodId - 1) {
            0 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043e\u043f\u043b\u0430\u0442\u044b"
            1 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 \u043a\u0430\u0440\u0442\u044b \u0431\u0435\u0437 \u0432\u0435\u0440\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438"
            2 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 \u043a\u0430\u0440\u0442\u044b \u0441 \u0432\u0435\u0440\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0435\u0439"
            3 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 \u0421\u0411\u041f \u0442\u043e\u043a\u0435\u043d\u0430"
            4 -> "\u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u043e \u0432\u0435\u0440\u0438\u0444\u0438\u0446\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u043a\u0430\u0440\u0442\u0443"
            5 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u0432\u0435\u0440\u0438\u0444\u0438\u043a\u0430\u0446\u0438\u0438 \u043a\u0430\u0440\u0442\u044b"
            6 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u0432\u044b\u0431\u043e\u0440\u0430 \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b"
            7 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u0432\u044b\u0431\u043e\u0440\u0430 \u0441\u043f\u043e\u0441\u043e\u0431\u0430 \u043e\u043f\u043b\u0430\u0442\u044b \u0441 \u0434\u043e\u0441\u044b\u043b\u043a\u043e\u0439 \u0442\u043e\u043a\u0435\u043d\u0430 \u0438 \u043f\u043e\u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u0439 \u043e\u043f\u043b\u0430\u0442\u043e\u0439 (Preselect&Pay)"
            8 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u043e\u043b\u0443\u0447\u0435\u043d\u0438\u0435 \u0442\u043e\u043a\u0435\u043d\u0430 GooglePay"
            9 -> "\u043f\u0440\u0438\u0432\u044f\u0437\u0430\u0442\u044c GooglePay \u0442\u043e\u043a\u0435\u043d"
            10 -> "\u043f\u0440\u0438\u0432\u044f\u0437\u0430\u0442\u044c ApplePay \u0442\u043e\u043a\u0435\u043d"
            11 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043e\u043f\u043b\u0430\u0442\u044b \u0447\u0435\u0440\u0435\u0437 ApplePay"
            12 -> "\u043e\u0442\u043e\u0431\u0440\u0430\u0437\u0438\u0442\u044c \u043f\u0435\u0440\u0435\u043e\u043f\u0440\u0435\u0434\u0435\u043b\u0435\u043d\u043d\u044b\u0439 \u0440\u0435\u0437\u0443\u043b\u044c\u0442\u0430\u0442 \u0432 \u0434\u0438\u0430\u043b\u043e\u0433\u0435 PaymentSDK"
            13 -> "\u0434\u043e\u0441\u043b\u0430\u0442\u044c \u043e\u0448\u0438\u0431\u043a\u0443 \u0432 Preselect&Pay"
            14 -> "\u0434\u043e\u0441\u043b\u0430\u0442\u044c \u0442\u043e\u043a\u0435\u043d \u0432 Preselect&Pay"
            15 -> "\u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u043a\u043d\u043e\u043f\u043a\u0443 \u0432\u044b\u0431\u043e\u0440\u0430 \u043c\u0435\u0442\u043e\u0434\u0430 \u043e\u043f\u043b\u0430\u0442\u044b"
            16 -> "\u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u043c\u0435\u0442\u043e\u0434\u044b \u043e\u043f\u043b\u0430\u0442\u044b"
            17 -> "\u0441\u043a\u0440\u044b\u0442\u044c \u0438\u043d\u0442\u0435\u0440\u0444\u0435\u0439\u0441 PaymentSDK"
            18 -> "\u043f\u0440\u0438\u043c\u0435\u043d\u0438\u0442\u044c CVV \u0438 \u043e\u043f\u043b\u0430\u0442\u0438\u0442\u044c"
            19 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043e\u043f\u043b\u0430\u0442\u044b iPayment"
            20 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043f\u043e\u043f\u043e\u043b\u043d\u0435\u043d\u0438\u044f \u0442\u0440\u0430\u043d\u0441\u043f\u043e\u0440\u0442\u043d\u043e\u0439 \u043a\u0430\u0440\u0442\u044b"
            21 -> "\u0437\u0430\u043f\u0443\u0441\u0442\u0438\u0442\u044c \u043f\u0440\u043e\u0446\u0435\u0441\u0441 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u0438 \u043e\u043f\u043b\u0430\u0442\u044b \u0441\u0447\u0435\u0442\u043e\u0432 RTP"
            22 -> "\u0432\u044b\u0437\u0432\u0430\u0442\u044c remote action"
            else -> ""
        }
        // The fixed prefix is followed by the description chosen above.
        var description = "\u0412\u044b\u0437\u043e\u0432 \u043a\u043e\u043d\u043a\u0440\u0435\u0442\u043d\u043e\u0433\u043e \u043f\u0443\u0431\u043b\u0438\u0447\u043d\u043e\u0433\u043e \u043c\u0435\u0442\u043e\u0434\u0430 PaymentKit: " +
            methodDescription
        val selectedOption = event.mTitle
        // Known option codes map to fixed texts; any other code is used as it stands.
        if (selectedOption != null) {
            val optionDescription = when (selectedOption) {
                "NEW_CARD" -> "\u043e\u043f\u043b\u0430\u0442\u0430 \u043d\u043e\u0432\u043e\u0439 \u043a\u0430\u0440\u0442\u043e\u0439"
                "SBP_ID" -> "\u043e\u043f\u043b\u0430\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 \u0421\u0438\u0441\u0442\u0435\u043c\u0443 \u0411\u044b\u0441\u0442\u0440\u044b\u0445 \u041f\u043b\u0430\u0442\u0435\u0436\u0435\u0439"
                "GOOGLE_PAY" -> "\u043e\u043f\u043b\u0430\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 GooglePay"
                "CASH" -> "\u043e\u043f\u043b\u0430\u0442\u0430 \u043d\u0430\u043b\u0438\u0447\u043d\u044b\u043c\u0438"
                "APPLE_PAY" -> "\u043e\u043f\u043b\u0430\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 ApplePay"
                "NEW_SBP_TOKEN_ID" -> "\u043e\u043f\u043b\u0430\u0442\u0430 \u0447\u0435\u0440\u0435\u0437 \u0421\u0438\u0441\u0442\u0435\u043c\u0443 \u0411\u044b\u0441\u0442\u0440\u044b\u0445 \u041f\u043b\u0430\u0442\u0435\u0436\u0435\u0439 \u0441 \u0432\u043e\u0437\u043c\u043e\u0436\u043d\u043e\u0441\u0442\u044c\u044e \u043f\u0440\u0438\u0432\u044f\u0437\u043a\u0438 \u0421\u0411\u041f \u0442\u043e\u043a\u0435\u043d\u0430"
                else -> selectedOption
            }
            description = description +
                ", \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0439 \u0441\u043f\u043e\u0441\u043e\u0431 \u043e\u043f\u043b\u0430\u0442\u044b: " +
                optionDescription
        }
        val paymentToken = event.mSubTitle
        // A present payment token is appended to the description and is also sent as its own
        // parameter below.
        if (paymentToken != null) {
            description = "$description, payment_token = $paymentToken"
        }
        val params = LinkedHashMap<Any?, Any?>()
        // Ids outside 1 to 24 throw NullPointerException, so no event is sent; id 3, for example,
        // gives card_bind.
        val method = when (methodId) {
            1 -> "pay"
            2 -> "card_bind_without_verify"
            3 -> "card_bind"
            4 -> "bind_sbp_token"
            5 -> "card_additional_verify"
            6 -> "verify_card"
            7 -> "select"
            8 -> "select_and_pay"
            9 -> "bind_google_pay"
            10 -> "bind_google_token"
            11 -> "bind_apple_pay"
            12 -> "apple_pay"
            13 -> "finish_payment"
            14 -> "failed_payment"
            15 -> "continue_payment"
            16 -> "update_select_button"
            17 -> "update_select_options"
            18 -> "dismiss"
            19 -> "apply_cvv_and_pay"
            20 -> "iPayment"
            21 -> "transport_cards"
            22 -> "rtp"
            23 -> "dispatch_remote_action"
            24 -> "unknown_method"
            else -> throw NullPointerException()
        }
        `CardOrigin$EnumUnboxingLocalUtility`.m(method, params, "method")
        val selectedOptionValue = event.mTitle
        if (selectedOptionValue != null) {
            `CardOrigin$EnumUnboxingLocalUtility`.m(selectedOptionValue, params, "selected_option")
        }
        val paymentTokenValue = event.mSubTitle
        if (paymentTokenValue != null) {
            `CardOrigin$EnumUnboxingLocalUtility`.m(paymentTokenValue, params, "payment_token")
        }
        val builder = `CardOrigin$EnumUnboxingLocalUtility`.m(description, params, "description", params)
        val eventIdProvider = EventusRegistry.eventIdProvider
        // The event id is the current time in milliseconds plus the provider's value after this
        // update.
        eventIdProvider.value = `CardOrigin$EnumUnboxingLocalUtility`.m(1, eventIdProvider.value)
        builder.setInt64(MultiFunctionAdapter.getCurrentTimeMs() + eventIdProvider.value, "eventus_id")
        builder.setEventName("api_method_call")
        val eventusEvent = EventusEvent("api_method_call", builder)
        (reporter as Analytics).reportEvent(eventusEvent)
    }

    /**
     * Cancels any running icon task before starting a new one on the parallel executor and keeps
     * it in sixth. When the icon's background colour is close to white, the drawer's default
     * colour is used instead.
     */
    fun requestShortcutIcon(url: String, iconParams: ShortcutIconParams) {
        var params = iconParams
        (sixth as AsyncTask<*, *, *>?)?.cancel(true)
        val drawer = first as ShortcutIconDrawer
        val callback = `UserFeedbackPopup$1`(this, 9, url, false)
        val source = iconParams.sourceColor
        val red = Color.red(source)
        val green = Color.green(source)
        val blue = Color.blue(source)
        val whiteRed = Color.red(-1)
        val whiteGreen = Color.green(-1)
        val whiteBlue = Color.blue(-1)
        // Weighted colour distance between the icon background and white
        val meanRed = (red + whiteRed) / 2.0
        val deltaRed = (red - whiteRed).toDouble()
        val deltaGreen = (green - whiteGreen).toDouble()
        val deltaBlue = (blue - whiteBlue).toDouble()
        val weightedSum = deltaGreen * 4.0 * deltaGreen + (meanRed / 256.0 + 2.0) * deltaRed * deltaRed
        // Example: background (250, 250, 250) gives weights about 2.99, 4 and 2.01 on squared
        // differences of 25, a sum near 225 and a distance of 15, below 20, so it is replaced;
        // (235, 255, 255) gives about 2.96 × 400, a distance near 34, and is kept.
        if (sqrt(((255.0 - meanRed) / 256.0 + 2.0) * deltaBlue * deltaBlue + weightedSum) < 20.0) {
            // Same bitmap and same maskable flag, with only the colour changed.
            params = ShortcutIconParams(iconParams.icon, drawer.mDefaultColor, iconParams.isMaskable)
        }
        val task = IconDrawingTask(drawer.mContext, drawer.mLauncherIconSize, drawer.mLauncherIconDensity, params, callback)
        sixth = task.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR)
    }

    /**
     * Checks that value fits the variable's declared type, then hands the name, the value from
     * fifth, the setters and value to the executor. A value of the wrong type raises
     * ClassCastException, rethrown as VariableMutationException naming the variable and the
     * value's class; an empty or missing setter list throws as well.
     */
    fun set(value: Any?) {
        val name = first as String
        val setters = fourth as List<*>?
        if (!setters.isNullOrEmpty()) {
            try {
                when ((second as DivEvaluableType).ordinal) {
                    // Each branch casts to the type for that ordinal and the result is dropped;
                    // numbers are accepted as any Number, so an Int passes for ordinal 1 or 2.
                    0 -> value as String?
                    1 -> (value as Number).toLong()
                    2 -> (value as Number).toDouble()
                    3 -> value as Boolean?
                    4 -> value as DateTime?
                    5 -> value as com.yandex.div.evaluable.types.Color?
                    6 -> value as Url?
                    7 -> value as JSONObject?
                    8 -> value as JSONArray?
                    else -> {}
                }
            } catch (e: ClassCastException) {
                throw VariableMutationException(
                    "Unable to set value with type " + value?.javaClass + " to variable '" + name + "'", e
                )
            }
            (sixth as PropertyVariableExecutor).performSet(name, fifth as String, setters, value)
            return
        }
        throw VariableMutationException("Cannot set property. No setters provided. Name: '$name'")
    }

    /**
     * Writes the five clid fields under keys suffixed with the item's identity, and only when the
     * item differs from the clid stored for that identity.
     */
    fun setBarClid(item: ClidItem) {
        if (isValueChanged(item, (first as ClidableCommonPreferences).getBarClid(item.identity))) {
            val editor: CommonPreferences.Editor = getEditor()
            val identity = item.identity
            editor.putString("key_bar_clid_app$identity", item.application)
            editor.putString("key_bar_clid_type$identity", item.type)
            editor.putInt("key_bar_clid_version$identity", item.version)
            editor.putLong("key_bar_clid_time$identity", item.time)
            editor.putString("key_bar_clid$identity", item.clid)
        }
    }

    /**
     * Stages the flag, source and bar clid item for apply, but only when the stored flag differs
     * or is missing. An interrupted clid lookup is logged and leaves third as it was.
     */
    fun setBarEnabled(clidManager: ClidManager, enabled: Boolean, installSource: Int) {
        if (!isValueChanged("notification-enabled", enabled, false)) {
            return
        }
        fourth = enabled
        fifth = installSource
        try {
            third = clidManager.getStoreClidItem("bar")
        } catch (e: InterruptedException) {
            SearchLibInternalCommon.logException()
            // Restores the interrupt status that the exception consumed, so code further up the
            // call chain still sees the interruption.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Writes only when the key is missing or holds a different time; apply passes -1 when
     * disabling.
     */
    fun setBarInstallTime(time: Long) {
        val preferences: CommonPreferences = first as ClidableCommonPreferences
        if (preferences.mPreferences.contains("key_bar_install_time") &&
            preferences.getLong("key_bar_install_time", -1L) == time
        ) {
            return
        }
        getEditor().putLong("key_bar_install_time", time)
    }

    /**
     * Only stages the status in sixth; apply writes it for component 1.
     */
    fun setInstallStatus(status: Int) {
        sixth = status
    }

    /**
     * Writes the component's status key only when it is missing or differs; with the key present,
     * a stored 0 and status 0 write nothing.
     */
    fun setInstallStatusInternal(component: Int, status: Int) {
        val statusKey = NotificationPreferences.getInstallComponentKey(component, "notification-status-code")
        val preferences: CommonPreferences = first as ClidableCommonPreferences
        if (preferences.mPreferences.contains(statusKey) && preferences.getInt(statusKey, 0) == status) {
            return
        }
        getEditor().putInt(statusKey, status)
    }

    /**
     * Walks the tooltips in ascending key order and shows at most one balloon. The blocking checks
     * do not depend on the tooltip, so while popups are disabled, the activity is not resumed, the
     * keyboard or voice UI is open, a tab-group sheet is open or info bars are shown, every
     * tooltip is skipped. A controller already in seventh ends the walk.
     */
    fun showBalloonIfNeeded() {
        val visibilityController = third as DefaultBalloonVisibilityController
        val tooltips = fifth as SparseArray<*>
        var index = 0
        while (index < tooltips.size()) {
            // The index moves on before any continue, so a skipped tooltip cannot stall the loop.
            val tooltip = tooltips.valueAt(index) as SimpleTooltip?
            index++
            if (tooltip == null) {
                continue
            }
            val infoBarVisibility = visibilityController.infoBarVisibility
            val tabGroupBottomSheetHelper = visibilityController.tabGroupBottomSheetHelper
            val aliceDispatcher = visibilityController.aliceActivityOrVoiceStateDispatcher
            val keyboardController = visibilityController.keyboardController as BrowserKeyboardController
            val activityCallbackDispatcher = visibilityController.activityCallbackDispatcher
            if (CommandLine.sInstance.hasSwitch("disable-popups")) {
                continue
            }
            if (!activityCallbackDispatcher.isResumed()) {
                continue
            }
            if (keyboardController.isKeyboardOpened() || aliceDispatcher.mOpened) {
                continue
            }
            val bottomSheetProvider = tabGroupBottomSheetHelper.value as Lazy<*>?
            if (bottomSheetProvider != null) {
                val bottomSheet = bottomSheetProvider.get() as TabGroupBottomSheetController?
                if (bottomSheet != null && bottomSheet.isOpened()) {
                    continue
                }
            }
            if ((infoBarVisibility.mIncognitoStateHelper as NotificationsController).hasInfoBars()) {
                continue
            }
            if ((seventh as TooltipViewController?) != null) {
                return
            }
            val anchor = tooltip.anchor
            val targetObservable = BalloonTargetObservable(tooltip.position, anchor)
            val tooltipFactory = second as CameraTypeChecker
            val creators = tooltipFactory.context as LinkedHashMap<*, *>
            val resources = tooltipFactory.cameraInfoManager as Resources
            var controller: TooltipViewController? = null
            // The first registered class that matches the tooltip supplies its controller; when
            // none matches, a plain TooltipViewController is built.
            for ((type, creator) in creators) {
                if ((type as Class<*>).isInstance(tooltip)) {
                    controller = (creator as (Resources, PopupWindowFactory, DisplayInfo, SimpleTooltip, BalloonTargetObservable) -> Any?)
                        .invoke(
                            resources, tooltipFactory.uiHandler as PopupWindowFactory,
                            tooltipFactory.workerHandler as DisplayInfo, tooltip, targetObservable
                        ) as TooltipViewController
                    break
                }
            }
            if (controller == null) {
                controller = TooltipViewController(
                    resources, tooltipFactory.uiHandler as PopupWindowFactory,
                    tooltipFactory.workerHandler as DisplayInfo, tooltip, targetObservable
                )
            }
            seventh = controller
            // The dismiss and callback listeners both get this instance and the tooltip; after
            // that the visibility controller is registered with every source it watches.
            controller.mDismissListener = Barrier(this, tooltip, false)
            controller.mCallback = TabMovingDelegate(this, tooltip, false)
            activityCallbackDispatcher.addListener(visibilityController)
            visibilityController.activator.addActivationListener(visibilityController.activationListener)
            keyboardController.addListener(visibilityController.keyboardListener)
            aliceDispatcher.addObserver(visibilityController.aliceActivityOrVoiceSearchStateObserver)
            val sheetProvider = tabGroupBottomSheetHelper.value as Lazy<*>?
            if (sheetProvider != null) {
                val sheet = sheetProvider.get() as TabGroupBottomSheetController?
                if (sheet != null) {
                    sheet.openObservers.addObserver(visibilityController.tabGroupBottomSheetObserver)
                }
            }
            (visibilityController.menuFacade.value as MenuFacade?)?.addObserver(visibilityController.menuEventObserver)
            infoBarVisibility.addObserver(visibilityController.infoBarVisibilityObserver)
            val shownController = seventh as TooltipViewController
            if (shownController.mPopupWindow.isShowing()) {
                return
            }
            // An empty target position reports a failed show instead of showing.
            if (shownController.mPosition.getTarget().isEmpty()) {
                shownController.onBalloonShowFailed()
                return
            }
            shownController.mPopupWindow.showAtCenter()
            return
        }
    }

    /**
     * When atLeastV() is true the snackbar is anchored to the decor view,
     * otherwise to the content view.
     */
    fun showMessage(messageId: Int) {
        val activity = first as PersonalInfoActivityImpl
        XmlStartupInfoParser.showShortSnackbar(
            messageId,
            if (atLeastV()) activity.window.decorView else activity.findViewById<View>(android.R.id.content)
        )
    }

    /**
     * Requests the uid cookie for the domain with an https prefix forced, and stores a cancellable
     * for the cookie helper in seventh so destroy or logoutPortal can cancel it.
     */
    fun startForcibly() {
        val cookieHelper = CookieHelperFactory.makeCookieHelper()
        seventh = `Waitable$VariableBase$$ExternalSyntheticLambda0`(4, this, cookieHelper)
        cookieHelper.getCookie(
            UrlUtils.addHttpOrHttpsPrefix(first as String, "https://"), "yandexuid",
            CookieResultCallback(this, 3)
        )
    }

    /**
     * Without web contents the teaser is told at once that no icon exists, and an icon the info
     * bar already has is drawn directly. Otherwise any previous helper is destroyed and a new one
     * fetches an icon between half and the full launcher icon size; for a 192 px icon that is 96
     * to 192 px.
     */
    fun tryFetchingIconForUrl(url: String) {
        val drawer = first as ShortcutIconDrawer
        val infoBarDelegate = second as ShortcutInfoBarControllerDelegate
        val webContents = infoBarDelegate.getWebContents()
        if (webContents == null) {
            notifyIconCallback(url, null)
            return
        }
        if (infoBarDelegate.getIcon() != null) {
            requestShortcutIcon(url, ShortcutIconParams(infoBarDelegate.getIcon(), 0, infoBarDelegate.isMaskableIcon()))
            return
        }
        val iconSize = drawer.mLauncherIconSize
        val minIconSize = (iconSize / 1.0f * 0.5f).toInt()
        val desiredIconSize = (iconSize / 1.0f * 1.0f).toInt()
        (seventh as UrlIconHelper?)?.destroy()
        val helper = UrlIconHelper(minIconSize, desiredIconSize, `RTMLibRTReporter$$ExternalSyntheticLambda2`(this, 8))
        seventh = helper
        helper.fetchIconForUrl(1, url, webContents)
    }

    /**
     * Removes the subscription for observerId; when one existed it logs the unobserve, cancels its
     * notifications and posts a request to the JS side with the object name, the observer id and a
     * fresh request id. An unknown id does nothing.
     */
    fun unobserve(observerId: String) {
        val subscription = (seventh as LinkedHashMap<*, *>).remove(observerId) as WebLastMessageProvider.JsSubscription?
        if (subscription != null) {
            val provider = subscription.`this$0`
            val reporter = provider.sixth as FieldsCopyReporter
            val subscriptionObserverId = subscription.observerId
            reporter.sendEvent("wm_web_unobserve $subscriptionObserverId")
            subscription.notifySubscription.cancel()
            val executor = provider.fourth as JsExecutorFacade
            val requestsFactory = (provider.third as JsEngine).jsRequestsFactory
            val requestId = PreconditionsApp.makeUuid()
            executor.execute(
                JsEngine.postMessage(
                    JsSerializers.`makeObjectRequest$default`(
                        requestsFactory, 5,
                        JSONObject().put("objectName", "chatsLastMessageChanged").put("observerId", subscriptionObserverId),
                        requestId
                    )
                )
            )
        }
    }

    /**
     * Sets visibility from the two info lists, with sixth holding source 0 and fourth source 1.
     * With no source-1 items and 3 source-0 items, the stub, the first header and the fifth header
     * show and the manage adapter hides; with both lists empty everything hides.
     */
    fun updateAdaptersVisibility() {
        val sourceZeroAdapter = sixth as InfoListAdapter
        val stub: SingleViewListAdapter = second as StubListAdapter
        val sourceOneAdapter = fourth as InfoListAdapter
        val infos = sourceOneAdapter.infos as ArrayList<*>
        val sameInfos = sourceOneAdapter.infos as ArrayList<*>
        // stub.visible is read after setVisible, so the first header sees the value set by this
        // call.
        stub.setVisible(infos.size == 0 && (sourceZeroAdapter.infos as ArrayList<*>).size > 0)
        (first as HeaderListAdapter).setVisible(stub.visible || sameInfos.size > 0)
        (third as ManageDataListAdapter).setVisible(sameInfos.size > 0)
        (fifth as HeaderListAdapter).setVisible((sourceZeroAdapter.infos as ArrayList<*>).size > 0)
    }

    /**
     * Items are split by source: source 0 goes to sixth and source 1 to fourth, and items with any
     * other source appear in neither list.
     */
    override fun updateInfoList(infos: List<PersonInfo>) {
        (sixth as InfoListAdapter).updateInfos(infos.filter { it.source == 0 })
        (fourth as InfoListAdapter).updateInfos(infos.filter { it.source == 1 })
        updateAdaptersVisibility()
    }

    /**
     * Only the first call marks the stub as logged and refreshes its single row; later calls do
     * nothing.
     */
    override fun updateLoggingState() {
        val stub = second as StubListAdapter
        if (!stub.logged) {
            stub.logged = true
            stub.notifyItemChanged(0)
        }
    }
}
