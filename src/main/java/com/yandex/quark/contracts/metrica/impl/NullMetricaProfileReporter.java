/*
 * Empty type with no members; DefaultMetricaArgs creates instances through its profile factory.
 */
package com.yandex.quark.contracts.metrica.impl;

public final class NullMetricaProfileReporter {}
