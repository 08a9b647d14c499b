package com.yandex.passport.internal.ui.domik.samlsso;

/**
 * The outcome of a SAML single sign-on attempt; SamlAuthResult$MalformedUrl is the failure kind.
 */
public abstract class SamlAuthResult {
}
