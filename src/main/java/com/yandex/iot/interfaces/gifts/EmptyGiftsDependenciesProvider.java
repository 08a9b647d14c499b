/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.iot.interfaces.gifts;

public final class EmptyGiftsDependenciesProvider {
}
