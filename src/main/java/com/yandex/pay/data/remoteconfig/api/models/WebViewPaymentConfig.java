/*
 * Immutable value object that groups one boolean switch and three strings. Equality compares field
 * by field, the hash is taken over the same four fields, and toString gives a readable text form.
 */
package com.yandex.pay.data.remoteconfig.api.models;

import androidx.compose.ui.input.key.Key$$ExternalSyntheticOutline0;
import androidx.fragment.app.Fragment$5$$ExternalSyntheticOutline0;

public final class WebViewPaymentConfig {
    public final boolean forceWebViewPayment;
    public final String webViewClientID;
    public final String webViewContractVersion;
    public final String webViewUserAgent;

    /**
     * The parameter order differs from the field order because the flag comes last here.
     * Positional callers must pass the user agent, client ID and contract version first, then the
     * flag.
     */
    public WebViewPaymentConfig(String webViewUserAgent, String webViewClientID, String webViewContractVersion, boolean forceWebViewPayment) {
        this.forceWebViewPayment = forceWebViewPayment;
        this.webViewUserAgent = webViewUserAgent;
        this.webViewClientID = webViewClientID;
        this.webViewContractVersion = webViewContractVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof WebViewPaymentConfig) {
            WebViewPaymentConfig webViewPaymentConfig = (WebViewPaymentConfig) obj;
            // The flag is compared first. The string comparisons call equals on this instance's
            // fields, so a null string in this instance throws NullPointerException, while a null
            // in the other instance only yields false.
            if (this.forceWebViewPayment == webViewPaymentConfig.forceWebViewPayment && this.webViewUserAgent.equals(webViewPaymentConfig.webViewUserAgent) && this.webViewClientID.equals(webViewPaymentConfig.webViewClientID) && this.webViewContractVersion.equals(webViewPaymentConfig.webViewContractVersion)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same four fields as equals, starting from the flag's hash times 31, so equal
        // configs hash alike. A null string field throws NullPointerException here as well.
        return this.webViewContractVersion.hashCode() + Key$$ExternalSyntheticOutline0.m(Key$$ExternalSyntheticOutline0.m(Boolean.hashCode(this.forceWebViewPayment) * 31, 31, this.webViewUserAgent), 31, this.webViewClientID);
    }

    @Override
    public final String toString() {
        // The builder writes the flag and the user agent, then passes itself with the client ID
        // and contract version to a helper for the rest.
        StringBuilder sb = new StringBuilder("WebViewPaymentConfig(forceWebViewPayment=");
        sb.append(this.forceWebViewPayment);
        sb.append(", webViewUserAgent=");
        sb.append(this.webViewUserAgent);
        sb.append(", webViewClientID=");
        return Fragment$5$$ExternalSyntheticOutline0.m(sb, this.webViewClientID, ", webViewContractVersion=", this.webViewContractVersion, ")");
    }
}
