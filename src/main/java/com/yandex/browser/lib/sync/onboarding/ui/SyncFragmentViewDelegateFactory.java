/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.lib.sync.onboarding.ui;

public final class SyncFragmentViewDelegateFactory {
}
