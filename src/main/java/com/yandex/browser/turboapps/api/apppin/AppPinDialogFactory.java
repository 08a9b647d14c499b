/*
 * Empty type with no members, only passed to AppPinBackendImpl's constructor.
 */
package com.yandex.browser.turboapps.api.apppin;

public final class AppPinDialogFactory {
}
