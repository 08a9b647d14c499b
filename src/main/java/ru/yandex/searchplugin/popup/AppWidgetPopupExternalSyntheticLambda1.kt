/*
 * Bundles many unrelated no-argument callbacks into one class. Each instance holds a target object
 * and an integer selector. invoke() casts the target to the type that selector expects, runs one
 * action, and returns either a computed value or Unit. A selector paired with a target of another
 * runtime type throws ClassCastException inside invoke. Results include lookups (views, resources,
 * dimensions, preferences), one-shot actions (hiding views, writing flags, requesting voice
 * search), and built objects (a Markwon instance, a state flow, a coroutine scope).
 */
package ru.yandex.searchplugin.popup

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager

import androidx.core.widget.NestedScrollView
import androidx.room.util.DBUtilApp

import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.ui.ads.AdViewControllerExternalSyntheticLambda0
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.alicekit.core.utils.dimen
import com.yandex.alicekit.core.views.TightTextView
import com.yandex.browser.base.utils.`PostTaskExecutors$ExecutorServiceWrapper`
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.lib.sync.onboarding.ui.SyncOnboardingFragmentDepsImpl
import com.yandex.browser.screenshots.ScreenshotFlashAnimator
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.parser.DecoderError
import flex.utils.kotlin.CoroutinesDispatchers

import io.noties.markwon.Markwon
import io.noties.markwon.core.CorePlugin


import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

import org.json.JSONException
import org.json.JSONObject

import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.searchlib.widget.autoinstall.AppWidgetUtils
import ru.yandex.searchplugin.dialog.markwon.AliceImagesPlugin
import ru.yandex.searchplugin.dialog.ui.DialogItemAdViewHolder
import ru.yandex.searchplugin.dialog.ui.DialogProgressiveTextViewHolder
import ru.yandex.searchplugin.dialog.ui.NoScrollableViewController
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetMenuController
import ru.yandex.searchplugin.morda.data.MordaDivDataProvider
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMiscValue
import ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility.StateSwitchWithProgressBarVisibilityOnMordaObservable
import ru.yandex.searchplugin.morda.ng.MordaNgContentPadding
import ru.yandex.searchplugin.morda.standalone.suggestlite.StandaloneSuggestLiteViewControllerImpl
import ru.yandex.searchplugin.morda.standalone.welcome.TutorialFragmentFactoryDelegate
import ru.yandex.searchplugin.navigation.ExternalBrowserEnabledStateImpl
import ru.yandex.searchplugin.navigation.suggest.SuggestView
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.navigation.suggest.background.yazeka.YazekaIncognitoHintBackgroundController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestPrefs
import ru.yandex.searchplugin.navigation.suggest.sugsdk.ads.AdsInZeroSuggestPreloader
import ru.yandex.searchplugin.navigation.suggest.sugsdk.alice.AliceAwytSuggestViewHolder
import ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.YazekaSingleFactViewHolder
import ru.yandex.searchplugin.permission.geo.SearchAppGeoPermissionsHelper
import ru.yandex.searchplugin.portal.api2.DivBender
import ru.yandex.searchplugin.setdefault.RoleManagerOverDefaultPopupRequester
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.utils.MordaHandlers

import yads.bc3
import yads.ii

/**
 * Several no-argument callbacks sharing one class; [classId] selects which one runs on [target].
 */
class AppWidgetPopupExternalSyntheticLambda1(val target: Any?, val classId: Int) : () -> Any? {

    /**
     * The second argument is not stored; this constructor always uses selector 18.
     */
    constructor(
        syncOnboardingFragmentDepsImpl: SyncOnboardingFragmentDepsImpl,
        tutorialFragmentFactoryDelegate: TutorialFragmentFactoryDelegate
    ) : this(syncOnboardingFragmentDepsImpl, 18)

    /**
     * Selectors 0 to 28 have their own branches; any other value falls to the last branch, which
     * expects the role-manager requester.
     */
    override fun invoke(): Any? {
        val target = this.target
        return when (classId) {
            // Same installer check that AppWidgetPopup caches in canInstallWidget, run here
            // against its activity.
            0 -> AppWidgetUtils.findAppWidgetInstallerInternal((target as AppWidgetPopup).activity) != null
            1 -> {
                // A null view raises the lateinit-style exception; otherwise the view is set to
                // GONE, so it takes no layout space.
                val screenshotView = (target as ii).h as View?
                    ?: throw UninitializedPropertyAccessException("lateinit property screenshotView has not been initialized")
                screenshotView.visibility = View.GONE
                Unit
            }
            // Reads the snackbar offset dimension, using the Context taken from the target's
            // message field.
            2 -> dimen((target as DecoderError).message as Context, R.dimen.alice_snackbar_offset)
            3 -> {
                val dispatchers = target as CoroutinesDispatchers
                // Builds a Markwon instance with the core plugin added first, then the images
                // plugin, which gets the dispatchers and 2.
                val delegate = Markwon.builder(dispatchers.main as Context)
                delegate.usePlugin(CorePlugin.create())
                delegate.usePlugin(AliceImagesPlugin(dispatchers, 2))
                delegate.build()
            }
            4 -> {
                (target as DialogItemAdViewHolder).adLoader?.cancelLoading()
                Unit
            }
            5 -> (target as TightTextView).text
            6 -> {
                val holder = target as DialogProgressiveTextViewHolder
                // Null copy text becomes an empty string. After conversion to markdown, every
                // space before a period is removed, so "done ." becomes "done.".
                val text = holder.textToCopy ?: ""
                val markdown = ((holder.textCopyConverter.default_ as Lazy<*>).value as Markwon).toMarkdown(text)
                Regex(" \\.").replace(markdown, ".")
            }
            7 -> {
                val mordaHandlers = target as MordaHandlers
                val iOAliceEngine = mordaHandlers.taskExecutor as IOAliceEngine
                // The steps run in order: add the help phrase silently, cancel the current
                // operation, then send a reset-session directive in help mode. The isSkillId
                // result is not used.
                iOAliceEngine.addUserPhraseSilently(
                    (mordaHandlers.workerHandler as ViewGroup).resources.getString(R.string.alice_help_message)
                )
                iOAliceEngine.cancelCurrentOperation()
                iOAliceEngine.dialogIdProvider.isSkillId()
                DBUtilApp.assertsAreIgnored()
                iOAliceEngine.sendDirective(VinsDirective.from(VinsDirectiveKind.ON_RESET_SESSION, "{\"mode\":\"help\"}"), null)
                Unit
            }
            8 -> {
                ((target as MultiPurposeHolder).secondary as bc3).startInternal(null, null, null, false)
                Unit
            }
            9 -> {
                (target as NoScrollableViewController).view.visibility = View.INVISIBLE
                Unit
            }
            10 -> ((target as DialogInfoProvider).backgroundDispatcher as PrfHmacJce).view as NestedScrollView
            11 -> (target as BottomSheetMenuController).activity.resources
                .getDimensionPixelSize(R.dimen.bottom_sheet_extra_bottom_spacing)
            12 -> {
                val provider = target as MordaDivDataProvider
                // The flag ensures the passive listener is added only once across invocations. The
                // data load then runs synchronously on the calling thread.
                if (!provider.observingMordaData) {
                    provider.observingMordaData = true
                    (provider.dataController.get() as MordaDataController).addPassiveListener(provider.mordaUpdateListener)
                }
                val data = (provider.divBenderTask.loadTask as MordaTaskLoadMiscValue).doWork()
                // Empty data or JSON that fails to parse both yield a flow holding null rather
                // than an exception.
                val empty = TextUtils.isEmpty(data)
                var bender: DivBender? = null
                if (!empty) {
                    try {
                        bender = DivBender(JSONObject(data))
                    } catch (e: JSONException) {
                    }
                }
                MutableStateFlow(bender)
            }
            13 -> {
                // Each observer is called in iteration order and must be a no-argument function,
                // or the cast throws.
                for (observer in (target as StateSwitchWithProgressBarVisibilityOnMordaObservable).observers as Iterable<*>) {
                    @Suppress("UNCHECKED_CAST")
                    (observer as () -> Any?).invoke()
                }
                Unit
            }
            14 -> (target as MordaNgContentPadding).activity.findViewById<View>(R.id.app_tabs_main_container) as ViewGroup?
            15 -> {
                // Voice search is requested only when the optional holds a value; an empty
                // optional does nothing and returns Unit.
                val value = ((target as FeedbackFormStateController).autofillProblemPickerViewModelProvider as Optional<*>).value
                if (value != null) {
                    (value as SpeechkitVoiceInputController).requestVoiceSearch(AdViewControllerExternalSyntheticLambda0(13))
                }
                Unit
            }
            16 -> {
                // Same request as selector 15, but the controller comes from the suggest view
                // controller instead.
                val value = (target as StandaloneSuggestLiteViewControllerImpl).speechkitVoiceInputController.value
                if (value != null) {
                    (value as SpeechkitVoiceInputController).requestVoiceSearch(AdViewControllerExternalSyntheticLambda0(13))
                }
                Unit
            }
            17 -> {
                // Returns null when the service is missing or is not an AccessibilityManager.
                val systemService = (target as ScreenshotFlashAnimator).activity.getSystemService("accessibility")
                systemService as? AccessibilityManager
            }
            18 -> {
                (target as SyncOnboardingFragmentDepsImpl).syncSuppressHelper.suppressSyncSuggestions()
                CommonPreferences.setBoolean("sync_tutorial_was_shown", true)
                Unit
            }
            19 -> {
                (target as ExternalBrowserEnabledStateImpl).updateStateSync()
                Unit
            }
            20 -> {
                ((target as SuggestViewSuggestSdkController).mSuggestViewWrapper.view as SuggestView)
                    .hideKeyboard(false, null, false)
                Unit
            }
            21 -> {
                val rootView = (target as YazekaIncognitoHintBackgroundController).rootView
                rootView?.findViewById<View>(R.id.yazeka_container_background_top_spacer)
            }
            // Mode 0 is MODE_PRIVATE, so the preferences file is readable only by this app.
            22 -> (target as AdsInZeroSuggestPrefs).context.getSharedPreferences("ads_in_zero_suggest", 0)
            23 -> {
                val executorServiceWrapper = target as `PostTaskExecutors$ExecutorServiceWrapper`
                // Each call creates a new scope whose dispatcher runs work on the wrapped
                // executor.
                CoroutineScope(executorServiceWrapper.asCoroutineDispatcher())
            }
            24 -> {
                (target as AdsInZeroSuggestPreloader).warmupOnHiddenSuggest()
                Unit
            }
            25 -> (target as AliceAwytSuggestViewHolder).rootView.resources
                .getDimensionPixelSize(R.dimen.alice_suggest_vertical_padding_big)
            26 -> {
                val context = (target as YazekaSingleFactViewHolder).rootView.context
                // Returns the icon size early; a null context or null resources make the result
                // null.
                if (context != null) {
                    val resources = context.resources
                    if (resources != null) {
                        return resources.getDimensionPixelSize(R.dimen.suggest_yazeka_icon_size)
                    }
                }
                null
            }
            // Resolves the lazy on each call and casts it to the concrete helper type.
            27 -> (target as com.yandex.yatagan.Lazy<*>).get() as IncognitoStateHelperImpl
            28 -> {
                val preferencesManager = (target as SearchAppGeoPermissionsHelper).appPreferencesProvider.get() as AppPreferencesManagerImpl
                // apply() writes the disclosure flag asynchronously, so a read right after sees
                // the in-memory value.
                preferencesManager.mSharedPreferences.edit().putBoolean("background_geo_disclosure_shown", true).apply()
                Unit
            }
            else -> {
                (target as RoleManagerOverDefaultPopupRequester).availabilityDelegate.onPopupShown()
                Unit
            }
        }
    }
}
