/*
 * Handles two kinds of VINS directive in one class, and the constructor used decides which:
 * CREATE_CHAT opens a new dedicated dialog, and CHANGE_LOCALE switches the assistant language.
 * Each constructor stores its five dependencies in the same fields typed Any and sets variant.
 * handle then casts those fields back to the types that constructor took, so a field only has
 * meaning under its own variant. For CREATE_CHAT, a PRO model type first checks sign-in and trial
 * quota and may redirect instead of opening the dialog. For CHANGE_LOCALE, the payload locale is
 * checked, saved as a manual preference and sent to the localization use case, and a visible cloud
 * is rebuilt.
 */
package ru.yandex.searchplugin.dialog.vins

import com.yandex.alice.ActivityModel
import com.yandex.alice.AliceRequestParamsProvider
import com.yandex.alice.DialogId
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogType
import com.yandex.alice.OpenDialogArgs
import com.yandex.alice.alicepro.AliceProRouter
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.engine.getLocalizationModel
import com.yandex.alice.io.sdk.`LocalizationCommand$SetLocalization`
import com.yandex.alice.io.vins.IOAliceLanguageApplier
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.model.VinsDirectiveKind
import com.yandex.alice.trialrequests.AliceTrialRequestsAvailabilityController
import com.yandex.alice.vins.VinsDirectiveHandler
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.browser.push.fcm.PushTokenHistograms
import com.yandex.browser.speech.alice.cloud.AliceCloudIntentHandler
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate
import com.yandex.yatagan.Optional
import java.util.UUID
import ru.yandex.searchplugin.dialog.DialogOpenMode
import ru.yandex.searchplugin.dialog.ui.auth.AliceV2AuthRequestDialogViewController

/**
 * CREATE_CHAT and CHANGE_LOCALE directives.
 */
class CreateChatDirectiveHandler : VinsDirectiveHandler {

    /** 0 handles CREATE_CHAT, 1 handles CHANGE_LOCALE. */
    @JvmField val variant: Int
    /**
     * Typed Any because each variant stores a different type here; under variant 1 it holds a
     * PushTokenHistograms whose histograms property is cast to the cloud visibility delegate.
     */
    @JvmField val activityModel: Any
    @JvmField val aliceProRouter: Any
    @JvmField val accountInfoProvider: Any
    @JvmField val trialRequestsAvailabilityController: Any
    @JvmField val authRequestDialogViewController: Any

    /**
     * Builds the CREATE_CHAT handler; either Optional may be empty, and then the auth popup or the
     * trial check is skipped.
     */
    constructor(
        activityModel: ActivityModel,
        aliceProRouter: AliceProRouter,
        accountInfoProvider: AccountInfoProvider,
        trialRequestsAvailabilityController: Optional<AliceTrialRequestsAvailabilityController>,
        authRequestDialogViewController: Optional<AliceV2AuthRequestDialogViewController>
    ) : super(VinsDirectiveKind.CREATE_CHAT) {
        variant = 0
        this.activityModel = activityModel
        this.aliceProRouter = aliceProRouter
        this.accountInfoProvider = accountInfoProvider
        this.trialRequestsAvailabilityController = trialRequestsAvailabilityController
        this.authRequestDialogViewController = authRequestDialogViewController
    }

    /**
     * Builds the CHANGE_LOCALE handler; the parameter names follow the CREATE_CHAT constructor, so
     * the logger lands in trialRequestsAvailabilityController and the preferences land in
     * accountInfoProvider.
     */
    constructor(
        activityModel: PushTokenHistograms,
        aliceProRouter: AliceRequestParamsProvider,
        accountInfoProvider: DefaultAlicePreferences,
        trialRequestsAvailabilityController: AliceDialogLogger,
        authRequestDialogViewController: IOAliceLanguageApplier
    ) : super(VinsDirectiveKind.CHANGE_LOCALE) {
        variant = 1
        this.activityModel = activityModel
        this.aliceProRouter = aliceProRouter
        this.accountInfoProvider = accountInfoProvider
        this.trialRequestsAvailabilityController = trialRequestsAvailabilityController
        this.authRequestDialogViewController = authRequestDialogViewController
    }

    override fun handle(directive: VinsDirective) {
        when (variant) {
            0 -> {
                val activityModel = this.activityModel as ActivityModel
                val trialRequestsAvailabilityController = this.trialRequestsAvailabilityController as Optional<*>
                val payload = directive.mPayload
                val directives = payload?.optString("directives")
                // A missing key gives an empty string from optString, and any name that matches no
                // DialogModelType after uppercasing throws and becomes null, so "pro" maps to PRO
                // while "" or an unknown name falls back to UNDEFINED below.
                val dialogModelType = payload?.optString("dialog_model_type")?.let {
                    try {
                        DialogModelType.valueOf(it.uppercase())
                    } catch (ignore: IllegalArgumentException) {
                        null
                    }
                }

                when (dialogModelType ?: DialogModelType.UNDEFINED) {
                    DialogModelType.PRO -> {
                        // A PRO dialog needs a signed-in account: without one, Alice opens in
                        // messenger mode, the auth popup shows if its controller was provided, and
                        // no dialog is created.
                        if ((accountInfoProvider as AccountInfoProvider).accountInfo == null) {
                            activityModel.openAlice(DialogOpenMode.FROM_MESSENGER)
                            ((authRequestDialogViewController as Optional<*>).value as AliceV2AuthRequestDialogViewController?)
                                ?.showAuthPopup()
                            return
                        }
                        // If there is an account but the trial requests are used up, the user is
                        // routed to the PRO flow instead; an empty Optional means no trial limit
                        // is checked.
                        if (trialRequestsAvailabilityController.isPresent() &&
                            (trialRequestsAvailabilityController.get() as AliceTrialRequestsAvailabilityController)
                                .areTrialRequestsOver()
                        ) {
                            (aliceProRouter as AliceProRouter).route()
                            return
                        }
                    }
                    else -> Unit
                }

                // Each directive gets a fresh random UUID, so repeated directives always open new
                // dedicated dialogs. The args payload is null when the directive payload is null.
                val openDialogArgs = OpenDialogArgs(
                    dialogId = DialogId(DialogType.DEDICATED, UUID.randomUUID().toString()),
                    payload = directives,
                    openMode = DialogOpenMode.CREATE_DIALOG,
                    modelType = dialogModelType ?: DialogModelType.UNDEFINED,
                )
                activityModel.openDialog(openDialogArgs)
            }
            else -> {
                // The logger was the fourth constructor argument, so it is stored in this field.
                val errorLogger = this.trialRequestsAvailabilityController as AliceDialogLogger
                val payload = directive.mPayload
                if (payload == null) {
                    errorLogger.logDirectiveError(directiveKind, "Payload is null")
                    return
                }

                // Takes the second and third underscore-separated parts, so "x_en_us" becomes
                // "en-US"; with no underscore substringAfter returns the whole string, so "en"
                // becomes "en-EN", and a missing key gives "-". These pass only if the supported
                // list contains them.
                val locale = payload.optString("locale")
                    .substringAfter("_")
                    .substringBefore("_")
                    .lowercase() + "-" +
                    payload.optString("locale")
                        .substringAfter("_")
                        .substringAfter("_")
                        .uppercase()

                val supportedLanguages = (aliceProRouter as AliceRequestParamsProvider).supportedLanguages
                // Only a locale equal to some supported language's value is saved and applied;
                // anything else is logged and changes nothing.
                if (locale !in supportedLanguages.map { it.value }) {
                    errorLogger.logDirectiveError(directiveKind, "Language not supported in alice")
                    return
                }
                (accountInfoProvider as DefaultAlicePreferences).mPreferencesProvider
                    .setValue("manual_language", locale)

                val languageApplier = authRequestDialogViewController as IOAliceLanguageApplier
                // Runs after the preference is saved and before the cloud is rebuilt, so any
                // rebuilt cloud is created after the localization command was sent.
                languageApplier.ioUseCase.invoke(
                    `LocalizationCommand$SetLocalization`(getLocalizationModel(languageApplier.aliceRequestParamsProvider))
                )

                // Recreate a visible cloud so it picks up the new language, keeping its state.
                val cloudDelegate =
                    (activityModel as PushTokenHistograms).histograms as AliceCloudVisibilityControllerCommonDelegate
                var intentHandler: AliceCloudIntentHandler? = null
                val controller = cloudDelegate.controller
                if (controller != null) {
                    // The state is captured before destroyController below discards the
                    // controller; the handler is built even when the cloud is hidden, but then it
                    // goes unused.
                    intentHandler = AliceCloudIntentHandler(controller.dialogIdProvider, controller.saveState())
                }
                // A hidden cloud is left as it is, and only a shown one is torn down and reopened.
                val shown = cloudDelegate.isShown
                if (shown) {
                    cloudDelegate.controller?.hide(false)
                    cloudDelegate.controller?.onPause()
                    cloudDelegate.destroyController(true)
                }
                if (shown) {
                    val lastIntent = cloudDelegate.lastIntent
                    if (lastIntent != null) {
                        // Reopens with the last intent and the saved state; if no intent was ever
                        // recorded, the cloud stays closed after being destroyed.
                        cloudDelegate.show(lastIntent, intentHandler)
                    }
                }
            }
        }
    }
}
