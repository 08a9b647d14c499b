/*
 * Fills a PostRequestBuilder for the mobile start-bundle call: the login with its force-register
 * and is-phone-number flags, the x-token and regular client credentials, the display language, and
 * then the query map. The values are captured at construction and written when the object is
 * invoked as a Function1, which returns Unit.
 */
package com.yandex.passport.internal.network.requester;

import com.yandex.passport.common.network.PostRequestBuilder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StartBundleRequestAction implements Function1 {

    public final boolean forceRegister;

    public final boolean isPhoneNumber;

    public final String client_id;

    public final String client_secret;

    public final String display_language;

    public final String login;
    public final Map query;

    public final String x_token_client_id;

    public final String x_token_client_secret;

    /**
     * The constructor order differs from the field order: the login and the two flags come first,
     * then the x-token pair, the client pair, the display language and the query. The adjacent
     * String parameters are easy to swap without notice.
     */
    public StartBundleRequestAction(
            String login,
            boolean forceRegister,
            boolean isPhoneNumber,
            String xTokenClientId,
            String xTokenClientSecret,
            String clientId,
            String clientSecret,
            String displayLanguage,
            Map query) {
        this.login = login;
        this.forceRegister = forceRegister;
        this.isPhoneNumber = isPhoneNumber;
        this.x_token_client_id = xTokenClientId;
        this.x_token_client_secret = xTokenClientSecret;
        this.client_id = clientId;
        this.client_secret = clientSecret;
        this.display_language = displayLanguage;
        this.query = query;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast fails with ClassCastException for anything but a PostRequestBuilder.
        PostRequestBuilder postRequestBuilder = (PostRequestBuilder) obj;
        postRequestBuilder.path("/2/bundle/mobile/start/");
        postRequestBuilder.form("login", this.login);
        // Boolean.toString gives "true" or "false", so forceRegister false sends
        // force_register=false.
        postRequestBuilder.form("force_register", Boolean.toString(this.forceRegister));
        postRequestBuilder.form("is_phone_number", Boolean.toString(this.isPhoneNumber));
        postRequestBuilder.form("x_token_client_id", this.x_token_client_id);
        postRequestBuilder.form("x_token_client_secret", this.x_token_client_secret);
        postRequestBuilder.form("client_id", this.client_id);
        postRequestBuilder.form("client_secret", this.client_secret);
        postRequestBuilder.form("display_language", this.display_language);
        postRequestBuilder.query(this.query);
        return Unit.INSTANCE;
    }
}
