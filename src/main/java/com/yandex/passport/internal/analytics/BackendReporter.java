/*
 * Declares no members, so a class can implement it without adding any methods.
 */
package com.yandex.passport.internal.analytics;

public interface BackendReporter {
}
