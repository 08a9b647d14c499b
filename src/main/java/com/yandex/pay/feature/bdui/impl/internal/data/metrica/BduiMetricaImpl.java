/*
 * Declares a final class with no fields or methods.
 */
package com.yandex.pay.feature.bdui.impl.internal.data.metrica;

public final class BduiMetricaImpl {

}
