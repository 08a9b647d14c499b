/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.interfaces.div.paywall;

public final class EmptyDivPaywallDependenciesProvider {
}
