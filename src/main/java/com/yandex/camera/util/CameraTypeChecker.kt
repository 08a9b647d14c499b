/*
 * Holds one class whose four untyped slots are filled differently by each constructor, with
 * classId recording which constructor ran, plus static helpers for story pages and account data.
 * Each method reads the slots by casting them to the types one particular constructor stored, so
 * an instance must come from the matching constructor or the casts fail at run time.
 * checkPromotions runs over the slots set by the id-28 constructor: it filters widget promoters by
 * stored timestamps, then asks each remaining one in turn and logs every answer. The companion
 * builds a Lottie tutorial page from a bit mask of defaulted arguments, turns a passport account
 * into three strings, and picks a system bar colour resource.
 */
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

import android.app.Activity
import android.content.res.Resources



import com.yandex.android.common.logger.Log
import com.yandex.android.utils.UiUtils
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.api.account.PassportAccountInfoType
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.browser.firstscreen.ConfigurationInfo
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.browser.snackbar.YandexSnackbarBottomOffsetControllerImpl
import com.yandex.browser.tabs.ActiveWebContents
import com.yandex.browser.tabs.tablist.contextmenu.TabListContextMenuController
import com.yandex.browser.tutorial.video.div.pages.CrossVariables
import com.yandex.browser.ui.popup.menu.factory.PhoneContextMenuBuilderFactory
import com.yandex.browser.ui.popup.menu.strategy.ContextMenuStrategy
import com.yandex.browser.utils.DisplayInfo
import com.yandex.browser.utils.SystemClock
import com.yandex.browser.widget.promo.WidgetSpec
import com.yandex.browser.widget.promo.commutator.WidgetPromoterCommutator
import com.yandex.clid.ClidIntentReporter
import com.yandex.div.`DivAction$$ExternalSyntheticOutline0`
import com.yandex.pay.preferences.BroPayPreferences
import com.yandex.yazeka.R


import java.util.concurrent.atomic.AtomicReference



/**
 * The meaning of the four slots below depends on [classId], which records the constructor
 * that built the instance.
 */
class CameraTypeChecker {
    /**
     * Set exactly once in each constructor (28, 21, 6, 15, 26, 11 or 22) and never changed, so it
     * shows how the other slots were filled.
     */
    @JvmField
    val classId: Int

    /**
     * Slot whose type depends on classId: a list of promoters for 28, Resources for 11, the
     * controller's first argument otherwise; createSearchAppLottiePage$default needs it to hold an
     * Activity.
     */
    @JvmField
    var workerHandler: Any? = null

    /**
     * For classId 28 this holds the preferences that checkPromotions reads promotion timestamps
     * from.
     */
    @JvmField
    var uiHandler: Any? = null

    /**
     * For classId 28 this is the WidgetSpec passed to each promoter, for 26 the button title
     * resource, and for 22 the built context menu builder.
     */
    @JvmField
    var cameraInfoManager: Any? = null

    /**
     * Left null by the id-21 and id-28 paths; otherwise it holds a map, an atomic reference, a
     * button action URL or the owning controller or activity.
     */
    @JvmField
    var context: Any? = null

    // Kind 8 (the sign-out confirmation authenticator) moved to com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$FgSignOutRequest$ConfirmationAuthenticator.

    constructor(
        workerHandler: ArrayList<WidgetPromoterCommutator>,
        uiHandler: BroPayPreferences,
        reporter: ClidIntentReporter,
        cameraInfoManager: WidgetSpec,
        context: SystemClock,
    ) {
        // The reporter argument is not kept in any slot.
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
        // Each instance gets its own empty map, which keeps entries in insertion order.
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
        // Starts out holding null, so readers must handle the unset case.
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
        // The flag decides the button label and its action together. When true, the label is the
        // next-slide string and the action is "next_slide"; when false, the label is the start
        // string and the action is "close". These are the same two action names that mask bit
        // 0x200 chooses between in createSearchAppLottiePage$default.
        if (info.mGoToNextSlideByButton) {
            cameraInfoManager = `VarProvider$ColorResource`(R.string.bro_video_tutorial_next_slide_button, 1)
            context = `VarProvider$Url`("next_slide", 1)
        } else {
            cameraInfoManager = `VarProvider$ColorResource`(R.string.bro_video_tutorial_start_button, 1)
            context = `VarProvider$Url`("close", 1)
        }
    }

    // Kind 10 (the change-auth model state queue) moved to com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthStrategy$StateQueue.

    // Kind 7 (the account avatar loader) moved to com.yandex.browser.preferences.fragments.SyncSettingsFragment$AccountAvatarLoader.

    // Kind 1 (the conflicts merge button) moved to com.yandex.browser.preferences.fragments.PassmanConflictsFragment$MergeButton.

    // Kind 2 (the password comment-field slots) stands in com.yandex.browser.preferences.fragments.PasswordDetailFragment$CommentFieldDependencies.

    // Kind 29 (the DatabaseManager constructor) moved to melvirix.parser.util.SizeUtilsKt$SnapshotEditor.

    // Kind 4 (the master-password unlock controller: its (Activity, UnlockActionKeeper,
    // MasterPasswordStorageController) constructor and requestUnlock) moved to
    // com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$SettingsActivityComponentImpl$UnlockStateController.

    // Kind 9 (the settings fragment stack) moved to ru.yandex.searchplugin.modernsettings.SettingsActivity$FragmentStackBuilder.

    constructor(
        context: YandexBrowserMainActivity,
        workerHandler: Resources,
        uiHandler: ActiveWebContents,
        cameraInfoManager: PushTokenHistograms,
    ) {
        // Here the slots are ordered differently: the activity goes into context and Resources
        // goes into workerHandler.
        classId = 11
        this.context = context
        this.workerHandler = workerHandler
        this.uiHandler = uiHandler
        this.cameraInfoManager = cameraInfoManager
    }

    // Kind 18 (the sign-in helper) moved to com.yandex.browser.sync.signin.promotion.SigninHelperForActivity$SigninHelper.

    // Kind 14 (the removed tab ids) moved to com.yandex.browser.session.SessionServiceImpl$RemovedTabIds.

    // Kind 27 (the custom tab status bar state) moved to com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$WindowStatusBarState.

    // The untyped five-slot constructor (ids 3 and 5) went with its creators: id 3 to
    // com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$PassmanPasswordsActivityComponentImpl$PasswordItemViewHolderFactory, id 5 with kind 5.

    // Kind 20 (the web page context menu builder) moved to com.yandex.browser.tabs.WebPageContextMenuController$MenuBuilderHolder.

    constructor(context: TabListContextMenuController) {
        // The builder is made once, in the constructor, and kept in cameraInfoManager; the
        // controller itself goes into context.
        classId = 22
        val strategy = context.strategy
        val activity = context.activity
        this.context = context
        // The feature flag is read only at construction, so a later change does not rebuild this
        // builder.
        val enabled = Features.TAB_LIST_CONTEXT_MENU.isEnabled()
        val contextMenuBuilderFactory: com.yandex.yatagan.Lazy<Any> = context.contextMenuBuilderFactory
        val builder: `PhoneContextMenu$Builder`
        if (enabled) {
            // Getting the lazy factory here creates it on first use; the cast assumes the factory
            // is a PhoneContextMenuBuilderFactory.
            builder = (contextMenuBuilderFactory.get() as PhoneContextMenuBuilderFactory)
                .createContextMenuBuilderWithIcons(activity)
            val darkTheme = context.darkTheme
            val activeTabGroupId = context.activeTabGroupId
            // The adapter and the layout id are both chosen from the active tab group value and
            // the theme, so the two match for the same group and theme.
            builder.mAdapter = strategy.getAdapter(activeTabGroupId.value, darkTheme)
            val tabGroupId = activeTabGroupId.value
            builder.mLayoutId = ContextMenuStrategy.getLayoutId(tabGroupId, darkTheme)
        } else {
            val factory = contextMenuBuilderFactory.get() as PhoneContextMenuBuilderFactory
            // With the flag off, a plain builder is made from the factory's display info and menu
            // controller, with no adapter or layout set.
            builder = `PhoneContextMenu$Builder`(activity, factory.mDisplayInfo, factory.mContextMenuController, 0)
        }
        cameraInfoManager = builder
    }

    // addChange moved with kind 29 to melvirix.parser.util.SizeUtilsKt$SnapshotEditor.

    // apply and applyImpl moved with kind 27 to com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$WindowStatusBarState.


    // buildFragmentStack moved with kind 9 to ru.yandex.searchplugin.modernsettings.SettingsActivity$FragmentStackBuilder.

    suspend fun checkPromotions(): `WidgetPromoterChecker$CheckResult` {
        // Works only on a classId-28 instance, where uiHandler holds BroPayPreferences,
        // workerHandler the promoter list and cameraInfoManager the WidgetSpec.
        val preferences = (uiHandler as BroPayPreferences).preferences
        val candidates = ArrayList<WidgetPromoterCommutator>()
        // First pass: a promoter stays in if it is enabled and either has no last_promoted_ entry
        // (the default -1 means it was never promoted) or its next_allowed_promotion_ time has
        // passed. For example, if next_allowed is 1000 and now is 2000, it is allowed; if
        // last_promoted is set but next_allowed is missing, it is skipped.
        for (commutator in workerHandler as ArrayList<WidgetPromoterCommutator>) {
            val enabled = commutator.isEnabled()
            val neverPromoted =
                preferences.getLong(String.format("last_promoted_%s", `DivAction$$ExternalSyntheticOutline0`.`name$6`(commutator.id)), -1L) == -1L
            val nextAllowedPromotion =
                preferences.getLong(String.format("next_allowed_promotion_%s", `DivAction$$ExternalSyntheticOutline0`.`name$6`(commutator.id)), -1L)
            // A missing entry (-1) never counts as allowed, even though -1 is less than any
            // current time.
            val promotionAllowed = nextAllowedPromotion != -1L && nextAllowedPromotion <= System.currentTimeMillis()
            if (enabled && (neverPromoted || promotionAllowed)) {
                candidates.add(commutator)
            }
        }
        // Second pass keeps list order: the first promoter that answers Success is returned and
        // later ones are not asked.
        for (commutator in candidates) {
            if (Log.isEnabled()) {
                commutator.id
            }
            val code = commutator.canPromoteWidget(cameraInfoManager as WidgetSpec)
            val id = commutator.id
            // Success has no inner code, so it is logged as -1.
            val innerCode = if (code is `CanPromoteResultCode$Fail`) code.innerCode else -1
            // -2 results are not reported
            if (innerCode != -2) {
                // Every check whose inner code is not -2 is reported, including successes, before
                // the result is acted on.
                ClidIntentReporter.logWidgetPromoApi("check", code is `CanPromoteResultCode$Success`, id, innerCode)
            }
            when (code) {
                is `CanPromoteResultCode$Fail` -> if (Log.isEnabled()) {
                    commutator.id
                }
                `CanPromoteResultCode$Success`.INSTANCE -> return `WidgetPromoterChecker$CheckResult$Success`(commutator)
            }
        }
        // Also returned when the list is empty or no promoter passed the first pass.
        return `WidgetPromoterChecker$CheckResult$Fail`.INSTANCE
    }

    // commit moved with kind 29 to melvirix.parser.util.SizeUtilsKt$SnapshotEditor.

    // Kind 5 (the PDF share use case: copyContentUriToCacheDir, getFileFromUri, share) moved to
    // com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl$SharePdfUseCase.

    // createImpl (kinds 24/25) moved to org.chromium.chrome.browser.AppHooksImpl$AppPinBackendFactory and AppHooksImpl$AutofillDelegateFactory.

    // destroy moved with kind 8 to com.yandex.browser.portal.auth.impl.authentication.PortalAuthenticationControllerInternal$FgSignOutRequest$ConfirmationAuthenticator.

    // loadByUrl moved with kind 7 to com.yandex.browser.preferences.fragments.SyncSettingsFragment$AccountAvatarLoader.

    // requestUnlock moved with kind 4.

    // runStateMachineLoop moved with kind 10 to com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthStrategy$StateQueue.

    // updateBackgroundColor moved with kind 19 to com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl$TabListBackgroundController.

    // updateModelState moved with kind 10 to com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.ProfileLoginChangeAuthStrategy$StateQueue.

    companion object {
        @JvmStatic
        fun accountToStringArray(info: PassportAccountInfo): Array<String> {
            // Builds three strings: the uid, a numeric account type code, and a childish flag.
            val uid = info.uid.value.toString()
            // Types not listed here, CHILDISH among them, map to 0. For example, a LITE account
            // gives [uid, "2", "0"] and a CHILDISH one gives [uid, "0", "1"].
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

        /**
         * Follows the default-argument pattern: each mask bit replaces one argument with a fixed
         * value.
         */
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
            // Bit 0x4 drops the subtitle, so the page gets no subtitle resource.
            val subtitle = if ((mask and 0x4) != 0) null else subtitleRes
            // Bit 0x8 swaps in the continue-button title in place of buttonTitleRes.
            val buttonTitle = if ((mask and 0x8) != 0) {
                R.string.bro_tutorial_searchapp_stories_continue_button_title
            } else {
                buttonTitleRes
            }
            // Bit 0x10 drops the secondary button.
            val secondaryButtonTitle = if ((mask and 0x10) != 0) null else secondaryButtonTitleRes
            // Bit 0x80 means no cross image; when the bit is clear, the fixed literal below is
            // used as the cross preview.
            val crossImage = if ((mask and 0x80) != 0) {
                null
            } else {
                "iVBORw0KGgoAAAANSUhEUgAAAHAAAABsCAMAAACFKsaZAAAAP1BMVEUAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAACzJYIvAAAAFHRSTlMAECAwQFBfYHB/gJCfoK+/wM/f751vQpAAAAHPSURBVGje7drRboMwDAVQmrVAWgoj8f9/66ZV01YgsRNf85T7nOQIlRa7putaWlpaWiwyLJHWyekOuU6RouiQy0I/CTeN51+HkOeXTvSbXu8RjdzSG5Fe/PMoXpi1M+lF//+MgVm8klp88+jBrA6kFd89FpxJKW489q4ZSCduPWK/iqtK3Hl3dosLCnHnPQWbFGKVpxArvWqx2qsUFV6VqPIqRKVXLKq9QhHgFYkQr0AEeWIR5glFoCcSoZ5ABHusCPcY0cDLiiZeRjTykqKZlxANvUPR1DsSbT1eRHuciPfyooWXE228tGjlpUQ771i09L7FuPU+bf808vsr7E/2TEV/fJf2J3tmok//0vQneyaizz8t+pM9uLh/vgdT8aCecJbiYf1iKCbqJTMxWZ8ZiZl60ETM1p8GIlPvwkW2vgaLgnoeKor6B6Ao7Fdgorg/2onxw9QDiUX9H0As7DfVYnF/qxQr+mmViJl3yEXUvEMq4uYdMhE575CI2HkHLzrwvCNwOyb0vOPKbIjoeQc3A4bPO6aSK0TMO7iZ7BM97+A+wyt43jGzi+/QeUcQvOAyBtHdxYivj2YRvZXjhsc0Xjpl3O0+uK6lpaWlpaUiX/39wNaRcYV8AAAAAElFTkSuQmCC"
            }
            // This bit works the other way round: setting 0x100 turns looping on, and leaving it
            // clear means no loop.
            val loop = (mask and 0x100) != 0
            // Bit 0x200 chooses "next_slide" over "close". For example, mask 0x208 gives the
            // continue title with a next_slide action and keeps the subtitle.
            val buttonAction = if ((mask and 0x200) != 0) "next_slide" else "close"
            // Bit 0x400 drops the action URL; bit 0x1000 below drops the theme.
            val action = if ((mask and 0x400) != 0) null else actionUrl
            val darkTheme = if ((mask and 0x1000) != 0) null else isDarkTheme
            // Each present resource or string is wrapped with a second argument of 1, while the
            // cross colour below uses 0.
            val buttonTitleResource = `VarProvider$ColorResource`(buttonTitle, 1)
            val subtitleResource = if (subtitle != null) `VarProvider$ColorResource`(subtitle, 1) else null
            val secondaryButtonTitleResource =
                if (secondaryButtonTitle != null) `VarProvider$ColorResource`(secondaryButtonTitle, 1) else null
            val buttonActionUrl = `VarProvider$Url`(buttonAction, 1)
            // The checker's workerHandler must hold an Activity, or this cast throws.
            val activity = checker.workerHandler as Activity
            // Screen height in dp.
            val screenHeight = `VarProvider$IntegerConst`(
                (UiUtils.getScreenSize(activity).y / activity.resources.displayMetrics.density).toLong()
            )
            // The cross image, when given, replaces the default preview; the accessibility text
            // always keeps its default.
            val crossVariables = if (crossImage != null) {
                CrossVariables(color = `VarProvider$ColorResource`(crossColorRes, 0), preview = `VarProvider$Url`(crossImage, 1))
            } else {
                CrossVariables(color = `VarProvider$ColorResource`(crossColorRes, 0))
            }
            val actionResource = if (action != null) `VarProvider$Url`(action, 1) else null
            // A null darkTheme, whether passed in or forced by bit 0x1000, leaves themeUrl null;
            // otherwise it becomes "dark" or "light".
            if (darkTheme != null) {
                themeUrl = `VarProvider$Url`(if (darkTheme) "dark" else "light", 1)
            }
            // lottieRes is passed in three argument positions.
            return `DivStoryPage$Lottie`(
                pageId, lottieRes, titleRes, lottieRes, lottieRes, loop, pageIndex, buttonTitleResource,
                buttonActionUrl, subtitleResource, screenHeight, secondaryButtonTitleResource, crossVariables,
                actionResource, themeUrl, 80
            )
        }

        // createVideoPage$default (called by no file) is cut: the DivStoryPage.Video it builds is in no file.

        @JvmStatic
        fun resolveSystemBarColor(colorRes: Int): Int {
            // When edge-to-edge is enabled, the given colour is ignored and transparent is
            // returned; otherwise colorRes is returned unchanged.
            return if (Features.DIV_TUTORIAL.isEdgeToEdgeEnabled()) R.color.transparent else colorRes
        }
    }
}
