/*
 * Callback contract for opening a page scenario with an external open source and a text.
 */
package com.yandex.browser.alice;

import com.yandex.browser.lib.alice.web.AliceWebOpenSource;

import com.yandex.alice.scenario.PageScenario;

public interface ContextAliceDelegate {
    void open(PageScenario pageScenario, AliceWebOpenSource.External body, String text);
}
