package com.yandex.quark.contracts.internal.context;

import com.yandex.quark.analytics.Metrica;

/**
 * Adds no members of its own, so a context exposes only what Metrica declares.
 */
public interface QuarkContext extends Metrica {
}
