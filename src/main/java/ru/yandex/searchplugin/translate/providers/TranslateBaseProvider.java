/*
 * Common lifecycle contract of the translate providers: teardown, activity-result handling and an
 * availability check.
 */
package ru.yandex.searchplugin.translate.providers;

import android.content.Intent;

public interface TranslateBaseProvider {
    void destroy();

    boolean handleActivityResult(int i, int i2, Intent intent);

    boolean isAvailable();
}
