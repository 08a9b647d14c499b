/*
 * An empty checked exception that adds nothing to Exception.
 */
package com.yandex.browser.autofill;

public final class FillFromYandexIdController$YidSubscriptionException extends Exception {
}
