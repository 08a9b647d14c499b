package com.yandex.browser.runtime.tests;

import java.util.List;

/**
 * Интерфейс для тестирования
 */
public interface RuntimeTester {

    /**
     * Запускает watchdog для таргета {@code viewKey}.
     */
    void startViewWatchdog(final RuntimeTestsViewKey viewKey);

    /**
     * Called when the target for viewKey is shown, with an untyped snapshot list.
     */
    void onTargetViewShown(final RuntimeTestsViewKey viewKey, List viewSnapshot);
}
