/*
 * Immutable holder for the agreement, privacy policy, wallet license and taxi agreement URLs, plus
 * the reporter, theme and text view. UiUtil.bindEulaTextForNewFlowExtended builds one and passes
 * it to a HandledMovementMethod when it binds the agreement text. All fields are final and are set
 * once in the constructor.
 */
package com.yandex.passport.legacy;

import android.widget.TextView;

import com.yandex.passport.api.PassportTheme;
import com.yandex.passport.internal.analytics.DomikStatefulReporter;

public final class EulaLinkAction
{
    public final String eulaUrl;
    public final DomikStatefulReporter reporter;
    public final PassportTheme theme;
    public final TextView view;
    public final String walletLicenseUrl;
    public final String privacyPolicyUrl;
    public final String taxiAgreementUrl;

    /**
     * The parameter order differs from the field order: the privacy policy URL comes before the
     * wallet license URL, so callers must pass them in that order, as UiUtil does.
     */
    public EulaLinkAction(final String eulaUrl, final DomikStatefulReporter reporter, final String privacyPolicyUrl, final String walletLicenseUrl, final String taxiAgreementUrl, final TextView view, final PassportTheme theme) {
        this.eulaUrl = eulaUrl;
        this.reporter = reporter;
        this.privacyPolicyUrl = privacyPolicyUrl;
        this.walletLicenseUrl = walletLicenseUrl;
        this.taxiAgreementUrl = taxiAgreementUrl;
        this.view = view;
        this.theme = theme;
    }
}
