/*
 * Interface asking whether to finish for a saved tab, plus a reset call.
 */
package com.yandex.browser.session.api.tab;

public interface FinishOnCloseTab {
    void resetFinishOnClose();

    boolean shouldFinishFor(TabSavableData tabSavableData);
}
