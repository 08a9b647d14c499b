package com.yandex.browser;

import com.yandex.alice.scenario.PageScenario;
import com.yandex.browser.alice.ContextAliceDelegate;
import com.yandex.browser.lib.alice.web.AliceWebOpenSource;

/**
 * The custom tab's Alice delegate for its intent handler: opening does nothing. Moved, body
 * unchanged, out of com.yandex.browser.base.PopupState (kind 12).
 */
public final class Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$NoOpContextAliceDelegate
        implements ContextAliceDelegate {
    @Override
    public void open(PageScenario scenario, AliceWebOpenSource.External external, String str) {
    }
}
