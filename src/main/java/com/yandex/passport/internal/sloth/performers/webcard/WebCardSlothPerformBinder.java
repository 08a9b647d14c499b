/*
 * Routes JavaScript external commands to performer objects that are injected through the
 * constructor and held in final fields. The command int is first converted to an ordinal. Seven
 * ordinals each select one field, and each field is returned for exactly one ordinal. Any other
 * ordinal returns null, which means no performer is bound for that command here.
 */
package com.yandex.passport.internal.sloth.performers.webcard;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;

import com.yandex.iot.js.JsSerializers;
import com.yandex.onboarding.PopupReset;
import com.yandex.passport.internal.sloth.performers.GetCustomEulaStringsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.GetPhoneRegionCodeCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestLoginCredentialsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.WebAuthNAvailabilityPerformer;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.dependencies.SlothPerformBinder;

public final class WebCardSlothPerformBinder implements SlothPerformBinder {
    /**
     * Returned for ordinal 19; its type is PopupReset, not a dedicated performer class.
     */
    public final PopupReset beginChangePasswordFlow;
    public final GetCustomEulaStringsCommandPerformer getCustomEulaStrings;
    public final GetPhoneRegionCodeCommandPerformer getPhoneRegionCode;
    public final RequestLoginCredentialsCommandPerformer requestLoginCredentials;
    public final RequestSavedExperimentsCommandPerformer requestSavedExperiments;
    /**
     * Returned for ordinal 16; its type is JsSerializers.
     */
    public final JsSerializers setPopupSizeCommand;
    public final WebAuthNAvailabilityPerformer webAuthNAvailabilityPerformer;

    /**
     * Arguments arrive in a different order from the field declarations. The PopupReset goes to
     * beginChangePasswordFlow and the JsSerializers goes to setPopupSizeCommand. The other five
     * are stored under names matching their types.
     */
    public WebCardSlothPerformBinder(PopupReset popupReset, JsSerializers jsSerializers, GetPhoneRegionCodeCommandPerformer getPhoneRegionCodeCommandPerformer, RequestSavedExperimentsCommandPerformer requestSavedExperimentsCommandPerformer, GetCustomEulaStringsCommandPerformer getCustomEulaStringsCommandPerformer, RequestLoginCredentialsCommandPerformer requestLoginCredentialsCommandPerformer, WebAuthNAvailabilityPerformer webAuthNAvailabilityPerformer) {
        this.beginChangePasswordFlow = popupReset;
        this.setPopupSizeCommand = jsSerializers;
        this.getPhoneRegionCode = getPhoneRegionCodeCommandPerformer;
        this.requestSavedExperiments = requestSavedExperimentsCommandPerformer;
        this.getCustomEulaStrings = getCustomEulaStringsCommandPerformer;
        this.requestLoginCredentials = requestLoginCredentialsCommandPerformer;
        this.webAuthNAvailabilityPerformer = webAuthNAvailabilityPerformer;
    }

    // Maps the command's ordinal to the performer handling it; unknown commands yield null.
    @Override
    public final JsExternalCommandPerformer getPerformerForCommand(int command) {
        // The switch keys on the ordinal derived from command, not on the raw int, so new cases
        // must use the ordinal value. For example, an ordinal of 16 returns setPopupSizeCommand.
        switch (ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(command)) {
            case 4:
                return requestLoginCredentials;
            case 9:
                return getPhoneRegionCode;
            case 10:
                return requestSavedExperiments;
            case 15:
                return getCustomEulaStrings;
            case 16:
                return setPopupSizeCommand;
            case 19:
                return beginChangePasswordFlow;
            case 29:
                return webAuthNAvailabilityPerformer;
            // Any ordinal outside the seven listed, such as 0 or 5, has no performer in this
            // binder and yields null.
            default:
                return null;
        }
    }
}
