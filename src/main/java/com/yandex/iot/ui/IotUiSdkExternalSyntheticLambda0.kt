package com.yandex.iot.ui

import android.graphics.Bitmap
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.div.storage.RawDataAndMetadata
import com.yandex.feedback.dialog.FeedbackFormState
import com.yandex.iot.qr.ui.scanner.ScannerSlab
import com.yandex.iot.ui.di.IotSdkUiDependencies
import com.yandex.lib.dfm.foreground.task.DfmBackgroundInstallTask
import com.yandex.omnibarmenu.MenuAdapter
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.onboarding.view.CommonPopupViewHolder
import com.yandex.onboarding.view.CommonPopupViewHolderWrapper
import com.yandex.onboarding.view.`CommonPopupViewHolderWrapper$$ExternalSyntheticLambda1` as CommonPopupViewHolderWrapperExternalSyntheticLambda1
import com.yandex.passport.internal.analytics.DomikStatefulReporter
import com.yandex.passport.internal.analytics.LifecycleObserverEventReporter
import com.yandex.passport.internal.flags.BooleanFlag
import com.yandex.passport.internal.flags.EnumFlag
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.IntFlag
import com.yandex.passport.internal.flags.JsonArrayOfStringsFlag
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.flags.experiments.ExperimentsOverrides
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource
import com.yandex.passport.internal.ui.bouncer.model.BouncerWish
import com.yandex.passport.internal.ui.bouncer.model.CreateProfileData
import com.yandex.pay.base.databinding.YpayViewContactItemBinding
import java.lang.ref.WeakReference
import kotlin.random.`Random$$ExternalSyntheticBUOutline0`
import org.chromium.base.Callback
import org.json.JSONObject
import yads.UnmatchedBranch

/**
 * Merged function object: [classId] selects the behaviour, [captured] is the bound value it works on.
 */
class IotUiSdkExternalSyntheticLambda0(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Returns whatever the selected branch yields: the captured value for 0, a new state for 4,
     * a Boolean for 15 and 19, and Unit for the rest. A branch that stops early returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        // Each id expects its own type for captured and for o; a mismatch fails with
        // ClassCastException at that branch's first cast. Any id outside 0..28 falls through to
        // the else branch.
        return when (classId) {
            // Ignores o and hands back the captured dependencies unchanged.
            0 -> captured as IotSdkUiDependencies
            1 -> {
                val binding = captured as YpayViewContactItemBinding
                (binding.ypayEditHandler as Button).isEnabled = o as Boolean
                Unit
            }
            // Kind 2 (the bookmark dialog's dismiss observer) is cut: no file creates it;
            // EditBookmarkBottomSheetDialog observes with its own lambda.
            // Kind 3 (a feedback-form state mapping) is cut: no file creates it; FeedbackFormStateController
            // builds its first state in its own init.
            4 -> {
                val bitmap = captured as Bitmap
                val feedbackFormState2 = o as FeedbackFormState
                val screenshot = FeedbackFormState.Screenshot(bitmap, false, null)
                // Copies the list so the incoming state's images are not mutated.
                val mutableList = ArrayList(feedbackFormState2.images)
                // Replace the screenshot that was not added by the user, if there is one.
                val index = mutableList.indexOfFirst { !it.isByUser }
                val num: Int? = if (index < 0) null else index
                // set returns the element it replaced, so a found slot is normally overwritten in
                // place. Example: [user A, auto B] becomes [user A, new], while [user A] becomes
                // [user A, new] by appending.
                if (num == null || mutableList.set(num, screenshot) == null) {
                    mutableList.add(screenshot)
                }
                feedbackFormState2.copy(images = mutableList)
            }
            // Kind 5 (removing a feedback image) is cut: no file creates it; its body stands in
            // FeedbackAttachClickListener.onImageChecked.
            6 -> {
                val callback = captured as Callback<Int>
                // Always reports 1, whatever o holds.
                callback.onResult(1)
                Unit
            }
            // Kind 7 (the camera-mode change) moved to
            // com.yandex.imagesearch.uistates.CameraModeChangeListener; CameraApiController$1, its only
            // creator, builds that now.
            // Kind 8 is cut: no file creates it.
            // Kind 9 (the payment dialog's result callback) moved to
            // com.yandex.iot.payment.presentation.PaymentDialogResultCallback.
            11 -> {
                val scannerSlab = captured as ScannerSlab
                val num2 = o as Int?
                scannerSlab.ui.flashlightButton.setImageResource(
                    if (num2 != null && num2 == 1) {
                        com.yandex.yazeka.R.drawable.disable_flashlight
                    } else {
                        com.yandex.yazeka.R.drawable.enable_flashlight
                    }
                )
                Unit
            }
            // Kind 12 (the QR screen's action sink) is cut: no file creates it; QrMultipleActivity
            // hands its actions to the view model in its own lambdas.
            // Kind 13 is cut: no file creates it.
            14 -> {
                val task = captured as DfmBackgroundInstallTask
                val num3 = o as Int?
                if (task.isCancelled) {
                    val splitInstallManager: SplitInstallManagerWrapper = task.splitInstallManager
                    // A cancelled task cancels the install session right away; a null id throws
                    // here. Otherwise the id is only stored on the task.
                    splitInstallManager.instance.cancelInstall(num3!!)
                } else {
                    task.sessionId = num3
                }
                Unit
            }
            15 -> {
                val recyclerView = captured as RecyclerView
                val referencedView = (o as WeakReference<*>).get() as RecyclerView?
                referencedView == null || referencedView == recyclerView
            }
            // Kind 17 is cut: its only creator, IslandBottomBarLambda kind 12, is created by no file.
            // Kind 18 is cut: no file creates it.
            19 -> {
                val seq = (captured as HashSet<Any?>)
                // True only for items whose id is not in the set.
                !seq.contains((o as RawDataAndMetadata).id)
            }
            20 -> {
                val menuAdapter = captured as MenuAdapter
                val customization = o as BaseOmnibarMenuItem
                // Focus is forgotten before the click runs, so the item's own action sees the
                // cleared focus.
                if (customization.forgetFocusAfterClose) {
                    (menuAdapter.accessibilityManagerController as AccessibilityManagerController).forgetLastFocus()
                }
                customization.onClick()
                Unit
            }
            21 -> {
                val wrapper = captured as CommonPopupViewHolderWrapper
                val holder = o as CommonPopupViewHolder
                // Listener ids 0..3 bind the cross, action, secondary action and cancel buttons,
                // in that order.
                holder.crossIcon.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 0))
                holder.actionButton.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 1))
                holder.secondaryActionButton.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 2))
                holder.cancelButton.setOnClickListener(CommonPopupViewHolderWrapperExternalSyntheticLambda1(wrapper, 3))
                Unit
            }
            22 -> {
                val reporter = captured as DomikStatefulReporter
                val log = o as MutableMap<String, Any?>
                val str3 = reporter.sessionHash
                // Without a session hash the map is left as it is; any existing key stays.
                if (str3 != null) {
                    log["session_hash"] = str3
                }
                Unit
            }
            23 -> {
                val reporter = captured as LifecycleObserverEventReporter
                val log2 = o as MutableMap<String, Any?>
                // Keys already in the log are overwritten by the reporter's values.
                log2.putAll(reporter.analyticsMap as Map<String, Any?>)
                Unit
            }
            27 -> {
                val requestSavedExperimentsCommandPerformer = captured as RequestSavedExperimentsCommandPerformer
                val json = o as JSONObject
                val savedExperimentsProvider = requestSavedExperimentsCommandPerformer.savedExperimentsProvider
                // Group names are not written to the JSON. They only order the flags, which are
                // flattened group by group.
                val mapOf = mapOf(
                    Pair("Others", listOf(PassportFlags.CREATE_PROFILE_IN_MASTER, PassportFlags.MAKE_TOKEN_MASTER_IN_BACKGROUND, PassportFlags.MAKE_MASTER_COOL_DOWN_SHORT_MINUTES, PassportFlags.MAKE_MASTER_COOL_DOWN_LONG_MINUTES, PassportFlags.ESIA_BINDING_APP_TO_APP, PassportFlags.SLOTH_LOGIN_UPGRADE, PassportFlags.SSO_DISABLED, PassportFlags.REGISTRATION_LOGIN_CREATION, PassportFlags.WEBCARD_ANIMATION_ENABLED, PassportFlags.SKIP_INITIAL_LOADING, PassportFlags.AUTH_SDK_PACKAGES, PassportFlags.FORCE_UPGRADE, PassportFlags.CREDENTIAL_MANAGER_FOR_AUTOLOGIN, PassportFlags.SAVE_LOCAL, PassportFlags.DEAR_DIARY, PassportFlags.CHALLENGE, PassportFlags.X_TOKEN_ROTATION, PassportFlags.WEBAUTHN_EXPAND_AVAILABILITY, PassportFlags.LOGOUT_COMPOSE_BOTTOM_SHEET, PassportFlags.ENCRYPT_DATA, PassportFlags.ENCRYPT_DATA_V2, PassportFlags.USER_INFO_MAX_AGE, PassportFlags.SHOW_MASTER_MEMBERS, PassportFlags.MODELS_WITH_AUTHENTICATOR_PROBLEM, PassportFlags.CACHED_CIPHER, PassportFlags.FIX_SILENT_AUTHENTICATOR_CHANGE, PassportFlags.IS_SEND_METRIC_ABOUT_DEPENDENCIES, PassportFlags.CACHED_ACCOUNTS_FROM_DAO, PassportFlags.BLOB_ENCRYPT_ACCOUNT_ROWS)),
                    Pair("Compose", listOf(PassportFlags.COMPOSE_BOUNCER_RENDERER, PassportFlags.COMPOSE_CHALLENGE_SCREENS, PassportFlags.COMPOSE_LOGOUT_WHOLE_SCREEN, PassportFlags.COMPOSE_STANDALONE_SLOTH_SCREEN, PassportFlags.COMPOSE_ACCOUNT_UPGRADER_SCREEN, PassportFlags.COMPOSE_DELETE_FOREVER_SCREEN, PassportFlags.COMPOSE_BOUNCER_SLOTH_SCREEN, PassportFlags.COMPOSE_MANAGING_DEVICES_SCREEN, PassportFlags.NO_DARKSIDE_WARM_UP_SCREEN, PassportFlags.COMPOSE_WEB_CARD_SCREEN, PassportFlags.COMPOSE_AUTH_SDK_SLOTH_SCREEN, PassportFlags.COMPOSE_GLOBAL_ROUTER_SCREEN, PassportFlags.COMPOSE_LOGIN_ROUTER_SCREEN)),
                    Pair("Web", listOf(PassportFlags.WEB_AM_REG_TYPE, PassportFlags.WEB_AM_USE_BUNDLE_CACHE, PassportFlags.WEB_AM_CLEAR_COOKIE_BEFORE_AUTH)),
                    Pair("Registration", listOf(PassportFlags.TURN_SUPERLITE_REG_FROM_PHONE_ON)),
                    Pair("Social", listOf(PassportFlags.TURN_SOCIAL_NATIVE_FACEBOOK_ON, PassportFlags.TURN_SOCIAL_NATIVE_GOOGLE_ON, PassportFlags.TURN_SOCIAL_NATIVE_VK_ON, PassportFlags.SOCIAL_REGISTRATION)),
                    Pair("Push", listOf(PassportFlags.PUSH_ME, PassportFlags.MAX_PUSH_SUBSCRIPTION_INTERVAL, PassportFlags.MODERN_PUSH_SUBSCRIBER, PassportFlags.PUSH_CODES_MAX_TIMEOUT, PassportFlags.SILENT_PUSH, PassportFlags.SILENT_PUSH_UI_SHOW_DURATION, PassportFlags.SILENT_PUSH_SUBSCRIPTION, PassportFlags.PUSH_ICON, PassportFlags.PUSH_BIG_ICON, PassportFlags.HOST_TOKEN_PROVIDER, PassportFlags.PICTURE_PUSH, PassportFlags.SILENT_CODE_ONLY_FOREGROUND, PassportFlags.SILENT_CODE_FOREGROUND)),
                    Pair("Url backups", listOf(PassportFlags.UrlBackup.BACKEND_URL_BACKUP, PassportFlags.UrlBackup.FRONTEND_URL_BACKUP, PassportFlags.UrlBackup.WEB_AM_URL_BACKUP, PassportFlags.UrlBackup.SOCIAL_URL_BACKUP, PassportFlags.UrlBackup.APPLINK_URL_BACKUP)),
                    Pair("Link auth", listOf(PassportFlags.LinkAuth.POLLING_ONE_TIME_LIMIT, PassportFlags.LinkAuth.POLLING_DAY_LIMIT, PassportFlags.QR_WITHOUT_QR_SLIDER_FLOW)),
                    Pair("Fast Auth Url", listOf(PassportFlags.FAST_AUTH_URL_ACCOUNT_UPGRADE, PassportFlags.FAST_AUTH_URL_PHONE_CONFIRM, PassportFlags.FAST_AUTH_URL_AUTH_QR, PassportFlags.FAST_AUTH_URL_AUTH_QR_WITHOUT_QR_SLIDER, PassportFlags.FAST_AUTH_URL_WEB_URL_PUSH, PassportFlags.FAST_AUTH_URL_AUTH_SDK, PassportFlags.FAST_AUTH_URL_PAY_URL, PassportFlags.FAST_ACCOUNT_DELETE_FOREVER, PassportFlags.ENCRYPT_FAST_AUTH_COOKIE))
                )
                val flagsToSave = mapOf.values.flatten()
                // Only flags with a saved override are reported.
                val overriddenFlags = flagsToSave.filter { flag ->
                    (savedExperimentsProvider.value as ExperimentsOverrides).experimentsOverridesPreferences.contains(flag.key)
                }
                // Values are collected first and written afterwards, so a missing value
                // (IllegalStateException) or an unknown flag type (NoWhenBranchMatchedException)
                // throws with the JSON still untouched.
                val keyValues = ArrayList<Pair<String, Any>>(overriddenFlags.size)
                for (flag2 in overriddenFlags) {
                    val key = flag2.key
                    val flagRepository = savedExperimentsProvider.type as FlagRepository
                    // Boolean, int and string-array flags report their value as read.
                    val flagValue: Any? = if (flag2 is BooleanFlag || flag2 is IntFlag || flag2 is JsonArrayOfStringsFlag) {
                        // Enum flags report their ordinal, so reordering an enum's constants
                        // changes the reported value.
                        flagRepository.get(flag2)
                    } else if (flag2 is EnumFlag) {
                        (flagRepository.get(flag2) as Enum<*>).ordinal
                    } else {
                        UnmatchedBranch.report()
                        return null
                    }
                    if (flagValue == null) {
                        `Random$$ExternalSyntheticBUOutline0`.`m$2`(flag2, "no value for flag ")
                        return null
                    }
                    keyValues.add(Pair(key, flagValue))
                }
                // A key already present in the JSON is overwritten.
                for (pair in keyValues) {
                    json.put(pair.first, pair.second)
                }
                Unit
            }
            // Kinds 10, 16, 24-26 and 28 are cut: no file creates them, and their classes
            // (QrResultViewControllerExternalSyntheticLambda5, WebMessengerComponent, AnnouncingHelper,
            // Events, UidParam, FilterRulesStorage, EsiaBindViewModel) exist in no file.
            else -> {
                // Also reached by every id not listed above.
                val bouncerWishSource = captured as BouncerWishSource
                val profileData = o as CreateProfileData
                bouncerWishSource.wish(BouncerWish.AddNewAccount(profileData))
                Unit
            }
        }
    }
}
