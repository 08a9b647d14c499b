/*
 * Tells the page which client id belongs to the x-token for a login. Without properties it returns
 * an empty result; otherwise the login's domain chooses the environment, and
 * MasterCredentialsProvider supplies that environment's decrypted id, returned under the key
 * x_token_client_id.
 */
package com.yandex.passport.internal.sloth.performers;

import com.evraro.cookies.concept.Either$Left;
import com.yandex.browser.config.JSONUtil;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.internal.credentials.MasterCredentialsProvider;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.sloth.command.JSONObjectResult;
import com.yandex.passport.sloth.command.JsExternalCommandPerformer;
import com.yandex.passport.sloth.command.NoResult;
import com.yandex.passport.sloth.command.data.GetXTokenClientIdData;
import com.yandex.passport.sloth.data.SlothParams;

import kotlin.coroutines.Continuation;

public final class GetXTokenClientIdCommandPerformer implements JsExternalCommandPerformer {
    public final Properties properties;

    public GetXTokenClientIdCommandPerformer(Properties properties) {
        this.properties = properties;
    }

    @Override // com.yandex.passport.sloth.command.JsExternalCommandPerformer
    public final Object performCommand(SlothParams slothParams, Object arg, Continuation runtimeInterpretContext) {
        GetXTokenClientIdData getXTokenClientIdData = (GetXTokenClientIdData) arg;
        Properties properties = this.properties;
        if (properties == null) {
            // No properties means no credentials to look up; the page gets NoResult rather than an
            // error.
            return new Either$Left(NoResult.INSTANCE);
        }
        String login = getXTokenClientIdData.getLogin();
        // Team logins use the team environment, everything else production
        PassportEnvironmentImpl environment;
        if (login != null && login.endsWith("@staff.example")) {
            environment = PassportEnvironmentImpl.TEAM_PRODUCTION;
        } else {
            environment = PassportEnvironmentImpl.PRODUCTION;
        }
        // A new provider is made per call from the current properties; no lookup is cached here.
        String decryptedId = new MasterCredentialsProvider(properties).get(environment).decryptedId;
        return new Either$Left(new JSONObjectResult(JSONUtil.createJsonPair("x_token_client_id", decryptedId)));
    }
}
