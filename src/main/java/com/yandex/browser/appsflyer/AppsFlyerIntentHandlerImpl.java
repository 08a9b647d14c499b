/*
 * Class with no fields or methods; only its type exists.
 */
package com.yandex.browser.appsflyer;

public final class AppsFlyerIntentHandlerImpl {
}
