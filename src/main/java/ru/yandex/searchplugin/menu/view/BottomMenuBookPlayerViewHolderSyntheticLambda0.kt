/*
 * Routes many unrelated listener callbacks through one class that holds an untyped target and an
 * integer classId. Each callback casts target to the single type it expects and forwards to it, so
 * a wrong pairing fails with a ClassCastException at call time. Only applyTheme,
 * onApplyWindowInsets and accept look at classId to choose a branch; every other callback ignores
 * it. Apart from target and classId, the only shared state is the half touch slop cached in a
 * static field and reused by every instance.
 */
package ru.yandex.searchplugin.menu.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.preference.Preference
import androidx.preference.SwitchPreferenceCompat
import androidx.room.util.DBUtilApp

import com.yandex.alice.DialogInfoProvider
import com.yandex.alice.DialogModelType
import com.yandex.alice.io.engine.IOAliceEngine
import com.yandex.alice.log.DialogStage
import com.yandex.alice.trialrequests.Alice2TrialStateInfoHolder
import com.yandex.alicekit.core.base.ObserverList
import com.yandex.android.log.LogsProvider
import com.yandex.android.websearch.net.HttpHeaders
import com.yandex.android.websearch.net.Parser
import com.yandex.android.websearch.net.Result
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.browser.accessibility.utils.gainAccessibilityFocusWhenAttached
import com.yandex.browser.config.SearchappSsdkZeroPrefixFeature
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.firstscreen.OnFirstScreenFinishListener
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.views.BaseBooleanPreference
import com.yandex.browser.screenshots.ScreenshotFlashAnimator
import com.yandex.browser.speech.alice.BroAliceActivityAccessibilityListener
import com.yandex.div.core.view2.Div2View
import com.yandex.lib.morda.common.log.MordaUpdateCauseReporter
import com.yandex.mobile.ads.common.InitializationListener
import com.yandex.music.view.PlaybackStateListener
import com.yandex.suggest.helpers.Provider
import com.yandex.suggest.richview.view.SuggestRichView
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command
import flex.parser.JsonParser

import io.ktor.client.engine.okhttp.OkHttpCallbackApp as OkHttpCallback

import java.io.IOException
import java.util.Locale

import okhttp3.internal.http.StatusLine

import okio.BufferedSource

import ru.yandex.searchplugin.menu.sheet.view.`BottomSheetDivCardViewHolder$TouchSlop`

import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder
import ru.yandex.json.BaseHomeParser
import ru.yandex.searchplugin.GdprHandlerRunnable
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.dialog.AliceFragment
import ru.yandex.searchplugin.dialog.AliceFragmentSyntheticLambda0
import ru.yandex.searchplugin.dialog.ui.AliceRootViewProviderSyntheticLambda0
import ru.yandex.searchplugin.dialog.ui.`DialogAdapterThemeHolder$Costumer`
import ru.yandex.searchplugin.dialog.ui.DialogItemAssistLoadingViewHolder
import ru.yandex.searchplugin.dialog.ui.DialogItemAssistViewHolder
import ru.yandex.searchplugin.dialog.ui.DialogItemHumanViewHolder
import ru.yandex.searchplugin.dialog.ui.DialogProgressiveTextViewHolder
import ru.yandex.searchplugin.dialog.ui.DialogTheme
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogViewController
import ru.yandex.searchplugin.dialog.ui.choosemodel.ChooseAliceModelViewController
import ru.yandex.searchplugin.menu.sheet.view.BottomSheetMenuController
import ru.yandex.searchplugin.modernsettings.behaviors.common.SearchCommonPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.common.UpdatePreferenceRunnable
import ru.yandex.searchplugin.modernsettings.behaviors.notifications.NotificationsPreferencesCategory
import ru.yandex.searchplugin.modernsettings.behaviors.other.SearchOtherPreferencesCategory
import ru.yandex.searchplugin.modernsettings.fragments.ContentFiltrationFragment
import ru.yandex.searchplugin.morda.HomeHeavyRequest
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.datacontroller.MordaUpdateDispatcherImpl
import ru.yandex.searchplugin.morda.datacontroller.v2.time.MordaOutdatedInfo
import ru.yandex.searchplugin.morda.net.NetHomeResponse
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenEventsObserver
import ru.yandex.searchplugin.navigation.suggest.OmniboxFooterStateController
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SuggestStateConfigUpdater
import ru.yandex.searchplugin.settings.PushSubscriptionSettingsFragment
import ru.yandex.video.first_frame.ThumbHash

import melvirix.parser.util.getOrInsert

import yads.DialogLaunchParams
import ru.yandex.searchplugin.morda.datacontroller.`MordaUpdateDispatcherImpl$ElementsGetter`
import com.yandex.yatagan.`Optional$Consumer`
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener`
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`

/**
 * Shared listener implementation: [classId] selects which behaviour is applied to [target].
 */
class BottomMenuBookPlayerViewHolderSyntheticLambda0(
    @JvmField val target: Any?,
    @JvmField val classId: Int,
) : PlaybackStateListener, `DialogAdapterThemeHolder$Costumer`, OnApplyWindowInsetsListener, FragmentResultListener,
    NestedScrollView.OnScrollChangeListener, `Optional$Consumer`<Any>,
    `BaseBooleanPreference$OnBooleanPreferenceChangedListener`, `MordaUpdateDispatcherImpl$ElementsGetter`, Parser,
    OnFirstScreenFinishListener, SuggestRichView.OnLayoutCompletedListener, InitializationListener, Provider<Any>,
    Preference.OnPreferenceClickListener {

    /**
     * Stops only speech recognition on the cast IOAliceEngine when playback begins; it does not
     * pick a branch by classId.
     */
    override fun onPlaybackStarted() {
        (target as IOAliceEngine).cancelRecognitionOnly()
    }

    /**
     * classId 2, 3 and 4 pick the assist-loading, assist and human view holders; any other value,
     * including unknown ones, falls to the progressive text holder.
     */
    override fun applyTheme(theme: DialogTheme) {
        when (classId) {
            2 -> {
                val holder = target as DialogItemAssistLoadingViewHolder
                val textColor = theme.skillBubbleTextColor
                // A colour of 0 counts as absent, so the animation keeps its current tint. Because
                // 0 is also fully transparent black, a transparent colour can never be applied
                // this way.
                if (textColor != 0) {
                    holder.animationDrawable?.setTint(textColor)
                }
                val fillColor = theme.skillBubbleFillColor
                if (fillColor != 0) {
                    val background = holder.background
                    Color.alpha(fillColor)
                    // The paint colour is written directly on the background drawable, so
                    // invalidateSelf is needed afterwards or the bubble keeps showing the old fill
                    // until some other redraw.
                    background.mPaint.color = fillColor
                    background.invalidateSelf()
                }
            }
            3 -> {
                val holder = target as DialogItemAssistViewHolder
                val textColor = theme.skillBubbleTextColor
                if (textColor != 0) {
                    holder.mText.setTextColor(textColor)
                }
                val fillColor = theme.skillBubbleFillColor
                if (fillColor != 0) {
                    val background = holder.mBackground
                    Color.alpha(fillColor)
                    background.mPaint.color = fillColor
                    background.invalidateSelf()
                }
            }
            // The human bubble delegates to its own applyTheme instead of the inline text and fill
            // logic used by the other three holders.
            4 -> (target as DialogItemHumanViewHolder).applyTheme(theme)
            else -> {
                val holder = target as DialogProgressiveTextViewHolder
                val textColor = theme.skillBubbleTextColor
                if (textColor != 0) {
                    holder.text.setTextColor(textColor)
                }
                val fillColor = theme.skillBubbleFillColor
                if (fillColor != 0) {
                    val background = holder.background
                    Color.alpha(fillColor)
                    background.mPaint.color = fillColor
                    background.invalidateSelf()
                }
            }
        }
    }

    /**
     * Hands back the outdated elements recorded on the cast MordaOutdatedInfo, with no copy or
     * filtering.
     */
    override fun get(): Collection<*> {
        return (target as MordaOutdatedInfo).outdatedElements
    }

    /**
     * Returns 1 when history sync is enabled. With sync off it returns 3 if noSyncType is
     * NO_IMPORT and 2 for any other type.
     */
    override fun getSyncStatus(): Any {
        val suggestStateConfigUpdater = (target as SdkComponentHolder2).tertiary as SuggestStateConfigUpdater
        if (!suggestStateConfigUpdater.userPreferencesManager.isHistorySyncEnabled()) {
            return if (suggestStateConfigUpdater.noSyncType == SearchappSsdkZeroPrefixFeature.NonSyncType.NO_IMPORT) 3 else 2
        }
        return 1
    }

    override fun onScreenFinished(fragment: Fragment, i: Int) {
        (target as WelcomeScreenEventsObserver).onScreenFinished(fragment, i)
    }

    /**
     * Checks run in a fixed order: the auth popup first, then trial exhaustion, and only then the
     * model type is applied. Both early exits return before the type is stored or logged, so the
     * previous model stays in effect.
     */
    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val controller = target as ChooseAliceModelViewController
        // A missing key reads as 0, and firstOrNull scans every DialogModelType for a matching id.
        // When no id matches, the type becomes UNDEFINED.
        val chosenId = bundle.getInt("chosen_model", 0)
        var type: DialogModelType? = DialogModelType.values().firstOrNull { it.id == chosenId }
        if (type == null) {
            DBUtilApp.assertsAreIgnored()
            type = DialogModelType.UNDEFINED
        }
        val authRequestDialogViewController = controller.authRequestDialogViewController
        val trialStateInfoHolder = controller.trialStateInfoHolder
        val authController = authRequestDialogViewController.value
        if (authController != null) {
            // The popup is shown only when an auth controller is present, PRO was picked and there
            // is no account. The bottom sheet is dismissed first so the popup is not shown over
            // it.
            if (type == DialogModelType.PRO && controller.accountInfoProvider.getAccountInfo() == null) {
                controller.bottomSheet?.dismiss()
                (authController as AliceV2AuthRequestDialogViewController).showAuthPopup()
                return
            }
        }
        // The trial limit is checked only when PRO mode is not already on and the holder is
        // present. A null state skips routing and falls through to applying PRO.
        if (type == DialogModelType.PRO && !controller.alicePreferences.aliceProMode && trialStateInfoHolder.isPresent()) {
            val state = (trialStateInfoHolder.get() as Alice2TrialStateInfoHolder).getState()
            // Only an exact LeftCount of 0 routes away; any positive count lets the PRO pick go
            // through.
            if (state != null && state.LeftCount == 0L) {
                controller.bottomSheet?.dismiss()
                controller.aliceProRouter.route()
                return
            }
        }
        // Rebuilds the fragment's launch params from its current arguments, changes only modelType
        // and writes the bundle back. Anything that reads the arguments afterwards then sees the
        // picked type.
        val aliceFragment = controller.dialogModelTypeArgsBuilder.dialogArgsBuilder as AliceFragment
        val launchParams = DialogLaunchParams.modify(aliceFragment.requireArguments())
        launchParams.modelType = type
        aliceFragment.arguments = launchParams.toBundle()
        controller.dialogModelTypeStore.updateValue(type)
        // The type name is lowercased with Locale.ROOT, so PRO is logged as
        // picked_dialog_model_type=pro whatever the device locale is.
        controller.dialogLogger.log(
            DialogStage.ALICE_DIALOG_MODEL_TYPE_PICKED,
            "additional_info",
            "picked_dialog_model_type=" + type.name.lowercase(Locale.ROOT),
        )
        val activity = controller.activity
        // Any earlier listener is removed from the monitor before a new one is installed, so this
        // path leaves at most one of its listeners registered. The !! calls throw if the monitor
        // is null.
        if (isAccessibilityEnabled) {
            val previousListener = activity.mAccessibilityListener
            if (previousListener != null) {
                activity.mAccessibilityTreeViewMonitor!!.listeners.remove(previousListener)
                activity.mAccessibilityListener = null
            }
            val accessibilityListener = BroAliceActivityAccessibilityListener(activity, 2)
            activity.mAccessibilityListener = accessibilityListener
            val listeners = activity.mAccessibilityTreeViewMonitor!!.listeners
            // The contains check keeps a listener from being added twice when the same instance is
            // already present.
            if (!listeners.contains(accessibilityListener)) {
                listeners.add(accessibilityListener)
            }
        }
    }

    /**
     * Does nothing when there is no omnibox view. Otherwise it asks the suggest controller to
     * redraw the omnibox background from the current suggests.
     */
    override fun onLayoutCompleted() {
        val omniboxView = (target as OmniboxFooterStateController).omniboxView
        if (omniboxView != null) {
            (omniboxView.geoHierarchy as SuggestViewSuggestSdkController).updateOmniboxBackgroundBySuggests()
        }
    }

    /**
     * Sets code to 3 and runs the queued callbacks in list order. It then clears the list, so each
     * queued callback runs once per completion.
     */
    override fun onInitializationCompleted() {
        val statusLine = target as StatusLine
        statusLine.code = 3
        val callbacks = statusLine.message as ArrayList<*>
        val size = callbacks.size
        for (i in 0 until size) {
            @Suppress("UNCHECKED_CAST")
            (callbacks[i] as () -> Any?).invoke()
        }
        callbacks.clear()
    }

    /**
     * Parses the response stream with the home parser, passing the status code, a fixed 2, the
     * headers and the update cause of the current start component. The result is wrapped in a
     * NetHomeResponse, and IOException from parsing propagates to the caller.
     */
    @Throws(IOException::class)
    override fun parse(source: BufferedSource, statusCode: Int, headers: `HttpHeaders$Mutable`): Result {
        val holder = (target as ThumbHash.Channel).ac as MultiPurposeHolder
        val response = (holder.secondary as BaseHomeParser).parse(
            source.inputStream(),
            statusCode,
            2,
            headers,
            ((holder.primary as YandexApplicationLib).mStartComponent as HomeHeavyRequest).mUpdateCause,
        )
        return NetHomeResponse(response)
    }

    /**
     * Stores the switch state in the first holder. Turning the switch off also forces the second
     * holder to false, while turning it on leaves the second holder as it was.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(checked: Boolean) {
        val fragment = target as ContentFiltrationFragment
        (fragment.filtrationLevelDelegate.blacklistedBaseUrlsManager as PreferenceHolder).store(checked)
        if (!checked) {
            (fragment.filtrationLevelDelegate.baseUrlsManagerByTrackType as PreferenceHolder).store(false)
        }
    }

    /**
     * Visibility is logged only for vertical moves of at least half the touch slop since the
     * previous callback. For example, with a scaled touch slop of 16 the half is 8: a delta of 5
     * is ignored and a delta of -9 logs. Horizontal scrolling is never considered.
     */
    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val provider = target as DialogInfoProvider
        val delta = scrollY - oldScrollY
        val context = view.context
        if (delta != 0) {
            // Half of the touch slop is computed once and cached.
            val cachedSlop = `BottomSheetDivCardViewHolder$TouchSlop`.halfScaledTouchSlop
            val halfTouchSlop: Int
            if (cachedSlop != null) {
                halfTouchSlop = cachedSlop
            } else {
                // The shift halves the slop (16 becomes 8). The value is stored in a static field,
                // so it comes from the first context that reaches this line and is then reused by
                // every instance.
                halfTouchSlop = ViewConfiguration.get(context).scaledTouchSlop ushr 1
                `BottomSheetDivCardViewHolder$TouchSlop`.halfScaledTouchSlop = halfTouchSlop
            }
            if (Math.abs(delta) >= halfTouchSlop) {
                (provider.dialogInfoJob as Div2View).tryLogVisibility()
            }
        }
    }

    override fun onApplyWindowInsets(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
        // classId 6 fans the insets out to observers, classId 10 adjusts the bottom sheet, and any
        // other value drives the screenshot animator's IME handling.
        return when (classId) {
            6 -> {
                val observers = (target as JsonParser<*>).serializer as ObserverList<*>
                // Each observer's own classId picks how it is notified: 0 calls onInsetsChanged
                // and any other value invokes its target as a function. The view's default inset
                // handling then produces the return value.
                for (observer in observers) {
                    val insetsListener = observer as AliceRootViewProviderSyntheticLambda0
                    when (insetsListener.classId) {
                        0 -> (insetsListener.target as OkHttpCallback).onInsetsChanged(compat)
                        else -> {
                            @Suppress("UNCHECKED_CAST")
                            (insetsListener.target as (WindowInsetsCompat) -> Any?).invoke(compat)
                        }
                    }
                }
                ViewCompat.onApplyWindowInsets(view, compat)
            }
            10 -> {
                val controller = target as BottomSheetMenuController
                // The vertical margins are cleared only when the params are MarginLayoutParams.
                // Reassigning layoutParams makes the view request a new layout so the change takes
                // effect.
                val params = view.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.topMargin = 0
                    params.bottomMargin = 0
                    view.layoutParams = params
                }
                // Content padding is updated only when the provider says the sheet handles insets
                // itself. In both cases the insets are returned unconsumed.
                if (controller.bottomSheetEdge2EdgeConditionsProvider.shouldHandleInsetsItself()) {
                    controller.updateContentPadding(compat)
                }
                compat
            }
            else -> {
                val animator = target as ScreenshotFlashAnimator
                // Nothing happens unless the IME is visible. Then any running flash is
                // interrupted, the voice input icon gets its content description, and
                // accessibility focus moves to the icon once it is attached.
                if (compat.isVisible(WindowInsetsCompat.Type.ime())) {
                    val accessibilityManager = animator.flashView
                    if (accessibilityManager != null && accessibilityManager.isEnabled) {
                        animator.flashView?.interrupt()
                    }
                    val voiceInputIcon = animator.activity.findViewById<View>(R.id.kb_voice_input_icon)
                    voiceInputIcon.contentDescription =
                        voiceInputIcon.resources.getString(R.string.voice_search_neon_button_content_description)
                    voiceInputIcon.gainAccessibilityFocusWhenAttached()
                }
                compat
            }
        }
    }

    override fun accept(obj: Any) {
        // classId 12 detaches an observer, 13 and 14 initialise a behaviour and then observe it,
        // and any other value reports a morda update cause.
        when (classId) {
            12 -> {
                val category = target as SearchCommonPreferencesCategory
                category.mSaveHistory.appearance.removeObserver(obj as UpdatePreferenceRunnable)
            }
            13 -> {
                val category = target as NotificationsPreferencesCategory
                val behavior = obj as PreferenceBehavior
                // The preference is initialised before its observer is added, so the observer is
                // not yet registered during initialisation.
                category.mInitializer.initPreference(behavior)
                behavior.appearance.addObserver(AliceFragmentSyntheticLambda0(category, 20))
            }
            14 -> {
                val category = target as SearchOtherPreferencesCategory
                val behavior = obj as PreferenceBehavior
                category.mInitializer.initPreference(behavior)
                behavior.appearance.addObserver(GdprHandlerRunnable(29, category, behavior))
            }
            else -> {
                val cause = target as MordaUpdateCause
                val metricaReportManager =
                    ((obj as javax.inject.Provider<*>).get() as MordaUpdateCauseReporter).metricaReportManager
                // The event always carries cause and details. card, ttl and ttl_up_to are added
                // only when outdated info with a non-null mostOutdated exists; otherwise the map
                // has just those two keys.
                val map: MutableMap<String, Any?> = mutableMapOf(
                    Pair("cause", cause.cause),
                    Pair("details", cause.details),
                )
                val outdatedInfo = cause.outdatedInfo
                if (outdatedInfo != null && outdatedInfo.mostOutdated != null) {
                    map["card"] = outdatedInfo.mostOutdated.toString()
                    map["ttl"] = outdatedInfo.minTtl
                    map["ttl_up_to"] = outdatedInfo.minTtlUpTo
                }
                (metricaReportManager.metricaReporter.homeCardFactory as LogsProvider)
                    .logMetricaEvent("MORDA_CARDS_UPDATE_REQUEST", map)
            }
        }
    }

    /**
     * Records the switch state only when a snapshot is loaded. In that case it marks
     * unsynchronised changes and logs ENABLED or DISABLED. It returns false, so the click is not
     * reported as handled.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = target as PushSubscriptionSettingsFragment
        val switchPreference = preference as SwitchPreferenceCompat
        val subscriptionsState = fragment.mSubscriptionsState
        val key = switchPreference.key
        val checked = switchPreference.isChecked
        val snapshot = subscriptionsState.mDatasyncController.mSnapshot
        if (snapshot != null) {
            // The record id joins the controller uuid and the preference key with an underscore,
            // so uuid u1 and key news give u1_news in configs_pushes. The current time is stored
            // with the new checked state.
            subscriptionsState.updateRecord(
                getOrInsert(snapshot, "configs_pushes", "${subscriptionsState.mDatasyncController.mUuid}_$key"),
                key,
                System.currentTimeMillis(),
                checked,
            )
            subscriptionsState.mDatasyncController.mHasUnsynchronizedChanges = true
            val state = if (checked) "ENABLED" else "DISABLED"
            Command.getLogsProvider().logPushPreferencesChangedEvent(key, state)
        }
        // The reload is requested on every click, even when the snapshot was null and nothing was
        // recorded.
        fragment.mDatasyncController.requestSnapshotReloadInternal(null, false)
        return false
    }
}
