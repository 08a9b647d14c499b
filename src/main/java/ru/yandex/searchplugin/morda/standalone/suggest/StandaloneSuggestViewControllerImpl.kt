/*
 * Turns suggest-view requests into calls on the components around the standalone new-tab page.
 * Each callback casts fields of the held FeedbackFormStateController to concrete collaborators and
 * forwards the request to them. Session open, close and cancel keep the suggest visibility live
 * data and the NtpViewControllerImpl suggest flag in step, and open and close also update the
 * input field's focus flag. Voice, assistant and camera requests usually hide the suggest or
 * change its state first. They then start an activity, dialog or recognizer against the
 * FragmentActivity held in args. Lazy-wrapped collaborators are resolved with get() at call time,
 * not up front.
 */
package ru.yandex.searchplugin.morda.standalone.suggest

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParams
import com.yandex.alice.DialogType
import com.yandex.alice.voice.CancelReason
import com.yandex.android.common.logger.Log
import com.yandex.android.websearch.QueryArgs
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.lib.alice.DialogLauncher
import com.yandex.browser.ntp.`NtpInputFieldController$FocusObserver` as FocusObserver
import com.yandex.browser.ntp.suggest.BroSuggestCallbacks
import com.yandex.browser.screenshots.ScreenshotFlashAnimator
import com.yandex.browser.search.WebSearchSource
import com.yandex.browser.speech.BaseVoiceSearchController
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.feedback.dialog.FeedbackFormStateController
import com.yandex.permissionpromo.NotificationsHelper
import com.yandex.smartcamera.multimodal.speech.SpeechKitFacade
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import ru.yandex.searchplugin.dialog.ImageSearchHelper
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl
import ru.yandex.searchplugin.navigation.suggest.SuggestView
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewController$SuggestViewResultListener` as SuggestViewResultListener
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.voice.SpeechKitController
import yads.DialogLaunchParams

class StandaloneSuggestViewControllerImpl {

    /**
     * Keeps no state of its own: every collaborator is read from viewController on each call, and
     * each cast throws ClassCastException if that field holds a different type.
     */
    class SuggestViewResultListenerImpl(val viewController: FeedbackFormStateController) : SuggestViewResultListener {

        override fun requestSearch(searchArgs: QueryArgs, source: WebSearchSource) {
            (viewController.attachmentsController as BroSuggestCallbacks).requestSearch(searchArgs, source)
        }

        override fun updateSearch(searchArgs: QueryArgs) {
            (viewController.attachmentsController as BroSuggestCallbacks).updateSearch(searchArgs)
        }

        /**
         * Prefetch requests are dropped, so only requestSearch and updateSearch reach the suggest
         * callbacks.
         */
        override fun prefetchSearch(searchArgs: QueryArgs, source: WebSearchSource) {
        }

        /**
         * Visibility is published to the live data and to the NTP controller before the focus flag
         * changes, so both agree by the time focus observers run.
         */
        override fun onOpenSession() {
            (viewController.feedbackInfoFactory as SuggestVisibilityLiveData).setVisibility(true)
            ((viewController.uiScope as com.yandex.yatagan.Lazy<*>).get() as NtpViewControllerImpl)
                .setSuggestVisible(true)
            val inputField = (viewController.attachmentsController as BroSuggestCallbacks).mMobileYandexInputField
            // The flag is written before the loop so that every observer's onFocusChanged reads
            // true, and each observer must be a FocusObserver or the cast fails.
            inputField.mHasFocus = true
            // Tell the input field's focus observers that it gained focus.
            for (observer in inputField.mFocusObservers) {
                (observer as FocusObserver).onFocusChanged()
            }
        }

        /**
         * Mirrors onOpenSession with false, in the same order, so observers read the lost focus.
         */
        override fun onCloseSession() {
            (viewController.feedbackInfoFactory as SuggestVisibilityLiveData).setVisibility(false)
            ((viewController.uiScope as com.yandex.yatagan.Lazy<*>).get() as NtpViewControllerImpl)
                .setSuggestVisible(false)
            val inputField = (viewController.attachmentsController as BroSuggestCallbacks).mMobileYandexInputField
            inputField.mHasFocus = false
            // Tell the input field's focus observers that it lost focus.
            for (observer in inputField.mFocusObservers) {
                (observer as FocusObserver).onFocusChanged()
            }
        }

        /**
         * Switches incognito first and then refreshes the suggest config, so the next suggest
         * requests are built for the new mode.
         */
        override fun requestIncognitoModeSwitch() {
            val attchController = viewController.attachmentsController as BroSuggestCallbacks
            attchController.switchIncognitoMode()
            val keyboardListener = viewController.keyboardListener as SuggestViewSuggestSdkController
            keyboardListener.updateSuggestConfig()
            val speechkitVoiceInputController = keyboardListener.mSpeechkitVoiceInputController
            // A voice recognizer that is present is cancelled with the incognito reason, and with
            // an empty Optional nothing is cancelled.
            if (speechkitVoiceInputController.isPresent) {
                speechkitVoiceInputController.get().speechkitRecognizer.cancel(
                    CancelReason.SWITCHED_INCOGNITO_MODE)
            }
            // Reasoning restrictions change only when the query view exposes a reasoning feature,
            // but the omnibox refocus below runs either way.
            val reasoningFeature = keyboardListener.getQueryView().reasoningFeature
            if (reasoningFeature != null) {
                val isReasoningVisible = keyboardListener.isReasoningVisible
                val visibilityRestrictions = reasoningFeature.visibilityRestrictions
                val userRestriction = OmniboxCustomFeature.VisibilityRestriction.USER
                // For example, with reasoning visible and restrictions {USER}, the set becomes {}
                // and the feature is notified. With reasoning hidden, USER is added instead, so
                // the restriction set follows the visibility flag.
                if (isReasoningVisible) {
                    visibilityRestrictions.remove(userRestriction)
                    reasoningFeature.notifyVisibilityChanged()
                    if (Log.isEnabled()) {
                        userRestriction.toString()
                        visibilityRestrictions.toString()
                    }
                } else {
                    visibilityRestrictions.add(userRestriction)
                    reasoningFeature.notifyVisibilityChanged()
                    if (Log.isEnabled()) {
                        userRestriction.toString()
                        visibilityRestrictions.toString()
                    }
                }
                // Re-renders the omnibox buttons so the changed restriction shows on screen, and
                // is skipped when no omnibox exists.
                val omnibox = keyboardListener.mSsdkOmnibox
                omnibox?.renderButtonFeatures()
            }
            // The cast is nullable, so when the wrapper has no view yet the refocus is skipped.
            val suggestPanel = keyboardListener.mSuggestViewWrapper.mView as SuggestView?
            suggestPanel?.setOmniboxFocused(true)
        }

        /**
         * Unlike onCloseSession, this leaves the input field's focus flag untouched and calls
         * onCancel on the callbacks between the two visibility updates.
         */
        override fun onCancel() {
            (viewController.feedbackInfoFactory as SuggestVisibilityLiveData).setVisibility(false)
            (viewController.attachmentsController as BroSuggestCallbacks).onCancel()
            ((viewController.uiScope as com.yandex.yatagan.Lazy<*>).get() as NtpViewControllerImpl)
                .setSuggestVisible(false)

        }

        override fun requestOpenUrl(
            url: String,
            title: String?,
            suggestType: String?,
            trackingInfo: String
        ) {
            (viewController.attachmentsController as BroSuggestCallbacks).openUrl(url, title, suggestType, trackingInfo)
        }

        /**
         * The suggest is hidden with reason "client_special" before the lazily resolved voice
         * search controller opens.
         */
        override fun requestModernVoiceSearch() {
            viewController.hideSuggest("client_special")
            ((viewController.screenshotProvider as com.yandex.yatagan.Lazy<*>).get() as BaseVoiceSearchController)
                .openVoiceSearch(5)
        }

        override fun requestBarcodeScanner() {
            // args is treated as the hosting activity, which both starts the camera intent and
            // receives the transition override.
            val context = viewController.args as FragmentActivity
            val imageSearchHelper =
                (viewController.validator as com.yandex.yatagan.Lazy<*>).get() as ImageSearchHelper
            val intent = imageSearchHelper.buildIntent(
                context, R.string.qr_code_recognizer_capture_description, null, SmartCameraIntentParams(3)
            )
            Device.startActivity(context, intent)
            // The slide-in transition is applied right after the activity starts.
            context.overridePendingTransition(R.anim.image_search_slide_in_bottom, R.anim.image_search_no_animation)
        }

        override fun requestAssistant() {
            // Hides the suggest with reason "back" and then starts a SpeechKit search tagged
            // "SUGGEST" on the hosting activity.
            viewController.hideSuggest("back")
            ((viewController.accountProvider as com.yandex.yatagan.Lazy<*>).get() as SpeechKitController)
                .startSearch(viewController.args as FragmentActivity, "SUGGEST", false, false, false)
        }

        override fun requestAssistantInSearchMode() {
            viewController.hideSuggest("back")
            // Starts an Alice-type dialog from the hosting activity, with the search-mode initial
            // text loaded from resources.
            val dialogLauncher = viewController.keyboardController as DialogLauncher
            val alicePlacePoint = viewController.args as FragmentActivity
            val intent = DialogLaunchParams()
            intent.dialogType = DialogType.ALICE
            dialogLauncher.startIntent(
                alicePlacePoint, intent, false, false,
                2,
                alicePlacePoint.getString(R.string.bro_alice_search_mode_initial_text),
                null
            )
        }

        override fun requestEmbeddedVoiceSearch(source: WebSearchSource) {
            val activity = viewController.context as NotificationsHelper
            // With accessibility on, a screenshot flash animator runs. Otherwise a SpeechKitFacade
            // forwards each partial recognition string to updatePartialResults.
            val flasher = if (isAccessibilityEnabled) {
                ScreenshotFlashAnimator(activity.activity)
            } else {
                SpeechKitFacade { onPartialResult: String ->
                    (viewController.attachmentsController as BroSuggestCallbacks).updatePartialResults(
                        onPartialResult
                    )
                }
            }
            flasher.execute()
            // The Optional's value is a Lazy recognizer controller, and recognition starts only
            // when that value is non-null.
            val voiceInputControllerOpt = (viewController._stateFlow as Optional<*>).value
            if (voiceInputControllerOpt != null) {
                ((voiceInputControllerOpt as Lazy<*>).get() as YazekaSuggestVoiceInputController).startRecognition()
            }
            // The suggest opens with no query, and the keyboard is raised only if the suggest
            // controller then reports itself shown.
            viewController.showSuggest(null, source, null)
            val suggestController =
                viewController.keyboardListener as SuggestViewSuggestSdkController
            if (suggestController.isShown()) {
                (suggestController.mSuggestViewWrapper.getView() as SuggestView).showKeyboard()
            }
        }

        /**
         * The suggest state changes before voice search starts, and each recognized request is
         * written into queryBar.value.
         */
        override fun requestVoiceSearch(source: WebSearchSource) {
            (viewController.keyboardListener as SuggestViewSuggestSdkController)
                .changeState(5)
            ((viewController.accountProvider as com.yandex.yatagan.Lazy<*>).get() as SpeechKitController)
                .startVoiceSearch(viewController.args as FragmentActivity, 1028) { request -> viewController.queryBar.value = request }
        }

        /**
         * Same start call as requestAssistant, but tagged "DEEPLINK" with the first flag set, and
         * without hiding the suggest first.
         */
        override fun requestVoiceSearchFromDeeplink() {
            ((viewController.accountProvider as com.yandex.yatagan.Lazy<*>).get() as SpeechKitController)
                .startSearch(viewController.args as FragmentActivity, "DEEPLINK", true, false, false)
        }

        override fun requestImageSearch() {
            val activity = viewController.args as FragmentActivity
            val imageSearchHelper =
                (viewController.validator as com.yandex.yatagan.Lazy<*>).get() as ImageSearchHelper
            val intent = imageSearchHelper
                .buildImageSearchIntent(activity, R.string.image_search_hint)
            // No transition override is applied here, unlike the barcode scanner path.
            Device.startActivity(activity, intent)
        }

        override fun requestPromoScenario() {
            val context = viewController.args as FragmentActivity
            val promoIntent = Intent(context, context.javaClass)
                .setData(Uri.parse("start-yazeka-promo://"))
                .setAction(Intent.ACTION_VIEW)
            Device.startActivity(context, promoIntent)
        }
    }
}
