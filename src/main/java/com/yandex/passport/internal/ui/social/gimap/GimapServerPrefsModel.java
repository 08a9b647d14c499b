/*
 * Authenticates a Gimap account from the server settings held in a GimapTrack. auth copies the
 * track's email and the IMAP and SMTP login, password, host, port and SSL flag into credentials.
 * It then runs the login controller against the shared environment on the calling thread and
 * returns the account or rethrows the failure.
 */
package com.yandex.passport.internal.ui.social.gimap;

import com.yandex.passport.common.coroutine.BlockingCatching;
import com.yandex.passport.common.core.Environment;
import com.yandex.passport.common.ui.compose.CollectEffectsContinuation;
import com.yandex.passport.internal.MailExternalAuthCredentials;
import com.yandex.passport.internal.ModernAccount;
import com.yandex.passport.internal.account.LoginController;
import com.yandex.passport.internal.analytics.EventReporter;

import java.util.Objects;

import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

public final class GimapServerPrefsModel extends BaseGimapViewModel {

    public final LoginController loginController;

    public GimapServerPrefsModel(GimapViewModel gimapViewModel, EventReporter eventReporter, LoginController loginController) {
        super(gimapViewModel, eventReporter);
        this.loginController = loginController;
    }

    @Override
    public final ModernAccount auth(GimapTrack gimapTrack) {
        Environment environment = this.gimapViewModel.environment;
        // The IMAP ssl flag is unboxed directly, so a null flag throws NullPointerException. A
        // null SMTP ssl flag is passed as true.
        MailExternalAuthCredentials mailExternalAuthCredentials = new MailExternalAuthCredentials(gimapTrack.email, gimapTrack.imapSettings.login, gimapTrack.imapSettings.password, gimapTrack.imapSettings.host, gimapTrack.imapSettings.port, gimapTrack.imapSettings.ssl.booleanValue(), gimapTrack.smtpSettings.login, gimapTrack.smtpSettings.password, gimapTrack.smtpSettings.host, gimapTrack.smtpSettings.port, gimapTrack.smtpSettings.ssl != null ? gimapTrack.smtpSettings.ssl.booleanValue() : true);
        LoginController loginController = this.loginController;
        Objects.requireNonNull(loginController);
        // This blocks until the login call finishes. The result is either the account or a Kotlin
        // failure value, which is checked next.
        Object result = BlockingCatching.runBlockingCatchingFlat((Function2) new CollectEffectsContinuation(29, loginController, environment, mailExternalAuthCredentials));
        // A failure's exception is rethrown here, so the cast below only sees a success value.
        ResultKt.throwOnFailure(result);
        return (ModernAccount) result;
    }
}
