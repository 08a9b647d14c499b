package com.yandex.pay.feature.auth.api.model;

/**
 * A marker for the auth outcomes that end the auth flow: a saved or cleared token, or a
 * cancelled login.
 */
public interface AuthFeatureEndEvent {
}
