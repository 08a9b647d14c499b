/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.quark.alice.internal;

public final class AliceCapabilityStateMapper {
}
