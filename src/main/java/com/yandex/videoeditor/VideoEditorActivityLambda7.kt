/*
 * Gathers many small callbacks into one class that implements each listener interface, holding an
 * integer tag and two captured values. Each interface method casts first and second to the types
 * it needs, so an instance works only for the method it was built for, and a mismatch fails with
 * ClassCastException. Methods with several behaviours switch on classId, and each has an else
 * branch that takes every value not named. All three fields are vals, so an instance can be
 * invoked again and again and always acts on the same captured pair.
 */
package com.yandex.videoeditor

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.compose.material.SurfaceKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.LinearSmoothScroller
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alice.DialogSession
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.android.websearch.net.`HttpHeaders$Mutable` as Mutable
import com.yandex.android.websearch.net.Parser
import com.yandex.browser.config.Config
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener` as OnBooleanPreferenceChangedListener
import com.yandex.browser.preferences.views.RadioButtonPreference
import com.yandex.imagesearch.qr.ui.`QrResultViewController$$ExternalSyntheticLambda5`
import com.yandex.passport.R
import com.yandex.passport.common.browser.BrowserUtil
import com.yandex.passport.internal.ModernAccount
import com.yandex.passport.internal.common.ApplicationDetailsProviderImpl
import com.yandex.passport.internal.ui.authsdk.TurboAppFragment
import com.yandex.passport.internal.ui.bouncer.roundabout.RoundaboutBottomsheetUi
import com.yandex.passport.internal.ui.browser.SocialBrowserActivity
import com.yandex.passport.internal.ui.social.authenticators.BindingSocialViewModel
import com.yandex.passport.internal.util.DebugUiUtil
import com.yandex.passport.internal.util.`DebugUiUtil$$ExternalSyntheticLambda5`
import com.yandex.passport.internal.util.HashEncoder
import com.yandex.passport.legacy.lx.Action1
import com.yandex.passport.legacy.lx.Func1
import com.yandex.pulse.ApplicationParams
import com.yandex.pulse.PulseService
import com.yandex.pulse.histogram.ComponentHistograms
import com.yandex.pulse.mvi.MobileVelocityIndexScreenSpecificTracker
import com.yandex.pulse.mvi.`MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10`
import com.yandex.pulse.mvi.MobileVelocityIndexTracker.Parameters
import com.yandex.pulse.mvi.tracker.ResponsivenessTracker
import com.yandex.pulse.mvi.utils.Supplier
import com.yandex.pulse.utils.`SynchronousHandler$RunnableWithResult` as RunnableWithResult
import com.yandex.quark.auth.AuthenticatorActionCompletionListener
import com.yandex.quark.auth.impl.JniAuthenticatorObservable
import com.yandex.quark.contracts.internal.permission.PermissionsListener
import com.yandex.quark.contracts.internal.permission.impl.requester.LoggingPermissionRequester
import com.yandex.quark.core.common.internal.logger.QuarkProxyLogger
import com.yandex.quark.permissions.PermissionCallback
import com.yandex.quark.permissions.PermissionGrant
import com.yandex.quark.utils.Result
import com.yandex.searchlib.reactive.Observables.UnsafeRunnable
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcamera.multiplatform.history.`HistoryFeatureController$$ExternalSyntheticLambda0`
import com.yandex.suggest.composite.SuggestsSource
import com.yandex.suggest.composite.SuggestsSourceException
import com.yandex.suggest.composite.async.IAsyncSuggestsSource
import com.yandex.suggest.image.ssdk.resource.TintProvider
import com.yandex.suggest.image.ssdk.resource.TintProviderFactory
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.model.IntentSuggest
import core.divkit.state.`DivkitStateDaemon$$ExternalSyntheticLambda2`
import core.json.state.JasonStateStore.Subscription
import flex.engine.`DocumentEngine$$ExternalSyntheticLambda1`
import flex.engine.section.feeder.`ItemScrollHelper$$ExternalSyntheticLambda1`
import flex.scroll.SmoothScrollerProvider
import flex.scroll.SmoothScrollerWithOffset
import java.io.IOException
import okio.BufferedSource
import org.chromium.third_party.android.swiperefresh.SwipeRefreshLayout.OnRefreshListener
import org.json.JSONException
import ru.yandex.json.BaseHomeParser
import ru.yandex.json.`HomeParser$HomeParsingException` as HomeParsingException
import ru.yandex.searchplugin.datasync.ui.SyncSettingsFragment
import ru.yandex.searchplugin.modernsettings.fragments.ContentFiltrationFragment
import ru.yandex.searchplugin.morda.MordaUpdateCause
import ru.yandex.searchplugin.morda.net.MordaNetworkEngineImpl
import ru.yandex.searchplugin.morda.net.NetHomeResponse
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl

/**
 * Shared callback object: [classId] selects which behaviour the captured [first] and [second] values drive.
 */
class `VideoEditorActivity$$ExternalSyntheticLambda7` : Action1<Any?>, OnApplyWindowInsetsListener, Func1<Any?, Any?>, RunnableWithResult<ComponentHistograms>, Supplier<Any?>, AuthenticatorActionCompletionListener, PermissionCallback, AccessibilityViewCommand, UnsafeRunnable, TintProvider, Subscription, SmoothScrollerProvider, OnRefreshListener, ParsingErrorLogger, androidx.preference.Preference.OnPreferenceClickListener, OnBooleanPreferenceChangedListener, Parser {
    /**
     * Only call, call_2, obtainPermissionRequestResult and run read this tag. The other methods
     * ignore it and rely only on the types of first and second.
     */
    @JvmField val classId: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(classId: Int, first: Any?, second: Any?) {
        // These assignments do no checking, so the caller must pair classId with values whose
        // types match the branch that tag selects.
        this.classId = classId
        this.first = first
        this.second = second
    }

    // The network engine itself is not captured; only the parser and the update cause are kept.
    constructor(engine: MordaNetworkEngineImpl, parser: BaseHomeParser, cause: MordaUpdateCause) {
        // Fixes the tag at 29 for this instance, though parse, the method that uses parser and
        // cause, never reads classId.
        this.classId = 29
        this.first = parser
        this.second = cause
    }

    /**
     * Builds a new SmoothScrollerWithOffset on every call, wired to the two captured callbacks, so
     * no scroller state is shared between scrolls.
     */
    override fun get(context: Context): LinearSmoothScroller {
        val documentLambda = first as `DocumentEngine$$ExternalSyntheticLambda1`
        val scrollHelperLambda = second as `ItemScrollHelper$$ExternalSyntheticLambda1`
        return SmoothScrollerWithOffset(context, documentLambda, scrollHelperLambda)
    }

    /**
     * Passes the captured service and application params to a static helper on PulseService and
     * returns its histograms unchanged.
     */
    override fun run_2(): ComponentHistograms {
        return PulseService.`$r8$lambda$_oizZXmmm3hVpK5VvotWREd8YTk`(first as PulseService, second as ApplicationParams)
    }

    /**
     * Receives a loaded result, either a Bitmap for tags 1 and 2 or a String for any other tag,
     * and applies it to the captured UI object.
     */
    override fun call(obj: Any?) {
        when (classId) {
            1 -> {
                val fragment = first as TurboAppFragment
                val iconUrl = second as String
                val bitmap = obj as Bitmap
                // Only apply the icon if the view still expects this url.
                if (TextUtils.equals(fragment.imageAppIcon.tag as String?, iconUrl)) {
                    fragment.imageAppIcon.setImageBitmap(bitmap)
                }
            }
            2 -> {
                // Uses the same stale-load guard as tag 1, keyed on the account's avatar URL.
                // TextUtils.equals treats two nulls as equal, so a view with no tag still takes
                // the bitmap when the URL is also null.
                val fragment = first as TurboAppFragment
                val account = second as ModernAccount
                val bitmap = obj as Bitmap
                if (TextUtils.equals(fragment.imageAvatar.tag as String?, account.getAvatarUrl_xSn_V4o())) {
                    fragment.imageAvatar.setImageBitmap(bitmap)
                }
            }
            else -> {
                val debugUiUtil = first as DebugUiUtil
                val context = second as Context
                val str = obj as String
                // Clears the pending retrieval canceller first, since the retrieval has delivered
                // its text and there is nothing left to cancel.
                debugUiUtil.retrievalTaskCanceller = null
                val builder = AlertDialog.Builder(context)
                // The dialog cannot be dismissed by back or outside touch, so it closes only
                // through one of its buttons.
                builder.setCancelable(false)
                builder.setTitle(R.string.passport_debug_information_title)
                builder.setMessage(R.string.passport_debug_additional_info_collected)
                // Both buttons receive the same context and collected text and differ only in the
                // trailing index, 0 for the neutral button and 1 for the positive one.
                builder.setNeutralButton(R.string.passport_debug_send_email, `DebugUiUtil$$ExternalSyntheticLambda5`(context, str, 0))
                builder.setPositiveButton(R.string.passport_debug_copy_to_clipboard, `DebugUiUtil$$ExternalSyntheticLambda5`(context, str, 1)).create().show()
            }
        }
    }

    /**
     * Maps an input to an Intent for SocialBrowserActivity. Tag 4 opens the captured Uri directly;
     * every other tag builds a social-binding URL for the Context passed in.
     */
    override fun call_2(obj: Any?): Any? {
        when (classId) {
            4 -> {
                return SocialBrowserActivity.createIntent(first as Context, second as Uri)
            }
            else -> {
                val model = first as BindingSocialViewModel
                val codeVerifier = second as String
                val context = obj as Context
                val primaryEnvironment = model.loginProperties.filter.primaryEnvironment
                val frontendClient = model.clientChooser.getFrontendClient(SurfaceKt.toEnvironment(primaryEnvironment))
                val providerCodeOld = model.configuration.getProviderCodeOld()
                val brokerReturnUrl = BrowserUtil.getBrokerReturnUrl(context)
                val masterToken = model.masterToken.value
                // The verifier stays in this object and only its base64 SHA-256 digest goes into
                // the URL. That matches the S256 challenge method declared below, so the server
                // can later check the verifier against it.
                val codeChallenge = HashEncoder.base64sha256(codeVerifier)
                // appendEncodedPath adds the path segment as written, while every
                // appendQueryParameter value is percent-encoded. The built string is then parsed
                // back into a Uri for the intent.
                return SocialBrowserActivity.createIntent(
                    context,
                    Uri.parse(
                        Uri.parse(frontendClient.getSocialBaseUrl_PX_upmA()).buildUpon()
                            .appendEncodedPath("broker2/start")
                            .appendQueryParameter("bind", "1")
                            .appendQueryParameter("yandex_token", masterToken)
                            .appendQueryParameter(
                                "consumer",
                                (frontendClient.applicationDetailsProvider as ApplicationDetailsProviderImpl).getApplicationPackageName()
                            )
                            .appendQueryParameter("provider", providerCodeOld)
                            .appendQueryParameter("retpath", brokerReturnUrl)
                            .appendQueryParameter("place", "query")
                            .appendQueryParameter("display", "touch")
                            .appendQueryParameter("code_challenge", codeChallenge)
                            .appendQueryParameter("code_challenge_method", "S256")
                            .appendQueryParameter("passthrough_errors", "UserDeniedError")
                            .toString()
                    )
                )
            }
        }
    }

    /**
     * Creates a fresh ResponsivenessTracker each time. It reports through a tracker callback built
     * with index 5 and copies the interval, the enabled flag and the latency threshold from the
     * captured parameters.
     */
    override fun get_2(): Any? {
        val tracker = first as MobileVelocityIndexScreenSpecificTracker
        val parameters = second as Parameters
        return ResponsivenessTracker(
            `MobileVelocityIndexScreenSpecificTracker$$ExternalSyntheticLambda10`(tracker, 5),
            parameters.mResponsivenessObservationInterval,
            parameters.mOverallResponsivenessObservationEnabled,
            parameters.mResponsivenessLatencyThreshold
        )
    }

    override fun getTintColor(): Int {
        val factory = first as TintProviderFactory
        val key = second as String
        // Looks up the key in the factory's colour map. A missing key and a key mapped to null
        // both give null here.
        val color = (factory.colorMap as Map<*, *>)[key] as Int?
        if (color != null) {
            return color
        }
        // Int.MIN_VALUE is what comes back when the map has no colour for this key.
        return Int.MIN_VALUE
    }

    /**
     * Wraps the exception together with the card string in a HomeParsingException, so the captured
     * logger sees which card failed to parse.
     */
    override fun logError(e: Exception) {
        val errorLogger = first as `QrResultViewController$$ExternalSyntheticLambda5`
        val card = second as String
        errorLogger.logError(HomeParsingException(e, "Ignored error while parsing a card", card))
    }

    @Throws(JSONException::class)
    override fun obtainPermissionRequestResult(list: List<PermissionGrant>) {
        // Both branches handle every grant before they forward the whole list to the wrapped
        // callback. An empty list produces no log lines or listener calls, but the callback still
        // gets the empty list.
        when (classId) {
            10 -> {
                val callback = first as PermissionCallback
                val requester = second as LoggingPermissionRequester
                // Writes one debug line per grant, naming its manifest permission and whether it
                // was granted.
                for (grant in list) {
                    (requester.logger as QuarkProxyLogger).debug(
                        "Permissions",
                        "Requested permission " + grant.type.toAndroidManifestPermission() + ", granted: " + grant.isGranted
                    )
                }
                callback.obtainPermissionRequestResult(list)
            }
            else -> {
                val callback = first as PermissionCallback
                val requester = second as LoggingPermissionRequester
                // Grants form the outer loop, so with 2 grants and 3 listeners there are 6 calls,
                // grouped grant by grant. The size is read once per grant before its inner loop.
                for (grant in list) {
                    val listeners = requester.logger as ArrayList<*>
                    val size = listeners.size
                    for (i in 0 until size) {
                        (listeners[i] as PermissionsListener).onPermissionRequestComplete(grant)
                    }
                }
                callback.obtainPermissionRequestResult(list)
            }
        }
    }

    /**
     * Limits the bottom sheet to the screen height minus the top inset. For example, a 2400-pixel
     * screen with a 96-pixel inset gives a maximum of 2304.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val ui = first as RoundaboutBottomsheetUi
        val container = second as CoordinatorLayout
        // 129: status bars and display cutout.
        val topInsets = insets.getInsets(129)
        ui.sheetBehavior.maxHeight = LeftSheetDelegate.getActivity(container.context).resources
            .displayMetrics.heightPixels - topInsets.top
        // Returns the insets with those top types set to zero, so views further down the hierarchy
        // do not pad for the space the sheet height already leaves out.
        return WindowInsetsCompat.Builder(insets).setInsets(129, Insets.of(0, 0, 0, 0)).build()
    }

    /**
     * Acts only when a radio button becomes checked. Unchecking leaves every preference and the
     * stored level as they are.
     */
    override fun onCheckedChanged(checked: Boolean) {
        val fragment = first as ContentFiltrationFragment
        val selected = second as RadioButtonPreference
        if (checked) {
            // Turns the fragment's preferences into a list of radio buttons only, so the loop
            // below indexes just those.
            val radioButtons = (fragment.getPreferences() as Iterable<*>).filterIsInstance<RadioButtonPreference>()
            val size = radioButtons.size
            for (i in 0 until size) {
                val preference = radioButtons[i]
                // Keeps exactly one radio button checked. For example, selecting mediumPref
                // unchecks the others and stores filtration level 1.
                preference.isChecked = preference == selected
                if (preference.isChecked) {
                    when (preference) {
                        fragment.freePref -> (fragment.filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).setFiltrationLevel(0)
                        fragment.mediumPref -> (fragment.filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).setFiltrationLevel(1)
                        fragment.kidsPref -> (fragment.filtrationLevelDelegate.baseUrls as UserPreferencesManagerImpl).setFiltrationLevel(2)
                    }
                }
            }
            // Hides the auto-incognito option whenever the kids level is selected and shows it
            // again for the other levels.
            fragment.autoIncognitoPref.isVisible = !fragment.kidsPref.isChecked
            // Kids mode turns automatic incognito off.
            if (fragment.kidsPref.isChecked) {
                fragment.autoIncognitoPref.isChecked = false
                (fragment.filtrationLevelDelegate.blacklistedBaseUrlsManager as PreferenceHolder).store(false)
            }
        }
    }

    /**
     * Forwards the result to a static helper on JniAuthenticatorObservable, together with the
     * captured listener and observable.
     */
    override fun onComplete(result: Result) {
        JniAuthenticatorObservable.`$r8$lambda$rQNOSUES0b7KhI4IZdGeYhuXkQU`(
            first as AuthenticatorActionCompletionListener,
            second as JniAuthenticatorObservable,
            result
        )
    }

    override fun onPreferenceClick(preference: androidx.preference.Preference): Boolean {
        (first as SyncSettingsFragment).onNavigateToScreen(second as PreferenceScreen)
        // Returning true reports the click as handled, after the fragment has navigated to the
        // captured screen.
        return true
    }

    @Throws(IOException::class)
    override fun parse(source: BufferedSource, responseCode: Int, headers: Mutable): com.yandex.android.websearch.net.Result {
        val parser = first as BaseHomeParser
        val cause = second as MordaUpdateCause
        Config.isDebugPanelEnabled()
        // Reads the body as an InputStream and passes along the response code, the headers and the
        // captured update cause. Any IOException propagates to the caller.
        val response = parser.parse(source.inputStream(), responseCode, 1, headers, cause)
        // Wraps the parsed home response so it can be returned as the network Result type.
        return NetHomeResponse(response)
    }

    override fun perform(view: View): Boolean {
        (first as `HistoryFeatureController$$ExternalSyntheticLambda0`).invoke((second as AdapterDelegateViewHolder).mItem)
        return true
    }

    @Throws(SuggestsSourceException::class)
    override fun run() {
        // Tags 13 and 14 go to a plain SuggestsSource and tag 15 to an async source. Every other
        // tag falls through to async deletion. Any SuggestsSourceException propagates.
        when (classId) {
            13 -> (first as SuggestsSource).addSuggest(second as FullSuggest)
            14 -> (first as SuggestsSource).checkAndDeleteSuggest(second as IntentSuggest)
            15 -> (first as IAsyncSuggestsSource).addSuggest(second as FullSuggest)
            else -> (first as IAsyncSuggestsSource).checkAndDeleteSuggest(second as IntentSuggest)
        }
    }

    override fun unsubscribe() {
        val session = first as DialogSession
        val listener = second as `DivkitStateDaemon$$ExternalSyntheticLambda2`
        // ArrayList.remove drops only the first matching entry and does nothing if the listener is
        // already gone, so a second unsubscribe does no harm.
        @Suppress("UNCHECKED_CAST")
        (session.dialogIdProvider as ArrayList<Any?>).remove(listener)
    }
}

typealias VideoEditorActivityLambda7 = `VideoEditorActivity$$ExternalSyntheticLambda7`
