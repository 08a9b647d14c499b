/*
 * SamlAuthResult variant for a failed SAML SSO outcome that carries a human-readable reason.
 */
package com.yandex.passport.internal.ui.domik.samlsso;

public final class SamlAuthResult$MalformedUrl extends SamlAuthResult {
    public final String reason;

    public SamlAuthResult$MalformedUrl(String reason) {
        this.reason = reason;
    }

    /**
     * Three shared constants cover a missing track id, a passport-side failure and a browser
     * failure.
     */
    public static final SamlAuthResult$MalformedUrl TRACK_ID_MISSING =
            new SamlAuthResult$MalformedUrl("track id missing");

    public static final SamlAuthResult$MalformedUrl PASSPORT_SIDE_AUTH_FAILED =
            new SamlAuthResult$MalformedUrl("passport side auth failed");

    /**
     * INSTANCE is the browser-failure case.
     */
    public static final SamlAuthResult$MalformedUrl INSTANCE =
            new SamlAuthResult$MalformedUrl("browser auth failed");
}
