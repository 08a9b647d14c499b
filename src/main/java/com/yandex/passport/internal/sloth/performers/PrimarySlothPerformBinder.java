/*
 * Routes page commands to the performer that handles each one. All thirteen performers are
 * injected through the constructor and kept in final fields; getPerformerForCommand turns the
 * command's int code into an ordinal and picks a field by that ordinal. Only the thirteen listed
 * ordinals resolve; every other command gets null, so callers must treat a null performer as
 * unsupported. Adding a command means adding a field, a constructor parameter and a case whose
 * number matches the command's ordinal.
 */
package com.yandex.passport.internal.sloth.performers;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.div.DivSizeTrait;
import com.yandex.div.DivTabsBlock;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.dependencies.SlothPerformBinder;

public final class PrimarySlothPerformBinder implements SlothPerformBinder {
    public final GetCustomEulaStringsCommandPerformer getCustomEulaStrings;
    public final GetOtpCommandPerformer getOtp;
    public final GetPhoneRegionCodeCommandPerformer getPhoneRegionCode;
    public final GetSmsCommandPerformer getSms;
    /**
     * Bound to the same command family as getSms but answers with the app hash rather than an SMS.
     */
    public final DebugOnlyGetSmsVerificationHashPerformer getSmsDebug;
    public final GetXTokenClientIdCommandPerformer getXTokenClientId;
    public final RequestLoginCredentialsCommandPerformer requestLoginCredentials;
    public final RequestMagicLinkParamsCommandPerformer requestMagicLinkParams;
    public final RequestSavedExperimentsCommandPerformer requestSavedExperiments;
    public final SaveLoginCredentialsCommandPerformer saveLoginCredentials;
    /**
     * Typed by the injected class; it answers the WebAuthN authentication command.
     */
    public final DivSizeTrait webAuthNAuthPerformer;
    /**
     * Typed by the injected class; it answers the WebAuthN registration command.
     */
    public final DivTabsBlock.Item.Title webAuthNRegisterPerformer;
    public final WebAuthNAvailabilityPerformer webAuthNAvailabilityPerformer;

    /**
     * Every performer arrives ready made; this binder only stores them and creates none.
     */
    public PrimarySlothPerformBinder(GetCustomEulaStringsCommandPerformer getCustomEulaStringsCommandPerformer, GetOtpCommandPerformer getOtpCommandPerformer, GetPhoneRegionCodeCommandPerformer getPhoneRegionCodeCommandPerformer, GetSmsCommandPerformer getSmsCommandPerformer, DebugOnlyGetSmsVerificationHashPerformer debugOnlyGetSmsVerificationHashPerformer, GetXTokenClientIdCommandPerformer getXTokenClientIdCommandPerformer, RequestLoginCredentialsCommandPerformer requestLoginCredentialsCommandPerformer, RequestMagicLinkParamsCommandPerformer requestMagicLinkParamsCommandPerformer, RequestSavedExperimentsCommandPerformer requestSavedExperimentsCommandPerformer, SaveLoginCredentialsCommandPerformer saveLoginCredentialsCommandPerformer, DivSizeTrait webAuthNAuthPerformer, DivTabsBlock.Item.Title webAuthNRegisterPerformer, WebAuthNAvailabilityPerformer webAuthNAvailabilityPerformer) {
        this.getCustomEulaStrings = getCustomEulaStringsCommandPerformer;
        this.getOtp = getOtpCommandPerformer;
        this.getPhoneRegionCode = getPhoneRegionCodeCommandPerformer;
        this.getSms = getSmsCommandPerformer;
        this.getSmsDebug = debugOnlyGetSmsVerificationHashPerformer;
        this.getXTokenClientId = getXTokenClientIdCommandPerformer;
        this.requestLoginCredentials = requestLoginCredentialsCommandPerformer;
        this.requestMagicLinkParams = requestMagicLinkParamsCommandPerformer;
        this.requestSavedExperiments = requestSavedExperimentsCommandPerformer;
        this.saveLoginCredentials = saveLoginCredentialsCommandPerformer;
        this.webAuthNAuthPerformer = webAuthNAuthPerformer;
        this.webAuthNRegisterPerformer = webAuthNRegisterPerformer;
        this.webAuthNAvailabilityPerformer = webAuthNAvailabilityPerformer;
    }

    @Override // com.yandex.passport.sloth.dependencies.SlothPerformBinder
    public final JsExternalCommandPerformer getPerformerForCommand(int i) {
        // Maps the command's ordinal to its performer; unsupported commands get none
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(i)) {
            case 2:
                return this.getSms;
            case 3:
                return this.getSmsDebug;
            case 4:
                return this.requestLoginCredentials;
            case 5:
                return this.saveLoginCredentials;
            case 8:
                return this.requestMagicLinkParams;
            case 9:
                return this.getPhoneRegionCode;
            case 10:
                return this.requestSavedExperiments;
            case 15:
                return this.getCustomEulaStrings;
            case 21:
                return this.getXTokenClientId;
            case 22:
                return this.getOtp;
            case 27:
                return this.webAuthNAuthPerformer;
            case 28:
                return this.webAuthNRegisterPerformer;
            case 29:
                return this.webAuthNAvailabilityPerformer;
            default:
                // Ordinals 0, 1, 6, 7, 11 to 14, 16 to 20, 23 to 26 and above 29 all land here.
                return null;
        }
    }
}
