package com.yandex.browser.alice;

import com.yandex.alice.scenario.PageScenario;
import com.yandex.browser.lib.alice.web.AliceWebOpenSource$External;

public interface ContextAliceDelegate {
    void open(PageScenario pageScenario, AliceWebOpenSource$External body, String text);
}
