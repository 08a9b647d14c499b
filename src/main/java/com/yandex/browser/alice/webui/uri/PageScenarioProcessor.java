/*
 * Declares a single callback that accepts a PageScenario to handle.
 */
package com.yandex.browser.alice.webui.uri;

import com.yandex.alice.scenario.PageScenario;

public interface PageScenarioProcessor {
    void processScenario(PageScenario scenario);
}
