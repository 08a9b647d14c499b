/*
 * Gives the page the client id, client secret and device id needed for magic-link login.
 * Credentials come from properties for the environment named in the sloth params; if none exist an
 * error result is returned. The device id comes from the analytics helper's cache and may be
 * absent.
 */
package com.yandex.passport.internal.sloth.performers;

import com.evraro.cookies.concept.Either$Left;
import com.evraro.cookies.concept.Either$Right;
import com.yandex.passport.common.analytics.AnalyticsHelper;
import com.yandex.passport.common.value.DeviceId;
import com.yandex.passport.internal.credentials.ClientCredentials;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.sloth.command.JsCommandError$NoCodeInSms;
import com.yandex.passport.sloth.command.JsCommandResult;
import com.yandex.passport.sloth.command.JsCommandResultKt;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class RequestMagicLinkParamsCommandPerformer implements JsExternalCommandPerformer {
    public final AnalyticsHelper analyticsHelper;
    public final Properties properties;

    public RequestMagicLinkParamsCommandPerformer(Properties properties, AnalyticsHelper analyticsHelper) {
        this.properties = properties;
        this.analyticsHelper = analyticsHelper;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext) {
        AnalyticsHelper analyticsHelper = this.analyticsHelper;
        // The environment comes from the request's params, so one performer serves every
        // environment.
        ClientCredentials clientCredentials = this.properties.getClientCredentials(slothParams.environment);
        if (clientCredentials == null) {
            JsCommandError$NoCodeInSms error = JsCommandError$NoCodeInSms.INSTANCE$3;
            // An error that is itself a command result is returned as Left, otherwise as Right.
            if ((Object) error instanceof JsCommandResult) {
                return new Either$Left(error);
            }
            return new Either$Right(error);
        }
        // Only the cached id is read; nothing is fetched, so it can be null early in the app's
        // life.
        String cachedDeviceId = analyticsHelper.getCachedDeviceId();
        // deviceId is null when nothing is cached, so the map can carry a null value for that key.
        return new Either$Left(JsCommandResultKt.MapResult(new Pair("clientId", clientCredentials.decryptedId), new Pair("clientSecret", clientCredentials.decryptedSecret), new Pair("deviceId", cachedDeviceId != null ? new DeviceId(cachedDeviceId) : null)));
    }
}
