/*
 * Restrictions object returned by the HMS controller stub; it adds nothing to the base class.
 */
package com.yandex.browser.appmetrica.push.hms;

import io.appmetrica.analytics.push.provider.api.PushServiceExecutionRestrictions;

public final class HmsPushServiceControllerProvider$controllerStub$1$getExecutionRestrictions$1 extends PushServiceExecutionRestrictions {
}
