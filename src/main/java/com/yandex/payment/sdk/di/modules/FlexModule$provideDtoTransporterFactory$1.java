/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package com.yandex.payment.sdk.di.modules;

public final class FlexModule$provideDtoTransporterFactory$1 {
}
