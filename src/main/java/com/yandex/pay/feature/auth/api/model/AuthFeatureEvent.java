/*
 * Empty marker interface that the auth feature event singletons implement.
 */
package com.yandex.pay.feature.auth.api.model;

public interface AuthFeatureEvent {
}
