@file:Suppress("UNCHECKED_CAST")

package com.yandex.camera.util

import com.yandex.browser.tutorial.video.div.pages.`DivStoryPage$Lottie`
import com.yandex.browser.tutorial.video.div.pages.`VarProvider$ColorResource`
import com.yandex.browser.tutorial.video.div.pages.`VarProvider$IntegerConst`
import com.yandex.browser.tutorial.video.div.pages.`VarProvider$Url`
import com.yandex.browser.ui.popup.menu.`PhoneContextMenu$Builder`
import com.yandex.browser.widget.promo.checker.`WidgetPromoterChecker$CheckResult$Fail`
import com.yandex.browser.widget.promo.checker.`WidgetPromoterChecker$CheckResult$Success`
import com.yandex.browser.widget.promo.checker.`WidgetPromoterChecker$CheckResult`
import com.yandex.browser.widget.promo.commutator.`CanPromoteResultCode$Fail`
import com.yandex.browser.widget.promo.commutator.`CanPromoteResultCode$Success`
import J.N

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.Window

import androidx.compose.ui.node.NodeChain
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.room.asStringArray
import androidx.room.util.assertsAreIgnored
import androidx.webkit.WebViewFeatureApp

import coil.network.HttpException

import com.caverock.androidsvg.SVG
import com.google.mlkit.common.internal.zzb
import com.yandex.android.common.logger.Log
import com.yandex.android.utils.UiUtils
import com.yandex.app.lib.preferences.AppSettingsActivity
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrarFactory
import com.yandex.auth.browser.impl.InternalPassportEnvironmentProvider
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarState
import com.yandex.browser.base.utils.UrlUtils
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.FabTabFeature
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.firstscreen.ConfigurationInfo
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.notifications.NotificationsController
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.`MasterPasswordFlow$$ExternalSyntheticLambda0`
import com.yandex.browser.passman.MasterPasswordCallbackHandler
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.`PassmanFragmentController$$ExternalSyntheticLambda0`
import com.yandex.browser.passman.conflicts.ConflictResolveHandler
import com.yandex.browser.passman.conflicts.`MergeConflictsController$PreferenceClickListener`
import com.yandex.browser.passman.conflicts.MergeRemotePasswordApplier
import com.yandex.browser.passman.unlock.UnlockActionKeeper
import com.yandex.browser.pdf.domain.usecase.SharePdfParams
import com.yandex.browser.pilot.impl.`PilotServiceController$1$1`
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticator
import com.yandex.browser.preferences.fragments.MainFragmentsProvider
import com.yandex.browser.preferences.fragments.SettingsFragment
import com.yandex.browser.preferences.navigation.PhoneFragmentManagerFacade
import com.yandex.browser.preferences.views.ButtonPreference
import com.yandex.browser.preferences.views.Preference
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.report.reporter.TurboAppReporter
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.startup.`StartupInfoFetcher$1`
import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.TabListResourceResolver
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.`TabThumbnailController$$ExternalSyntheticLambda0`
import com.yandex.browser.tabs.WebPageContextMenuController
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.tabs.tablist.contextmenu.TabListContextMenuController
import com.yandex.browser.turboapps.api.apppin.AppPinBackendImpl
import com.yandex.browser.turboapps.api.apppin.AppPinDialogFactory
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillDelegateImpl
import com.yandex.browser.turboapps.api.autofill.TurboAppAutofillDialogFactory
import com.yandex.browser.tutorial.video.div.pages.CrossVariables
import com.yandex.browser.tutorial.video.div.pages.DivStoryPage
import com.yandex.browser.tutorial.video.div.pages.VarProvider
import com.yandex.browser.ui.ContrastEnforcerImpl
import com.yandex.browser.ui.popup.menu.PhoneContextMenu
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.utils.CancelableCallback
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.StubCallback
import com.yandex.browser.utils.SystemClock
import com.yandex.browser.widget.promo.WidgetSpec
import com.yandex.browser.widget.promo.checker.WidgetPromoterChecker
import com.yandex.browser.widget.promo.commutator.CanPromoteResultCode
import com.yandex.browser.widget.promo.commutator.WidgetPromoterCommutator
import com.yandex.chatlist.`UtilsKt$$ExternalSyntheticLambda6`
import com.yandex.clid.ClidIntentReporter
import com.yandex.datasync.YDSContext
import com.yandex.datasync.editor.CollectionEditor
import com.yandex.datasync.editor.Editor
import com.yandex.datasync.editor.FieldEditor
import com.yandex.datasync.editor.RecordEditor
import com.yandex.datasync.internal.api.exceptions.BaseException
import com.yandex.datasync.internal.database.DatabaseManager
import com.yandex.datasync.internal.database.repository.BackupRepository
import com.yandex.datasync.internal.database.sql.SQLiteDatabaseWrapper
import com.yandex.datasync.internal.database.sql.cursor.RecordCursor
import com.yandex.datasync.internal.logging.Logger
import com.yandex.datasync.internal.model.ChangeDto
import com.yandex.datasync.internal.model.ChangesDto
import com.yandex.datasync.internal.model.RecordChangeType
import com.yandex.div.svg.`SvgDivImageLoader$loadImage$2$1`
import com.yandex.div.`DivAction$$ExternalSyntheticOutline0`
import com.yandex.divpro.FailReason
import com.yandex.images.ImageHandlerManagerImpl
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.imagesearch.uistates.CropStateLoadImageCallback
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command

import java.io.File
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext

import org.chromium.base.Callback
import org.chromium.chrome.browser.share.YandexShareHelper
import org.chromium.components.browser_ui.share.ShareParams
import org.chromium.content_public.browser.WebContents
import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory
import org.chromium.ui.base.WindowAndroid
import org.chromium.url.GURL

import ru.rustore.sdk.appupdate.e0

/**
 * The meaning of the four slots below depends on [classId], which records the constructor
 * that built the instance.
 */
class CameraTypeChecker : PortalAuthenticator, InterfaceFactory<Interface>, StatusBarState,
    Editor {
    /**
     * Set once by each constructor. Every method casts the slots to the types its own constructor
     * stored, so calling a method on an instance built by a different constructor fails at the
     * cast.
     */
    @JvmField
    val classId: Int

    @JvmField
    var workerHandler: Any? = null

    @JvmField
    var uiHandler: Any? = null

    @JvmField
    var cameraInfoManager: Any? = null

    @JvmField
    var context: Any? = null

    constructor(workerHandler: AccountUid, uiHandler: e0, cameraInfoManager: SVG) {
        classId = 8
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        if (Log.isEnabled()) {
            Objects.toString(workerHandler)
        }
    }

    constructor(
        workerHandler: ArrayList<WidgetPromoterCommutator>,
        uiHandler: BroPayPreferences,
        reporter: ClidIntentReporter,
        cameraInfoManager: WidgetSpec,
        context: SystemClock,
    ) {
        classId = 28
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        this.context = context
    }

    constructor(
        workerHandler: YandexSnackbarBottomOffsetControllerImpl,
        uiHandler: TabGroupBottomSheetController,
        cameraInfoManager: YandexBrowserMainActivity,
    ) {
        classId = 21
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
    }

    constructor(workerHandler: DisplayInfo, uiHandler: PopupWindowFactory, cameraInfoManager: Resources) {
        classId = 6
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        context = LinkedHashMap<Any?, Any?>()
    }

    constructor(
        workerHandler: CookieHelperFactory,
        uiHandler: PortalUrlsProviderImpl,
        cameraInfoManager: BrowserLoadingController,
    ) {
        classId = 15
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        context = AtomicReference<Any?>(null)
    }

    constructor(
        workerHandler: YandexBrowserMainActivity,
        info: ConfigurationInfo,
        uiHandler: RedirLogReporterWrapper,
    ) {
        classId = 26
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        // The tutorial button either advances to the next slide or closes, depending on
        // mGoToNextSlideByButton.
        if (info.mGoToNextSlideByButton) {
            cameraInfoManager = `VarProvider$ColorResource`(R.string.bro_video_tutorial_next_slide_button, 1)
            context = `VarProvider$Url`("next_slide", 1)
        } else {
            cameraInfoManager = `VarProvider$ColorResource`(R.string.bro_video_tutorial_start_button, 1)
            context = `VarProvider$Url`("close", 1)
        }
    }

    constructor() {
        classId = 10
        val stateFlow = MutableStateFlow(ProfileLoginChangeAuthModelState.INITIAL_SCREEN)
        workerHandler = stateFlow
        uiHandler = stateFlow.asStateFlow()
        // extraBufferCapacity 100 lets up to 100 emits go through without suspending while the
        // collector lags. With replay 0, values emitted before runStateMachineLoop subscribes are
        // dropped.
        cameraInfoManager = MutableSharedFlow<ProfileLoginChangeAuthModelState>(extraBufferCapacity = 100)
        context = AtomicBoolean(false)
    }

    internal constructor(
        workerHandler: Application,
        uiHandler: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
        cameraInfoManager: InternalPassportEnvironmentProvider,
    ) {
        classId = 7
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        context = ArrayList<NetImageCreator>()
    }

    internal constructor(
        uiHandler: Activity,
        chain: NodeChain,
        applier: MergeRemotePasswordApplier,
        cameraInfoManager: ConflictResolveHandler,
        context: ClidProviderHolder,
    ) {
        classId = 1
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        this.context = context
        // The merge button's click listener captures this instance together with chain and
        // applier.
        val preference: Preference = ButtonPreference(uiHandler, 0)
        workerHandler = preference
        preference.setTitle(R.string.bro_passman_sync_conflicts_merge_button)
        preference.addOnClickListener(`MergeConflictsController$PreferenceClickListener`(this, chain, applier, 0))
    }

    constructor(workerHandler: DatabaseManager, cameraInfoManager: YDSContext, context: String) {
        classId = 29
        this.workerHandler = workerHandler
        this.cameraInfoManager = cameraInfoManager
        this.context = context
        uiHandler = HashMap<String, CollectionEditor>()
    }

    constructor(
        workerHandler: Activity,
        cameraInfoManager: UnlockActionKeeper,
        uiHandler: MasterPasswordStorageController,
    ) {
        classId = 4
        // The callback wraps this before the other slots are assigned. requestUnlock reads it back
        // from context.
        context = StubCallback(this)
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
    }

    constructor(
        workerHandler: AppSettingsActivity,
        context: MainFragmentsProvider,
        cameraInfoManager: `StartupInfoFetcher$1`,
        uiHandler: PhoneFragmentManagerFacade,
    ) {
        classId = 9
        this.workerHandler = workerHandler
        this.context = context
        this.cameraInfoManager = cameraInfoManager
        this.uiHandler = uiHandler
    }

    constructor(
        context: YandexBrowserMainActivity,
        workerHandler: Resources,
        uiHandler: ActiveWebContents,
        cameraInfoManager: PushTokenHistograms,
    ) {
        classId = 11
        this.context = context
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
    }

    constructor(
        factory: LazyPassportResultRegistrarFactory,
        provider: `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`,
        cameraInfoManager: LazyPassportResultLauncherRegistry,
        context: Optional<*>,
    ) {
        classId = 18
        workerHandler = HashSet<Any?>()
        this.cameraInfoManager = cameraInfoManager
        // The registrar callback captures this instance and the provider.
        uiHandler = factory.createLazyPassportResultRegistrar(`UtilsKt$$ExternalSyntheticLambda6`(6, this, provider))
        this.context = context
    }

    constructor(workerHandler: UUID) {
        classId = 14
        this.workerHandler = workerHandler
    }

    constructor(activity: CustomTabActivity, workerHandler: zzb, uiHandler: Optional<*>) {
        classId = 27
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        val window = activity.window
        cameraInfoManager = window
        // The window and its insets controller are captured once here and reused by applyImpl.
        context = FailReason.getWindowInsetsControllerCompat(window)
    }

    /**
     * Stores the four slots and the id as given, with no checks. This is the only way to get an id
     * that no typed constructor sets, such as the 24 that createImpl looks for.
     */
    constructor(workerHandler: Any?, uiHandler: Any?, cameraInfoManager: Any?, context: Any?, classId: Int) {
        this.classId = classId
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
        this.context = context
    }

    constructor(context: WebPageContextMenuController) {
        classId = 20
        this.context = context
        val builder = context.mMenuBuilderFactory.createContextMenuBuilderWithIcons(context.mContext)
        workerHandler = builder
        val strategy = context.mStrategy
        val tabGroupId = context.mTabGroupId
        val darkTheme = context.mDarkTheme
        // The adapter and the layout id are both chosen from the same tab group id and theme.
        builder.mAdapter = strategy.getAdapter(tabGroupId, darkTheme)
        builder.mLayoutId = ContextMenuStrategy.getLayoutId(context.mTabGroupId, darkTheme)
    }

    constructor(context: TabListContextMenuController) {
        classId = 22
        val strategy = context.strategy
        val activity = context.activity
        this.context = context
        val enabled = Features.TAB_LIST_CONTEXT_MENU.isEnabled()
        val contextMenuBuilderFactory: com.yandex.yatagan.Lazy<Any> = context.contextMenuBuilderFactory
        val builder: `PhoneContextMenu$Builder`
        // With TAB_LIST_CONTEXT_MENU on, an icon builder gets an adapter and layout for the
        // current active tab group and theme. With it off, a plain builder is made with neither.
        if (enabled) {
            builder = (contextMenuBuilderFactory.get() as PhoneContextMenuBuilderFactory)
                .createContextMenuBuilderWithIcons(activity)
            val darkTheme = context.darkTheme
            val activeTabGroupId = context.activeTabGroupId
            builder.mAdapter = strategy.getAdapter(activeTabGroupId.value, darkTheme)
            val tabGroupId = activeTabGroupId.value
            builder.mLayoutId = ContextMenuStrategy.getLayoutId(tabGroupId, darkTheme)
        } else {
            val factory = contextMenuBuilderFactory.get() as PhoneContextMenuBuilderFactory
            builder = `PhoneContextMenu$Builder`(activity, factory.mDisplayInfo, factory.mContextMenuController, 0)
        }
        cameraInfoManager = builder
    }

    fun addChange(
        collectionId: String,
        changeType: RecordChangeType,
    ): CollectionEditor {
        // Needs the constructor that takes DatabaseManager, which starts this map empty.
        val collectionEditors = uiHandler as HashMap<String, CollectionEditor>
        // One editor per collection id, created on first use. Later calls reuse it, and the last
        // changeType passed wins.
        if (!collectionEditors.containsKey(collectionId)) {
            collectionEditors[collectionId] = CollectionEditor(
                cameraInfoManager as YDSContext, workerHandler as DatabaseManager, context as String, collectionId
            )
        }
        val editor = collectionEditors[collectionId] as CollectionEditor
        editor.changeType = changeType
        return editor
    }

    override fun apply(statusBarColorOverride: StatusBarColorOverride) {
        // A colour of 0 without allowTransparent is treated as no colour, and the default from
        // workerHandler's defaultColor is used instead.
        if (statusBarColorOverride.color == 0 && !statusBarColorOverride.allowTransparent) {
            applyImpl((workerHandler as zzb).defaultColor.value as StatusBarColorOverride)
            return
        }
        applyImpl(statusBarColorOverride)
    }

    /**
     * Needs the instance built from a CustomTabActivity, whose window and insets controller are
     * held in cameraInfoManager and context.
     */
    fun applyImpl(statusBarColorOverride: StatusBarColorOverride) {
        val window = cameraInfoManager as Window
        window.statusBarColor = statusBarColorOverride.color
        window.setDimAmount(statusBarColorOverride.dim)
        (context as WindowInsetsControllerCompat).isAppearanceLightStatusBars = statusBarColorOverride.isDarkIcons
        // With an empty Optional, contrast enforcement is left untouched. A null contrastEnforced
        // restores the enforcer's own default.
        val contrastEnforcer = (uiHandler as Optional<*>).value as ContrastEnforcerImpl?
        if (contrastEnforcer != null) {
            val contrastEnforced = statusBarColorOverride.contrastEnforced
            contrastEnforcer.window.isStatusBarContrastEnforced =
                contrastEnforced ?: contrastEnforcer.statusBarDefault
        }
    }

    fun buildFragmentStack(
        intent: Intent,
    ) {
        // The back stack is cleared first, so each call rebuilds the stack from scratch.
        val fragmentManagerFacade = uiHandler as PhoneFragmentManagerFacade
        fragmentManagerFacade.clearBackStack()
        val fragmentsProvider = context as MainFragmentsProvider
        // The provider's Java interface returns raw classes; both are fragment classes.
        val settingsListClass = fragmentsProvider.settingsList() as Class<out Fragment>
        val mainContentClass = fragmentsProvider.mainContent() as Class<out Fragment>?
        Config.isBrowser()
        val finishSettingsOnBack = intent.getBooleanExtra("EXTRA_FINISH_SETTINGS_ON_BACK", false)
        val fragmentClassName = intent.getStringExtra("fragment")
        // The fragment and fragment_args extras are removed after being read, so a later call with
        // the same intent falls back to the default content.
        intent.removeExtra("fragment")
        val fragmentSource = cameraInfoManager as `StartupInfoFetcher$1`
        var fragment: Fragment? = null
        if (fragmentClassName != null) {
            val fragmentClass = try {
                Class.forName(fragmentClassName)
            } catch (ignored: ClassNotFoundException) {
                null
            }
            // A requested class is ignored if it cannot be found, is a SettingsFragment subtype,
            // or fails to instantiate. In that case the main content is shown instead.
            if (fragmentClass != null && !SettingsFragment::class.java.isAssignableFrom(fragmentClass)) {
                val instantiated = try {
                    (fragmentSource.`this$0` as FragmentManager).fragmentFactory
                        .instantiate((fragmentSource.`val$callback` as Activity).classLoader, fragmentClassName)
                } catch (ignored: Fragment.InstantiationException) {
                    null
                }
                if (instantiated != null) {
                    fragment = instantiated
                }
            }
        }
        val fragmentArguments = intent.getBundleExtra("fragment_args")
        intent.removeExtra("fragment_args")
        // finishSettingsOnBack with no requested fragment shows the settings list plus main
        // content. finishSettingsOnBack with a fragment shows only that fragment, without the
        // list. Otherwise the list comes first, then the requested fragment or the main content.
        if (finishSettingsOnBack && fragment == null) {
            fragmentManagerFacade.initMainSettingsList(settingsListClass)
            if (mainContentClass != null) {
                fragmentManagerFacade.initContent(mainContentClass)
            }
        } else {
            if (!finishSettingsOnBack) {
                fragmentManagerFacade.initMainSettingsList(settingsListClass)
            }
            if (fragment != null) {
                // fragment_args go only to the requested fragment, never to the main content
                // class.
                fragment.arguments = fragmentArguments
                fragmentManagerFacade.initContent(fragment)
                return
            }
            if (mainContentClass != null) {
                fragmentManagerFacade.initContent(mainContentClass)
            }
        }
    }

    /**
     * A commutator is a candidate when it is enabled and either has no stored last_promoted time
     * (-1 is the missing-key default) or has a next_allowed_promotion time that is set and not in
     * the future. For example, next allowed 1000 and now 1500 means allowed, while a stored -1
     * never allows. An empty list returns Fail.
     */
    suspend fun checkPromotions(): `WidgetPromoterChecker$CheckResult` {
        val preferences = (uiHandler as BroPayPreferences).preferences
        val candidates = ArrayList<WidgetPromoterCommutator>()
        for (commutator in workerHandler as ArrayList<WidgetPromoterCommutator>) {
            val enabled = commutator.isEnabled()
            val neverPromoted =
                preferences.getLong(String.format("last_promoted_%s", `DivAction$$ExternalSyntheticOutline0`.`name$6`(commutator.id)), -1L) == -1L
            val nextAllowedPromotion =
                preferences.getLong(String.format("next_allowed_promotion_%s", `DivAction$$ExternalSyntheticOutline0`.`name$6`(commutator.id)), -1L)
            val promotionAllowed = nextAllowedPromotion != -1L && nextAllowedPromotion <= System.currentTimeMillis()
            if (enabled && (neverPromoted || promotionAllowed)) {
                candidates.add(commutator)
            }
        }
        // Candidates are tried in list order. The first Success returns at once, and later
        // candidates are never asked.
        for (commutator in candidates) {
            if (Log.isEnabled()) {
                commutator.id
            }
            val code = commutator.canPromoteWidget(cameraInfoManager as WidgetSpec)
            val id = commutator.id
            // Success reports inner code -1; only a Fail carries its own code.
            val innerCode = if (code is `CanPromoteResultCode$Fail`) code.innerCode else -1
            // -2 results are not reported
            if (innerCode != -2) {
                ClidIntentReporter.logWidgetPromoApi("check", code is `CanPromoteResultCode$Success`, id, innerCode)
            }
            when (code) {
                is `CanPromoteResultCode$Fail` -> if (Log.isEnabled()) {
                    commutator.id
                }
                `CanPromoteResultCode$Success`.INSTANCE -> return `WidgetPromoterChecker$CheckResult$Success`(commutator)
            }
        }
        return `WidgetPromoterChecker$CheckResult$Fail`.INSTANCE
    }

    /**
     * Needs the instance built with DatabaseManager, YDSContext and a database id. This works in
     * three steps: flatten the editor tree into one ChangesDto per record, back up snapshot
     * records for collections with no local rows, then save all changes. With no addChange calls,
     * no changes are collected and the save transaction is empty.
     */
    override fun commit() {
        val databaseId = context as String
        val ydsContext = cameraInfoManager as YDSContext
        val databaseManager = workerHandler as DatabaseManager
        val changesList = ArrayList<ChangesDto>()
        val collectionEditors = uiHandler as HashMap<String, CollectionEditor>
        for (collectionId in collectionEditors.keys) {
            val collectionEditor = collectionEditors[collectionId] as CollectionEditor
            val recordsDtoList = ArrayList<ChangesDto>()
            val recordEditors = collectionEditor.recordEditors
            for (recordId in recordEditors.keys) {
                val recordEditor = recordEditors[recordId] as RecordEditor
                val changeDtoList = ArrayList<ChangeDto?>()
                val fieldEditors = recordEditor.fieldEditors
                for (fieldId in fieldEditors.keys) {
                    val fieldEditor = fieldEditors[fieldId] as FieldEditor
                    val fieldChanges = ArrayList<ChangeDto?>()
                    val value = fieldEditor.value
                    val fieldChangeType = fieldEditor.changeType
                    val changeDto: ChangeDto?
                    if (fieldChangeType != null) {
                        changeDto = ChangeDto()
                        changeDto.setChangeType(fieldChangeType)
                        changeDto.setFieldId(fieldEditor.fieldId)
                        changeDto.setValue(value)
                    } else {
                        changeDto = null
                    }
                    // A field with no change type yields null. The removeAll drops it, so only
                    // typed field changes reach the record. A record whose fields are all untyped
                    // still produces a ChangesDto, with an empty change list.
                    fieldChanges.add(changeDto)
                    fieldChanges.removeAll(Collections.singleton(null))
                    changeDtoList.addAll(fieldChanges)
                }
                val changesDto = ChangesDto()
                changesDto.setChangeList(changeDtoList)
                changesDto.setRecordId(recordEditor.recordId)
                changesDto.setChangeType(recordEditor.changeType)
                changesDto.setCollectionId(recordEditor.parentEditor.collectionId)
                changesDto.setCollectionId(collectionEditor.collectionId)
                recordsDtoList.add(changesDto)
            }
            changesList.addAll(recordsDtoList)
        }

        // Back up the records of collections that have no local records yet.
        val backupRepository = BackupRepository(databaseManager, ydsContext, databaseId, 0)
        // This runs before any of this commit's changes are saved, so the emptiness check sees the
        // record table as it was before this commit.
        for (collectionId in collectionEditors.keys) {
            val selectionArgs = asStringArray(collectionId)
            val cursor = RecordCursor(
                (backupRepository.parser as SQLiteDatabaseWrapper)
                    .query("record", "collection_id=?", selectionArgs, null, null)
            )
            // use closes the cursor even if moveToFirst throws. No matching rows gives false.
            val hasAny = cursor.use { it.moveToFirst() }
            if (!hasAny) {
                try {
                    // A BaseException while fetching the snapshot is swallowed, so that collection
                    // gets no backup and the loop moves on. Null records also skip the save.
                    val records = (backupRepository.snapshotRepository as BackupRepository).get(collectionId).records
                    if (records != null) {
                        val database = backupRepository.parser as SQLiteDatabaseWrapper
                        database.beginTransaction()
                        (backupRepository.backupSnapshotRepository as BackupRepository).saveRecords(records)
                        database.setTransactionSuccessful()
                        database.endTransaction()
                    }
                } catch (ignored: BaseException) {
                }
            }
        }

        val changesRepository = BackupRepository(databaseManager, ydsContext, databaseId, 1)
        val database = changesRepository.parser as SQLiteDatabaseWrapper
        val logger = changesRepository.snapshotRepository as Logger
        logger.debug("Changes saving started")
        val startTimeNanos = System.nanoTime()
        // All records' changes are written in a single transaction.
        database.beginTransaction()
        try {
            for (changesDto in changesList) {
                changesRepository.saveChanges(changesDto)
            }
        } finally {
            database.setTransactionSuccessful()
            database.endTransaction()
        }
        logger.debug("Changes saving ended (" + Logger.msSpentFrom(startTimeNanos) + "ms)")
    }

    suspend fun copyContentUriToCacheDir(uri: Uri): Result<File> {
        // The copy runs on the io dispatcher, so callers on the main thread are not blocked.
        val io = (context as CoroutineDispatchers).io
        return withContext(
            io,
            `SvgDivImageLoader$loadImage$2$1`(this, uri, null, 21) as suspend CoroutineScope.() -> Result<File>
        )
    }

    override fun createImpl(): Interface {
        // Only classId 24 builds the app-pin backend; every other id builds the autofill delegate.
        // The slots are read in a different order for each: WebContents sits in context for 24 but
        // in cameraInfoManager otherwise.
        return when (classId) {
            24 -> AppPinBackendImpl(
                workerHandler as AppPinDialogFactory,
                uiHandler as ActiveTabHolder,
                cameraInfoManager as NotificationsController,
                context as WebContents,
            )
            else -> TurboAppAutofillDelegateImpl(
                workerHandler as TurboAppAutofillDialogFactory,
                uiHandler as TurboAppReporter,
                cameraInfoManager as WebContents,
                context as ActiveTabHolder,
            )
        }
    }

    override fun destroy() {
        // context is cleared after cancelling, so a second call skips the cancel.
        val callback = context as CancelableCallback?
        callback?.cancel()
        context = null
        (uiHandler as e0).destroy()
    }

    suspend fun getFileFromUri(uri: Uri): Result<File> {
        // File URLs are used in place. Content URIs are copied into the cache dir. Anything else
        // fails with code 2.
        if (UrlUtils.isFileUrl(uri)) {
            return Result.success(Command.toFile(uri))
        }
        if (WebViewFeatureApp.isContentUri(uri)) {
            return copyContentUriToCacheDir(uri)
        }
        return Result.failure(HttpException("$uri is not a file", 2))
    }

    fun loadByUrl(
        url: String,
        imageSize: Int,
        callback: Callback<*>,
    ) {
        val imageManager = (uiHandler as `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`).get()
                as ImageManagerImpl
        val creator = imageManager.load(url)
        val netImage = creator.mNetImage
        // Requests a square image of imageSize by imageSize.
        netImage.mHeight = imageSize
        netImage.mWidth = imageSize
        val application = workerHandler as Application
        netImage.mTransformation = ImageHandlerManagerImpl(application.resources)
        (context as ArrayList<NetImageCreator>).add(creator)
        creator.intoImpl(
            null,
            CropStateLoadImageCallback(
                4,
                application.resources,
                `TabThumbnailController$$ExternalSyntheticLambda0`(callback, this, creator, 9)
            )
        )
    }

    fun requestUnlock(
        mUnlockAction: Int,
    ) {
        val callback = context as StubCallback
        val activity = workerHandler as Activity
        val storageController = uiHandler as MasterPasswordStorageController
        (cameraInfoManager as UnlockActionKeeper).mUnlockAction = mUnlockAction
        Config.isBrowser()
        if (mUnlockAction != 0) {
            // Actions 1 and 2 start the master-password flow in mode 0. Actions 0, 3, 4 and 5 fall
            // through to mode 1 below. Any other value returns with only the keeper updated.
            if (mUnlockAction == 1 || mUnlockAction == 2) {
                val holder = ActivityHolder(activity)
                val resultCallback = MasterPasswordCallbackHandler(storageController, callback, 2)
                val masterPasswordFlow = storageController.mMasterPasswordFlow
                val passmanAction = `PassmanFragmentController$$ExternalSyntheticLambda0`(storageController, holder)
                (masterPasswordFlow.`val$reader` as MapiClientImpl).getMasterPasswordProtectionStatus(
                    `MasterPasswordFlow$$ExternalSyntheticLambda0`(masterPasswordFlow, holder, resultCallback,
                        passmanAction, 0)
                )
                return
            }
            if (mUnlockAction != 3 && mUnlockAction != 4 && mUnlockAction != 5) {
                return
            }
        }
        val holder = ActivityHolder(activity)
        val passmanAction = `PassmanFragmentController$$ExternalSyntheticLambda0`(storageController, holder)
        val resultCallback = MasterPasswordCallbackHandler(storageController, callback, 2)
        if (storageController.mWasScreenRecentlyLocked) {
            Config.isBrowser()
        }
        val masterPasswordFlow = storageController.mMasterPasswordFlow
        (masterPasswordFlow.`val$reader` as MapiClientImpl).getMasterPasswordProtectionStatus(
            `MasterPasswordFlow$$ExternalSyntheticLambda0`(masterPasswordFlow, holder, resultCallback,
                passmanAction, 1)
        )
    }

    suspend fun runStateMachineLoop() {
        // Only the first caller wins the flag and collects. Later calls return at once, so at most
        // one loop runs per instance. collect on a SharedFlow never completes normally, so this
        // suspends until the caller is cancelled.
        if (!(context as AtomicBoolean).compareAndSet(false, true)) {
            assertsAreIgnored()
            return
        }
        val stateUpdates = cameraInfoManager as MutableSharedFlow<ProfileLoginChangeAuthModelState>
        stateUpdates.collect(`PilotServiceController$1$1`(this, 27))
    }

    suspend fun share(params: SharePdfParams): Result<Unit> {
        val uri = params.uri
        val unsupported = if (UrlUtils.isFileUrl(uri)) {
            !Command.toFile(uri).exists()
        } else if (WebViewFeatureApp.isContentUri(uri)) {
            !Features.PDF_VIEWER_IMPROVE_SHARING.isEnabled()
        } else {
            true
        }
        // The request is rejected with code 3 before any conversion when a file URL points to a
        // missing file, when a content URI is used with PDF_VIEWER_IMPROVE_SHARING off, or when
        // the URI is of any other scheme.
        if (unsupported) {
            return Result.failure(HttpException(null, 3))
        }
        // mapCatching turns an exception from building the content URI or from sharing into a
        // failed Result.
        return getFileFromUri(params.uri).mapCatching { file ->
            val uris = arrayOf(org.chromium.base.Log.getContentUriFromFile(file))
            val window = uiHandler as WindowAndroid
            val title = params.title
            val fileUris = arrayListOf(*uris)
            val url = if (!TextUtils.isEmpty("") && !TextUtils.isEmpty("")) (N.M1WDPiaY("") as GURL).spec else ""
            val shareParams = ShareParams(window, title, null, url, "application/pdf", fileUris, null, null, 0, null)
            YandexShareHelper.share(shareParams)
        }
    }

    fun updateBackgroundColor(isIncognito: Boolean) {
        val colorRes: Int
        // Incognito always uses its own colour, whatever the wallpaper parameter says.
        if (isIncognito) {
            colorRes = R.color.tablist_incognito_background
        } else {
            val feature: FabTabFeature = Features.DESIGN_PACK
            colorRes = if (ConfigCore.getParam(feature, "show_tab_list_wallpaper", false)) {
                R.color.tablist_transparent_background
            } else {
                (context as TabListResourceResolver).getBackgroundColor(false)
            }
        }
        // One colour is applied to the list and to both node views, so they stay in step.
        val color = (workerHandler as Activity).getColor(colorRes)
        (uiHandler as TabListRecyclerView).setBackgroundColor(color)
        val chain = cameraInfoManager as NodeChain
        (chain.innerCoordinator as View).setBackgroundColor(color)
        (chain.current as View).setBackgroundColor(color)
    }

    /**
     * Suspends only when the 100-slot buffer is full. With no collector yet, the state is dropped.
     */
    suspend fun updateModelState(state: ProfileLoginChangeAuthModelState) {
        (cameraInfoManager as MutableSharedFlow<ProfileLoginChangeAuthModelState>).emit(state)
    }

    companion object {
        /**
         * Returns [uid, type code, childish flag]. The codes are PHONISH 1, LITE 2, PDD 3, MAILISH
         * 4, SOCIAL 5, and 0 for any other type, CHILDISH included, which instead sets the flag.
         * For example, a SOCIAL account with uid 42 gives ["42", "5", "0"], and a CHILDISH one
         * gives ["42", "0", "1"].
         */
        @JvmStatic
        fun accountToStringArray(info: PassportAccountInfo): Array<String> {
            val uid = info.uid.value.toString()
            val accountTypeCode = when (info.accountType) {
                PassportAccountInfoType.PHONISH -> 1
                PassportAccountInfoType.LITE -> 2
                PassportAccountInfoType.PDD -> 3
                PassportAccountInfoType.MAILISH -> 4
                PassportAccountInfoType.SOCIAL -> 5
                else -> 0
            }
            return arrayOf(
                uid,
                accountTypeCode.toString(),
                (if (info.accountType == PassportAccountInfoType.CHILDISH) 1 else 0).toString(),
            )
        }

        @JvmStatic
        fun `createSearchAppLottiePage$default`(
            checker: CameraTypeChecker,
            pageId: String,
            titleRes: Int,
            subtitleRes: Int?,
            buttonTitleRes: Int,
            secondaryButtonTitleRes: Int?,
            lottieRes: Int,
            crossColorRes: Int,
            actionUrl: String?,
            pageIndex: Int,
            isDarkTheme: Boolean?,
            mask: Int,
        ): `DivStoryPage$Lottie` {
            var themeUrl: `VarProvider$Url`? = null
            // Bits in mask replace arguments with defaults: 0x4 drops the subtitle, 0x8 uses the
            // continue title, 0x10 drops the secondary button, 0x80 drops the cross image, 0x400
            // drops the action, and 0x1000 drops the theme. 0x100 turns looping on, and 0x200
            // makes the button go to the next slide instead of closing. For example, mask 0x208
            // gives the continue title and a next_slide button.
            val subtitle = if ((mask and 0x4) != 0) null else subtitleRes
            val buttonTitle = if ((mask and 0x8) != 0) {
                R.string.bro_tutorial_searchapp_stories_continue_button_title
            } else {
                buttonTitleRes
            }
            val secondaryButtonTitle = if ((mask and 0x10) != 0) null else secondaryButtonTitleRes
            val crossImage = if ((mask and 0x80) != 0) {
                null
            } else {
                "iVBORw0KGgoAAAANSUhEUgAAAHAAAABsCAMAAACFKsaZAAAAP1BMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACzJYIvAAAAFHRSTlMAECAwQFBfYHB/gJCfoK+/wM/f751vQpAAAAHPSURBVGje7drRboMwDAVQmrVAWgoj8f9/66ZV01YgsRNf85T7nOQIlRa7putaWlpaWiwyLJHWyekOuU6RouiQy0I/CTeN51+HkOeXTvSbXu8RjdzSG5Fe/PMoXpi1M+lF//+MgVm8klp88+jBrA6kFd89FpxJKW489q4ZSCduPWK/iqtK3Hl3dosLCnHnPQWbFGKVpxArvWqx2qsUFV6VqPIqRKVXLKq9QhHgFYkQr0AEeWIR5glFoCcSoZ5ABHusCPcY0cDLiiZeRjTykqKZlxANvUPR1DsSbT1eRHuciPfyooWXE228tGjlpUQ771i09L7FuPU+bf808vsr7E/2TEV/fJf2J3tmok//0vQneyaizz8t+pM9uLh/vgdT8aCecJbiYf1iKCbqJTMxWZ8ZiZl60ETM1p8GIlPvwkW2vgaLgnoeKor6B6Ao7Fdgorg/2onxw9QDiUX9H0As7DfVYnF/qxQr+mmViJl3yEXUvEMq4uYdMhE575CI2HkHLzrwvCNwOyb0vOPKbIjoeQc3A4bPO6aSK0TMO7iZ7BM97+A+wyt43jGzi+/QeUcQvOAyBtHdxYivj2YRvZXjhsc0Xjpl3O0+uK6lpaWlpaUiX/39wNaRcYV8AAAAAElFTkSuQmCC"
            }
            val loop = (mask and 0x100) != 0
            val buttonAction = if ((mask and 0x200) != 0) "next_slide" else "close"
            val action = if ((mask and 0x400) != 0) null else actionUrl
            val darkTheme = if ((mask and 0x1000) != 0) null else isDarkTheme
            val buttonTitleResource = `VarProvider$ColorResource`(buttonTitle, 1)
            val subtitleResource = if (subtitle != null) `VarProvider$ColorResource`(subtitle, 1) else null
            val secondaryButtonTitleResource =
                if (secondaryButtonTitle != null) `VarProvider$ColorResource`(secondaryButtonTitle, 1) else null
            val buttonActionUrl = `VarProvider$Url`(buttonAction, 1)
            // Needs a checker whose workerHandler holds an Activity.
            val activity = checker.workerHandler as Activity
            // Screen height in dp.
            val screenHeight = `VarProvider$IntegerConst`(
                (UiUtils.getScreenSize(activity).y / activity.resources.displayMetrics.density).toLong()
            )
            // Style 1 is used with the cross image and style 5 without it.
            val crossVariables = if (crossImage != null) {
                CrossVariables(`VarProvider$ColorResource`(crossColorRes, 0), `VarProvider$Url`(crossImage, 1), 1)
            } else {
                CrossVariables(`VarProvider$ColorResource`(crossColorRes, 0), null, 5)
            }
            val actionResource = if (action != null) `VarProvider$Url`(action, 1) else null
            // With no theme, themeUrl stays null.
            if (darkTheme != null) {
                themeUrl = `VarProvider$Url`(if (darkTheme) "dark" else "light", 1)
            }
            return `DivStoryPage$Lottie`(
                pageId, lottieRes, titleRes, lottieRes, lottieRes, loop, pageIndex, buttonTitleResource,
                buttonActionUrl, subtitleResource, screenHeight, secondaryButtonTitleResource, crossVariables,
                actionResource, themeUrl, 80
            )
        }

        @JvmStatic
        fun `createVideoPage$default`(
            checker: CameraTypeChecker,
            pageId: String,
            videoUrl: String,
            linkUrl: String,
            buttonTitleRes: Int,
            titleRes: Int,
            subtitleRes: Int,
            backgroundRes: Int,
            buttonColor: `VarProvider$ColorResource`,
            buttonAction: VarProvider,
            pageIndex: Int,
            hasSound: Boolean,
            mask: Int,
        ): DivStoryPage.Video {
            // Bits in mask: 0x40 and 0x100 clear the title and subtitle flags, 0x1000 picks the
            // video card, 0x2000 uses the default templates, and 0x10000 turns sound off.
            val showTitle: Boolean? = if ((mask and 0x40) != 0) null else true
            val showSubtitle: Boolean? = if ((mask and 0x100) != 0) null else true
            // With bit 0x400, the action comes from checker.context, which must hold a
            // VarProvider.Url, as the ConfigurationInfo constructor stores there.
            val action: VarProvider = if ((mask and 0x400) != 0) checker.context as `VarProvider$Url` else buttonAction
            val useVideoCard = (mask and 0x1000) != 0
            val templatesRes = if ((mask and 0x2000) != 0) {
                R.raw.div_tutorial_templates_default
            } else {
                R.raw.div_tutorial_stories_yazeka_templates
            }
            // The video card choice only matters with 0x4000. Without it, the yazeka card is
            // always used. For example, mask 0x5000 gives the video stories card.
            val cardRes = if ((mask and 0x4000) != 0) {
                if (useVideoCard) R.raw.div_tutorial_video_stories_card else R.raw.div_tutorial_stories_constraint_video
            } else {
                R.raw.div_tutorial_stories_yazeka_card
            }
            val sound = if ((mask and 0x10000) != 0) false else hasSound
            val link = `VarProvider$Url`(linkUrl, 1)
            val buttonTitle = `VarProvider$ColorResource`(buttonTitleRes, 1)
            return DivStoryPage.Video(
                pageId, backgroundRes, showSubtitle, subtitleRes, showTitle, titleRes, pageIndex, videoUrl,
                buttonColor, action, link, buttonTitle, sound, useVideoCard, templatesRes, cardRes, 65536
            )
        }

        @JvmStatic
        fun resolveSystemBarColor(colorRes: Int): Int {
            // With edge-to-edge on, the bar is always transparent and colorRes is ignored.
            return if (Features.DIV_TUTORIAL.isEdgeToEdgeEnabled()) R.color.transparent else colorRes
        }
    }
}
