// Stand-in for the AppMetrica analytics SDK: an e-commerce event, which the stand-in reporters drop.
package io.appmetrica.analytics.ecommerce;

public final class ECommerceEvent {
}
