/*
 * Supplies the QuarkModule that Alice should use.
 */
package com.yandex.alice.quark.api.modules;

import com.yandex.quark.contracts.QuarkModule;

public interface AliceQuarkModule {
    QuarkModule getModule();
}
