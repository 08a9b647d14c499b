/*
 * Methodless marker interface, implemented here by the Default and None variants.
 */
package com.yandex.quark.setup;

public interface MetricaKind {
}
