/*
 * Declares an empty final class with no fields, methods or behaviour.
 */
package com.yandex.browser.lib.slidepanel.bootstrappers;

public final class ProSubscriptionPromoCheckoutBootstrapper {

}
