/*
 * Mutable slot for the most recently stored page scenario, which is null until something sets it.
 */
package com.yandex.alice.quark;

import com.yandex.alice.scenario.PageScenario;

public final class AliceTabPageScenarioHolder {

    public PageScenario lastScenario;
}
