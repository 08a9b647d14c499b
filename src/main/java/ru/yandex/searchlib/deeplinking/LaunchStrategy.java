package ru.yandex.searchlib.deeplinking;

import android.content.Context;

/**
 * Стратегия запуска Deeplink
 */

public interface LaunchStrategy {
    /*
    @param launchActivity Контекст запуска
     */
    boolean launch(Context launchActivity);
}
