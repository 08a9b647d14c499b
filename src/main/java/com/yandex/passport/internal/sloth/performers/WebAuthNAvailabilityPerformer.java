/*
 * Reports to the page whether WebAuthN can be used, always as a JSON object with the single key
 * webAuthNAvailable. A start event is reported first with the support flag from properties. When
 * support is off the answer is false and the client is never asked. Otherwise the client's result
 * decides: success reports the boolean and returns it, failure reports the error and returns
 * false, so a client error never reaches the page as a command failure.
 */
package com.yandex.passport.internal.sloth.performers;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.passport.common.coroutine.Results;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.Events$WenAuthN$CheckAvailabilityFailed;
import com.yandex.passport.internal.report.Events$WenAuthN$CheckAvailabilityStart;
import com.yandex.passport.internal.report.Events$WenAuthN$CheckAvailabilitySuccess;
import com.yandex.passport.internal.report.IdParam;
import com.yandex.passport.internal.report.MasterUidParam;
import com.yandex.passport.internal.report.UidParam;
import com.yandex.passport.internal.report.reporters.WebAuthNReporter;
import com.yandex.passport.internal.sloth.webauthn.WebAuthNClient;
import com.yandex.passport.sloth.command.JSONObjectResult;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Result;
import kotlin.coroutines.Continuation;

import org.json.JSONException;
import org.json.JSONObject;

public final class WebAuthNAvailabilityPerformer implements JsExternalCommandPerformer {
    public final WebAuthNClient client;
    public final Properties properties;
    /**
     * Receives one start event per call, then a success or failure event only when support is on.
     */
    public final WebAuthNReporter reporter;

    public WebAuthNAvailabilityPerformer(WebAuthNClient webAuthNClient, Properties properties, WebAuthNReporter webAuthNReporter) {
        this.client = webAuthNClient;
        this.properties = properties;
        this.reporter = webAuthNReporter;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext)
            throws JSONException {
        JSONObject jSONObject;
        boolean supportWebAuthN = this.properties.supportWebAuthN;
        WebAuthNReporter webAuthNReporter = this.reporter;
        // The start event is sent even when support is off, so it counts every check, not only
        // those that reach the client.
        webAuthNReporter.reportWithParams(Events$WenAuthN$CheckAvailabilityStart.INSTANCE, new UidParam(supportWebAuthN, 21));
        // Disabled support gives false without a success or failure event.
        if (!this.properties.supportWebAuthN) {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("webAuthNAvailable", false);
            return new Either$Left(new JSONObjectResult(jSONObject2));
        }
        // Boxed kotlin.Result: either a Boolean or a failure
        Object availableResult = this.client.isAvailable_d1pmJ48();
        // A null exception means the result holds the Boolean value itself.
        Throwable error = Results.exceptionOrNull(availableResult);
        if (error == null) {
            // Unboxing is done only here, after the failure case is ruled out.
            boolean booleanValue = (Boolean) availableResult;
            webAuthNReporter.reportWithParams(Events$WenAuthN$CheckAvailabilitySuccess.INSTANCE, new IdParam(booleanValue, 11));
            jSONObject = new JSONObject();
            jSONObject.put("webAuthNAvailable", booleanValue);
        } else {
            // The same error is passed to both params of the failure event.
            webAuthNReporter.reportWithParams(Events$WenAuthN$CheckAvailabilityFailed.INSTANCE, new UidParam(error), new MasterUidParam(error));
            jSONObject = new JSONObject();
            // A failed check is shown to the page as not available, the same shape as the disabled
            // case.
            jSONObject.put("webAuthNAvailable", false);
        }
        return new Either$Left(new JSONObjectResult(jSONObject));
    }
}
