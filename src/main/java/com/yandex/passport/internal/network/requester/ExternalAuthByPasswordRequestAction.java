/*
 * Fills a PostRequestBuilder for the external-auth-by-password call: it sets the path, adds the
 * client credentials, the IMAP and SMTP settings and the email as form fields, and merges in the
 * given query map. The values are captured at construction and applied when the object is invoked
 * as a Kotlin Function1, which returns Unit.
 */
package com.yandex.passport.internal.network.requester;

import com.yandex.passport.common.network.PostRequestBuilder;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ExternalAuthByPasswordRequestAction implements Function1 {

    public final String clientId;

    public final String clientSecret;
    public final String email;
    public final Map query;

    public final String smtpLogin;

    public final String smtpPassword;

    public final String smtpHost;

    public final String smtpPort;

    public final boolean smtpSsl;

    public final String imapHost;

    public final String imapLogin;

    public final String imapPassword;

    public final String imapPort;

    public final boolean imapSsl;

    /**
     * Parameters are positional and most are Strings: IMAP values come before SMTP values, and
     * email comes last. Swapping two String arguments still compiles but sends the values under
     * the wrong form keys.
     */
    public ExternalAuthByPasswordRequestAction(
            String clientId,
            String clientSecret,
            Map query,
            String imapLogin,
            String imapPassword,
            String imapHost,
            String imapPort,
            boolean imapSsl,
            String smtpLogin,
            String smtpPassword,
            String smtpHost,
            String smtpPort,
            boolean smtpSsl,
            String email) {
        this.clientId = clientId;
        this.clientSecret = clientSecret;
        this.query = query;
        this.imapLogin = imapLogin;
        this.imapPassword = imapPassword;
        this.imapHost = imapHost;
        this.imapPort = imapPort;
        this.imapSsl = imapSsl;
        this.smtpLogin = smtpLogin;
        this.smtpPassword = smtpPassword;
        this.smtpHost = smtpHost;
        this.smtpPort = smtpPort;
        this.smtpSsl = smtpSsl;
        this.email = email;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument must be a PostRequestBuilder, or the cast throws ClassCastException. Each
        // invocation writes the same fields again onto whatever builder is passed.
        PostRequestBuilder postRequestBuilder = (PostRequestBuilder) obj;
        postRequestBuilder.path("/1/external_auth_by_password_ex");
        postRequestBuilder.form("client_id", this.clientId);
        postRequestBuilder.form("client_secret", this.clientSecret);
        postRequestBuilder.query(this.query);
        postRequestBuilder.form("imap_login", this.imapLogin);
        postRequestBuilder.form("imap_password", this.imapPassword);
        postRequestBuilder.form("imap_host", this.imapHost);
        postRequestBuilder.form("imap_port", this.imapPort);
        // Booleans are sent as "yes" or "no", so imapSsl true sends imap_ssl=yes, whereas
        // StartBundleRequestAction encodes its booleans as "true"/"false".
        postRequestBuilder.form("imap_ssl", this.imapSsl ? "yes" : "no");
        postRequestBuilder.form("smtp_login", this.smtpLogin);
        postRequestBuilder.form("smtp_password", this.smtpPassword);
        postRequestBuilder.form("smtp_host", this.smtpHost);
        postRequestBuilder.form("smtp_port", this.smtpPort);
        postRequestBuilder.form("smtp_ssl", this.smtpSsl ? "yes" : "no");
        postRequestBuilder.form("email", this.email);
        return Unit.INSTANCE;
    }
}
