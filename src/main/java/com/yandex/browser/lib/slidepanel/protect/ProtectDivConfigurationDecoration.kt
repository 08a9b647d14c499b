/*
 * Handles the protection panel's div actions. Building the class registers a configuration
 * decorator and a factory for ProtectCustomActionHandler. The handler accepts only URIs with the
 * scheme "protect" and picks its work from the host. Selecting a tracker stores the entry in the
 * tracker state holder and publishes its index, status text and actions as div variables.
 * Selecting an action reads that stored entry back and applies the action through a client that is
 * created on first use, so tracker selection has to come first. Other hosts open a site data
 * cleaner popup, change a page permission or send feedback.
 */
package com.yandex.browser.lib.slidepanel.protect

import J.N
import android.content.res.Resources
import android.net.Uri
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.config.Config
import com.yandex.browser.feedback.FeedbackIntentBuilder
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.lib.protect.SiteDataCleanerPopupFactory
import com.yandex.browser.lib.protect.clearSiteData
import com.yandex.browser.lib.slidepanel.details.ActiveDetailsStateController
import com.yandex.browser.lib.slidepanel.div.CustomDivActionHandler
import com.yandex.browser.lib.slidepanel.div.context.DivActionHandlerDecorators
import com.yandex.browser.lib.slidepanel.div.context.DivConfigurationDecorators
import com.yandex.browser.lib.slidepanel.div.context.UseCase
import com.yandex.browser.lib.slidepanel.logging.SlidePanelErrorReporter
import com.yandex.browser.lib.slidepanel.protect.logging.ProtectReporter
import com.yandex.browser.lib.slidepanel.protect.trackers.TrackersVariablesUpdater
import com.yandex.browser.lib.slidepanel.state.ContentContext
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.navigation.urlloader.UrlLoader
import com.yandex.browser.longtap.WebSearcher
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.protect.feature.CameraPermissionFeature
import com.yandex.browser.protect.feature.LocationPermissionFeature
import com.yandex.browser.protect.feature.MicPermissionFeature
import com.yandex.browser.protect.feature.NotificationPermissionFeature
import com.yandex.browser.protect.feature.PermissionFeature
import com.yandex.browser.protect.items.contextitems.PermissionContextItem
import com.yandex.browser.utils.ExternalOptional
import com.yandex.browser.ytp.YtpControllerImpl
import com.yandex.browser.ytp.ui.`DomainsList$Domain`
import com.yandex.browser.ytp.ui.`DomainsList$Entry`
import com.yandex.browser.ytp.ui.TrackerUiPolicy
import com.yandex.div.core.DivConfiguration
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.feedback.FeedbackHelper
import com.yandex.feedback.content.FeedbackInfoFactory
import com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
import com.yandex.onboarding.PopupIdentity
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import flex.utils.android.parseInt
import org.chromium.chrome.browser.profiles.Profile
import org.json.JSONArray
import org.json.JSONObject
import java.util.Collections
import kotlin.reflect.KClass

/**
 * Holds the dependencies that the action handler reads through its decoration reference.
 * Constructing an instance is enough to take effect, because init registers it with both decorator
 * collections.
 */
public class ProtectDivConfigurationDecoration(
    activity: YandexBrowserMainActivity,
    decorators: DivConfigurationDecorators,
    actionHandlerDecorators: DivActionHandlerDecorators,
    val activeDetailsState: ActiveDetailsStateController,
    val errorReporter: SlidePanelErrorReporter,
    val ytpController: ExternalOptional<YtpControllerImpl>,
    val trackersController: Lazy<TrackersVariablesUpdater>,
    val protectPermissionsController: WebSearcher,
    val siteDataCleanerPopupFactory: Optional<Lazy<SiteDataCleanerPopupFactory>>,
    val feedbackHelper: Lazy<FeedbackHelper>,
    val protectReporter: ProtectReporter
) {
    /**
     * Taken from the activity once, at construction. In this code only send_feedback uses it, to
     * format the feedback template.
     */
    val resources: Resources = activity.resources

    init {
        // The configuration hook returns the builder unchanged (see decorateConfiguration), so the
        // behaviour this class adds comes from the action handler registered next.
        decorators.decorators += ::decorateConfiguration
        // Each time the factory is invoked it creates a new handler, and every handler is bound to
        // this same decoration instance.
        actionHandlerDecorators.factories.add { ProtectCustomActionHandler(this) }
    }

    /**
     * When invoked, opens the help URL from a string resource in a child tab through the
     * controller's URL loader. It does nothing if the controller is absent.
     */
    private class YtpHelpLambda(private val decoration: ProtectDivConfigurationDecoration) :
        () -> Unit {
        override fun invoke() {
            val controller = decoration.ytpController.optional.orNull()
            if (controller != null) {
                val context = controller.mActivity
                Config.isBrowser()
                val helpUrl = context.getString(R.string.searchapp_ytp_help_url)
                // The load params mark the page as a child tab, tag it with source "ytp" and set a
                // transition value and an Android source before the URL is handed to the loader.
                val params = LoadUriParams(Uri.parse(helpUrl))
                params.setOpenChildTab(true)
                params.mSource = "ytp"
                params.mExtendedTransition = 5888
                params.attachAndroidSource(0)
                (controller.mUrlLoader.get() as UrlLoader).openUrl(params)
            }
        }
    }

    /**
     * Dispatches "protect" URIs by host. All state it touches lives in the decoration's
     * controllers, so separate handler instances see the same selection.
     */
    class ProtectCustomActionHandler(private val decoration: ProtectDivConfigurationDecoration) :
        CustomDivActionHandler {
        /**
         * Returns false only when the scheme is not "protect". Every other path returns true,
         * including a missing or unknown host and input that fails to parse, so a protect URI
         * counts as handled even when nothing was done.
         */
        override fun handle(uri: Uri, divView: Div2View): Boolean {
            val activeDetailsState = decoration.activeDetailsState
            val trackersController = decoration.trackersController

            val actionScheme = uri.scheme
            if (actionScheme != "protect") {
                return false
            }

            // A URI with no host is consumed silently and no error is reported.
            val host = uri.host ?: return true

            when (host) {
                "set_selected_tracker" -> {
                    // parseInt yields a Result. A failure is reported with the URI and the action
                    // is still consumed, so no variables change.
                    val parsedIndex = uri.parseInt()
                    val error = parsedIndex.exceptionOrNull()
                    if (error != null) {
                        decoration.errorReporter.reportError(
                            "Cannot get selected tracker $uri",
                            throwable = error
                        )
                        return true
                    }
                    parsedIndex.getOrNull()?.let { selectedTrackerIndex ->
                        val controller = trackersController.get()
                        val context = controller.activity
                        val items: IOSdkClientConnection = controller.trackerStateHolder
                        // getOrNull turns an index outside the list, or a missing list, into null
                        // rather than an exception. Example: with 3 entries and index 5, the
                        // tracker is null, the stored client is cleared, the status variable
                        // becomes "" and the action array is empty.
                        val selectedTracker: `DomainsList$Entry`? =
                            (items.startStopController as ArrayList<`DomainsList$Entry`>?)
                                ?.getOrNull(selectedTrackerIndex)
                        // Records the selection. set_selected_tracker_action later reads this
                        // client back as the tracker to act on.
                        items.client = selectedTracker

                        val selectedDomain: `DomainsList$Domain`? =
                            selectedTracker?.mDomain
                        // The click is reported before any variable is written. The host falls
                        // back to "unknown" when no domain was found.
                        controller.protectReporter.reportEvent(
                            "neuroprotect trackers clicked",
                            mapOf(
                                "type" to "any_tracker",
                                "host" to (selectedDomain?.let { N.MkUtKTRE(it.tracker.domain) as String? }
                                    ?: "unknown"),
                            )
                        )
                        // The allowed actions depend on the tracker's current status, and the
                        // order of this list defines the indices that set_selected_tracker_action
                        // receives later. With no domain the result is null.
                        val trackerActions = (selectedDomain?.policy as TrackerUiPolicy?)?.getAllowedActions(
                            selectedDomain!!.tracker.status
                        )

                        // The three variables below are written in order (index, status text,
                        // actions) through the controller's shared variables holder.
                        val variablesController = controller.commonVariablesHolder.variablesController

                        // The index is written even when no tracker exists at that position.
                        variablesController.putOrUpdate(
                            Variable.IntegerVariable(SelectedTrackerIndexVariableName, selectedTrackerIndex.toLong())
                        )

                        variablesController.putOrUpdate(
                            Variable.StringVariable(
                                SelectedTrackerDetailedStatusVariableName,
                                (selectedDomain?.policy as TrackerUiPolicy?)?.getDetailedStatusText(
                                    selectedDomain!!.tracker,
                                    context
                                ) ?: ""
                            )
                        )

                        // Each allowed action becomes an object with a title, a description, a
                        // base64 icon and a tint flag. The array keeps the list order, so an
                        // element's position equals the action index used later.
                        val onClickCallbacks = JSONArray()
                        trackerActions?.forEach { action ->
                            val actionObject = JSONObject()
                            val iconId = action.icon

                            actionObject.put("title", context.getString(action.title))
                            actionObject.put("description", context.getString(action.description))
                            actionObject.put("icon", controller.getBase64Icon(iconId))
                            // The tint flag is true only for the blocked-tracker drawable. Every
                            // other icon is published with false.
                            actionObject.put(
                                "has_tint_color",
                                iconId == R.drawable.bro_ytp_popup_item_blocked_tracker
                            )
                            onClickCallbacks.put(actionObject)
                        }

                        // Written last. It is an empty array when the domain is missing or no
                        // actions are allowed.
                        variablesController.putOrUpdate(
                            Variable.ArrayVariable(
                                SelectedTrackerActionsArrayVariableName,
                                onClickCallbacks
                            )
                        )
                    }

                    return true
                }

                "set_selected_tracker_action" -> {
                    val parsedIndex = uri.parseInt()
                    val error = parsedIndex.exceptionOrNull()
                    if (error != null) {
                        decoration.errorReporter.reportError(
                            "Cannot get selected action $uri",
                            throwable = error
                        )
                        return true
                    }
                    // Acts on the entry stored by set_selected_tracker. If there is no stored
                    // entry or it has no domain, nothing is reported or applied and the action is
                    // still consumed.
                    parsedIndex.getOrNull()?.let { selectedTrackerActionIndex ->
                        val controller = trackersController.get()
                        (controller.trackerStateHolder.client as `DomainsList$Entry`?)?.mDomain?.let { selectedDomain ->

                            val availableActions = (selectedDomain.policy as TrackerUiPolicy).getAllowedActions(
                                selectedDomain.tracker.status
                            )
                            // The list is rebuilt from the tracker's current status. The index
                            // therefore names the same action only while that status matches the
                            // one used when the array was published.
                            val action = availableActions[selectedTrackerActionIndex]
                            // The event below reports this host and a type built from the action's
                            // class name, split at case changes and lowercased. Example:
                            // "BlockTrackerAction" gives "block_tracker_action", and "URLAction"
                            // gives "url_action" through the second pattern. A class without a
                            // simple name gives "unknown".
                            val trackerHost = N.MkUtKTRE(selectedDomain.tracker.domain) as String?

                            controller.protectReporter.reportEvent(
                                "neuroprotect tracker action clicked",
                                mapOf(
                                    "type" to (action::class.simpleName?.replace(
                                        Regex("([a-z])([A-Z])"), "$1_$2"
                                    )?.replace(Regex("([A-Z])([A-Z][a-z])"), "$1_$2")
                                        ?.lowercase() ?: "unknown"),
                                    "host" to trackerHost,
                                )
                            )

                            val trackerDomain = selectedDomain.tracker.domain
                            val targetState = action.targetState

                            // The YTP client is created on first use and only if the controller is present.
                            if (controller._ytpClient == null) {
                                // The client is cached on the controller in _ytpClient, so later
                                // actions reuse it. While the controller is absent the field stays
                                // null and creation is tried again on the next action.
                                val ytpController = controller.ytpController.optional.orNull() as YtpControllerImpl?
                                controller._ytpClient = if (ytpController != null) {
                                    OneShotInvoker(ytpController, 26, 0.toByte())
                                } else {
                                    null
                                }
                            }
                            val ytpClient = controller._ytpClient
                            if (ytpClient != null) {
                                // Target state 0 blocks the tracker, 2 whitelists it and 3
                                // blacklists it. Any other value, including 1, is reported as an
                                // error and nothing is applied.
                                when (targetState) {
                                    0 -> ytpClient.blockTracker(trackerDomain)
                                    2 -> ytpClient.whitelistTracker(trackerDomain)
                                    3 -> ytpClient.blacklistTracker(trackerDomain)
                                    else -> controller.errorReporter.reportError(
                                        "YtpTrackers: Unknown target state: $targetState"
                                    )
                                }
                            } else {
                                // The action event was already reported above, so it is logged
                                // even when the client is missing and the change is dropped.
                                controller.errorReporter.reportError("YtpTrackers: lost ytp client")
                            }
                        }
                    }

                    return true
                }

                "open_data_cleaner" -> {
                    // Uses the web contents of the page the details view was opened from. Without
                    // a tab an error is reported and no popup appears.
                    val contents = activeDetailsState.currentDetailsViewState.from.webContents
                    if (contents == null) {
                        decoration.errorReporter.reportError("There is no tab to clean data for")
                        return true
                    }
                    val profile = N.MvvJTucy(contents) as Profile

                    // The profile and the last committed URL are captured now. The positive action
                    // uses them later, when the popup is confirmed.
                    val domain = contents.lastCommittedUrl

                    // If the popup factory is absent, nothing is shown and no error is reported.
                    decoration.siteDataCleanerPopupFactory.orNull()?.let { lazyPopupFactory ->
                        val popupFactory = lazyPopupFactory.get()
                        // Deletion completes without any follow-up, because the listener does
                        // nothing.
                        val cookiesDeleteListener = object : CookiesDeleteListener {
                            override fun onCookiesDeleteSuccessful() {}
                        }
                        // The reporting callbacks are wired below: the negative button reports
                        // code 2 and closing the popup reports code 3.
                        val reporterDeleteCallback = Runnable {
                            decoration.protectReporter.reportDeleteCookieClicked(2)
                        }
                        val reporterCancelCallback = Runnable {
                            decoration.protectReporter.reportDeleteCookieClicked(3)
                        }

                        // Without a common popup factory the popup stays null and the show call
                        // below does nothing.
                        val commonPopupFactory = popupFactory.factory.optional.orNull()
                        val popup = if (commonPopupFactory != null) {
                            val builder = commonPopupFactory.createParamsBuilder(PopupIdentity.SiteDataCleaner)
                            builder.title(R.string.protect_site_data_cleaner_popup_title)
                            builder.description = R.string.protect_site_data_cleaner_popup_description
                            builder.positiveText(R.string.protect_site_data_cleaner_popup_ok)
                            builder.negativeText(R.string.protect_site_data_cleaner_popup_cancel)
                            builder.verticalButtons = true
                            builder.textCenterGravity = true
                            builder.positiveButtonLayout = R.layout.bro_popup_protect_action_layout
                            // Confirming clears site data for the captured URL in the captured
                            // profile. This path reports nothing.
                            builder.positiveAction = { clearSiteData(domain, profile, cookiesDeleteListener) }
                            builder.negativeAction = { reporterDeleteCallback.run() }
                            builder.onClosed = { reporterCancelCallback.run() }
                            (commonPopupFactory as CommonPopupFactoryImpl).CommonPopup(builder.build())
                        } else {
                            null
                        }
                        popup?.show()
                    }

                    return true
                }

                "permission_state_change" -> {
                    // Both "permission" and "value" query parameters are needed. If either is
                    // missing, this let skips and the handler returns true without an error
                    // report.
                    uri.getPermissionWithStateAction()?.let { action: Pair<String, Boolean> ->
                        val controller = decoration.protectPermissionsController
                        val reporter = controller.mSearchReportManager as ProtectReporter
                        // Parses the same URI again, so it yields the same pair as the outer call.
                        uri.getPermissionWithStateAction()?.let { permission ->
                            val (type: String, state: Boolean) = permission
                            // Each branch records its feature class in target, and the report at
                            // the end maps that class to a name.
                            val target: KClass<out PermissionFeature>
                            val permissionFeature: PermissionFeature?

                            when (type) {
                                "camera" -> {
                                    target = CameraPermissionFeature::class
                                    permissionFeature = controller.getPermissionFeaturesList().find {
                                        it is CameraPermissionFeature
                                    }

                                    // A permission counts as enabled only when
                                    // currentPermissionState is 1, and a missing feature or
                                    // context item counts as disabled. If the requested state
                                    // already matches, the handler returns before changing or
                                    // reporting anything. Example: the camera state is 1 and value
                                    // is "true", so the handler returns at once.
                                    if (((permissionFeature?.getContextItem() as? PermissionContextItem)?.mPermissionViewState?.currentPermissionState == 1) == state) {
                                        return true
                                    }

                                    // The feature is looked up again and setEnabled is applied to
                                    // its context item.
                                    controller.getPermissionFeaturesList().find { it is CameraPermissionFeature }?.let {
                                        (it.getContextItem() as PermissionContextItem).setEnabled(state)
                                    }
                                }

                                "location" -> {
                                    target = LocationPermissionFeature::class
                                    permissionFeature = controller.getPermissionFeaturesList().find {
                                        it is LocationPermissionFeature
                                    }

                                    val activeState = (permissionFeature?.getContextItem() as? PermissionContextItem)?.mPermissionViewState?.currentPermissionState == 1
                                    if (activeState == state) {
                                        return true
                                    }

                                    controller.getPermissionFeaturesList().find { it is LocationPermissionFeature }?.let {
                                        (it.getContextItem() as PermissionContextItem).setEnabled(state)
                                    }
                                }

                                "microphone" -> {
                                    target = MicPermissionFeature::class
                                    permissionFeature = controller.getPermissionFeaturesList().find {
                                        it is MicPermissionFeature
                                    }

                                    val activeState = (permissionFeature?.getContextItem() as? PermissionContextItem)?.mPermissionViewState?.currentPermissionState == 1
                                    if (activeState == state) {
                                        return true
                                    }

                                    controller.getPermissionFeaturesList().find { it is MicPermissionFeature }?.let {
                                        (it.getContextItem() as PermissionContextItem).setEnabled(state)
                                    }
                                }

                                "notifications" -> {
                                    target = NotificationPermissionFeature::class
                                    permissionFeature = controller.getPermissionFeaturesList().find {
                                        it is NotificationPermissionFeature
                                    }

                                    val activeState = (permissionFeature?.getContextItem() as? PermissionContextItem)?.mPermissionViewState?.currentPermissionState == 1
                                    if (activeState == state) {
                                        return true
                                    }

                                    controller.getPermissionFeaturesList().find { it is NotificationPermissionFeature }?.let {
                                        (it.getContextItem() as PermissionContextItem).setEnabled(state)
                                    }
                                }

                                else -> {
                                    return true
                                }
                            }

                            // The report uses fixed names per feature class. A "notifications"
                            // request is reported as "notification".
                            reporter.reportPermissionChanged(
                                when (target) {
                                    CameraPermissionFeature::class -> "camera"
                                    LocationPermissionFeature::class -> "location"
                                    MicPermissionFeature::class -> "microphone"
                                    NotificationPermissionFeature::class -> "notification"
                                    else -> "unknown"
                                },
                                state
                            )
                        } ?: run {
                            decoration.errorReporter.reportError("Cannot parse change permission state action $uri")
                            return true
                        }
                    }
                    return true
                }

                "send_feedback" -> {
                    // The feedback text includes the current page URL, or an empty string when
                    // there is no tab or no committed URL.
                    val url = decoration.activeDetailsState.currentDetailsViewState.from.webContents?.lastCommittedUrl?.spec ?: ""
                    val helper = decoration.feedbackHelper.get() as FeedbackHelperImpl
                    val feedbackText = decoration.resources.getString(R.string.protect_feedback_template, url)
                    // The feedback info is built with an empty attachment list and the formatted
                    // template text, then sent with the helper's activity and appearance.
                    helper.sendBaseFeedback(
                        FeedbackIntentBuilder(
                            helper.mActivity,
                            (helper.mFeedbackInfoFactory.get() as FeedbackInfoFactory)
                                .createFeedbackInfo(0, Collections.emptyList(), null, feedbackText),
                            helper.mFeedbackAppearance.get() as FeedbackAppearanceImpl,
                            7
                        ),
                        7
                    )
                    return true
                }
                else -> {
                    return true
                }
            }
        }
    }

    /**
     * Returns the builder it receives unchanged, whatever the content context and use case.
     */
    private fun decorateConfiguration(
        contentContext: ContentContext,
        useCase: UseCase,
        configurationBuilder: DivConfiguration.Builder
    ): DivConfiguration.Builder = configurationBuilder
}

/** Reads the "permission" and "value" query parameters; null if either is missing. */
private fun Uri.getPermissionWithStateAction(): Pair<String, Boolean>? {
    // value.toBoolean() is true only for "true" in any letter case. Example: "TRUE" gives true,
    // while "1" or "yes" give false.
    val permission = getQueryParameter("permission")
    val value = getQueryParameter("value")
    return if (permission != null && value != null) {
        Pair(permission, value.toBoolean())
    } else {
        null
    }
}

/**
 * These are the names under which set_selected_tracker publishes its selection to the variables
 * controller. Renaming one changes the variable that gets written.
 */
private const val SelectedTrackerIndexVariableName = "protect.trackers.array.selected_index"

private const val SelectedTrackerDetailedStatusVariableName = "protect.tracker.detailed_status"

private const val SelectedTrackerActionsArrayVariableName = "protect.tracker.actions.array"
